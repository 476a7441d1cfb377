/*
 * Builds a custom-scheme approval-detail deep link and fires it as an ACTION_VIEW intent in a new
 * task. Both overloads write the query parameters projectId, orgnizationObject and
 * initialRouteObject, appending the values as raw text. The first overload derives the company id
 * from a serialized CompanyVM string and wraps a path in a route object. The second takes the id
 * and both objects ready-made.
 */
package com.lorbedor.presentation.util.rn;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

public class RNIntentUtil {

    public static void newJumpToRN(Context context, UtilComponent utilComponent, String companyVMJsonJStr, String path) {
        // Example: a path of "/list" gives the route parameter {"path":"/list"}.
        JSONObject initialRouteObject = new JSONObject();
        initialRouteObject.put("path", path);

        String companyId = "";
        // A null or empty string skips parsing, which leaves projectId blank; orgnizationObject
        // then carries the empty string, or nothing if the input was null.
        if (!TextUtils.isEmpty(companyVMJsonJStr)) {
            // The JSON is parsed only to read the company id from its data; the raw string itself
            // still goes into the link unchanged.
            Company company = new Gson().fromJson(companyVMJsonJStr, CompanyVM.class).getData();
            companyId = company.companyId;
        }
        StringBuilder url = new StringBuilder();
        url.append("mingdaohr://" + "approvaldetail" + "?")
                .append("projectId=" + (TextUtils.isEmpty(companyId) ? "" : companyId))
                .append("&orgnizationObject=" + (companyVMJsonJStr != null ? companyVMJsonJStr.toString() : ""))
                .append("&initialRouteObject=" + initialRouteObject.toString());

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        // NEW_TASK lets the call start an activity from a non-activity Context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A null object yields an empty parameter value, and a null or empty companyId yields an empty
     * projectId.
     */
    public static void newJumpToRN(Context context, UtilComponent utilComponent, String companyId, JSONObject companyVMJsonJObj, JSONObject initialRouteObject){
        StringBuilder url = new StringBuilder();
        url.append("mingdaohr://" + "approvaldetail" + "?")
                .append("projectId=" + (TextUtils.isEmpty(companyId) ? "" : companyId))
                .append("&orgnizationObject=" + (companyVMJsonJObj != null ? companyVMJsonJObj.toString() : ""))
                .append("&initialRouteObject=" + (initialRouteObject != null ? initialRouteObject.toString() : ""));

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
