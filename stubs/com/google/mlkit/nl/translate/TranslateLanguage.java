// Stand-in for ML Kit's TranslateLanguage: the language codes ML Kit offers.
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";
    public static final String SPANISH = "es";
    /**
     * Only ENGLISH and SPANISH have constants here; ML Kit's class names every code in this list.
     */
    private static final List<String> ALL = Arrays.asList("af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de",
            "el", "en", "eo", "es", "et", "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is",
            "it", "ja", "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk",
            "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh");

    private TranslateLanguage() {
    }

    public static List<String> getAllLanguages() {
        return ALL;
    }

    public static String fromLanguageTag(String tag) {
        if (tag == null) return null;
        String lang = Locale.forLanguageTag(tag).getLanguage();
        if (lang.equals("iw")) lang = "he";
        return ALL.contains(lang) ? lang : null;
    }
}
