// Stand-in for the ad service's MobileAds setting manager: one per process; initialisation only
// records its state and calls the queued listeners (no network).
package i2;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

public class u2_2 {
    private static u2_2 instance;

    public final Object a = new Object();
    public final ArrayList<g2.b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public a_2 f;
    /** The request configuration. */
    public final Object g = new Object();

    public static synchronized u2_2 b() {
        if (instance == null) {
            instance = new u2_2();
        }
        return instance;
    }

    /** The initialisation status. */
    public g2.a_2 a() {
        // Returns a fresh status holding only a ready flag, unlike the Mobile Ads SDK, whose
        // status maps each adapter to its own state.
        return new g2.a_2(d);
    }

    /** Makes the client. */
    public void e(Context context) {
        if (f == null) {
            f = new a_2();
        }
    }

    /** Finishes initialisation and calls each queued listener. */
    public void d(Context context) {
        ArrayList<g2.b_2> listeners;
        synchronized (a) {
            d = true;
            c = false;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (g2.b_2 listener : listeners) {
            listener.a(a());
        }
    }

    /** The settings client: keeps the app volume; with no ad server, the rest is taken and dropped. */
    public static class a_2 {
        public float volume = 1f;

        public void x0(float volume) throws RemoteException {
            this.volume = volume;
        }

        public void y2(Object listener) throws RemoteException {
        }

        public void Q3(Object creator) throws RemoteException {
        }
    }
}
