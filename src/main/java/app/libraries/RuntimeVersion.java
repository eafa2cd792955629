/*
 * Returns the Kotlin runtime's current version as text, or null when that class cannot be loaded.
 */
package app.libraries;

public abstract class RuntimeVersion {

    public static String runtimeVersion()
    {
        String s;
        try
        {
            s = kotlin.KotlinVersion.CURRENT.toString();
        }
        catch(NoClassDefFoundError noclassdeffounderror) {
            return null;
        }
        return s;
    }
}
