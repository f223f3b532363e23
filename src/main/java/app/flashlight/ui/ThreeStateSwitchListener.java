package app.flashlight.ui;

import apps.syrupy.secureflashlighttorch.MainActivity;

import uicomponents.threestateswitch.ThreeStateSwitch;

/**
 * Keeps the MainActivity passed in; holds no other state.
 */
public final class ThreeStateSwitchListener implements ThreeStateSwitch.StateListener {

      public final MainActivity activity;

      public ThreeStateSwitchListener(MainActivity activity) {
         this.activity = activity;
      }
   }
