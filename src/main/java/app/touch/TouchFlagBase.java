/*
 * Stores one boolean enabled flag, fixed at construction, for subclasses to read.
 */
package app.touch;

public class TouchFlagBase implements TouchFlag {
    protected final boolean enabled;

    public TouchFlagBase(boolean enabled) {
        this.enabled = enabled;
    }
}
