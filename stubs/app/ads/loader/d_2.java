// Stand-in for the services' GoogleApiManager: its readiness, client entries and handler.
package app.ads.loader;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    private final boolean ready;
    public final Map<a_2<?>, v_2<?>> r = new HashMap<>();
    public final Handler u;

    public d_2(Handler handler, boolean ready) {
        this.u = handler;
        this.ready = ready;
    }

    public boolean a() {
        return ready;
    }
}
