/*
 * Names each kind of badge; every DeliveryBadge carries one, and DeliveryBadges picks it for each
 * flag it finds set.
 */
package app.delivery.badge;

public enum BadgeType {
    VEHICLE_BIKE,
    VEHICLE_VAN,
    VEHICLE_WAGON,
    VEHICLE_CAR,
    VEHICLE,
    HIGH_VIS,
    DELIVER_NOW,
    TEMP_SENSITIVE,
    DANGEROUS_GOODS,
    TROLLEY,
    HEAVY,
    PRICE_INCREASE,
    POINTS_MULTIPLIER,
    ALCOHOL,
    AGE_RESTRICTED,
    BULK_RUN_PRICE,
    PRICE_SURGE,
    BOOSTER,
    WAIT_TIME,
    PRICE
}
