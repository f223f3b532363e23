/*
 * When a dialog is cancelled instead of clicked, shows the no-flashlight dialog if the shared
 * static `cameraIds` list is empty, mirroring the consent button's final check.
 */
package app.flashlight.ui;

import android.content.DialogInterface;

import apps.syrupy.secureflashlighttorch.MainActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (MainActivity.cameraIds.size() == 0) {
            this.activity.showNoFlashlightDialog();
        }
    }

    public DialogCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
