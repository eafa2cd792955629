/*
 * Holds three consecutive integer identifier constants for string resources, with no behavior.
 */
package app.resources.ids;

public abstract class StringIds {
    public static final int stringIdFirst = 2131427402;
    public static final int stringIdSecond = 2131427403;
    public static final int stringIdThird = 2131427404;
}
