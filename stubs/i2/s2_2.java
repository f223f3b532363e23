// Stand-in for the ad service's second background initialisation task: the same work as r2_2.
package i2;

import android.content.Context;

public class s2_2 extends r2_2 {
    public s2_2(u2_2 manager, Context context, g2.b_2 listener) {
        super(manager, context, listener);
    }
}
