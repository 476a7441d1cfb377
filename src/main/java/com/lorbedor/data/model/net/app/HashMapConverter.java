/*
 * Converts a HashMap<String, String> to JSON text for a database column and back with Gson. The
 * TypeToken subclass keeps the generic map type, so Gson builds a HashMap of strings and not a map
 * of generic objects.
 */
package com.lorbedor.data.model.net.app;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HashMapConverter extends TypeConverter<String, HashMap<String, String>> {
    private Gson gson = new Gson();

    @Override
    public String getDBValue(HashMap<String, String> model) {
        return gson.toJson(model);
    }

    @Override
    public HashMap<String, String> getModelValue(String data) {
        Type type = new TypeToken<HashMap<String, String>>(){}.getType();
        return gson.fromJson(data, type);
    }
}
