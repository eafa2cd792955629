/*
 * Gives each order status a numeric code, read through getCode. The codes are not contiguous: 14
 * and 15 are absent and the list jumps from 18 to 40.
 */
package app.delivery2;

public enum OrderStatus {
    NEW(0),
    OPENED(1),
    ASSIGNED(2),
    PAID(3),
    PICKED_UP(4),
    DELIVERED(5),
    CLOSED(6),
    CANCELLED(7),
    REFUNDED(8),
    PARTIALLY_PAID(9),
    FAILED(10),
    ONHOLD(11),
    ARRIVED_PICKUP(12),
    ARRIVED_DELIVER(13),
    NOT_READY(16),
    ON_MY_WAY_PICKUP(17),
    ON_MY_WAY_DELIVERY(18),
    PENDING_ALLOCATION(40);
    
    private int code;

    private OrderStatus(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
