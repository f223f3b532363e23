/*
 * Reads the consent state to decide whether ads may be requested and how. isAdsEnabled combines
 * the consent-required check with the answer stored under eucookie. buildAdRequest turns that same
 * answer into request extras.
 */
package app.flashlight.ui;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;

public final class AdEligibility {

   // True when the consent service places the user where consent is needed.
   public static boolean isConsentRequired(Context context) {
      return ConsentInformation.c(context).e();
   }

   // 0 unanswered, 1 personalised ads, 2 non-personalised ads.
   public static int getConsentStatus(Context context) {
      return PreferenceManager.getDefaultSharedPreferences(context).getInt("eucookie", 0);
   }

   // Ads may be requested when consent is not required or has been answered.
   public static boolean isAdsEnabled(Context context) {
      return !isConsentRequired(context) || getConsentStatus(context) != 0;
   }

   public static AdRequest buildAdRequest(Context context) {
      Bundle extras = new Bundle();
      // Only answer 2 adds npa; answers 0 and 1 both send an empty extras bundle.
      if (getConsentStatus(context) == 2) {
         extras.putString("npa", "1");
      }
      return new AdRequest(extras);
   }
}
