/*
 * Keeps a daily ad-click tally in default shared preferences: the count lives in adlim_clks and
 * the window start, in seconds since the epoch, in adlim_lastinterval.
 */
package app.flashlight.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AdLimiter {

   // Clicks are counted per 24-hour window; an expired window resets the count.
   public static int getDailyClickCount(Context context) {
      // The stored start must be no more than 86400 seconds old and not later than now, so a clock
      // set back also opens a new window. Example: start 1000 and now 90000 give 90000 - 86400 =
      // 3600 > 1000, so the count resets.
      if (PreferenceManager.getDefaultSharedPreferences(context).getLong("adlim_lastinterval", 0L) >= System.currentTimeMillis() / 1000L - 86400L && System.currentTimeMillis() / 1000L >= PreferenceManager.getDefaultSharedPreferences(context).getLong("adlim_lastinterval", 0L)) {
         return PreferenceManager.getDefaultSharedPreferences(context).getInt("adlim_clks", 0);
      } else {
         // Clears the count and stamps now as the new window start, then returns 0 without reading
         // the old count.
         SharedPreferences.Editor clicksEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
         clicksEditor.putInt("adlim_clks", 0);
         clicksEditor.commit();
         SharedPreferences.Editor intervalEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
         intervalEditor.putLong("adlim_lastinterval", System.currentTimeMillis() / 1000L);
         intervalEditor.commit();
         return 0;
      }
   }
}
