package location.internal;

import android.os.IInterface;

import locationapi.SettingsResult;

/**
 * Callback pattern for checkLocationSettings.
 *
 * @see LocationManagerService#checkLocationSettings
 * @see locationapi.SettingsRequest
 * @see locationapi.SettingsResult
 */
public interface SettingsCallback extends IInterface {
    /**
     * Receives the outcome of a checkLocationSettings call.
     */
    public void onSettingsResult(SettingsResult locationResult);
}
