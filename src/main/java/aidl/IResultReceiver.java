/*
 * Defines a Binder interface that delivers an int result code with an optional Bundle, along with
 * its Stub base class for the receiving side. Stub registers itself under DESCRIPTOR. When the
 * binder lives in the same process, asInterface returns that local object; any other binder is
 * wrapped in Proxy. Incoming transactions reach onTransact, which turns code 1 into a call to
 * onReceiveResult.
 */
package aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * The replace turns each '$' into '.', producing the dotted descriptor that both
     * attachInterface and enforceInterface compare against.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onReceiveResult(int i, Bundle bundle);

    public abstract class ParcelUtils {
        /**
         * Reads an int presence flag first. Zero returns null and reads nothing more; any other
         * value means a parcelable follows and is built by the creator.
         */
        private static <T> T readNullableParcelable(Parcel in, Parcelable.Creator<T> creator) {
            if (in.readInt() != 0) {
                return creator.createFromParcel(in);
            }
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IResultReceiver {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IResultReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IResultReceiver)) {
                return (IResultReceiver) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String str = DESCRIPTOR;
            // Only codes from 1 to 16777215 have their interface token checked. A mismatching
            // token makes enforceInterface throw before any dispatch.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(str);
            }
            // This code answers with the descriptor string instead of invoking a method.
            if (code == 1598968902) {
                reply.writeString(str);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // The parcel must hold the int result code first, then the flag-prefixed Bundle
                // that readNullableParcelable expects.
                onReceiveResult(data.readInt(), (Bundle) ParcelUtils.readNullableParcelable(data, Bundle.CREATOR));
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IResultReceiver {
            private IBinder remote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // aidl.IResultReceiver
            public void onReceiveResult(int i, Bundle bundle) {
                // No remote transaction is implemented for this proxy.
                throw new UnsupportedOperationException();
            }
        }
    }
}
