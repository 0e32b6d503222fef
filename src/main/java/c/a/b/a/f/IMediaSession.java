/*
 * Caller side of the media session Binder interface. asInterface turns an IBinder into an
 * IMediaSession. Proxy sends sendMediaButton as transaction 2 and registerCallbackListener as
 * transaction 3, each writing the interface token first, then reading the reply's exception
 * header. The descriptor string must match the serving side for both the token check and the local
 * lookup.
 */
package c.a.b.a.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;

public interface IMediaSession extends IInterface {
    /**
     * Sent as the callback's binder through transaction 3; the reply carries no value, only a
     * possible exception.
     */
    void registerCallbackListener(IMediaControllerCallback callback)

            throws RemoteException;

    /**
     * Transaction 2; the result is the reply's int, with any non-zero value meaning true.
     */
    boolean sendMediaButton(KeyEvent event)

            throws RemoteException;

    /**
     * Stub side of the session interface. Only the static helper and the proxy are defined here.
     */
    abstract class Stub extends Binder implements IMediaSession {
        /**
         * Returns null for a null binder and the local object when the binder lives in this
         * process. Otherwise it returns a proxy that marshals each call.
         */
        public static IMediaSession asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // If this string differs from the one the serving side attached, an in-process binder
            // is treated as remote and gets a proxy.
            android.os.IInterface iin = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            // A local object that is null, or that does not implement IMediaSession, falls through
            // to the proxy.
            if (((iin != null) && (iin instanceof IMediaSession))) {
                return ((IMediaSession) iin);
            }
            return new IMediaSession.Stub.Proxy(obj);
        }

        public static class Proxy implements IMediaSession {
            /**
             * Remote binder that every call is sent through.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override

            public IBinder asBinder() {
                // Returns the remote binder, not this proxy, so passing the proxy on passes the
                // same remote object.
                return mRemote;
            }

            @Override
            public boolean sendMediaButton(KeyEvent event)

                    throws RemoteException {
                // Both parcels come from the pool and go back to it in the finally block.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                try {
                    // Written first because the serving stub checks the token before reading any
                    // argument.
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");

                    // Same null-flag encoding the receiving stub reads: 1 followed by the event,
                    // or 0 alone.
                    if ((event != null)) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Codes 2 and 3 must match the remote stub's switch.
                    mRemote.transact(2, data, reply, 0);
                    // Rethrows an exception reported by the remote side before the result is read.
                    reply.readException();

                    {
                        // After the exception header the reply holds one int.
                        return (0 != reply.readInt());
                    }
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallbackListener(IMediaControllerCallback callback)

                    throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");

                    // A null callback is sent as a null binder.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));

                    // Flags 0 make this a call that waits for the reply, so readException can
                    // report a remote failure.
                    mRemote.transact(3, data, reply, 0);
                    // Read even though no value comes back, so a remote exception still reaches
                    // the caller.
                    reply.readException();

                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
