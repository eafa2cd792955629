/*
 * Base for client-side binder proxies. createRequestParcel stamps a fresh parcel with the
 * descriptor's interface token, a subclass writes the arguments, and one of the two transact
 * methods sends the parcel, recycles the request and rethrows any exception the remote side
 * reported.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class ServiceProxy implements IInterface {

    private final IBinder remote;

    private final String descriptor;

    /**
     * Hands the reply back unrecycled, so the caller must recycle it after reading; the request
     * parcel is recycled here in every case.
     */
    protected final Parcel transactAndReadException(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                // readException rethrows an exception the service wrote into the reply, so callers
                // see remote failures as local throws.
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Passes flag 0 like its sibling, so it waits for the reply and checks it for an exception
     * before both parcels are recycled.
     */
    protected final void transactOneWay(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected final Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any Throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw, and the method never
        // returns.
        throw (T) thrown;
    }
}
