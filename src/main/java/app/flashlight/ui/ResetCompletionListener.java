/*
 * Sets completion_qty to Integer.MAX_VALUE when its dialog button is clicked, so
 * shouldShowInterstitial starts counting; the activity is used only for its application context.
 */
package app.flashlight.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class ResetCompletionListener implements DialogInterface.OnClickListener {

      public final MainActivity activity;

      public ResetCompletionListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(DialogInterface dialog, int which) {
         Context applicationContext = activity.getApplicationContext();
         SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
         // Same write as ResetCompletionClickListener but without openPlayStore.
         // Integer.MAX_VALUE makes shouldShowInterstitial start counting int_count.
         editor.putInt("completion_qty", Integer.MAX_VALUE);
         // apply returns before the disk write, but the in-memory value is already visible to the
         // next read.
         editor.apply();
      }
}
