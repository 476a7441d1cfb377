/*
 * Gson fills success and errorMsg from the response JSON, and callers read them through the two
 * getters.
 */
package com.lorbedor.data.model.net.company;

import com.google.gson.annotations.SerializedName;

//打卡的情况（是否成功打卡这些）
public class AttanceResult {

    @SerializedName("errorMsg")
    public  String errorMsg ;

    @SerializedName("success")
    public  boolean success ;

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }
}
