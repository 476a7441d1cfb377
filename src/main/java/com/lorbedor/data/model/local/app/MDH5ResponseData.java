/*
 * Gson model for a reply to a web-page request, echoing the session id and type and carrying
 * either a value or an error.
 */
package com.lorbedor.data.model.local.app;

import com.google.gson.annotations.SerializedName;

public class MDH5ResponseData {
    @SerializedName("sessionId")
    public String sessonId;
    @SerializedName("type")
    public String type;
    @SerializedName("action")
    public String action;
    /**
     * Declared as Object, so Gson writes whatever runtime type is stored here, from a string to a
     * nested object.
     */
    @SerializedName("value")
    public Object value;

    @SerializedName("error")
    public MDH5ResponseError error;
}
