/*
 * Tries to start the ads SDK once consent rules allow it, and rations interstitials through
 * preference counters. initializeMobileAds uses the static initialized and initializing flags to
 * avoid a second start. Its completion listener sets initialized, sets the app volume and clears
 * initializing. The listener is queued on the shared manager from u2_2.b() under its lock a before
 * the start runs, which happens on ba0.a, on ba0.b or on the calling thread, depending on flags.
 * shouldShowInterstitial only reads and writes preferences and shares no state with the start
 * path.
 */
package app.flashlight.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.ba0;
import com.google.android.gms.internal.ads.bt;
import com.google.android.gms.internal.ads.hr;
import com.google.android.gms.internal.ads.ka0;
import com.google.android.gms.internal.ads.o10;
import com.google.android.gms.internal.ads.tr;

import i2.r2_2;
import i2.s2_2;
import i2.t2_2;
import i2.u2_2;

public final class AdsHelper {

   public static boolean initialized = false;
   public static boolean initializing = false;

   public static final class AdsController {

      public static void initializeMobileAds(final Activity context) {
         // Proceeds when ads are enabled, when consent is not required, or when the consent status
         // equals 2; otherwise the call does nothing.
         if (AdEligibility.isAdsEnabled(context) || !AdEligibility.isConsentRequired(context) || AdEligibility.getConsentStatus(context) == 2) {
            if (!AdsHelper.initialized) {
               // A call while initialization is pending only clears the pending flag.
               if (AdsHelper.initializing) {
                  // A later call then finds both flags false and starts again; if the manager's c
                  // flag is still set, that call only queues another listener.
                  AdsHelper.initializing = false;
               } else {
                  AdsHelper.initializing = true;
                  // The callback marks the helper initialized, sets the app volume to 0.51 under
                  // the manager's e lock, and clears initializing last.
                  final g2.b_2 listener = new g2.b_2() {
                     @Override
                     public final void a(g2.a_2 status) {
                        AdsHelper.initialized = true;
                        u2_2 manager = u2_2.b();
                        manager.getClass();
                        synchronized (manager.e) {
                           // The check fails unless manager.f is set; a RemoteException from the
                           // volume call is logged and ignored, so initialized stays true.
                           b3.l_2.f("MobileAds.initialize() must be called prior to setting the app volume.", manager.f != null);
                           try {
                              manager.f.x0(0.51F);
                           } catch (RemoteException e) {
                              ka0.e("Unable to set app volume.", e);
                           }
                        }

                        AdsHelper.initializing = false;
                     }
                  };
                  u2_2 manager = u2_2.b();
                  // Under lock a: when c is already set, the listener is just queued; when d is
                  // set, it is called at once with manager.a(); otherwise this call sets c and
                  // queues the listener itself.
                  synchronized (manager.a) {
                     if (manager.c) {
                        manager.b.add(listener);
                        return;
                     }

                     if (manager.d) {
                        listener.a(manager.a());
                        return;
                     }

                     manager.c = true;
                     manager.b.add(listener);
                  }

                  // A RemoteException during setup is only logged, and execution still reaches the
                  // start steps below.
                  synchronized (manager.e) {
                     try {
                        manager.e(context);
                        manager.f.y2(new t2_2(manager));
                        manager.f.Q3(new o10());
                        manager.g.getClass();
                        manager.g.getClass();
                     } catch (RemoteException e) {
                        ka0.h("MobileAdsSettingManager initialization failed", e);
                     }

                     tr.b(context);

                     // Both branches also need flag p8 to read true; each hands the start to its
                     // executor and returns, skipping the calling-thread start.
                     if ((Boolean) bt.a.d()) {
                        hr flag = tr.p8;
                        if ((Boolean) i2.r_2.d.c.a(flag)) {
                           ka0.b("Initializing on bg thread");
                           ba0.a.execute(new r2_2(manager, context, listener));
                           return;
                        }
                     }

                     if ((Boolean) bt.b.d()) {
                        hr flag = tr.p8;
                        if ((Boolean) i2.r_2.d.c.a(flag)) {
                           ba0.b.execute(new s2_2(manager, context, listener));
                           return;
                        }
                     }

                     ka0.b("Initializing on calling thread");
                     manager.d(context);
                  }
               }
            }
         }
      }

      // Counts interstitial opportunities once completion_qty has been set to its maximum.
      public static boolean shouldShowInterstitial(Context context) {
         if (PreferenceManager.getDefaultSharedPreferences(context).getInt("completion_qty", 0) < Integer.MAX_VALUE) {
            return false;
         } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            // The count before the increment is compared, so the first three calls return false
            // and the fourth and every later call return true.
            int count = prefs.getInt("int_count", 0);
            editor.putInt("int_count", count + 1);
            editor.apply();
            return count >= 3;
         }
      }
   }
}
