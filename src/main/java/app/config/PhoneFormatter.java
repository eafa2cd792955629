/*
 * Converts a phone number entered for a chosen country to E.164 form with that country's dialling
 * prefix removed, using libphonenumber through a lazily created shared instance.
 */
package app.config;

import com.syrivel.courier.prod.Models.SBCountryModel;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class PhoneFormatter {
    private static PhoneFormatter instance;
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

    private PhoneFormatter() {
    }

    public static PhoneFormatter getInstance() {
        if (instance == null) {
            instance = new PhoneFormatter();
        }
        return instance;
    }

    public String formatLocalNumber (String number, SBCountryModel selectedCountry){
        String replacement = number;
        try {
            PhoneNumber phone = phoneUtil.parse(number, selectedCountry.getCode());
            replacement = phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164);
            // For example, with getPhoneCode() returning 33, the E.164 result +33612345678 becomes
            // 612345678. If parsing fails, the input is returned unchanged.
            replacement = replacement.replace("+" + selectedCountry.getPhoneCode(), "");
        } catch (NumberParseException ignored) {}

        return replacement;
    }
}
