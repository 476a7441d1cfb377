/*
 * Report payload of seven string fields that toJson serializes into a single JSON object. Each
 * field starts as an empty string, so a value the caller never sets still appears in the output as
 * "".
 */
package com.tencent.could.component.common.report;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportData {
    private String business = "";
    private String origin = "";
    private String version = "";
    private String deviceInfo = "";
    private String action = "";
    private String stack = "";
    private String token = "";

    /**
     * The JSON keys are fixed, capitalized names ("Business", "Origin" and so on) and do not
     * follow the field names. A field set to null is left out, because JSONObject.put with a null
     * value removes the key.
     */
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Business", business);
        json.put("Origin", origin);
        json.put("Version", version);
        json.put("DeviceInfo", deviceInfo);
        json.put("Action", action);
        json.put("Stack", stack);
        json.put("Token", token);
        return json.toString();
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
