// Stand-in for the services' ApiException: a failure with its Status.
package z2;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status i;

    public b_2(Status status) {
        this.i = status;
    }
}
