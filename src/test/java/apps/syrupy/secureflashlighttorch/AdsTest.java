/*
 * Launches MainActivity under Robolectric and checks three things: how ads follow the stored
 * consent answer, how banner clicks are counted per day, and when the interstitial loads and
 * shows. Each test resets TestApp and registers camera 0. Steps share state only through the
 * default preferences, written with commit so the next launch reads them.
 */
package apps.syrupy.secureflashlighttorch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;

import app.flashlight.ui.AdsHelper;
import app.flashlight.ui.FullScreenAdCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        TestApp.reset();
        TestApp.addFlashCamera("0");
    }

    private static MainActivity launchAnswered() {
        TestApp.prefs().edit().putInt("eucookie", 1).commit();
        return TestApp.launch().get();
    }

    @Test
    public void adsWaitForTheConsentAnswer() {
        MainActivity activity = TestApp.launch().get();
        // While consent is unanswered, no request exists and AdsHelper stays uninitialised until
        // the dialog is answered.
        assertNull(activity.adView.request);
        assertFalse(AdsHelper.initialized);

        ((CheckBox) TestApp.dialog().findViewById(R.id.checkBoxPersonalizedAds)).setChecked(false);
        // Accepting with the box unchecked stores answer 2, so the request gets npa set to 1.
        TestApp.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Initialisation completes through the main looper, so the flags are only final after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdsHelper.initialized);
        assertFalse(AdsHelper.initializing);
        assertEquals(0.51f, i2.u2_2.b().f.volume, 0f);
        assertEquals("1", activity.adView.request.extras.getString("npa"));

        TestApp.prefs().edit().putInt("eucookie", 1).commit();
        activity = TestApp.launch().get();
        assertNotNull(activity.adView.request);
        assertNull("personalised", activity.adView.request.extras.getString("npa"));
    }

    @Test
    public void bannerClicksCountWithinTheDay() {
        MainActivity activity = launchAnswered();
        long now = System.currentTimeMillis() / 1000L;
        // Four clicks in a window that began 3600 s ago: the new click joins that window, giving
        // 5.
        TestApp.prefs().edit().putInt("adlim_clks", 4).putLong("adlim_lastinterval", now - 3600).commit();
        activity.adView.getAdListener().v();
        assertEquals(5, TestApp.prefs().getInt("adlim_clks", 0));

        // 86401 s is one second past a day, so the click starts a new window at the current time
        // with a count of 1.
        TestApp.prefs().edit().putLong("adlim_lastinterval", now - 86401).commit();
        activity.adView.getAdListener().v();
        assertEquals("an expired window starts again", 1, TestApp.prefs().getInt("adlim_clks", 0));
        assertTrue(TestApp.prefs().getLong("adlim_lastinterval", 0) >= now);
    }

    @Test
    public void interstitialLoadsFromTheFourthStartAndShowsOnBack() {
        // Integer.MAX_VALUE is what answering the rating prompt stores, so no rating dialog
        // appears during these launches.
        TestApp.prefs().edit().putInt("completion_qty", Integer.MAX_VALUE).commit();
        for (int start = 1; start <= 3; start++) {
            assertNull(launchAnswered().interstitialAd);
        }
        MainActivity activity = launchAnswered();
        assertNotNull(activity.interstitialAd);

        // The first back press shows the loaded ad instead of leaving; only the second one
        // finishes.
        activity.onBackPressed();
        assertNull(activity.interstitialAd);
        assertTrue(activity.interstitialAdDismissed);
        assertEquals("shown resets the count", 0, TestApp.prefs().getInt("int_count", -1));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedShowLoadsAgainOnlyForCodeOne() {
        TestApp.prefs().edit().putInt("completion_qty", Integer.MAX_VALUE).putInt("int_count", 3).commit();
        MainActivity activity = launchAnswered();
        // Both callbacks run on the same activity, so only the code-1 failure produces a new
        // interstitial.
        new FullScreenAdCallback(activity).g(new b2.a_2(0));
        assertNull(activity.interstitialAd);
        new FullScreenAdCallback(activity).g(new b2.a_2(1));
        assertNotNull(activity.interstitialAd);
    }
}
