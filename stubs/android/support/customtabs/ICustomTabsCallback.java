// Stand-in for the custom-tabs callback that ICustomTabsService.newSession sends to the service.
package android.support.customtabs;

import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {

    /**
     * Unlike the AIDL-generated Stub, this one is not abstract and dispatches no incoming calls.
     */
    class Stub extends android.os.Binder implements ICustomTabsCallback {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
