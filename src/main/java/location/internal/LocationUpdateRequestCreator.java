/*
 * Reads a LocationUpdateRequest back from the tagged-field format written by its writeToParcel.
 * Fields 1 to 6 and 8 each have a case, and anything else, field 7 included, is skipped. Binders
 * are collected raw and handed to the constructor, which converts the non-null ones into callback
 * interfaces, so this reader does no wrapping itself.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import serialization.ParcelReader;

public final class LocationUpdateRequestCreator implements Parcelable.Creator<LocationUpdateRequest> {
    @Override
    public final LocationUpdateRequest createFromParcel(Parcel parcel2) {
        Parcel parcel = parcel2;
        int end = ParcelReader.validateObjectHeader(parcel);
        LocationRequestParams locationRequestParams = null;
        IBinder listenerBinder = null;
        IBinder callbackBinder = null;
        PendingIntent pendingIntent = null;
        IBinder fusedCallbackBinder = null;
        String str = null;
        // A parcel with no field 1 yields version code 1.
        int i = 1;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Fields may arrive in any order, and a repeated id keeps its last value because the
            // switch simply overwrites the local.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    locationRequestParams = (LocationRequestParams) ParcelReader.createParcelable(parcel, header, LocationRequestParams.CREATOR);
                    break;
                case 3:
                    listenerBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    callbackBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    fusedCallbackBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 8:
                    str = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Absent fields reach the constructor as null, so a parcel holding only field 2 gives a
        // request with version 1, those parameters and no callbacks, intent or tag.
        return new LocationUpdateRequest(i, locationRequestParams, listenerBinder, callbackBinder, pendingIntent, fusedCallbackBinder, str);
    }

    @Override
    public final LocationUpdateRequest[] newArray(int i) {
        return new LocationUpdateRequest[i];
    }
}
