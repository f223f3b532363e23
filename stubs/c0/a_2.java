// Stand-in for ColorUtils: relative luminance, from the framework's Color.
package c0;

import android.graphics.Color;

public class a_2 {
    public static double b(int color) {
        return Color.luminance(color);
    }
}
