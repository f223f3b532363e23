/*
 * Restarts MainActivity from a dialog button: the current instance is finished and a fresh one is
 * launched.
 */
package app.flashlight.ui;

import android.content.DialogInterface;
import android.content.Intent;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // `finish()` only schedules closing, so the activity is still a valid context for
        // `startActivity` on the next line.
        activity.finish();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public RestartClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
