/*
 * Turns job data for deliveries, runs and slots into badge lists and short text labels. The two
 * badge builders each make a new list and append badges for set flags in a fixed order, with the
 * multiplier badge carrying its digit as text. The three route-label methods build "A to B"
 * strings with "TBD" for a missing end, and itemSummary gives a weight or a count followed by the
 * description. The class keeps no state and is called through INSTANCE.
 */
package app.delivery.badge;

import kotlin.jvm.internal.Intrinsics;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.findjobs.data.DeliveriesItem;
import com.syrivel.courier.prod.findjobs.data.RunItem;
import com.syrivel.courier.prod.findjobs.data.SlotItem;

import java.util.ArrayList;
import java.util.List;

public final class DeliveryBadges {

    /**
     * Private so INSTANCE stays the only object; with no fields, calls never affect each other.
     */
    private DeliveryBadges() {
    }

    public static final DeliveryBadges INSTANCE = new DeliveryBadges();

    /**
     * Returns null for a null delivery, otherwise a new list in this order: surge, multiplier,
     * high vis, deliver now, dangerous goods, alcohol, trolley, age restricted, heavy. Each kind
     * is added at most once, and an item with no flags set yields an empty list.
     */
    public final List<DeliveryBadge> deliveryBadges(DeliveriesItem deliveriesItem) {
        if (deliveriesItem != null) {
            String priceSurge = "";
            double priceSurgeValue = 0.00;
            boolean isPriceSurge;

            List<DeliveryBadge> badges = new ArrayList<>();

            // The surcharge string goes straight to Double.parseDouble, so a non-numeric or empty
            // string throws NumberFormatException out of this method; a missing surcharge or a
            // null increase counts as 0.
            if (deliveriesItem.getDeliverySurcharge() != null) {
                priceSurge = deliveriesItem.getDeliverySurcharge().getDeliveryPriceIncrease();
                priceSurgeValue = priceSurge != null ? Double.parseDouble(priceSurge) : 0.00;
            }

            // Only a strictly positive increase counts: "0.00" or "-1" adds nothing, "1.50" adds
            // the surge badge.
            isPriceSurge = priceSurgeValue > 0.00;
            /**
             *   Badge for price surge
             */
            if (isPriceSurge) {
                badges.add(new DeliveryBadge(R.drawable.ic_price_surge, BadgeType.PRICE_SURGE));
            }
            // Built before it is known to be needed; only the exact strings "2.0" to "5.0" give it
            // text, so "1.0", "2" or "6.0" leave text null and the badge is dropped below.
            DeliveryBadge multiplierDrawable = new DeliveryBadge(R.drawable.ic_multiplier_background, BadgeType.POINTS_MULTIPLIER);
            String value = deliveriesItem.getPointsMultiplier();
            if (value != null) {
                switch (value) {
                    case "2.0": {
                        multiplierDrawable.setText("2");
                        break;
                    }
                    case "3.0": {
                        multiplierDrawable.setText("3");
                        break;
                    }
                    case "4.0": {
                        multiplierDrawable.setText("4");
                        break;
                    }
                    case "5.0": {
                        multiplierDrawable.setText("5");
                        break;
                    }
                }
            }
            if (multiplierDrawable.getText() != null && !multiplierDrawable.getText().isEmpty()) {
                badges.add(multiplierDrawable);
            }
            /**
             *   Badge for high vis
             */
            if (Intrinsics.areEqual(deliveriesItem.getHighVis(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_hivis, BadgeType.HIGH_VIS));
            }
            /**
             *   Badge for deliver immediately
             */
            if (Intrinsics.areEqual(deliveriesItem.getDeliverImmediately(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_di, BadgeType.DELIVER_NOW));
            }
            /**
             *   Badge for dangerous goods , alcohol, trolley
             */
            if (Intrinsics.areEqual(deliveriesItem.getDangerousGoods(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_dg, BadgeType.DANGEROUS_GOODS));
            }
            if (Intrinsics.areEqual(deliveriesItem.getAlcohol(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_alcohol, BadgeType.ALCOHOL));
            }
            if (Intrinsics.areEqual(deliveriesItem.getTrolley(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_trolley, BadgeType.TROLLEY));
            }

            if (Intrinsics.areEqual(deliveriesItem.getAgeRestricted(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_18, BadgeType.AGE_RESTRICTED));
            }
            /**
             *   Badge for Heavy item
             */
            if (Intrinsics.areEqual(deliveriesItem.getHeavy(), true)) {
                // Heavy comes from the flag or, failing that, from a heaviest item weight that is
                // present and not -1; both branches add the same badge, so at most one HEAVY badge
                // appears.
                badges.add(new DeliveryBadge(R.drawable.ic_heavy, BadgeType.HEAVY));
            } else if (deliveriesItem.getHeaviestItemWeight() != null && !deliveriesItem.getHeaviestItemWeight().equals(-1)) {
                badges.add(new DeliveryBadge(R.drawable.ic_heavy, BadgeType.HEAVY));
            }
            return badges;
        }
        return null;
    }

    /**
     * Same null and surge rules as deliveryBadges, but a different order: surge, high vis, deliver
     * now, dangerous goods, alcohol with a possible trolley, age restricted, heavy, then
     * multiplier last. Trolley has no flag of its own here and heavy has no weight fallback.
     */
    public final List<DeliveryBadge> runBadges(RunItem runItem) {
        if (runItem != null) {
            String priceSurge = "";
            double priceSurgeValue = 0.00;
            boolean isPriceSurge;

            List<DeliveryBadge> badges = new ArrayList<>();

            if (runItem.getSurcharges() != null) {
                priceSurge = runItem.getSurcharges().getDeliveryPriceIncrease();
                priceSurgeValue = priceSurge != null ? Double.parseDouble(priceSurge) : 0.00;
            }

            isPriceSurge = priceSurgeValue > 0.00;
            /**
             *   Badge for price surge
             */
            if (isPriceSurge) {
                badges.add(new DeliveryBadge(R.drawable.ic_price_surge, BadgeType.PRICE_SURGE));
            }
            if (Intrinsics.areEqual(runItem.getHighVis(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_hivis, BadgeType.HIGH_VIS));
            }

            if (Intrinsics.areEqual(runItem.getDeliverImmediately(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_di, BadgeType.DELIVER_NOW));
            }

            if (Intrinsics.areEqual(runItem.getDangerousGoods(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_dg, BadgeType.DANGEROUS_GOODS));
            }

            if (Intrinsics.areEqual(runItem.getAlcohol(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_alcohol, BadgeType.ALCOHOL));
                // alcohol runs with more than two deliveries or items also get a trolley badge
                if ((runItem.getDeliveryCount() != null ? runItem.getDeliveryCount() : 0 ) > 2 || (runItem.getItemNumber() != null ? runItem.getItemNumber() : 0) > 2) {
                    // Null counts are read as 0, so 3 deliveries or 3 items add the trolley badge
                    // while 2 of each does not; without the alcohol flag this check is never
                    // reached.
                    badges.add(new DeliveryBadge(R.drawable.ic_trolley, BadgeType.TROLLEY));
                }
            }

            if (Intrinsics.areEqual(runItem.getAgeRestricted(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_18, BadgeType.AGE_RESTRICTED));
            }

            if (Intrinsics.areEqual(runItem.getHeavy(), true)) {
                badges.add(new DeliveryBadge(R.drawable.ic_heavy, BadgeType.HEAVY));
            }

            // Same mapping as for deliveries: "4.0" shows "4", and any other string adds no
            // multiplier badge.
            DeliveryBadge multiplierDrawable = new DeliveryBadge(R.drawable.ic_multiplier_background, BadgeType.POINTS_MULTIPLIER);
            String value = runItem.getPointsMultiplier();
            if (value != null) {
                switch (value) {
                    case "2.0": {
                        multiplierDrawable.setText("2");
                        break;
                    }
                    case "3.0": {
                        multiplierDrawable.setText("3");
                        break;
                    }
                    case "4.0": {
                        multiplierDrawable.setText("4");
                        break;
                    }
                    case "5.0": {
                        multiplierDrawable.setText("5");
                        break;
                    }
                }
            }
            if (multiplierDrawable.getText() != null && !multiplierDrawable.getText().isEmpty()) {
                badges.add(multiplierDrawable);
            }

            return badges;
        }
        return null;
    }

    /**
     * Uses the pickup and delivery address cities; a null item, a null address, or a null or empty
     * city each become "TBD", so a missing delivery address gives "X to TBD" and a null item gives
     * "TBD to TBD".
     */
    public final String routeLabel(DeliveriesItem deliveriesItem) {
        StringBuilder builder = new StringBuilder();
        String pickupCity = (deliveriesItem != null && deliveriesItem.getPickupAddress() != null) ? deliveriesItem.getPickupAddress().getCity() : null;
        builder.append((pickupCity == null || pickupCity.isEmpty()) ? "TBD" : pickupCity);
        builder.append(" to ");
        String deliveryCity = (deliveriesItem != null && deliveriesItem.getDeliveryAddress() != null) ? deliveriesItem.getDeliveryAddress().getCity() : null;
        builder.append((deliveryCity == null || deliveryCity.isEmpty()) ? "TBD" : deliveryCity);
        return builder.toString();
    }

    /**
     * Same "TBD" fallback as routeLabel, but reads the run's own from and to strings.
     */
    public final String runRouteLabel(RunItem runItem) {
        StringBuilder builder = new StringBuilder();
        String from = runItem != null ? runItem.getFrom() : null;
        builder.append((from == null || from.isEmpty()) ? "TBD" : from);
        builder.append(" to ");
        String to = runItem != null ? runItem.getTo() : null;
        builder.append((to == null || to.isEmpty()) ? "TBD" : to);
        return builder.toString();
    }

    /**
     * Slot version of the same label; a null slot gives "TBD to TBD".
     */
    public final String slotRouteLabel(SlotItem slotItem) {
        StringBuilder builder = new StringBuilder();
        String from = slotItem != null ? slotItem.getFrom() : null;
        builder.append((from == null || from.isEmpty()) ? "TBD" : from);
        builder.append(" to ");
        String to = slotItem != null ? slotItem.getTo() : null;
        builder.append((to == null || to.isEmpty()) ? "TBD" : to);
        return builder.toString();
    }

    /**
     * Returns "" for a null item. A total weight other than null or -1 wins, and intValue() drops
     * any fraction, so 12.7 would show "12kg - " before the description. Otherwise the count is
     * shown, with null read as 1, as in "1 x " before the description.
     */
    public final String itemSummary(DeliveriesItem deliveriesItem) {
        StringBuilder builder = new StringBuilder();
        if (deliveriesItem != null) {
            if (deliveriesItem.getTotalWeight() != null && !deliveriesItem.getTotalWeight().equals(-1)) {
                builder.append(deliveriesItem.getTotalWeight().intValue());
                builder.append("kg - ");
            } else {
                builder.append((deliveriesItem.getItemNumber() == null) ? 1 : deliveriesItem.getItemNumber().intValue());
                builder.append(" x ");
            }
            // A null description adds nothing, leaving for example "3 x " with a trailing space.
            builder.append((deliveriesItem.getItemDescription() == null) ? "" : deliveriesItem.getItemDescription());
        }
        return builder.toString();
    }

}
