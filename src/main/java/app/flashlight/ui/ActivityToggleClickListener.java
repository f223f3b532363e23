package app.flashlight.ui;

import android.content.DialogInterface;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class ActivityToggleClickListener implements DialogInterface.OnClickListener {

      public final MainActivity activity;

      public ActivityToggleClickListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(DialogInterface dialog, int which) {
         // The which argument is ignored; every click routed here calls showEuCookieDialog on the
         // stored activity.
         activity.showEuCookieDialog();
      }
}
