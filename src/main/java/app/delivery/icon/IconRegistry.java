/*
 * Looks up an integer id for a string icon code in one static HashMap, which the static block
 * fills once when the class is first initialized. iconId returns the stored value for an exact,
 * case-sensitive key, returns null when the code has no entry, and rejects a null code through the
 * not-null check. All callers share the same map, and in the code shown nothing adds or removes
 * entries after loading.
 */
package app.delivery.icon;

import kotlin.jvm.internal.Intrinsics;

import com.syrivel.courier.prod.R;

import java.util.HashMap;
import java.util.Map;

public final class IconRegistry {
    public static final int VERSION = 8;
    /**
     * Written only by the static block below; the JVM finishes class initialization before iconId
     * can run on any thread, so every lookup sees all entries.
     */
    private static Map<String, Integer> ICON_IDS = new HashMap<>();

    private IconRegistry() {

    }

    /**
     * Singleton used to call iconId; the private constructor keeps it the only instance.
     */
    public static final IconRegistry INSTANCE = new IconRegistry();

    /**
     * Returns a boxed Integer, so callers must check for null before unboxing; "Van" finds a value
     * while "van" returns null.
     */
    public final Integer iconId(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return ICON_IDS.get(code);
    }

    static {
        // A put with a key already present replaces its value, so the last line setting a code
        // decides what iconId returns; the map keeps one entry per key.
        ICON_IDS.put("AgeRestricted", 2131230802);
        ICON_IDS.put("AgeRestricted", 2131230802);
        ICON_IDS.put("Alcohol", 2131230813);
        ICON_IDS.put("ATL", 2131230824);
        ICON_IDS.put("AusDay", 2131230835);
        ICON_IDS.put("Car", 2131230846);
        ICON_IDS.put("Christmas", 2131230857);
        ICON_IDS.put("Cigarettes", 2131230868);
        ICON_IDS.put("Competition", 2131230879);
        ICON_IDS.put("Cupcakes", 2131230881);
        ICON_IDS.put("DeliveryVolume", 2131230803);
        ICON_IDS.put("EarningPotential", 2131230804);
        ICON_IDS.put("Easter", 2131230805);
        ICON_IDS.put("ErrorWarning", 2131230806);
        ICON_IDS.put("FathersDay", 2131230807);
        ICON_IDS.put("Flowers", 2131230808);
        ICON_IDS.put("General", 2131230809);
        ICON_IDS.put("Groceries", 2131230810);
        ICON_IDS.put("Launch", 2131230811);
        ICON_IDS.put("LockDrivers", 2131230812);
        ICON_IDS.put("MelbCup", 2131230814);
        ICON_IDS.put("Money", 2131230815);
        ICON_IDS.put("MysteryShopper", 2131230816);
        ICON_IDS.put("NewFeature", 2131230817);
        ICON_IDS.put("NewLocation", 2131230818);
        ICON_IDS.put("NewStore", 2131230819);
        ICON_IDS.put("NYD", 2131230820);
        ICON_IDS.put("Placeholder", 2131230821);
        // Distinct codes may share one id, as the next two lines do, so either code returns the
        // same value.
        ICON_IDS.put("PrescriptionMeds", 2131230822);
        ICON_IDS.put("PresciptionMeds", 2131230822);
        ICON_IDS.put("SevereWeather", 2131230823);
        ICON_IDS.put("StaySafe", 2131230825);
        ICON_IDS.put("StPatsDay", 2131230826);
        ICON_IDS.put("SurgePoints", 2131230827);
        ICON_IDS.put("SurgePricing", 2131230828);
        ICON_IDS.put("Survey", 2131230829);
        ICON_IDS.put("SystemUpdate", 2131230830);
        ICON_IDS.put("ThankYou", 2131230831);
        ICON_IDS.put("Van", 2131230832);
        ICON_IDS.put("WHS", 2131230833);
        ICON_IDS.put("Woolies_1", 2131230834);
        ICON_IDS.put("Woolies_2", 2131230836);
        ICON_IDS.put("Woolies_3", 2131230837);
        ICON_IDS.put("Woolies_4", 2131230838);
        ICON_IDS.put("Woolies_5", 2131230839);
        ICON_IDS.put("Woolies_6", 2131230840);
        ICON_IDS.put("Woolies_7", 2131230841);
        ICON_IDS.put("WorkProUpload", 2131230842);
        ICON_IDS.put("Driver", 2131230843);
        ICON_IDS.put("SunglassFace", 2131230844);
        ICON_IDS.put("ID25", 2131230845);
        ICON_IDS.put("BBQ", 2131230847);
        ICON_IDS.put("SecureItem", 2131230848);
        ICON_IDS.put("Helmet", 2131230849);
        ICON_IDS.put("FaceMask", 2131230850);
        ICON_IDS.put("Dog", 2131230851);
        ICON_IDS.put("Wave", 2131230852);
        ICON_IDS.put("Door", 2131230853);
        ICON_IDS.put("Transport", 2131230854);
        ICON_IDS.put("Talk", 2131230855);
        ICON_IDS.put("Shopping", 2131230856);
        ICON_IDS.put("Eye", 2131230858);
        ICON_IDS.put("Care", 2131230859);
        ICON_IDS.put("Voucher", 2131230860);
        ICON_IDS.put("LiveChat", 2131230861);
        ICON_IDS.put("Delays", 2131230862);
        ICON_IDS.put("Careful", 2131230863);
        ICON_IDS.put("Coupon", 2131230864);
        ICON_IDS.put("DriverGroceries", 2131230865);
        ICON_IDS.put("Hero", 2131230866);
        ICON_IDS.put("LargeDelivery", 2131230867);
        ICON_IDS.put("SocialDistancing", 2131230869);
        ICON_IDS.put("Sun", 2131230870);
        ICON_IDS.put("AlcoholId", 2131230871);
        ICON_IDS.put("AtlNo", 2131230872);
        ICON_IDS.put("AtlYes", 2131230873);
        ICON_IDS.put("CheckId", 2131230874);
        ICON_IDS.put("Check_25", 2131230875);
        ICON_IDS.put("Licence", 2131230876);
        ICON_IDS.put("CarTick", 2131230877);
        ICON_IDS.put("BoxTrunk", 2131230878);
        ICON_IDS.put("FuelPump", 2131230880);
        // This value is taken from R.drawable rather than written as a number like the entries
        // around it.
        ICON_IDS.put("WaitTimeFee", R.drawable.ic_wtf_large);
        ICON_IDS.put("DeliverImmediately", 2131231259);
    }

}
