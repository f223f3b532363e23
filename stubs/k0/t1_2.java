// Stand-in for WindowInsetsControllerCompat: light or dark status-bar icons.
package k0;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class t1_2 {
    public final a_2 a;

    public t1_2(Window window, View view) {
        this.a = new a_2(window, view);
    }

    public static class a_2 {
        private final Window window;
        private final View view;

        a_2(Window window, View view) {
            this.window = window;
            this.view = view;
        }

        /** Dark icons for a light status bar when true, light icons otherwise. */
        public void b(boolean light) {
            if (Build.VERSION.SDK_INT >= 30) {
                window.getInsetsController().setSystemBarsAppearance(
                        light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } else {
                // Changes only the view flag, unlike AndroidX, which for light icons also clears
                // the translucent-status window flag and sets the flag for drawing bar
                // backgrounds.
                int flags = view.getSystemUiVisibility();
                view.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
