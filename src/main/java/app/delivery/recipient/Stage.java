/*
 * Declares three ordered stages, each with a numeric code from 1 to 3.
 */
package app.delivery.recipient;

public enum Stage {
    FIRST(1),
    SECOND(2),
    THIRD(3);

    private int code;
    Stage(int i) {
        code = i;
    }

    public final int getCode() {
        return code;
    }
}
