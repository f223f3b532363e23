// Stand-in for the ad service's flags: each reads as its default value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class tr {
    public static final hr p8 = new hr(Boolean.FALSE);

    /** Loads the flags for the context; the stand-in has only defaults. */
    public static void b(Context context) {
    }

    public Object a(hr flag) {
        return flag.a;
    }
}
