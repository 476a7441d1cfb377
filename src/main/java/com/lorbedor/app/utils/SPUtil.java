package com.lorbedor.app.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.lorbedor.app.common.LorbedorApp;

/**
 * App-wide values kept in the default shared preferences.
 */
public class SPUtil {

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(LorbedorApp.getContext());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }
}
