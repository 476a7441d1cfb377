/*
 * Groups one company's apps with its id, name and admin flag as Gson parses them. A personal group
 * is marked by storing ACCOUNT_ID as companyId: the list-only constructor sets it, and both
 * isPersonalApps checks compare against it, giving false for a null id.
 */
package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyApps {
    private static final String ACCOUNT_ID = "account_id";
    @SerializedName("apps")
    public List<ExtendedApp> apps;
    @SerializedName("project_id")
    public String companyId;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("is_admin")
    public boolean isAdmin;

    /**
     * 个人项目的id当前为占位用，个人项目Id 就是"account_id"
     */
    public CompanyApps() {
    }

    //个人应用
    public CompanyApps(List<ExtendedApp> apps) {
        companyId = ACCOUNT_ID;
        this.apps = apps;
    }

    /**
     * Takes id, name and admin flag from companyApps but uses the new list, for example a filtered
     * one; companyApps must not be null.
     */
    public CompanyApps(CompanyApps companyApps, List<ExtendedApp> apps) {
        this.apps = apps;
        companyId = companyApps.companyId;
        companyName = companyApps.companyName;
        isAdmin = companyApps.isAdmin;
    }

    public boolean isPersonalApps() {
        return ACCOUNT_ID.equals(companyId);
    }

    public static boolean isPersonalApps(String companyId) {
        return ACCOUNT_ID.equals(companyId);
    }

    /**
     * Returns false for both a null list and an empty one.
     */
    public boolean hasValidApps() {
        return apps != null && apps.size() > 0;
    }

}
