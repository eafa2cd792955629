/*
 * Rebuilds LocationRequestParams from a parcel in the tagged-field format. validateObjectHeader
 * yields the end offset, the loop reads one header at a time and switches on its field id, and
 * ensureAtEnd is then given that end. Fields absent from the parcel keep the defaults declared
 * before the loop, and ids with no case are skipped, so they do not stop the read.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import common.ClientInfo;
import serialization.ParcelReader;

public final class LocationRequestCreator implements Parcelable.Creator<LocationRequestParams> {
    @Override
    public final LocationRequestParams createFromParcel(Parcel parcel2) {
        Parcel parcel = parcel2;
        int end = ParcelReader.validateObjectHeader(parcel);
        LocationRequest requestWithSmallestDisplacement = null;
        ArrayList list = null;
        String str = null;
        boolean flagField8 = false;
        boolean flagField9 = false;
        boolean flagField11 = false;
        boolean flagField12 = false;
        // An absent field 14 leaves Long.MAX_VALUE; every other absent field becomes null or
        // false.
        long longField14 = Long.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // If a field id repeats, the later value overwrites the earlier one.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    requestWithSmallestDisplacement = (LocationRequest) ParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
                    break;
                case 5:
                    list = ParcelReader.createTypedList(parcel, header, ClientInfo.CREATOR);
                    break;
                case 8:
                    flagField8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    flagField9 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    flagField11 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    flagField12 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    str = ParcelReader.createString(parcel, header);
                    break;
                case 14:
                    longField14 = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor's order differs from the field order: the flags of fields 8, 9, 11 and
        // 12 come before the field-13 string, then field 14. For example, a parcel holding only
        // field 1 and field 9 set true yields that request, a null list, flags false, true, false,
        // false, a null string and Long.MAX_VALUE.
        return new LocationRequestParams(requestWithSmallestDisplacement, list, flagField8, flagField9, flagField11, flagField12, str, longField14);
    }

    @Override
    public final LocationRequestParams[] newArray(int i) {
        return new LocationRequestParams[i];
    }
}
