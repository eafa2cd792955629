/*
 * Holds two integer identifier constants for drawable resources, with no behavior.
 */
package app.resources.ids;

public abstract class DrawableIds {
    public static final int drawableIdFirst = 2131232160;
    public static final int drawableIdSecond = 2131232186;
}
