package london.secondscreen.utils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The countries a user can pick, as locales keyed by their ISO 3166 code (the code stored in
 * User.country).
 */
public class Countries {

    /**
     * Iterates in the order of the country names in the device language.
     */
    public static Map<String, Locale> loadCountryLocales() {
        List<Locale> locales = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            locales.add(new Locale("", code));
        }

        final Collator collator = Collator.getInstance();
        Collections.sort(locales, (a, b) -> collator.compare(a.getDisplayCountry(), b.getDisplayCountry()));

        Map<String, Locale> countries = new LinkedHashMap<>();
        for (Locale locale : locales) {
            countries.put(locale.getCountry(), locale);
        }
        return countries;
    }
}
