package app.photo;

/**
 * Holds a single no-op hook; calling apply() changes no state.
 */
public abstract class ExifDefaults {

    /** Intentionally does nothing. */
    public static void apply() {
    }
}
