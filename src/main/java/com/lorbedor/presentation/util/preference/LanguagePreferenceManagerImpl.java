/*
 * Wraps a private SharedPreferences file named key behind typed getters and also keeps a locale in
 * memory. getInstance hands out one shared object, created lazily with double-checked locking on
 * the volatile field, though the public constructor still allows separate instances. The locale is
 * never written to preferences, so each new instance starts with English.
 */
package com.lorbedor.presentation.util.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LanguagePreferenceManagerImpl {
    private static final String KEY = "key";

    private final SharedPreferences mPreferences;

    private volatile static LanguagePreferenceManagerImpl instance;

    private Locale systemCurrentLocal = Locale.ENGLISH;

    public LanguagePreferenceManagerImpl(Context context) {
        mPreferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context builds the instance; later calls ignore their argument.
     */
    public static LanguagePreferenceManagerImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (LanguagePreferenceManagerImpl.class) {
                if (instance == null) {
                    instance = new LanguagePreferenceManagerImpl(context);
                }
            }
        }
        return instance;
    }

    /**
     * The default's type picks the overload: get(k, 0) reads an int, get(k, 0L) a long.
     */
    public boolean get(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public int get(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public long get(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public float get(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public String get(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }


    public Locale getSystemCurrentLocal() {
        return systemCurrentLocal;
    }

    public void saveSystemLocal(Locale systemCurrentLocal) {
        this.systemCurrentLocal = systemCurrentLocal;
    }
}
