package com.lorbedor.data.model.net.task;

import com.google.gson.annotations.SerializedName;

/**
 * A new option of a select control, uploaded as JSON with its colour.
 */
public class NewUploadControlOptionValue {
    @SerializedName("color")
    public String color;
    @SerializedName("value")
    public String value;

    public NewUploadControlOptionValue(String color, String value) {
        this.color = color;
        this.value = value;
    }
}
