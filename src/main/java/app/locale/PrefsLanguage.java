/*
 * LanguageReader that returns what the i3_2 call yields for key PREFS_OS_LANGUAGE, passing "en" as
 * the default.
 */
package app.locale;

import com.onesignal.i3_2;

public class PrefsLanguage implements LanguageReader{
    private final i3_2 prefs;

    public PrefsLanguage(i3_2 prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getLanguage() {
        return prefs.e(prefs.f(), "PREFS_OS_LANGUAGE", "en");
    }
}
