/*
 * Holds a title, a description and an id together with a LinkedTreeMap of untyped values, and
 * carries all four across Android parcels. The map goes through Java serialization, and both read
 * paths pass it through toTreeMap so that the field keeps its LinkedTreeMap type.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

public class ApiSearchResult implements Parcelable {

    public String title;
    public String desc;
    public String id;
    public LinkedTreeMap<String, Object> originMap;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.id);
        // Uses Java serialization, so every key and value in the map must itself be serializable
        // or the write fails.
        dest.writeSerializable(this.originMap);
    }

    /**
     * Reads the four fields in the order writeToParcel wrote them, overwriting this instance in
     * place.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.desc = source.readString();
        this.id = source.readString();
        // Whatever map was serialized is copied back into a LinkedTreeMap.
        this.originMap = toTreeMap(source.readSerializable());
    }

    /**
     * Returns null, or an existing LinkedTreeMap, unchanged and without copying. Any other Map is
     * copied entry by entry into a new LinkedTreeMap; for example, a HashMap with two entries
     * becomes a new two-entry LinkedTreeMap. A value that is not a Map throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static LinkedTreeMap<String, Object> toTreeMap(Object value) {
        if (value == null || value instanceof LinkedTreeMap) {
            return (LinkedTreeMap<String, Object>) value;
        }
        LinkedTreeMap<String, Object> map = new LinkedTreeMap<>();
        map.putAll((Map<String, Object>) value);
        return map;
    }

    public ApiSearchResult() {
    }

    protected ApiSearchResult(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.id = in.readString();
        this.originMap = toTreeMap(in.readSerializable());
    }

    public static final Creator<ApiSearchResult> CREATOR = new Creator<ApiSearchResult>() {
        @Override
        public ApiSearchResult createFromParcel(Parcel source) {
            return new ApiSearchResult(source);
        }

        @Override
        public ApiSearchResult[] newArray(int size) {
            return new ApiSearchResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
