package app.libraries;

import mi.j_2;

public abstract class RuntimeVersion {

    /**
     * Returns null instead of failing when j_2 cannot be loaded at runtime, so callers must handle
     * null.
     */
    public static String runtimeVersion()
    {
        String s;
        try
        {
            s = j_2.z.toString();
        }
        catch(NoClassDefFoundError noclassdeffounderror) {
            return null;
        }
        return s;
    }
}
