/*
 * Holds one LanguageReader chosen when constructed and publishes the provider through a static
 * field; getLanguage just delegates to that reader.
 */
package app.locale;

import com.onesignal.i3_2;

public class LanguageProvider {
    private static LanguageProvider instance;

    private LanguageReader language;

    public LanguageProvider(i3_2 oneSignal) {
        // Each construction overwrites the static field, so getInstance returns the latest
        // provider, or null before any is built.
        instance = this;
        // A language stored in the prefs wins over the fallback
        if (oneSignal.e(oneSignal.f(), "PREFS_OS_LANGUAGE", null) != null) {
            language = new PrefsLanguage(oneSignal);
        }
        else {
            language = new FallbackLanguage();
        }
    }

    public static LanguageProvider getInstance() {
        return instance;
    }

    public String getLanguage() {
        return language.getLanguage();
    }
}
