/*
 * Gson model for a request coming from a web page: a session id, a request type, type-specific
 * settings and a range value.
 */
package com.lorbedor.data.model.local.app;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MDH5RequestData {
    /**
     * The JSON key is "sessionId" even though the field is named sessonId; Gson goes by the
     * annotation.
     */
    @SerializedName("sessionId")
    public String sessonId;
    @SerializedName("type")
    public String type;
    /**
     * settings的值根据type的不同而不同
     */
    @SerializedName("settings")
    public MDH5RequestSettings settings;
    @SerializedName("range")
    public int range;

    /**
     * Source-retention constants for the type field, so they only guide the compiler and leave no
     * trace at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MDH5RequestType {
        String PHOTO = "photo";
        String FILE = "file";
        String GPS = "gps";
        String SCAN = "scan";
        String NATIVE = "native";
        String GetMapAddress = "map";
        String GetFlowLogParams = "getLogParams";
        String GetFilter = "getFilters";
    }
}
