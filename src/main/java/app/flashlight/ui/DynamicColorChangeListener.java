/*
 * Handles a change of the dynamic colors preference by flipping the stored dynamic_colors_enabled
 * flag instead of using newValue, then shows a toast.
 */
package app.flashlight.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.preference.Preference;

import apps.syrupy.secureflashlighttorch.R;
import apps.syrupy.secureflashlighttorch.SettingsActivity;

import java.io.Serializable;

public final class DynamicColorChangeListener implements Preference.d_2 {

      public final SettingsActivity.SettingsFragment settingsFragment;

      public DynamicColorChangeListener(SettingsActivity.SettingsFragment fragment) {
         this.settingsFragment = fragment;
      }

      @Override
      public final boolean a(Preference preference, Serializable newValue) {
         boolean handled;
         try {
            androidx.fragment.app.q_2 activity = settingsFragment.m();
            // The current value counts as on only where dynamic colors are available, so on such
            // devices a stale true reads as off and is written back as false.
            boolean enabled = DynamicColorSupport.isDynamicColorAvailable()
                  && PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("dynamic_colors_enabled", false);
            // On any exception after this, the catch reassigns handled, so the returned value then
            // only says whether dynamic colors are available; the write may or may not have
            // happened.
            handled = true;
            // The preference toggles the stored value; it stays off where dynamic colors are unavailable.
            boolean newEnabled = !enabled && DynamicColorSupport.isDynamicColorAvailable();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putBoolean("dynamic_colors_enabled", newEnabled);
            // commit writes synchronously, so the new value is stored before the toast appears.
            editor.commit();
            Toast.makeText(settingsFragment.S(), R.string.dynamic_color_prefchange_toast, Toast.LENGTH_LONG).show();
         } catch (Exception e) {
            handled = DynamicColorSupport.isDynamicColorAvailable();
         }

         return handled;
      }
   }
