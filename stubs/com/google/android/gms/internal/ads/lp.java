// Stand-in for the theme colour lookup (MaterialColors): the colour a theme attribute resolves to.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public class lp {
    public static int a(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : fallback;
    }
}
