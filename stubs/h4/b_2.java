// Stand-in for MaterialAlertDialogBuilder: collects AlertController.b_2 params and builds a
// framework AlertDialog from them.
package h4;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Unlike the library builder, which returns an AppCompat dialog with a Material background and
 * insets, this stub applies no Material styling.
 */
public class b_2 {
    public final AlertController.b_2 a;

    public b_2(Context context) {
        this.a = new AlertController.b_2(context);
    }

    /** Message. */
    public b_2 e(int messageId) {
        a.f = a.a.getText(messageId);
        return this;
    }

    /** Title. */
    public b_2 g(int titleId) {
        a.e = a.a.getText(titleId);
        return this;
    }

    /** Positive button. */
    public b_2 f(int textId, DialogInterface.OnClickListener listener) {
        a.g = a.a.getText(textId);
        a.h = listener;
        return this;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(a.a)
                .setTitle(a.e)
                .setMessage(a.f)
                .setPositiveButton(a.g, a.h)
                .setNegativeButton(a.i, a.j)
                .setNeutralButton(a.k, a.l)
                .setCancelable(a.m)
                .setOnCancelListener(a.n)
                .setView(a.s)
                .create();
    }
}
