package app.flashlight.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import apps.syrupy.secureflashlighttorch.MainActivity;
import apps.syrupy.secureflashlighttorch.R;

import java.text.Format;
import java.util.ArrayList;

public final class StrobeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

      public final MainActivity activity;

      public StrobeCheckedChangeListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
         MainActivity activity = this.activity;
         int index = MainActivity.selectedIndex;
         ArrayList list = MainActivity.cameraIds;
         // Clamps a stale selection to the last camera. With an empty list it becomes -1, and the
         // handler does nothing.
         if (index > list.size() - 1) {
            MainActivity.selectedIndex = list.size() - 1;
         }

         int current = MainActivity.selectedIndex;
         if (current >= 0) {
            // The custom off choice is stored per camera at the selected index.
            MainActivity.customStrobeOffEnabled.set(current, isChecked);
            TextView strobeOnText = activity.getStrobeOnText();
            Object[] args = new Object[1];
            Format format = activity.getNumberFormat();
            int progress = activity.getStrobeOnSeekBar().getProgress();
            int offset = MainActivity.tickIntervalMs;
            // Labels show slider progress plus tickIntervalMs. If the offset were 10, a progress
            // of 40 would read 50.
            args[0] = format.format(Integer.valueOf(progress + offset));
            strobeOnText.setText(activity.getString(R.string.text_strobe_on, args));
            View strobeOffSeekBar = activity.getStrobeOffSeekBar();
            ProgressBar bar;
            int newProgress;
            if (isChecked) {
               // The off slider is editable only while the toggle switch reports state -1.
               strobeOffSeekBar.setEnabled(activity.getToggleSwitch().getState() == -1);
               activity.getStrobeOffText().setEnabled(activity.getToggleSwitch().getState() == -1);
               bar = activity.getStrobeOffSeekBar();
               // Subtracting the offset makes the label show the stored off duration again.
               newProgress = ((Number) MainActivity.strobeOffDurations.get(MainActivity.selectedIndex)).intValue() - offset;
            } else {
               // Without a custom off time the off interval follows the on interval.
               strobeOffSeekBar.setEnabled(false);
               activity.getStrobeOffText().setEnabled(false);
               bar = activity.getStrobeOffSeekBar();
               // Copies the on slider, so the off label matches the on label.
               newProgress = activity.getStrobeOnSeekBar().getProgress();
            }

            bar.setProgress(newProgress);
            activity.getStrobeOffText().setText(activity.getString(R.string.text_strobe_off, activity.getNumberFormat().format(Integer.valueOf(activity.getStrobeOffSeekBar().getProgress() + offset))));
         }
      }
}
