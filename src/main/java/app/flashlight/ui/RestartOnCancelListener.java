/*
 * Restarts MainActivity when a dialog is cancelled, by finishing the current instance and
 * launching a new one.
 */
package app.flashlight.ui;

import android.content.DialogInterface;
import android.content.Intent;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class RestartOnCancelListener implements DialogInterface.OnCancelListener {

      public final MainActivity activity;

      public RestartOnCancelListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onCancel(DialogInterface dialog) {
         // finish only schedules teardown, so the same activity can still call startActivity right
         // after it.
         activity.finish();
         activity.startActivity(new Intent(activity, MainActivity.class));
      }
}
