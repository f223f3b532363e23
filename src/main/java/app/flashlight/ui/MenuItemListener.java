package app.flashlight.ui;

import androidx.appcompat.widget.p1_2;

import apps.syrupy.secureflashlighttorch.MainActivity;

/**
 * Keeps the MainActivity passed in; holds no other state.
 */
public final class MenuItemListener implements p1_2.a_2 {

      public final MainActivity activity;

      public MenuItemListener(MainActivity activity) {
         this.activity = activity;
      }
}
