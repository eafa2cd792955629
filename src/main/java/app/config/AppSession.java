/*
 * Hands out the one CourierSession through two static accessors that both call
 * CourierSession.getInstance; the class keeps no state itself.
 */
package app.config;

/**
 * The session under the name other versions of the code use: both accessors return the one
 * {@link CourierSession}.
 */
public final class AppSession {

    private AppSession() {
    }

    public static CourierSession getInstance() {
        return CourierSession.getInstance();
    }

    public static CourierSession sharedInstance() {
        return CourierSession.getInstance();
    }
}
