/*
 * Keeps MainActivity's interstitial state and ad counters in step with full-screen ad events. One
 * event increments the stored daily click counter, and two others drop the finished or failed ad,
 * reloading after error code 1. One more resets the stored interstitial counter to 0.
 */
package app.flashlight.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class FullScreenAdCallback extends androidx.fragment.app.s_2 {
    public final MainActivity activity;

    @Override
    public final void e() {
        Context applicationContext = this.activity.getApplicationContext();
        // The current count from AdLimiter plus one, e.g. 3 becomes 4. `commit()` writes
        // synchronously so the new total is on disk before returning.
        int dailyClickCount = AdLimiter.getDailyClickCount(applicationContext) + 1;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        edit.putInt("adlim_clks", dailyClickCount);
        edit.commit();
    }

    @Override
    public final void f() {
        this.activity.interstitialAd = null;
        this.activity.interstitialAdDismissed = true;
    }

    @Override
    public final void g(b2.a_2 error) {
        activity.interstitialAd = null;
        // Only error code 1 triggers an immediate reload; any other error leaves the interstitial
        // null.
        if (error.a == 1) {
            activity.loadInterstitialAd();
        }
    }

    @Override
    public final void h() {
        Context applicationContext = this.activity.getApplicationContext();
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        edit.putInt("int_count", 0);
        edit.apply();
    }

    public FullScreenAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
