// Stand-in for the support library's PopupMenu, over the framework PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.view.menu.i_2;

public class p1_2 {
    public final Menu a;
    public final i_2 c;
    public a_2 d;

    public p1_2(Context context, View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        this.a = popup.getMenu();
        this.c = new i_2(popup, anchor);
        popup.setOnMenuItemClickListener(item -> d != null && d.onMenuItemClick(item));
    }

    public interface a_2 {
        boolean onMenuItemClick(MenuItem item);
    }
}
