// Stand-in for FragmentActivity: a plain framework Activity.
package androidx.fragment.app;

public class q_2 extends android.app.Activity {
}
