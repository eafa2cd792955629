/*
 * Enumerates the fields a delivery record can show, from item counts, tags and addresses to times,
 * cities and earnings, each tagged with a numeric id.
 */
package app.delivery2;

public enum DeliveryField {
    ITEM_COUNT_DESCRIPTION(1),
    DELIVERY_TAG(2),
    CONS(3),
    REF(4),
    RECIPIENT_NAME(5),
    DELIVERY_ADDRESS(6),
    DELIVERY_INSTRUCTIONS(7),
    DRAWABLES(8),
    SENDER_NAME(9),
    PICKUP_ADDRESS(10),
    PICKUP_INSTRUCTIONS(11),
    NONE(12),
    PICKUP_TIME(13),
    DELIVER_BY_TIME(14),
    DUE_IN(15),
    PICKUP_CITY(16),
    DELIVERY_CITY(17),
    SENDER_BUSINESS_NAME(18),
    EARNINGS(20);

    private DeliveryField(int id) {
    }
}
