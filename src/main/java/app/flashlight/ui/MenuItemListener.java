/*
 * Routes popup menu clicks to three dialogs on MainActivity by comparing item ids.
 */
package app.flashlight.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.p1_2;

import apps.syrupy.secureflashlighttorch.MainActivity;
import apps.syrupy.secureflashlighttorch.R;

/**
 * Opens the dialog of the chosen menu_main item.
 */
public final class MenuItemListener implements p1_2.a_2 {

      public final MainActivity activity;

      public MenuItemListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public final boolean onMenuItemClick(MenuItem item) {
         // Returns true for the about, privacy policy and ad consent items; any other id returns
         // false and marks the click as unhandled.
         int id = item.getItemId();
         if (id == R.id.menu_about) {
            activity.showAboutDialog();
         } else if (id == R.id.menu_privacy_policy) {
            activity.showPrivacyPolicyDialog();
         } else if (id == R.id.menu_ad_consent) {
            // The ad consent item opens the same dialog as ActivityToggleClickListener.
            activity.showEuCookieDialog();
         } else {
            return false;
         }
         return true;
      }
}
