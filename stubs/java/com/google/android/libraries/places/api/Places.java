// Stand-in for the Google Places SDK's Places entry point (the SDK is not on this build's class
// path: its POM pulls an incompatible Compose). createClient returns a PlacesClient that answers
// autocomplete requests on the device, without Google's service.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private Places() {
    }

    /**
     * This stub needs no Places.initialize call first, unlike the Places SDK, which throws without
     * it.
     */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
