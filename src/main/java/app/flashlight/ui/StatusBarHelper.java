/*
 * Colors the status bar from the theme's surface color and level-2 elevation, and picks the icon
 * contrast from how bright the resulting color is.
 */
package app.flashlight.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import apps.syrupy.secureflashlighttorch.R;

import com.google.android.gms.internal.ads.lp;

import k0.t1_2;

public final class StatusBarHelper {

   public static void applyStatusBarTheme(Activity activity, Window window) {
      try {
         // getDimension throws if the resource is missing, which the catch below swallows before
         // any color is set.
         float elevation = activity.getResources().getDimension(R.dimen.m3_sys_elevation_level2);
         int surfaceColor = lp.a(activity, R.attr.colorSurface, 0);
         i4.a_2 overlayProvider = new i4.a_2(activity);
         int statusBarColor = overlayProvider.a(surfaceColor, elevation);
         window.setStatusBarColor(statusBarColor);
         View decorView = window.peekDecorView();
         View contentView = activity.findViewById(android.R.id.content);
         t1_2 insetsController;
         // The decor view is preferred; if it is not created yet, the content view is used, and
         // with neither the contrast step is skipped.
         if (decorView != null) {
            insetsController = new t1_2(window, decorView);
         } else if (contentView != null) {
            insetsController = new t1_2(window, contentView);
         } else {
            insetsController = null;
         }

         if (insetsController != null) {
            boolean isDark;
            // A result under 0.5 counts as dark.
            if (c0.a_2.b(statusBarColor) < 0.5) {
               isDark = true;
            } else {
               isDark = false;
            }

            // Light status bar icons on dark colors, dark icons on light colors.
            insetsController.a.b(!isDark);
         }
      } catch (Exception e) {
         // Any exception is swallowed, leaving the status bar unchanged or with only its color
         // applied.
         ;
      }

   }
}
