package app.flashlight.ui;

import android.content.Context;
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
         // Starting from the activity context needs no new-task flag, so settings open on the
         // current task.
         Context context = this.activity;
         Intent intent = new Intent(context, SettingsActivity.class);
         context.startActivity(intent);
      }
   }
