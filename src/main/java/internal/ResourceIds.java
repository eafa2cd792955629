/*
 * Holds three named int constants; their values are copied into callers at compile time.
 */
package internal;

public abstract class ResourceIds {
    public static final int RESOURCE_A = 0x7f0605ae;
    public static final int RESOURCE_B = 0x7f0605b0;
    public static final int RESOURCE_C = 0x7f0605c5;
}
