// Stand-in for the ad service's flag: a key with its default value.
package com.google.android.gms.internal.ads;

public class hr {
    public final Object a;

    public hr(Object defaultValue) {
        this.a = defaultValue;
    }
}
