/*
 * Holds the fixed vehicle-type list in a lazily created singleton and serves it two ways: findById
 * maps a server type code to its entry, and getVehicleTypes turns the list into picker options.
 * The order set in the constructor is both the picker order and the source of findById's fallback.
 */
package app.delivery.util;

import com.syrivel.courier.prod.R;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.OptionStackDialog;

/**
 * The vehicle types a courier can register, by the type code the server uses: 1 car, 2 motorbike,
 * 4 van or truck, 5 wagon or ute. Motorbikes are category 2, which adds the optional safety gear to
 * the equipment checklist; the others are category 1.
 */
public final class VehicleTypes {

    /**
     * Created on the first getInstance call; that method is synchronized, so two threads cannot
     * build two lists.
     */
    private static VehicleTypes instance;

    private final List<VehicleType> types = new ArrayList<>();

    /**
     * Order matters: index 1 must stay the car for findById's fallback, and the picker shows this
     * order, with Motorbike first.
     */
    private VehicleTypes() {
        types.add(new VehicleType(2, "Motorbike", R.drawable.ic_motorbike, 2));
        types.add(new VehicleType(1, "Car", R.drawable.ic_car, 1));
        types.add(new VehicleType(5, "Wagon or Ute", R.drawable.ic_car, 1));
        types.add(new VehicleType(4, "Van or Truck", R.drawable.ic_van, 1));
    }

    public static synchronized VehicleTypes getInstance() {
        if (instance == null) {
            instance = new VehicleTypes();
        }
        return instance;
    }

    /**
     * The type with this code; an unknown code gives the car, so callers always get a name and an
     * icon.
     */
    public VehicleType findById(int id) {
        for (VehicleType type : types) {
            if (type.getId() == id) {
                return type;
            }
        }
        // Index 1 is the car, added second in the constructor; for example, findById(3) returns
        // it.
        return types.get(1);
    }

    /**
     * The types as picker options, in list order, each carrying its type code as the option id.
     */
    public List<OptionStackDialog.OptionItem> getVehicleTypes() {
        List<OptionStackDialog.OptionItem> options = new ArrayList<>();
        int position = 0;
        for (VehicleType type : types) {
            // The option id is the type code and position is the list index, so a picked option
            // with id 4 means Van or Truck at position 3.
            options.add(new OptionStackDialog.OptionItem(type.getName(), true, type.getId(), position));
            position++;
        }
        return options;
    }

    public static final class VehicleType {
        private final int id;
        private final String name;
        private final int iconResId;
        private final int category;

        VehicleType(int id, String name, int iconResId, int category) {
            this.id = id;
            this.name = name;
            this.iconResId = iconResId;
            this.category = category;
        }

        public int getId() { return id; }

        public String getName() { return name; }

        public int getIconResId() { return iconResId; }

        /**
         * Returns the same value as getIconResId.
         */
        public int getIconResource() { return iconResId; }

        public int getCategory() { return category; }
    }
}
