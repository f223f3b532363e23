/*
 * Handles the consent dialog's button. It stores the checkbox state under "eucookie" in the
 * default preferences, then initialises ads and reloads the banner. If allowed, it also retries
 * the interstitial, and it shows the no-flashlight dialog when no camera ids were found.
 */
package app.flashlight.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.preference.PreferenceManager;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class ConsentClickListener implements DialogInterface.OnClickListener {
    public final CheckBox checkBox;
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Store the consent choice: 1 when the box is checked, 2 otherwise
        if (this.checkBox.isChecked()) {
            Context applicationContext = this.activity.getApplicationContext();
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
            edit.putInt("eucookie", 1);
            edit.apply();
        } else {
            Context applicationContext = this.activity.getApplicationContext();
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
            edit.putInt("eucookie", 2);
            edit.apply();
        }
        // Runs after the preference write; `apply()` persists in the background, but the in-memory
        // preferences already hold the new value.
        AdsHelper.AdsController.initializeMobileAds(this.activity);
        this.activity.reloadBannerAd();
        Context applicationContext = this.activity.getApplicationContext();
        if (AdsHelper.AdsController.shouldShowInterstitial(applicationContext)) {
            this.activity.retryInterstitialAd();
        }
        // An empty static `cameraIds` list leads to the no-flashlight dialog, shown only after the
        // ad setup above.
        if (MainActivity.cameraIds.size() == 0) {
            this.activity.showNoFlashlightDialog();
        }
    }

    public ConsentClickListener(CheckBox checkBox, MainActivity mainActivity) {
        this.checkBox = checkBox;
        this.activity = mainActivity;
    }
}
