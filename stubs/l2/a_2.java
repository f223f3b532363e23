// Stand-in for the ad service's InterstitialAd: no network; a load answers at once with an ad
// that, shown on an activity, reports shown and then dismissed to its callback.
package l2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.s_2;

import com.google.android.gms.ads.AdRequest;

public class a_2 {
    private s_2 callback;

    public static void b(Context context, String unitId, AdRequest request, b_2 loadCallback) {
        // Ignores the unit ID and request and never reports a failure, unlike the Mobile Ads SDK,
        // where a load can fail.
        loadCallback.e(new a_2());
    }

    /** Sets the callback of the full-screen events. */
    public void c(s_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad on the activity. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.h();
            callback.f();
        }
    }
}
