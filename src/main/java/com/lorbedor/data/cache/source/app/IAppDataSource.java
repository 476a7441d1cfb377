/*
 * Declares the local cache contract for home app lists and project language data. Reads come back
 * as RxJava 1 Observables. updateHomeApps reports its outcome as a boolean, and the two save
 * methods return nothing.
 */
package com.lorbedor.data.cache.source.app;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.LangInfoDetail;
import com.lorbedor.data.model.net.app.PlatformLangs;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface IAppDataSource {

    Observable<List<HomeApp>> getHomeappFromLocalByCompanyId(String companyId, String POSITION);

    /**
     * Has a no-argument overload and a projectId overload below, so callers choose between them by
     * argument count.
     */
    Observable<List<HomeApp>> getHomeappFromLocal();

    Observable<List<HomeApp>> getHomeappFromLocal(String projectId);

    boolean updateHomeApps(ArrayList<HomeApp> homeApps);

    void saveProjectPlatformLangs(String projectId, List<PlatformLangs> platformLangs, int type);

    void saveLangInfoDetails(List<LangInfoDetail> langInfoDetails, String projectId, String appId, String versionId, AppDetailData appDetailData, int type);

    Observable<List<PlatformLangs>> getMyPlatformLangsFromLocal(String projectId, int AppLangType);
}
