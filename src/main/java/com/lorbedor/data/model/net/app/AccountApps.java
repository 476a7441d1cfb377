package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountApps {
    @SerializedName("personal_apps")
    public List<ExtendedApp> personalApps;
    @SerializedName("company_apps")
    public List<CompanyApps> companyApps;

    public boolean hasPersonalApps() {
        return personalApps != null && personalApps.size() > 0;
    }

    public boolean hasCompanyApps() {
        return companyApps != null && companyApps.size() > 0;
    }
}
