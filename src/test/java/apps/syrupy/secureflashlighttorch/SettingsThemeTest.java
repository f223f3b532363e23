/*
 * Checks the settings screen and how the theme preferences reach MainActivity. restartAfterTheme
 * writes the theme while MainActivity runs, then pauses and resumes it. It expects the activity to
 * finish itself, and builds the next one from the intent it started. The tests then read the
 * configuration's night bit, the colour the theme gives colorSurface, and the status bar's colour
 * and icon appearance. Dynamic colours are instead stored before the first launch, so no restart
 * is involved there.
 */
package apps.syrupy.secureflashlighttorch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.WindowInsetsController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsThemeTest {

    @Before
    public void setUp() {
        TestApp.reset();
        TestApp.addFlashCamera("0");
        // StartTest, which leaves this key unset, meets the consent dialog at launch; these tests
        // set it before every launch.
        TestApp.prefs().edit().putInt("eucookie", 1).commit();
    }

    private static int surface(MainActivity activity) {
        // Resolves colorSurface in the activity's theme; 0 comes back when the attribute does not
        // resolve, which fails the colour checks instead of throwing.
        return com.google.android.gms.internal.ads.lp.a(activity, R.attr.colorSurface, 0);
    }

    private static boolean lightIcons(MainActivity activity) {
        int appearance = activity.getWindow().getInsetsController().getSystemBarsAppearance();
        // APPEARANCE_LIGHT_STATUS_BARS asks for dark icons on a light bar, so a clear bit means
        // light icons.
        return (appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) == 0;
    }

    private static MainActivity restartAfterTheme(String theme) {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.prefs().edit().putString("theme", theme).commit();
        // The value was written after launch, so only this resume can see the change.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void settingsListThemesAndFlipDynamicColors() {
        MainActivity main = TestApp.launch().get();
        main.getSettingsButton().performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getFragmentManager().findFragmentById(android.R.id.content);

        ListPreference theme = (ListPreference) fragment.findPreference("theme");
        assertEquals(4, theme.getEntries().length);
        assertEquals("0", theme.getValue());
        Preference dynamic = fragment.findPreference("dynamic_colors_enabled");
        // The listener is called directly, which skips the framework's own saving of the value, so
        // the stored true checked below shows that the listener writes it itself.
        assertTrue(dynamic.getOnPreferenceChangeListener().onPreferenceChange(dynamic, Boolean.TRUE));
        assertTrue(TestApp.prefs().getBoolean("dynamic_colors_enabled", false));
        assertEquals(settings.getString(R.string.dynamic_color_prefchange_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themeChangeRecreatesTheScreenInTheChosenModeAndStatusBar() {
        MainActivity dark = restartAfterTheme("3");
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(dark.getColor(R.color.surface), surface(dark));
        assertEquals(0xFF1C1B1F, surface(dark));
        assertNotEquals("the elevation overlay lightens a dark surface", surface(dark), dark.getWindow().getStatusBarColor());
        assertTrue(lightIcons(dark));

        // Statics left by the dark run would carry into the next launch, so they are cleared
        // between the two halves.
        TestApp.reset();
        MainActivity light = restartAfterTheme("2");
        assertEquals(Configuration.UI_MODE_NIGHT_NO, light.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(0xFFFFFBFE, surface(light));
        assertEquals(surface(light), light.getWindow().getStatusBarColor());
        // In day mode the bar takes the surface colour and the light-status-bar flag is set, so
        // the icons are dark.
        assertTrue(!lightIcons(light));
    }

    @Test
    public void dynamicColorsApplyTheOverlay() {
        TestApp.prefs().edit().putBoolean("dynamic_colors_enabled", true).commit();
        MainActivity activity = TestApp.launch().get();
        assertEquals(activity.getColor(R.color.surface_dynamic), surface(activity));
    }
}
