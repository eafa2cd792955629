/*
 * Holds four integer resource IDs in a fixed array, with named constants for indexes zero to
 * three.
 */
package app.resources;

public abstract class ResourceIds { public static final int[] ICON_IDS = new int[] { 2130968815, 2130968816, 2130968817, 2130968818 }; public static final int INDEX_0 = 0; public static final int INDEX_1 = 1; public static final int INDEX_2 = 2; public static final int INDEX_3 = 3; }
