/*
 * Holds one integer identifier constant for a dimension resource, with no behavior.
 */
package app.resources.ids;

public abstract class DimenIds {
    public static final int dimenIdPrimary = 2132018358;
}
