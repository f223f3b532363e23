/*
 * Flips the strobe off checkbox when its view is clicked; the state always changes, so setChecked
 * fires any change listener on the checkbox, such as StrobeCheckedChangeListener.
 */
package app.flashlight.ui;

import android.view.View;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class ToggleCheckClickListener implements View.OnClickListener {

      public final MainActivity activity;

      public ToggleCheckClickListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
         activity.getStrobeOffCheckBox().setChecked(!activity.getStrobeOffCheckBox().isChecked());
      }
   }
