package app.flashlight.ui;

import android.content.DialogInterface;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class ActivityActionCancelListener implements DialogInterface.OnCancelListener {

      public final MainActivity activity;

      public ActivityActionCancelListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onCancel(DialogInterface dialog) {
         // Cancelling also runs showConsentDialogIfNeeded, so dismissing the dialog has the same
         // effect as a button press.
         activity.showConsentDialogIfNeeded();
      }
}
