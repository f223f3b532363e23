// Stand-in for the ad service's InterstitialAdLoadCallback.
package l2;

public abstract class b_2 {

    /** Failed to load. */
    public void d(b2.i_2 error) {
    }

    /** Loaded. */
    public void e(a_2 ad) {
    }
}
