/*
 * Dialog button handler that closes MainActivity with `finish()`, for a button whose choice is to
 * leave the activity.
 */
package app.flashlight.ui;

import android.content.DialogInterface;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }

    public FinishClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
