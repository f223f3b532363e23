// Stand-in for the support library's SupportMenuInflater: the framework MenuInflater.
package j;

import android.content.Context;
import android.view.MenuInflater;

public class f_2 extends MenuInflater {
    public f_2(Context context) {
        super(context);
    }
}
