package com.lorbedor.data.model.net.apk;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The apps of the home screen: marked, per valid and expired organisation, standalone and external.
 */
public class HomeAppsData {
    @SerializedName("markedApps")
    public ArrayList<HomeApp> markedApps;
    @SerializedName("validProject")
    public ArrayList<HomeProjectApps> validProject;
    @SerializedName("expireProject")
    public ArrayList<HomeProjectApps> expireProject;
    @SerializedName("aloneApps")
    public ArrayList<HomeApp> aloneApps;
    @SerializedName("externalApps")
    public ArrayList<HomeApp> externalApps;

    public boolean hasMark() {
        return markedApps != null && !markedApps.isEmpty();
    }

    public boolean hasValid() {
        return validProject != null && !validProject.isEmpty();
    }

    public boolean hasExpire() {
        return expireProject != null && !expireProject.isEmpty();
    }

    public boolean hasAlone() {
        return aloneApps != null && !aloneApps.isEmpty();
    }

    public boolean hasExternal() {
        return externalApps != null && !externalApps.isEmpty();
    }
}
