package com.lorbedor.domain.viewdata.util;

import java.util.List;
import java.util.Set;

/**
 * Key-value settings of the app. The plain methods read and write app-wide values; the u-prefixed
 * ones read and write values of the signed-in user. The *ByCommit variants write at once.
 */
public interface IPreferenceManager {

    boolean get(String key, boolean defValue);

    int get(String key, int defValue);

    long get(String key, long defValue);

    float get(String key, float defValue);

    String get(String key, String defValue);

    String getJson(String key, String defValue);

    <T> T getJson(String key, Class<T> clazz);

    <T> List<T> getJsonList(String key, Class<T> clazz);

    Set<String> get(String key, Set<String> defValue);

    void put(String key, boolean value);

    void put(String key, int value);

    void put(String key, long value);

    void put(String key, float value);

    void put(String key, String value);

    void put(String key, Set<String> value);

    void putJson(String tag, String json);

    void delete(String key);

    void putByCommit(String key, boolean value);

    void putByCommit(String key, int value);

    void putByCommit(String key, long value);

    void putByCommit(String key, float value);

    void putByCommit(String key, String value);

    void putByCommit(String key, Set<String> value);

    void deleteByCommit(String key);

    boolean contains(String key);

    boolean uGet(String key, boolean defValue);

    int uGet(String key, int defValue);

    long uGet(String key, long defValue);

    float uGet(String key, float defValue);

    String uGet(String key, String defValue);

    String uGetJson(String key, String defValue);

    <T> T uGetJson(String key, Class<T> clazz);

    <T> List<T> uGetJsonList(String key, Class<T> clazz);

    Set<String> uGet(String key, Set<String> defValue);

    void uPut(String key, boolean value);

    void uPut(String key, int value);

    void uPut(String key, long value);

    void uPut(String key, float value);

    void uPut(String key, String value);

    void uPut(String key, Set<String> value);

    void uPutJson(String tag, String json);

    void uDelete(String key);

    void uPutByCommit(String key, boolean value);

    void uPutByCommit(String key, int value);

    void uPutByCommit(String key, long value);

    void uPutByCommit(String key, float value);

    void uPutByCommit(String key, String value);

    void uPutByCommit(String key, Set<String> value);

    void uDeleteByCommit(String key);

    boolean uContains(String key);

    void logout();

    void clear();
}
