/*
 * A static helper with no state. Each getToken call asks CourierApiClient again, so the result
 * reflects the token at that moment.
 */
package network;

import app.config.CourierApiClient;

/**
 * The Authorization value the Retrofit services send: the same token the legacy client uses (the
 * logged-in courier's, else the app's client token).
 */
public final class TokenStore {

    /**
     * Private, so the class cannot be instantiated.
     */
    private TokenStore() {
    }

    /** "Bearer ..." or null when there is no token yet. */
    public static String getToken() {
        String value = CourierApiClient.getAuthValue(CourierApiClient.getInstance());
        return value.isEmpty() ? null : value;
    }
}
