/*
 * Receiving side of SettingsCallback. After BinderStub has checked the ISettingsCallbacks token,
 * transaction code 1 carries one SettingsResult, which is unpacked and passed to the subclass's
 * onSettingsResult. Any other code returns false and leaves the reply empty.
 */
package location.internal;

import android.os.Parcel;

import locationapi.SettingsResult;

/**
 * Implementation of the callback pattern for checkLocationSettings.
 *
 * @see LocationManagerService#checkLocationSettings
 * @see locationapi.SettingsRequest
 * @see locationapi.SettingsResult
 */
public abstract class SettingsCallbackStub
        extends BinderStub
        implements SettingsCallback {

    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // The result reaches onSettingsResult only after the parcel has been fully read.
                SettingsResult locationResult = (SettingsResult) ParcelHelper.createParcelable(data, SettingsResult.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.onSettingsResult(locationResult);
                return true;
        }
        return false;
    }
}
