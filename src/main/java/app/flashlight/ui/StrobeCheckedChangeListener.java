/*
 * Updates the strobe controls when the custom off-time checkbox changes for the selected camera.
 * The choice is stored per camera in MainActivity.customStrobeOffEnabled. Both labels show seek
 * bar progress plus tickIntervalMs, and stored off durations are turned into progress by
 * subtracting that value.
 */
package app.flashlight.ui;

import android.widget.CompoundButton;
import android.widget.SeekBar;

import apps.syrupy.secureflashlighttorch.MainActivity;
import apps.syrupy.secureflashlighttorch.R;

public final class StrobeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

      public final MainActivity activity;

      public StrobeCheckedChangeListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
         // Clamps selectedIndex to the last camera; with an empty camera list it becomes -1 and
         // the check below skips all updates.
         if (MainActivity.selectedIndex > MainActivity.cameraIds.size() - 1) {
            MainActivity.selectedIndex = MainActivity.cameraIds.size() - 1;
         }

         int current = MainActivity.selectedIndex;
         if (current >= 0) {
            MainActivity.customStrobeOffEnabled.set(current, isChecked);
            int offset = MainActivity.tickIntervalMs;
            activity.getStrobeOnText().setText(activity.getString(R.string.text_strobe_on, activity.getNumberFormat().format(activity.getStrobeOnSeekBar().getProgress() + offset)));
            SeekBar strobeOffSeekBar = activity.getStrobeOffSeekBar();
            int newProgress;
            if (isChecked) {
               // The off bar and label are enabled only while the switch state is -1; in any other
               // state they are disabled.
               strobeOffSeekBar.setEnabled(activity.getToggleSwitch().getState() == -1);
               activity.getStrobeOffText().setEnabled(activity.getToggleSwitch().getState() == -1);
               // Example: a stored off duration of 300 with an offset of 50 gives progress 250,
               // which the label shows again as 300.
               newProgress = MainActivity.strobeOffDurations.get(MainActivity.selectedIndex) - offset;
            } else {
               // Without a custom off time the off interval follows the on interval.
               strobeOffSeekBar.setEnabled(false);
               activity.getStrobeOffText().setEnabled(false);
               newProgress = activity.getStrobeOnSeekBar().getProgress();
            }

            // The label reads the bar's progress after setProgress, so any clamping to the bar's
            // range shows in the text.
            strobeOffSeekBar.setProgress(newProgress);
            activity.getStrobeOffText().setText(activity.getString(R.string.text_strobe_off, activity.getNumberFormat().format(strobeOffSeekBar.getProgress() + offset)));
         }
      }
}
