/*
 * buildConditions returns a new list on each call, so callers can change entries without touching
 * each other's lists. The four core items always come first in id order, and the optional pair is
 * appended only when showOptional is true; every entry is built with false as its last argument.
 */
package app.delivery.util;

import com.syrivel.courier.prod.Models.ConditionModel;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;

/**
 * The safety equipment a courier ticks off on the daily checklist. The ids are the ones the
 * checklist screen maps to the courier's flags: 0 mask, 1 trolley, 2 high-vis vest, 3 safety
 * boots, 4 helmet, 5 case. Helmet and case are only asked for when the optional gear is shown.
 */
public final class DeliveryConditions {

    public ArrayList<ConditionModel> buildConditions(boolean showOptional) {
        ArrayList<ConditionModel> conditions = new ArrayList<>();
        conditions.add(new ConditionModel(0, "Face mask", R.drawable.ic_condition_mask, false));
        conditions.add(new ConditionModel(1, "Trolley", R.drawable.ic_trolley, false));
        conditions.add(new ConditionModel(2, "High-vis vest", R.drawable.ic_hivis, false));
        conditions.add(new ConditionModel(3, "Safety boots", R.drawable.ic_condition_boots, false));
        // With showOptional false the list has four entries, ids 0 to 3; with true it has six, ids
        // 0 to 5.
        if (showOptional) {
            conditions.add(new ConditionModel(4, "Helmet", R.drawable.ic_condition_helmet, false));
            conditions.add(new ConditionModel(5, "Delivery case", R.drawable.ic_condition_case, false));
        }
        return conditions;
    }
}
