// Stand-in for the ad service's background initialisation task: finishes the manager's setup.
package i2;

import android.content.Context;

public class s2_2 implements Runnable {
    private final u2_2 manager;
    private final Context context;

    public s2_2(u2_2 manager, Context context, g2.b_2 listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
