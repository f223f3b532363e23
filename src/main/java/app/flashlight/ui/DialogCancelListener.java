package app.flashlight.ui;

import android.content.DialogInterface;

import apps.syrupy.secureflashlighttorch.MainActivity;

/**
 * If the dialog is cancelled without a button press, the no-flashlight dialog still appears when
 * no camera IDs were found.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MainActivity activity = this.activity;
        r5.e_2.e(activity, "this$0");
        if (MainActivity.cameraIds.size() == 0) {
            this.activity.showNoFlashlightDialog();
        }
    }

    public DialogCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
