/*
 * Shows the settings screen. The activity puts a SettingsFragment into its content view, and the
 * fragment loads the preference tree from XML and attaches a DynamicColorChangeListener to the
 * dynamic_colors_enabled preference.
 */
package apps.syrupy.secureflashlighttorch

import android.os.Bundle

import app.flashlight.ui.DynamicColorChangeListener

class SettingsActivity : e.d_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after recreation the restored fragment is kept rather than
        // replaced.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit()
        }
    }

    /**
     * The theme list and the dynamic colours switch, stored in the default preferences.
     */
    class SettingsFragment : androidx.preference.PreferenceFragmentCompat() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.root_preferences)
            a("dynamic_colors_enabled")?.setOnPreferenceChangeListener(DynamicColorChangeListener(this))
        }
    }
}
