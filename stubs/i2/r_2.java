// Stand-in for the ad service's client-side singletons: d.c reads flag values.
package i2;

import com.google.android.gms.internal.ads.tr;

public class r_2 {
    public static final r_2 d = new r_2();
    public final tr c = new tr();
}
