// Stand-in for ElevationOverlayProvider: in a dark theme, a surface is lightened with a white
// overlay that grows with the elevation; in a light theme the colour is returned unchanged.
package i4;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public class a_2 {
    private final boolean enabled;
    private final float density;

    public a_2(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[] {android.R.attr.isLightTheme});
        // Keyed on isLightTheme, unlike Material Components, which reads the theme's
        // elevationOverlayEnabled attribute.
        this.enabled = !values.getBoolean(0, false);
        values.recycle();
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int a(int color, float elevation) {
        if (!enabled || elevation <= 0) {
            return color;
        }
        float alpha = Math.min(1f, (4.5f * (float) Math.log(elevation / density + 1) + 2f) / 100f);
        // Blends toward white, where Material Components blends toward the theme's
        // elevationOverlayColor.
        return Color.argb(Color.alpha(color),
                Math.round(Color.red(color) + (255 - Color.red(color)) * alpha),
                Math.round(Color.green(color) + (255 - Color.green(color)) * alpha),
                Math.round(Color.blue(color) + (255 - Color.blue(color)) * alpha));
    }
}
