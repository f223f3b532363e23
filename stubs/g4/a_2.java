// Stand-in for DynamicColors: available from SDK 31; the theme attribute naming the overlay.
package g4;

import android.os.Build;

import apps.syrupy.secureflashlighttorch.R;

public class a_2 {
    public static final int[] a = {R.attr.dynamicColorThemeOverlay};

    public static boolean a() {
        // Checks only the SDK level, unlike Material Components, which on SDK 31 also checks the
        // device maker.
        return Build.VERSION.SDK_INT >= 31;
    }
}
