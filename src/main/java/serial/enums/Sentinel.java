/*
 * Holds a single private Object and returns that same instance on every call, usable as an
 * identity marker.
 */
package serial.enums;

public abstract class Sentinel {
    private static final Object sentinel = new Object();

    public static final Object getSentinel() {
        return sentinel;
    }
}
