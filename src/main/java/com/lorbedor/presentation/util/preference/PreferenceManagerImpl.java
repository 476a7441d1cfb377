/*
 * Keeps app settings in a private SharedPreferences file and keeps JSON text as files in the app
 * cache directory, both behind IPreferenceManager. Plain get/put methods use the key as given. The
 * u-prefixed variants first check that the global entity has a current user, then put that user's
 * contactId in front of the key, so each user gets separate entries in the same file. JSON values
 * bypass SharedPreferences: putJson writes tag + ".json", and the getJson methods read that file
 * back and can parse it with Gson. getInstance hands out one shared instance.
 */
package com.lorbedor.presentation.util.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Set;

public class PreferenceManagerImpl implements IPreferenceManager {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    private static volatile PreferenceManagerImpl instance;
    /**
     * Name of the SharedPreferences file; plain and per-user keys share this one file, so clear()
     * wipes both kinds.
     */
    private static final String KEY = "key";

    /**
     * Suffix added to each JSON tag to form the cache file name; it is joined by string
     * concatenation, so its toString() value is what ends up in the name.
     */
    private static final Object JSON_EXT = ".json";
    private final SharedPreferences mPreferences;
    private Context mContext;
    private final GlobalEntity mGlobalEntity;

    public PreferenceManagerImpl(Context context, GlobalEntity globalEntity) {
        mPreferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // Only the application context is kept, so the cache-directory lookups never hold on to a
        // shorter-lived context such as an activity.
        mContext = context.getApplicationContext();
        // The current user is read from this entity on every per-user call, so a change of user
        // takes effect at once without rebuilding this object.
        mGlobalEntity = globalEntity;
    }

    /**
     * Only the first call that creates the instance uses its arguments; later calls return that
     * instance and ignore the context and global entity they pass.
     */
    public static PreferenceManagerImpl getInstance(Context context, GlobalEntity globalEntity) {
        if (instance == null) {
            synchronized (PreferenceManagerImpl.class) {
                if (instance == null) {
                    instance = new PreferenceManagerImpl(context, globalEntity);
                }
            }
        }
        return instance;
    }

    @Override
    public boolean get(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    @Override
    public int get(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    @Override
    public long get(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    @Override
    public float get(String key, float defValue) {
        return mPreferences.getFloat(key, defValue);
    }

    @Override
    public String get(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    /**
     * Missing file, read failure and empty file content all fall back to defValue.
     */
    @Override
    public String getJson(String key, String defValue) {
        String result = getJsonStringFromJsonFile(key);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        return defValue;
    }

    /**
     * Returns null when there is no file or it is empty; any exception Gson throws on malformed
     * text is not caught here.
     */
    @Override
    public <T> T getJson(String key, Class<T> clazz) {
        String json = getJsonStringFromJsonFile(key);
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, clazz);
        }
        return null;
    }

    /**
     * Returns the whole file as a String, or null when the file does not exist or reading fails;
     * the path matches the one putJson writes to.
     */
    private String getJsonStringFromJsonFile(String tag) {
        String json = null;
        File file = new File(mContext.getCacheDir(), tag + JSON_EXT);
        if (!file.exists()) {
            return null;
        }
        FileInputStream inputStream = null;
        FileChannel fc;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            inputStream = new FileInputStream(file);
            fc = inputStream.getChannel();
            // The 8192-byte buffer is reused: flip marks what was read, bytes 0 to len are copied
            // out, and clear resets it; a 20000-byte file may arrive as reads of 8192, 8192 and
            // 3616 bytes.
            ByteBuffer bb = ByteBuffer.allocate(8192);
            int len = 0;
            // read returns -1 only at end of file, which ends the loop.
            while ((len = fc.read(bb)) != -1) {
                bb.flip();
                bos.write(bb.array(), 0, len);
                bb.clear();
            }
            // Bytes are decoded with the platform default charset.
            json = bos.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }


    /**
     * Gives null, not an empty list, when the file is missing or empty.
     */
    @Override
    public <T> List<T> getJsonList(String key, Class<T> clazz) {
        String json = getJsonStringFromJsonFile(key);
        if (!TextUtils.isEmpty(json)) {
            // A hand-built List<clazz> type; given only the raw List class, Gson would not know
            // the element type and would build maps instead of clazz objects.
            ParameterizedType listType = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{clazz};
                }

                @Override
                public Type getRawType() {
                    return List.class;
                }

                @Override
                public Type getOwnerType() {
                    // No owner type, as List is a top-level interface.
                    return null;
                }
            };
            Gson gson = new Gson();
            return gson.fromJson(json, listType);
        }
        return null;
    }

    @Override
    public Set<String> get(String key, Set<String> defValue) {
        return mPreferences.getStringSet(key, defValue);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, reporting
     * no failure.
     */
    @Override
    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    @Override
    public void put(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    @Override
    public void put(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    @Override
    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    @Override
    public void put(String key, Set<String> value) {
        mPreferences.edit().putStringSet(key, value).apply();
    }

    @Override
    public void putJson(String tag, String json) {
        // Built from the cache dir, tag and ".json", giving the same file
        // getJsonStringFromJsonFile reads.
        String fileName = mContext.getCacheDir() + File.separator + tag + JSON_EXT;
        FileWriter writer = null;
        try {
            // append=false truncates the file, so each call replaces the earlier JSON for that
            // tag; text is encoded with the platform default charset.
            writer = new FileWriter(fileName, false);
            writer.write(json);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null)
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Removes only the SharedPreferences entry; JSON files from putJson stay in place.
     */
    @Override
    public void delete(String key) {
        mPreferences.edit().remove(key).apply();
    }


    /**
     * commit() writes to disk on the calling thread before returning; its boolean result is
     * dropped.
     */
    @Override
    public void putByCommit(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public void putByCommit(String key, int value) {
        mPreferences.edit().putInt(key, value).commit();
    }

    @Override
    public void putByCommit(String key, long value) {
        mPreferences.edit().putLong(key, value).commit();
    }

    @Override
    public void putByCommit(String key, float value) {
        mPreferences.edit().putFloat(key, value).commit();
    }

    @Override
    public void putByCommit(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    @Override
    public void putByCommit(String key, Set<String> value) {
        mPreferences.edit().putStringSet(key, value).commit();
    }

    @Override
    public void deleteByCommit(String key) {
        mPreferences.edit().remove(key).commit();
    }

    @Override
    public boolean contains(String key) {
        return mPreferences.contains(key);
    }


    /**
     * With no current user the default comes back without touching storage.
     */
    @Override
    public boolean uGet(String key, boolean defValue) {

        if (checkCurUserExit()) {
            // The key is contactId + key with no separator, e.g. contactId "42" and key "theme"
            // give "42theme".
            return mPreferences.getBoolean(getUserKeyPrefix() + key, defValue);
        }
        return defValue;
    }

    @Override
    public int uGet(String key, int defValue) {
        if (checkCurUserExit()) {
            return mPreferences.getInt(getUserKeyPrefix() + key, defValue);
        }
        return defValue;
    }

    @Override
    public long uGet(String key, long defValue) {
        if (checkCurUserExit()) {
            return mPreferences.getLong(getUserKeyPrefix() + key, defValue);
        }
        return defValue;
    }

    @Override
    public float uGet(String key, float defValue) {
        if (checkCurUserExit()) {
            return mPreferences.getFloat(getUserKeyPrefix() + key, defValue);
        }

        return defValue;
    }

    @Override
    public String uGet(String key, String defValue) {
        if (checkCurUserExit()) {
            return mPreferences.getString(getUserKeyPrefix() + key, defValue);
        }
        return defValue;
    }

    /**
     * Goes through getJson, so the file read is contactId + key + ".json" in the cache dir.
     */
    @Override
    public String uGetJson(String key, String defValue) {
        if (checkCurUserExit()) {
            return getJson(getUserKeyPrefix() + key, defValue);
        }
        return defValue;
    }

    @Override
    public <T> T uGetJson(String key, Class<T> clazz) {
        if (checkCurUserExit()) {
            return getJson(getUserKeyPrefix() + key, clazz);
        }
        return null;
    }

    /**
     * Gives null, like getJsonList, when there is no user or no file.
     */
    @Override
    public <T> List<T> uGetJsonList(String key, Class<T> clazz) {
        if (checkCurUserExit()) {
            return getJsonList(getUserKeyPrefix() + key, clazz);
        }
        return null;
    }

    @Override
    public Set<String> uGet(String key, Set<String> defValue) {
        if (checkCurUserExit()) {
            return mPreferences.getStringSet(getUserKeyPrefix() + key, defValue);
        }
        return defValue;
    }

    @Override
    public void uPut(String key, boolean value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putBoolean(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, int value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putInt(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, long value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putLong(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, float value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putFloat(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, String value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putString(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, Set<String> value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putStringSet(getUserKeyPrefix() + key, value).apply();
        }
    }

    /**
     * Writes contactId + tag + ".json"; without a current user nothing is written.
     */
    @Override
    public void uPutJson(String tag, String json) {
        if (checkCurUserExit()) {
            putJson(getUserKeyPrefix() + tag, json);
        }
    }

    @Override
    public void uDelete(String key) {
        if (checkCurUserExit()) {
            mPreferences.edit().remove(getUserKeyPrefix() + key).apply();
        }
    }


    /**
     * Like uPut, the ByCommit variants check checkCurUserExit, so they skip the write when there
     * is no current user.
     */
    @Override
    public void uPutByCommit(String key, boolean value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putBoolean(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uPutByCommit(String key, int value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putInt(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uPutByCommit(String key, long value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putLong(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uPutByCommit(String key, float value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putFloat(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uPutByCommit(String key, String value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putString(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uPutByCommit(String key, Set<String> value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putStringSet(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uDeleteByCommit(String key) {
        if (checkCurUserExit()) {
            mPreferences.edit().remove(getUserKeyPrefix() + key).commit();
        }
    }

    /**
     * The && stops getUserKeyPrefix from running when there is no user.
     */
    @Override
    public boolean uContains(String key) {
        return checkCurUserExit() && mPreferences.contains(getUserKeyPrefix() + key);
    }

    /**
     * Touches only global keys, not per-user ones: the saved password is blanked unless
     * REMEMBER_LOGIN_PWD is true, and the other two keys are reset by writing empty or false
     * values rather than removing them.
     */
    @Override
    public void logout() {
        if (!get("REMEMBER_LOGIN_PWD", false)) {
            put("last_login_account_pwd", "");
        }
        put("last_select_apk", "");
        put("first_load_apk", false);
    }

    /**
     * Empties every entry in the preference file, plain and per-user alike; the JSON cache files
     * are separate and remain.
     */
    @Override
    public void clear() {
        mPreferences.edit()
                .clear()
                .apply(); // 清除所有数据
    }

    /**
     * The prefix is the raw contactId of the current user; each caller checks checkCurUserExit
     * first.
     */
    private String getUserKeyPrefix() {
        return mGlobalEntity.getCurUser().contactId;
    }

    /**
     * isNull() is called directly on what getCurUser() returns, so getCurUser() must return an
     * object even when nobody is logged in.
     */
    private boolean checkCurUserExit() {
        return !mGlobalEntity.getCurUser().isNull();
    }
}
