/*
 * Holds two integer identifier constants for layout resources, with no behavior.
 */
package app.resources.ids;

public abstract class LayoutIds {
    public static final int layoutIdFirst = 2130968845;
    public static final int layoutIdSecond = 2130968878;
}
