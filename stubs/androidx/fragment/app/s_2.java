// Stand-in for the ad service's FullScreenContentCallback: every event is empty until overridden.
package androidx.fragment.app;

public abstract class s_2 {

    /** Clicked. */
    public void e() {
    }

    /** Dismissed. */
    public void f() {
    }

    /** Failed to show. */
    public void g(b2.a_2 error) {
    }

    /** Shown. */
    public void h() {
    }
}
