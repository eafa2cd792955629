/*
 * Base for callback objects that receive binder transactions. The constructor registers the object
 * under a descriptor, and onTransact screens each incoming call before handing it to the
 * subclass's dispatchTransaction, which returns false for codes it does not know.
 */
package location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(String name) {
        this.attachInterface(this, name);
    }

    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 go to Binder's own handling first; only those it leaves unhandled
        // fall through to dispatch, and they skip the interface-token check.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User calls must carry the interface token that matches this descriptor, otherwise
            // enforceInterface throws before any argument is read.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return dispatchTransaction(code, data, reply, flags);
    }
}
