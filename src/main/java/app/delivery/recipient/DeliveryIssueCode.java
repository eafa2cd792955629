/*
 * Enumerates delivery problem kinds, each paired with a fixed integer code that the constructor
 * stores and getCode returns.
 */
package app.delivery.recipient;

public enum DeliveryIssueCode {
    RECIPIENT_UNAVAILABLE(25),
    NOT_SAFE_TO_LEAVE(13),
    WARNING(101),
    RECIPIENT_NOT_SHOWING_ID(22),
    RECIPIENT_UNDERAGE(21),
    CANT_FIND_ADDRESS(1),
    INTOXICATED(20),
    MULTIPLE(100),
    BARCODE_RETURN(123),
    BARCODE_RETURN_ITEM_MISSING(9),
    BARCODE_RETURN_ITEM_DAMAGED(8),
    BARCODE_RETURN_OTHER(23),
    SECURE_CODE_EXHAUSTED_ATTEMPTS(32),
    SECURE_CODE_CANT_VERIFY(33),
    UNASSIGN(21);

    private final int code;

    DeliveryIssueCode(int code) {
        this.code = code;
    }

    /**
     * Returns the number given to the constant, not its ordinal(); for example CANT_FIND_ADDRESS
     * gives 1 while its ordinal is 5.
     */
    public final int getCode() {
        return this.code;
    }
}
