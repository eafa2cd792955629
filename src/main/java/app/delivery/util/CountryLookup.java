/*
 * Holds a fixed, insertion-ordered map from upper-case country code to SBCountryModel, filled once
 * in the private constructor: AU is whatever DeliveryUtils.getDefaultCountry returns, and NZ is
 * built here. getInstance creates the single instance lazily, and findByCode upper-cases its
 * argument before the lookup.
 */
package app.delivery.util;

import com.syrivel.courier.prod.Models.SBCountryModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The countries the app works in, looked up by their ISO code ("AU", "NZ"), with the dial code
 * that phone numbers entered for them take.
 */
public class CountryLookup {
    private static CountryLookup instance;

    private final Map<String, SBCountryModel> countries = new LinkedHashMap<>();

    private CountryLookup() {
        countries.put("AU", DeliveryUtils.getDefaultCountry());
        SBCountryModel nz = new SBCountryModel();
        nz.setName("New Zealand");
        nz.setCode("NZ");
        nz.setFlag("nz");
        // The dial code is stored as digits only, without a leading plus.
        nz.setPhoneCode("64");
        countries.put("NZ", nz);
    }

    /**
     * synchronized, so two threads calling at once cannot each build an instance.
     */
    public static synchronized CountryLookup getInstance() {
        if (instance == null) {
            instance = new CountryLookup();
        }
        return instance;
    }

    /** The country with this code (case ignored), or null when the app does not serve it. */
    public SBCountryModel findByCode(String code) {
        if (code == null) {
            return null;
        }
        // Locale.ROOT keeps the case mapping the same on every device locale, so "nz" always
        // becomes "NZ".
        return countries.get(code.toUpperCase(java.util.Locale.ROOT));
    }
}
