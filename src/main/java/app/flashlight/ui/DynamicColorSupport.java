/*
 * Reports dynamic colors available only on API level 31 or later and only when g4.a_2.a() also
 * returns true.
 */
package app.flashlight.ui;

import android.os.Build;

public final class DynamicColorSupport {

   public static boolean isDynamicColorAvailable() {
      boolean available = false;
      if (Build.VERSION.SDK_INT >= 31) {
         if (g4.a_2.a()) {
            available = true;
         }
      }

      return available;
   }
}
