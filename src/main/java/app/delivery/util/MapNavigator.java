/*
 * Turns an SBAddressModel into a navigation destination and starts the maps app from the session's
 * current activity. Coordinates are used when both latitude and longitude are present; otherwise
 * the formatted address text is searched. The google.navigation intent is tried first and a geo:
 * search second, and when neither can be handled nothing happens.
 */
package app.delivery.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.syrivel.courier.prod.Models.SBAddressModel;

import app.config.CourierSession;

/**
 * Opens turn-by-turn directions to an address in the maps app, from the current activity. An
 * address without coordinates is searched by its text instead; nothing happens without an address
 * or an activity.
 */
public final class MapNavigator {

    private MapNavigator() {
    }

    public static void navigateTo(SBAddressModel address) {
        // The activity comes from the session, so no caller needs to pass one.
        Activity activity = CourierSession.getInstance().currentActivity;
        if (address == null || activity == null) {
            return;
        }
        String destination;
        // Both coordinates must be present; with only one, the address text is used instead.
        if (!DeliveryUtils.isEmptyValue(address.getLatitude()) && !DeliveryUtils.isEmptyValue(address.getLongitude())) {
            // For example, a latitude of -33.8 and a longitude of 151.2 give "-33.8,151.2".
            destination = address.getLatitude() + "," + address.getLongitude();
        } else {
            destination = DeliveryUtils.formatAddress(address);
        }
        // The destination is URI-encoded so the commas and spaces in it stay part of the query.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(destination)));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No navigation app: fall back to any app that shows a map location.
            try {
                // geo:0,0 with a q parameter asks the app to search for the query rather than show
                // the point 0,0.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(destination))));
            } catch (ActivityNotFoundException ignored) {
                // No maps app either: nothing to open.
            }
        }
    }
}
