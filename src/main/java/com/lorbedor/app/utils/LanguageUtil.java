/*
 * Resolves the app language from the stored "key_language" choice, where 0 means following the
 * device locale. It applies that language either through the Lokalise SDK or by building a
 * Configuration with the Locale. Many getters turn the same choice into the codes other parts of
 * the app expect: type numbers, RN language tags, cookie values, help-center and URL path
 * segments. Device-locale fallbacks come from two sources: the live resource configuration
 * (getSystemLocale()) and the locale saved by saveSystemLocal (getSystemLocale(Context)).
 * onConfigurationChanged shows the needed order: save the device locale first, then apply it.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lokalise.sdk.Lokalise;
import com.lokalise.sdk.LokaliseContextWrapper;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.util.preference.LanguagePreferenceManagerImpl;

import java.util.Locale;

public class LanguageUtil {
    /**
     * These are the values stored under "key_language". getSetLanguageStr also uses them directly
     * as indexes into R.array.languages.
     */
    public static final int TYPE_SYSTEM = 0;
    public static final int TYPE_SIMPLIFIED_CHINESE = 1;
    public static final int TYPE_TRADITIONAL_CHINESE = 2;
    public static final int TYPE_ENGLISH = 3;
    public static final int TYPE_JAPANESE = 4;
    //获取系统语言
    public static Locale getSystemLocale() {
        // From API 24 the first entry of the configuration's locale list is used. Older versions
        // read the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return ResUtil.getResources().getConfiguration().getLocales().get(0);
        }
        return ResUtil.getResources().getConfiguration().locale;
    }

    public static int getTimeZoneShowLanguage() {
        int language;
        // Explicit choices map to themselves, and TYPE_SYSTEM maps by the device's country. For
        // example, en_GB has country "GB", so it falls to default and gives English. An unknown
        // stored value gives simplified Chinese.
        switch (getSetLanguageType()) {
            case TYPE_SIMPLIFIED_CHINESE:
                language = TYPE_SIMPLIFIED_CHINESE;
                break;
            case TYPE_TRADITIONAL_CHINESE:
                language = TYPE_TRADITIONAL_CHINESE;
                break;
            case TYPE_ENGLISH:
                language = TYPE_ENGLISH;
                break;
            case TYPE_JAPANESE:
                language = TYPE_JAPANESE;
                break;
            case TYPE_SYSTEM:
                switch (getSystemLocale().getCountry()) {
                    case "CN":
                        language = TYPE_SIMPLIFIED_CHINESE;
                        break;
                    case "TW":
                        language = TYPE_TRADITIONAL_CHINESE;
                        break;
                    case "JP":
                        language = TYPE_JAPANESE;
                        break;
                    case "UK":
                    case "US":
                    default:
                        language = TYPE_ENGLISH;
                        break;
                }
                break;
            default:
                language = TYPE_SIMPLIFIED_CHINESE;
        }
        return language;
    }

    public static Locale getSystemLocale(Context context) {
        // Unlike the no-argument overload, this returns the locale recorded by saveSystemLocal,
        // not the current resource configuration.
        return LanguagePreferenceManagerImpl.getInstance(context).getSystemCurrentLocal();
    }

    //当前系统是否是英文
    public static boolean isSystemEnglish() {
        Locale locale = getSystemLocale();
        if (locale != null) {
            return "en".equals(locale.getLanguage());
        }
        return false;
    }

    //当前系统是否是中文
    public static boolean isSystemChinese() {
        Locale locale = getSystemLocale();
        if (locale != null) {
            return "zh".equals(locale.getLanguage());
        }
        return false;
    }

    //当前设置的语言
    public static int getSetLanguageType() {
        // A missing value reads as TYPE_SYSTEM.
        return SPUtil.getInt("key_language", 0);
    }

    public static String getSetLanguageStr() {
        // The array order must match the type constants. A stored type past the array length
        // throws ArrayIndexOutOfBoundsException.
        return ResUtil.getStringArrayRes(R.array.languages)[getSetLanguageType()];
    }

    public static String getFeedBackLanguage(Context context) {
        int type = LanguagePreferenceManagerImpl.getInstance(context).get("key_language", 0);
        String language;
        // An explicit choice is sent as its number in text form, so English becomes "3".
        if (type != 0) {
            language = String.valueOf(type);
        } else {
            Locale locale = getSystemLocale(context);
            // zh_TW gives "2" and any other Chinese gives "1". English, which is checked on the
            // live configuration rather than the saved locale, gives "3", and every other language
            // also gives "1".
            if ("zh".equalsIgnoreCase(locale.getLanguage())) {
                if ("tw".equalsIgnoreCase(locale.getCountry())) {
                    language = "2";
                } else {
                    language = "1";
                }
            } else if (isSystemEnglish()) {
                language = "3";
            } else {
                language = "1";
            }
        }
        return language;
    }

    public static String getRnSystemLanguageLang() {
        String rnLang;
        // Only the country is checked, so an empty or unlisted country takes the default branch.
        switch (getSystemLocale().getCountry()) {
            case "CN":
                rnLang = "zh-Hans";
                break;
            case "TW":
                rnLang = "zh-Hant";
                break;
            case "JP":
                rnLang = "ja";
                break;
            case "GB":
            case "UK":
            case "US":
                rnLang = "en";
                break;
            default:
                rnLang = "zh-Hans";
        }
        return rnLang;
    }

    public static int getCountryCodeLanguage() {
        int rnLang;
        // 0 for mainland China and Taiwan, and 1 for every other country.
        switch (getSystemLocale().getCountry()) {
            case "CN":
                rnLang = 0;
                break;
            case "TW":
                rnLang = 0;
                break;
            default:
                rnLang = 1;
        }
        return rnLang;
    }

    public static Locale getSetLanguageLocale(Context context) {
        int type = LanguagePreferenceManagerImpl.getInstance(context).get("key_language", 0);
        Locale locale;
        if (type != 0) {
            // In a Java switch the order of cases does not matter, so TYPE_JAPANESE still gives
            // JAPAN. Any unlisted type gives ENGLISH.
            switch (type) {
                case TYPE_SIMPLIFIED_CHINESE:
                    locale = Locale.CHINA;
                    break;
                case TYPE_TRADITIONAL_CHINESE:
                    locale = Locale.TAIWAN;
                    break;
                case TYPE_ENGLISH:
                default:
                    locale = Locale.ENGLISH;
                    break;
                case TYPE_JAPANESE:
                    locale = Locale.JAPAN;
                    break;
            }
        } else {
            locale = getSystemLocale(context);
        }

        return locale;
    }

    public static Context setLocal(Context context) {
        // Callers must use the returned context. The Lokalise path returns a wrapper, and the
        // other path returns a new configuration context.
        if (OemTypeEnumBiz.isSupportLokalise()) {
            context = LokaliseContextWrapper.wrap(context);
            String language = LanguageUtil.getSetLanguageLokaliseLanguage(context);
            String country = LanguageUtil.getSetLanguageLokaliseLanguageCountry(context);
            // Hong Kong and Macau region codes are sent as TW, so they share the traditional
            // Chinese resources.
            if(!TextUtils.isEmpty(country) && country.equalsIgnoreCase("hk") || country.equalsIgnoreCase("mo")){
                country = "TW";
            }
            String variant = LanguageUtil.getSetLanguageLokaliseLanguageVariant(context);
            // For example, a stored type of 2 passes "zh", "TW" and "Hant".
            Lokalise.setLocale(language, country, variant, context);
        } else {
            Locale locale = LanguageUtil.getSetLanguageLocale(context);
            context = updateResources(context, locale);
        }
        return context;
    }

    public static String getSetLanguageLokaliseLanguage(Context context) {
        int type = LanguagePreferenceManagerImpl.getInstance(context).get("key_language", 0);
        String language;
        // These three Lokalise getters each read the choice again. With TYPE_SYSTEM they fall back
        // to the language, country and variant of the saved device locale.
        if (type != 0) {
            switch (type) {
                case TYPE_SIMPLIFIED_CHINESE:
                case TYPE_TRADITIONAL_CHINESE:
                    language = "zh";
                    break;
                case TYPE_ENGLISH:
                default:
                    language = "en";
                    break;
                case TYPE_JAPANESE:
                    language = "ja";
                    break;
            }
        } else {
            language = getSystemLocale(context).getLanguage();
        }
        return language;
    }

    public static String getSetLanguageLokaliseLanguageCountry(Context context) {
        int type = LanguagePreferenceManagerImpl.getInstance(context).get("key_language", 0);
        String country;
        if (type != 0) {
            switch (type) {
                case TYPE_SIMPLIFIED_CHINESE:
                    country = "CN";
                    break;
                case TYPE_TRADITIONAL_CHINESE:
                    country = "TW";
                    break;
                case TYPE_JAPANESE:
                    country = "JP";
                    break;
                case TYPE_ENGLISH:
                default:
                    // English always uses the GB region.
                    country = "GB";
                    break;
            }

        } else {
            country = getSystemLocale(context).getCountry();
        }
        return country;
    }

    public static String getSetLanguageLokaliseLanguageVariant(Context context) {
        int type = LanguagePreferenceManagerImpl.getInstance(context).get("key_language", 0);
        String variant;
        if (type != 0) {
            switch (type) {
                case TYPE_SIMPLIFIED_CHINESE:
                    // Chinese uses script names as the variant. English and Japanese get an empty
                    // variant.
                    variant = "Hans";
                    break;
                case TYPE_TRADITIONAL_CHINESE:
                    variant = "Hant";
                    break;
                case TYPE_ENGLISH:
                case TYPE_JAPANESE:
                default:
                    variant = "";
                    break;
            }

        } else {
            Locale locale = getSystemLocale(context);
            variant = locale.getVariant();
        }
        return variant;
    }


    private static Context updateResources(Context context, Locale locale) {
        // Locale.setDefault changes the default for the whole process. The configuration is
        // copied, so the passed context's resources keep their old locale.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        context = context.createConfigurationContext(configuration);
        return context;
    }

    /**
     * 保存系统语言
     */
    public static void saveSystemLocal(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the first entry of the default locale list is saved, since
            // Locale.getDefault may already hold the app's own choice set earlier.
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        LanguagePreferenceManagerImpl.getInstance(context).saveSystemLocal(locale);
    }

    public static void onConfigurationChanged(Context context) {
        // Saving first means the TYPE_SYSTEM fallbacks in the next two calls see the new device
        // locale.
        LanguageUtil.saveSystemLocal(context);
        // The context returned here is not kept. What lasts is Lokalise.setLocale, or
        // Locale.setDefault on the other path.
        LanguageUtil.setLocal(context);
        LanguageUtil.setApplicationLanguage(context);
    }

    /**
     * 更新app语言<br/>
     * 设置app语言
     */
    public static void setApplicationLanguage(Context context) {
        if (OemTypeEnumBiz.isSupportLokalise()) {
            String language = getSetLanguageLokaliseLanguage(context);
            String country = getSetLanguageLokaliseLanguageCountry(context);
            String variant = getSetLanguageLokaliseLanguageVariant(context);
            Lokalise.setLocale(language, country);
        } else {
            Resources resources = context.getApplicationContext().getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            // 应用用户选择语言
            Locale locale = getSetLanguageLocale(context);
            // This changes the application Resources' configuration object in place. Before API 24
            // only this field is set before updateConfiguration applies it.
            config.locale = locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList); // 设置任务的默认区域设置，此后将适用于所有的资源。
                config.setLocales(localeList); // 应用用户选择语言到所有Activity
                context.getApplicationContext().createConfigurationContext(config);
                Locale.setDefault(locale);
            }
            resources.updateConfiguration(config, dm);
        }
    }

    public static int getLocalWebLang() {
        int language = LanguagePreferenceManagerImpl.getInstance(LorbedorApp.getContext()).get("key_language", 0);
        // Returns -1 when following the system and the device is not in CN, TW or JP and not
        // English, so callers must handle -1.
        if (language == 0) {
            switch (getSystemLocale().getCountry()) {
                case "CN":
                    language = TYPE_SIMPLIFIED_CHINESE;
                    break;
                case "TW":
                    language = TYPE_TRADITIONAL_CHINESE;
                    break;
                case "JP":
                    language = TYPE_JAPANESE;
                    break;
                default:
                    if ("en".equalsIgnoreCase(getSystemLocale().getLanguage())) {
                        language = TYPE_ENGLISH;
                    } else {
                        return -1;
                    }
            }
        }
        return language;
    }

    public static String getAddCookieByLanguage() {
        String language;
        // Unknown types, and simplified Chinese, get "zh-Hans".
        switch (getTrueLangH5Url()) {
            case TYPE_TRADITIONAL_CHINESE:
                language = "zh-Hant";
                break;
            case TYPE_ENGLISH:
                language = "en";
                break;
            case TYPE_JAPANESE:
                language = "ja";
                break;
            default:
                language = "zh-Hans";
        }
        return language;
    }

    public static String getHelpCenterByLanguage() {
        String language;
        switch (getTrueLangH5Url()) {
            case TYPE_TRADITIONAL_CHINESE:
                language = "zh-Hant";
                break;
            case TYPE_SIMPLIFIED_CHINESE:
                // Simplified Chinese gets an empty segment. Every other type except traditional
                // Chinese, Japanese included, gets "en".
                language = "";
                break;
            default:
                language = "en";
        }
        return language;
    }

    public static String getAddUrlPathByLanguage() {
        String language;
        switch (getTrueLangH5Url()) {
            // Simplified Chinese and any unlisted type get an empty path segment.
            case TYPE_SIMPLIFIED_CHINESE:
            default:
                language = "";
                break;
            case TYPE_TRADITIONAL_CHINESE:
                language = "tc";
                break;
            case TYPE_JAPANESE:
                language = "ja";
                break;
            case TYPE_ENGLISH:
                language = "en";
        }
        return language;
    }

    private static int getTrueLangH5Url() {
        int language = LanguagePreferenceManagerImpl.getInstance(LorbedorApp.getContext()).get("key_language", 0);
        // Only TYPE_SYSTEM is resolved, by country, with every country not listed giving English.
        // Other stored values are returned unchanged, so unknown ones fall into each caller's
        // default branch.
        if (language == LanguageUtil.TYPE_SYSTEM) {
            switch (getSystemLocale().getCountry()) {
                case "CN":
                    language = LanguageUtil.TYPE_SIMPLIFIED_CHINESE;
                    break;
                case "TW":
                    language = LanguageUtil.TYPE_TRADITIONAL_CHINESE;
                    break;
                case "JP":
                    language = LanguageUtil.TYPE_JAPANESE;
                    break;
                case "UK":
                case "US":
                default:
                    language = LanguageUtil.TYPE_ENGLISH;
                    break;
            }
        }
        return language;
    }
}
