/*
 * Applies a three-state switch change to the selected camera: it records the state, then turns the
 * torch on, turns it off or starts strobe. Only 1, 0 and -1 trigger torch calls; any other state
 * is just stored.
 */
package app.flashlight.ui;

import apps.syrupy.secureflashlighttorch.MainActivity;

import uicomponents.threestateswitch.ThreeStateSwitch;

/**
 * Applies the switch's new state to the selected camera's torch.
 */
public final class ThreeStateSwitchListener implements ThreeStateSwitch.StateListener {

      public final MainActivity activity;

      public ThreeStateSwitchListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onStateChanged(int state) {
         int index = MainActivity.selectedIndex;
         // An index of -1 or past the end skips both the torch calls and the stored state.
         if (index >= 0 && index < MainActivity.cameraIds.size()) {
            MainActivity.torchStates.set(index, state);
            String cameraId = MainActivity.cameraIds.get(index);
            if (state == 1) {
               activity.torchOn(cameraId);
            } else if (state == 0) {
               activity.torchOff(cameraId);
            } else if (state == -1) {
               // Strobe starts with an on phase; the ticker switches the phases from here.
               MainActivity.strobeCounters.set(index, 0);
               MainActivity.strobeIsOn.set(index, true);
               activity.torchOn(cameraId);
            }
         }
         // Runs on every change, even when no camera is selected, so the strobe controls are
         // always refreshed.
         activity.updateStrobeControls();
      }
   }
