/*
 * Parcelable request sent through setUpdateRequest, carrying a version, the request parameters, an
 * optional pending intent, a tag and up to three callbacks. The constructor accepts callbacks as
 * raw binders, as LocationUpdateRequestCreator produces them, and converts each non-null one into
 * its interface; writeToParcel turns them back into binders. The field ids written here must stay
 * in step with the creator's switch for a round trip to hold.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import locationapi.RemoteLocationCallback;
import locationapi.RemoteLocationCallbackStub;
import locationapi.RemoteLocationListener;
import locationapi.RemoteLocationListenerStub;
import serialization.AbstractParcelable;
import serialization.ParcelWriter;

public final class LocationUpdateRequest extends AbstractParcelable {
    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new LocationUpdateRequestCreator();
    private final int versionCode;
    private final RemoteLocationListener resultCallback;
    private final PendingIntent pendingIntent;
    private final RemoteLocationCallback updateCallback;
    private final LocationRequestParams locationRequest;
    private final FusedLocationProviderCallback fusedLocationProviderCallback;
    private final String tag;

    LocationUpdateRequest(int versionCode, LocationRequestParams params, IBinder resultCallback, IBinder updateCallback, PendingIntent pendingIntent, IBinder fusedLocationProviderCallback, String tag) {
        this.versionCode = versionCode;
        this.locationRequest = params;
        // A null binder stays null rather than being wrapped, so writeToParcel later passes null
        // for that field.
        this.resultCallback = resultCallback == null ? null : RemoteLocationListenerStub.asInterface(resultCallback);
        this.pendingIntent = pendingIntent;
        this.updateCallback = updateCallback == null ? null : RemoteLocationCallbackStub.asInterface(updateCallback);
        FusedLocationProviderCallback fusedLocationProviderCallback2 = null;
        if (fusedLocationProviderCallback != null) {
            // When queryLocalInterface yields an object that already implements
            // FusedLocationProviderCallback, as a same-process binder can, that object is used
            // directly; anything else, including null for a remote binder, gets wrapped in a
            // proxy.
            IInterface queryLocalInterface = fusedLocationProviderCallback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (queryLocalInterface instanceof FusedLocationProviderCallback) {
                fusedLocationProviderCallback2 = (FusedLocationProviderCallback) queryLocalInterface;
            } else {
                fusedLocationProviderCallback2 = new FusedLocationProviderCallbackProxy(fusedLocationProviderCallback);
            }
        }
        this.fusedLocationProviderCallback = fusedLocationProviderCallback2;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field must be written between beginObjectHeader and finishObjectHeader, since the
        // creator's loop reads only up to the end offset that header yields.
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, this.versionCode);
        ParcelWriter.writeParcelable(dest, 2, this.locationRequest, flags, false);
        RemoteLocationListener remoteLocationListener = this.resultCallback;
        IBinder ibinder = null;
        // Each callback is sent as its binder through asBinder, or as null when it is absent.
        ParcelWriter.writeIBinder(dest, 3, remoteLocationListener == null ? null : remoteLocationListener.asBinder(), false);
        ParcelWriter.writeParcelable(dest, 4, this.pendingIntent, flags, false);
        RemoteLocationCallback remoteLocationCallback = this.updateCallback;
        ParcelWriter.writeIBinder(dest, 5, remoteLocationCallback == null ? null : remoteLocationCallback.asBinder(), false);
        FusedLocationProviderCallback fusedLocationProviderCallback = this.fusedLocationProviderCallback;
        if (fusedLocationProviderCallback != null) {
            ibinder = fusedLocationProviderCallback.asBinder();
        }
        ParcelWriter.writeIBinder(dest, 6, ibinder, false);
        // Field 7 is never written; the tag goes out as field 8, matching the creator's case 8.
        ParcelWriter.writeString(dest, 8, this.tag, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
