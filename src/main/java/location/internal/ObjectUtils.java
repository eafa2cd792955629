package location.internal;

public abstract class ObjectUtils extends AbstractHolder {

    /**
     * Determines whether two possibly-null objects are equal.
     */
    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal; one null and one non-null never do.
        if (a == b) return true;
        else if (a != null) return a.equals(b);
        else return false;
    }
}
