/*
 * Holds one integer identifier constant for a style resource, with no behavior.
 */
package app.resources.ids;

public abstract class StyleIds {
    public static final int styleIdPrimary = 2131689474;
}
