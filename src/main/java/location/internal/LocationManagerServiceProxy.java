/*
 * Client-side proxy that turns each LocationManagerService call into one binder transaction on the
 * remote IGoogleLocationManagerService. Every method obtains a parcel already stamped with the
 * interface token, writes its arguments in the order the remote side reads them, and sends it with
 * a fixed transaction code; changing an order or a code breaks the contract with the service.
 * Methods with a return value use transactAndReadException and must recycle the reply themselves,
 * while the others use transactOneWay, which recycles both parcels.
 */
package location.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.LocationRequest;

import callbacks.StatusCallback;
import common.CancelToken;
import locationapi.LastLocationQuery;
import locationapi.LocationQuery;
import locationapi.SettingsRequest;

public final class LocationManagerServiceProxy extends ServiceProxy implements LocationManagerService {

    LocationManagerServiceProxy(IBinder proxy) {
        // This descriptor is written as the interface token at the head of every request parcel.
        super(proxy, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final CancelToken getLocationAvailability(LocationQuery query, LocationStatusCallback locationStatusCallback) {
        Parcel createRequestParcel = this.createRequestParcel();
        ParcelHelper.writeParcelable(createRequestParcel, query);
        ParcelHelper.writeBinder(createRequestParcel, locationStatusCallback);
        // By the time the reply is read, any exception the service reported has already been
        // thrown by transactAndReadException.
        Parcel transactAndReadException = this.transactAndReadException(87, createRequestParcel);
        // The reply carries a strong binder, which asInterface turns into the CancelToken handed
        // to the caller.
        CancelToken token = CancelToken.Stub.asInterface(transactAndReadException.readStrongBinder());
        // Recycling comes only after every read, since the reply's data must not be used once it
        // is back in the pool.
        transactAndReadException.recycle();
        return token;
    }

    @Override
    public final void removeLocationUpdates(LastLocationQuery lastLocationQuery, LocationStatusCallback locationStatusCallback) {
        Parcel createRequestParcel = this.createRequestParcel();
        ParcelHelper.writeParcelable(createRequestParcel, lastLocationQuery);
        ParcelHelper.writeBinder(createRequestParcel, locationStatusCallback);
        // Despite its name, transactOneWay passes flag 0, so this call blocks until the service
        // replies.
        this.transactOneWay(82, createRequestParcel);
    }

    @Override
    public final void requestLocationUpdates(LocationCallback locationCallback, LocationRequest locationRequest, StatusCallback statusCallback) {
        Parcel createRequestParcel = this.createRequestParcel();
        // The location callback goes in as a parcelable value, while the status callback after it
        // travels as a binder.
        ParcelHelper.writeParcelable(createRequestParcel, locationCallback);
        ParcelHelper.writeParcelable(createRequestParcel, locationRequest);
        ParcelHelper.writeBinder(createRequestParcel, statusCallback);
        this.transactOneWay(88, createRequestParcel);
    }

    @Override
    public final void removeLocationUpdatesFor(LastLocationQuery lastLocationQuery, LocationCallback locationCallback) {
        Parcel createRequestParcel = this.createRequestParcel();
        ParcelHelper.writeParcelable(createRequestParcel, lastLocationQuery);
        ParcelHelper.writeParcelable(createRequestParcel, locationCallback);
        this.transactOneWay(90, createRequestParcel);
    }

    @Override
    public final CancelToken getLocationAvailabilityFor(LocationQuery query, LocationCallback locationCallback) {
        Parcel createRequestParcel = this.createRequestParcel();
        ParcelHelper.writeParcelable(createRequestParcel, query);
        ParcelHelper.writeParcelable(createRequestParcel, locationCallback);
        Parcel transactAndReadException = this.transactAndReadException(92, createRequestParcel);
        CancelToken token = CancelToken.Stub.asInterface(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return token;
    }

    @Override
    public final void setUpdateRequest(LocationUpdateRequest locationUpdateRequest) {
        Parcel createRequestParcel = this.createRequestParcel();
        ParcelHelper.writeParcelable(createRequestParcel, locationUpdateRequest);
        this.transactOneWay(59, createRequestParcel);
    }

    @Override
    public final void requestLocationUpdatesWithCallback(LocationCallback locationCallback, StatusCallback statusCallback) {
        Parcel createRequestParcel = this.createRequestParcel();
        ParcelHelper.writeParcelable(createRequestParcel, locationCallback);
        ParcelHelper.writeBinder(createRequestParcel, statusCallback);
        this.transactOneWay(89, createRequestParcel);
    }

    @Override
    public final void checkLocationSettings(SettingsRequest settingsRequest, SettingsCallback settingsCallback, String str) {
        Parcel createRequestParcel = this.createRequestParcel();
        ParcelHelper.writeParcelable(createRequestParcel, settingsRequest);
        ParcelHelper.writeBinder(createRequestParcel, settingsCallback);
        // A null string is written as the third value, after the callback binder.
        createRequestParcel.writeString(null);
        this.transactOneWay(63, createRequestParcel);
    }

    @Override
    public final Location getLastLocation() {
        Parcel createRequestParcel = this.createRequestParcel();
        // Only the interface token is sent; the reply holds the location, read through
        // Location.CREATOR.
        Parcel transactAndReadException = this.transactAndReadException(7, createRequestParcel);
        Location location = (Location) ParcelHelper.createParcelable(transactAndReadException, Location.CREATOR);
        transactAndReadException.recycle();
        return location;
    }
}
