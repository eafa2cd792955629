/*
 * Names the two stops of an order, pickup and delivery.
 */
package app.delivery2;

public enum Stop {
    PICKUP,
    DELIVERY;

}
