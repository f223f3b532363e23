// Stand-in for the ad service's AdListener: every event is empty until overridden.
package b2;

public abstract class c_2 {

    /** Closed. */
    public void b() {
    }

    /** Failed to load. */
    public void c(i_2 error) {
    }

    /** Loaded. */
    public void e() {
    }

    /** Opened. */
    public void f() {
    }

    /** Clicked. */
    public void v() {
    }
}
