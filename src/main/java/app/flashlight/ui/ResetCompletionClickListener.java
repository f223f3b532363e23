package app.flashlight.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class ResetCompletionClickListener implements DialogInterface.OnClickListener {

   public final MainActivity activity;

   public ResetCompletionClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Context applicationContext = activity.getApplicationContext();
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
      // Integer.MAX_VALUE is the level shouldShowInterstitial needs before it counts. apply
      // updates memory at once, so later reads already see the new value.
      editor.putInt("completion_qty", Integer.MAX_VALUE);
      editor.apply();
      activity.openPlayStore();
   }
}
