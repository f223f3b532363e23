/*
 * Sets completion_qty to 0 when its dialog is cancelled, which keeps shouldShowInterstitial
 * returning false until a reset listener writes Integer.MAX_VALUE again.
 */
package app.flashlight.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class ClearCompletionCancelListener implements DialogInterface.OnCancelListener {

      public final MainActivity activity;

      public ClearCompletionCancelListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onCancel(DialogInterface dialog) {
         Context applicationContext = activity.getApplicationContext();
         SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
         // apply updates memory at once and writes to disk later, so the next read already sees 0.
         editor.putInt("completion_qty", 0);
         editor.apply();
      }
}
