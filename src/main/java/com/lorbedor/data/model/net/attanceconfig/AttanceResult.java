/*
 * Result of an attendance request as Gson reads it: a success flag and an error message, exposed
 * through getters.
 */
package com.lorbedor.data.model.net.attanceconfig;

import com.google.gson.annotations.SerializedName;

public class AttanceResult {

    @SerializedName("errorMsg")
    public String errorMsg;
    @SerializedName("success")
    public boolean success;

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }
}
