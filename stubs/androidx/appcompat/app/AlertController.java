// Stand-in for the support library's AlertController: only its AlertParams, b_2, is used.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class b_2 {
        public final Context a;
        public CharSequence e;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m = true;
        public DialogInterface.OnCancelListener n;
        public View s;

        /**
         * Unlike the library's AlertParams, no layout inflater is taken from context.
         */
        public b_2(Context context) {
            this.a = context;
        }
    }
}
