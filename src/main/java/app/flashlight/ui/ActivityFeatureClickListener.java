package app.flashlight.ui;

import android.content.DialogInterface;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class ActivityFeatureClickListener implements DialogInterface.OnClickListener {

   public final MainActivity activity;

   public ActivityFeatureClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The which argument is ignored; any button routed here calls openPlayStore.
      activity.openPlayStore();
   }
}
