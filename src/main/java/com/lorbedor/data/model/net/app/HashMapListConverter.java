/*
 * Converts a list of string-to-string maps to JSON text for a database column and back with Gson.
 * CompanyLangInfo_Table uses it for mNameDatas. The TypeToken subclass keeps the full generic
 * type, so each element comes back as HashMap<String, String>.
 */
package com.lorbedor.data.model.net.app;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class HashMapListConverter extends TypeConverter<String, List<HashMap<String, String>>> {
    private Gson gson = new Gson();

    @Override
    public String getDBValue(List<HashMap<String, String>> model) {
        return gson.toJson(model);
    }

    @Override
    public List<HashMap<String, String>> getModelValue(String data) {
        Type type = new TypeToken<List<HashMap<String, String>>>(){}.getType();
        return gson.fromJson(data, type);
    }
}
