// Stand-in for the ad service's switches for initialising in the background: both off, so setup
// runs on the calling thread.
package com.google.android.gms.internal.ads;

public class bt {
    public static final bt a = new bt(false);
    public static final bt b = new bt(false);

    private final Object value;

    public bt(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
