/*
 * Client side of a binder interface with two calls to a service in another process. Proxy wraps
 * the service's IBinder. warmup and newSession each take a data parcel and a reply parcel from the
 * pool, write the interface token and one argument, then transact and wait. They then read an
 * exception marker followed by an int. Both parcels go back to the pool on every path, including
 * when the call throws.
 */
package android.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for two remote calls; each returns the int the remote side writes into the
 * reply, read as a boolean.
 */
public interface ICustomTabsService extends IInterface {

   boolean warmup() throws RemoteException;

   boolean newSession(ICustomTabsCallback.Stub callback) throws RemoteException;

   public abstract static class Stub extends Binder implements ICustomTabsService {

      /**
       * Client-side proxy: each call writes the interface token and arguments, transacts, and
       * unpacks the reply.
       */
      public static final class Proxy implements ICustomTabsService {

          /**
           * The service's binder; every call transacts on it, and asBinder hands it out unchanged.
           */
          public final IBinder remote;

          public Proxy(IBinder remote) {
              this.remote = remote;
          }

          @Override
          public final boolean warmup() throws RemoteException {
              Parcel data = Parcel.obtain();
              Parcel reply = Parcel.obtain();

              boolean result;
              try {
                  // The token must match the descriptor the service checks before it reads any
                  // arguments.
                  data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                  data.writeLong(0L);
                  // Transaction code 2 carries the token and one long.
                  this.remote.transact(2, data, reply, 0);

                  // readException rethrows any exception the service reported, before the result
                  // int is read.
                  reply.readException();
                  // Any nonzero int is true, so replies of 1 and 5 both give true and only 0 gives
                  // false.
                  result = reply.readInt() != 0;
              } finally {
                  // The finally block recycles both parcels even when transact or readException
                  // throws.
                  reply.recycle();
                  data.recycle();
              }

              return result;
          }

          @Override
          public final boolean newSession(ICustomTabsCallback.Stub callback) throws RemoteException {
              Parcel data = Parcel.obtain();
              Parcel reply = Parcel.obtain();

              boolean result;
              try {
                  data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                  // The callback travels as a binder reference, so the service gets a handle to
                  // this object.
                  data.writeStrongBinder(callback);
                  // Code 3 selects newSession, where warmup uses code 2; flags 0 makes transact
                  // block until the reply is written.
                  this.remote.transact(3, data, reply, 0);

                  reply.readException();
                  result = reply.readInt() != 0;
              } finally {
                  reply.recycle();
                  data.recycle();
              }

              return result;
          }

          @Override
          public final IBinder asBinder() {
              // Returns the remote binder rather than a local one, so sending this proxy through
              // another parcel passes on the service's own reference.
              return this.remote;
          }
      }
   }
}
