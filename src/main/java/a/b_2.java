package a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for two remote calls; each returns the int the remote side writes into the
 * reply, read as a boolean.
 */
public interface b_2 extends IInterface {

   boolean G3() throws RemoteException;

   boolean L2(n.a_2 callback) throws RemoteException;

   public abstract static class a_2 extends Binder implements b_2 {

      public static final int i = 0;

      /**
       * Client-side proxy: each call writes the interface token and arguments, transacts, and
       * unpacks the reply.
       */
      public static final class a_3 implements b_2 {

          public final IBinder i;

          public a_3(IBinder remote) {
              this.i = remote;
          }

          @Override
          public final boolean G3() throws RemoteException {
              Parcel data = Parcel.obtain();
              Parcel reply = Parcel.obtain();
              int flags = 0;

              boolean result;
              try {
                  // The token must match the descriptor the service checks before it reads any
                  // arguments.
                  data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                  data.writeLong(0L);
                  // Transaction code 2 carries the token and one long.
                  result = this.i.transact(2, data, reply, flags);
                  if (!result) {
                      flags = a_2.i;
                  }

                  // readException rethrows any exception the service reported, before the result
                  // int is read.
                  reply.readException();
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
          public final boolean L2(n.a_2 callback) throws RemoteException {
              Parcel data = Parcel.obtain();
              Parcel reply = Parcel.obtain();
              int flags = 0;

              boolean result;
              try {
                  data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                  // The callback travels as a binder reference, so the service gets a handle to
                  // this object.
                  data.writeStrongBinder(callback);
                  result = this.i.transact(3, data, reply, flags);
                  if (!result) {
                      flags = a_2.i;
                  }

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
              return this.i;
          }
      }
   }
}
