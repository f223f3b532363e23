package app.flashlight.ui;

import android.content.DialogInterface;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class ActivityActionClickListener implements DialogInterface.OnClickListener {

      public final MainActivity activity;

      public ActivityActionClickListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(DialogInterface dialog, int which) {
         // Every button routed here runs showConsentDialogIfNeeded. Cancelling through
         // ActivityActionCancelListener does the same.
         activity.showConsentDialogIfNeeded();
      }
}
