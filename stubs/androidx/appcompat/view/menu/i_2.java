// Stand-in for the support library's MenuPopupHelper: shows the framework popup at its anchor.
package androidx.appcompat.view.menu;

import android.view.View;
import android.widget.PopupMenu;

public class i_2 {
    public final View f;
    private final PopupMenu popup;
    private boolean showing;

    public i_2(PopupMenu popup, View anchor) {
        this.popup = popup;
        this.f = anchor;
        popup.setOnDismissListener(menu -> showing = false);
    }

    /** Whether the popup is showing. */
    public boolean b() {
        return showing;
    }

    /** Shows the popup; the offsets and flags are left to the framework. */
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        showing = true;
        popup.show();
    }
}
