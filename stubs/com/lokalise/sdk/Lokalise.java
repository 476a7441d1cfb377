// Stand-in for the Lokalise over-the-air translation SDK (vendor repository, not served). No translations are fetched:
// the app's own string resources are used, in the locale set here.
package com.lokalise.sdk;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class Lokalise {

    public static void setLocale(String language, String country, String variant, Context context) {
        Locale locale = new Locale(language, country == null ? "" : country, variant == null ? "" : variant);
        Locale.setDefault(locale);
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
    }

    public static void setLocale(String language, String country) {
        Locale.setDefault(new Locale(language, country == null ? "" : country));
    }
}
