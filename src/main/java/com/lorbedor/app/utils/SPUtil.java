package com.lorbedor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import com.lorbedor.app.common.LorbedorApp;

/**
 * App-wide values kept in the app's preferences file "key", where PreferenceManagerImpl keeps them too
 * (the chosen language among them).
 */
public class SPUtil {

    private static SharedPreferences getPreferences() {
        return LorbedorApp.getContext().getSharedPreferences("key", Context.MODE_PRIVATE);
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
