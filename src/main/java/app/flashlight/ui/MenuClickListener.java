package app.flashlight.ui;

import android.content.pm.PackageInfo;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.p1_2;

import apps.syrupy.secureflashlighttorch.MainActivity;
import apps.syrupy.secureflashlighttorch.R;

/**
 * Opens the main popup menu, anchored to the menu button, on each click.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // A menuButton not yet set ends the click with an exception, so no menu is built.
        p1_2 popupMenu = new p1_2(activity, activity.getMenuButton());
        new MenuInflater(activity).inflate(R.menu.menu_main, popupMenu.a);
        // The third menu item is only visible for builds with an even version code
        boolean showItem = false;
        // Any failure while reading the package info leaves the item hidden.
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            if (packageInfo.versionCode % 2 == 0) {
                showItem = true;
            }
        } catch (Exception e) {
        }
        // Index 2 is the third item of menu_main, so reordering that resource changes which item
        // is hidden.
        popupMenu.a.getItem(2).setVisible(showItem);
        popupMenu.d = new MenuItemListener(activity);
        androidx.appcompat.view.menu.i_2 popupHelper = popupMenu.c;
        if (!popupHelper.b()) {
            // A popup with no anchor view is rejected with IllegalStateException and is not shown.
            if (popupHelper.f != null) {
                popupHelper.d(0, 0, false, false);
            } else {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        }
    }

    public MenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
