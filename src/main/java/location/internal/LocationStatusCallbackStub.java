/*
 * Receiving side of LocationStatusCallback. BinderStub checks the ILocationStatusCallback token,
 * then transaction code 1 is unpacked and forwarded to onLocationStatus, which subclasses
 * implement. Every other code returns false and nothing is written to the reply.
 */
package location.internal;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub
        extends BinderStub
        implements LocationStatusCallback {
    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // Status is read before Location, so the sender must write them in this order.
                Status status = (Status) ParcelHelper.createParcelable(data, Status.CREATOR);
                Location location = (Location) ParcelHelper.createParcelable(data, Location.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.onLocationStatus(status, location);
                return true;
        }
        return false;
    }
}
