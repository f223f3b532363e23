/*
 * Opens SettingsActivity from a view click, with an explicit intent built from the activity stored
 * at construction.
 */
package app.flashlight.ui;

import android.content.Intent;
import android.view.View;

import apps.syrupy.secureflashlighttorch.MainActivity;
import apps.syrupy.secureflashlighttorch.SettingsActivity;

public final class SettingsOpenClickListener implements View.OnClickListener {

      public final MainActivity activity;

      public SettingsOpenClickListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
         // No extras or flags are added, so SettingsActivity starts with a bare intent.
         Intent intent = new Intent(activity, SettingsActivity.class);
         activity.startActivity(intent);
      }
   }
