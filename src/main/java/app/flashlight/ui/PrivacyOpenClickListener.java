/*
 * Keeps the activity it was built with and, on every click, delegates to that activity's
 * showPrivacyPolicyDialog; it holds no state besides that reference.
 */
package app.flashlight.ui;

import android.content.DialogInterface;

import apps.syrupy.secureflashlighttorch.MainActivity;

/**
 * Dialog button handler that opens the privacy policy dialog. It ignores which button was pressed.
 */
public final class PrivacyOpenClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.showPrivacyPolicyDialog();
    }

    public PrivacyOpenClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
