package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the push self-test: what is checked and its state.
 */
public class PushPermission {
    @SerializedName("name")
    public String name;
    @SerializedName("status")
    public int status;

    public PushPermission(String name, int status) {
        this.name = name;
        this.status = status;
    }
}
