/*
 * Keeps a local database cache of home app lists, per-app language details and per-project
 * platform language lists, handing every read and write to the injected DbHelper. Reads return the
 * helper's Observables, and writes replace data by deleting the old rows and then saving the new
 * ones. Language details are versioned: a stored AppLangDetailVersion row for each app id and
 * language id pair decides whether incoming details replace the cached ones. A one-thread executor
 * backs a transformer that subscribes on that thread and delivers results on the Android main
 * thread.
 */
package com.lorbedor.data.cache.db.app;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeApp_Table;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLangDetailVersion;
import com.lorbedor.data.model.net.app.AppLangDetailVersion_Table;
import com.lorbedor.data.model.net.app.LangInfoData;
import com.lorbedor.data.model.net.app.LangInfoData_Table;
import com.lorbedor.data.model.net.app.LangInfoDetail;
import com.lorbedor.data.model.net.app.LangInfoDetail_Table;
import com.lorbedor.data.model.net.app.PlatformLangs;
import com.lorbedor.data.model.net.app.PlatformLangs_Table;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppDataSource  implements IAppDataSource{

    /**
     * One worker thread, so work scheduled through applyAsySchedulers runs one job at a time in
     * submission order.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(1);

    private final DbHelper mDbHelper;

    public AppDataSource(DbHelper dbHelper){
        mDbHelper = dbHelper;
    }

    @Override
    public boolean updateHomeApps(ArrayList<HomeApp> datas) {
        // Clears every HomeApp row first, so the table ends up holding only the given list; the
        // returned flag comes from the save alone.
        mDbHelper.delete(HomeApp.class);
        return mDbHelper.save(HomeApp.class, datas);
    }

    @Override
    public Observable<List<HomeApp>> getHomeappFromLocal() {
        return mDbHelper.select(HomeApp.class);
    }

    @Override
    public Observable<List<HomeApp>> getHomeappFromLocal(String name) {
        // A null or empty name skips the query and emits a single null list, so subscribers must
        // handle null.
        if(TextUtils.isEmpty(name)){
            return Observable.just(null);
        }else {
            // The name is wrapped in %, e.g. "crm" becomes "%crm%", and
            // that whole string is the LIKE pattern.
            String curName = "%" + name + "%";
            return mDbHelper.select(HomeApp.class, HomeApp_Table.name.like(curName));
        }
    }

    @Override
    public Observable<List<HomeApp>> getHomeappFromLocalByCompanyId(String appName, String companyId) {
        // An empty app name gives the same null emission; companyId is not checked and goes
        // straight into the equality condition.
        if(TextUtils.isEmpty(appName)){
            return Observable.just(null);
        }
        String curName = "%" + appName + "%";
        // Both conditions apply together, so a row must contain the name as a substring and belong
        // to the given project.
        return mDbHelper.select(HomeApp.class, HomeApp_Table.name.like(curName), HomeApp_Table.projectId.eq(companyId));
    }

    @Override
    public void saveLangInfoDetails(List<LangInfoDetail> list, String appId, String appLangId, String versionId, AppDetailData appDetailData,int lang) {
        // A null list leaves all stored data unchanged, including the version row.
        if(list != null){
            AppLangDetailVersion appLangDetailVersion = mDbHelper.selectSingleNormal(AppLangDetailVersion.class, AppLangDetailVersion_Table.appId.eq(appId), AppLangDetailVersion_Table.appLangId.eq(appLangId));
            // Refreshes when no version row exists for this app and language pair, or when the
            // language info for lang exists and its version differs from the stored one. Example:
            // stored 3 and incoming 4 refreshes, but stored 3 and incoming 3 skips every write
            // below.
            if(appLangDetailVersion == null || (appDetailData.getLangInfo(lang) != null && appDetailData.getLangInfo(lang).getVersion() != appLangDetailVersion.getVersion())){
                if(appLangDetailVersion != null){
                    appLangDetailVersion.setVersion(appDetailData.getLangInfo(lang).getVersion());
                    // setVersion above only changes the object in memory; this update writes the
                    // new version into the matching database row.
                    mDbHelper.update(AppLangDetailVersion.class, new SQLOperator[]{AppLangDetailVersion_Table.version.eq(appDetailData.getLangInfo(lang).getVersion())}, AppLangDetailVersion_Table.appId.eq(appId), AppLangDetailVersion_Table.appLangId.eq(appLangId));
                }else {
                    appLangDetailVersion = new AppLangDetailVersion();
                    appLangDetailVersion.setAppId(appId);
                    appLangDetailVersion.setAppLangId(appLangId);
                    appLangDetailVersion.setVersion(appDetailData.getLangInfo(lang).getVersion());
                    mDbHelper.insert(AppLangDetailVersion.class, appLangDetailVersion);
                }
                // Old LangInfoData and LangInfoDetail rows for this pair are removed before
                // saving, so entries from an older version do not linger next to the new ones.
                mDbHelper.delete(LangInfoData.class, LangInfoData_Table.appId.eq(appId), LangInfoData_Table.appLangId.eq(appLangId));
                mDbHelper.delete(LangInfoDetail.class, LangInfoDetail_Table.appId.eq(appId), LangInfoDetail_Table.appLangId.eq(appLangId));
                // Stamps each detail with the keys and language so later deletes and queries by
                // appId and appLangId find them; this changes the caller's objects.
                for (LangInfoDetail temp: list) {
                    temp.setAppId(appId);
                    temp.setAppLangId(appLangId);
                    temp.setLang(lang);
                }
                mDbHelper.save(LangInfoDetail.class, list);
            }
        }
    }

    @Override
    public void saveProjectPlatformLangs(String projectId, List<PlatformLangs> platformLangs, int lang) {
        // Deletes only rows for this project and language, leaving other pairs alone. The list is
        // saved as given, so getMyPlatformLangsFromLocal finds its items only if they already
        // carry a matching projectId and lang.
        mDbHelper.delete(PlatformLangs.class, PlatformLangs_Table.projectId.eq(projectId), PlatformLangs_Table.lang.eq(lang));
        mDbHelper.save(PlatformLangs.class, platformLangs);
    }

    @Override
    public Observable<List<PlatformLangs>> getMyPlatformLangsFromLocal(String projectId, int lang) {
        return mDbHelper.select(PlatformLangs.class, PlatformLangs_Table.projectId.eq(projectId), PlatformLangs_Table.lang.eq(lang));
    }


    /**
     * subscribeOn moves the upstream work onto the single executor thread, and observeOn delivers
     * the results on the Android main thread.
     */
    private <T> Observable.Transformer<T, T> applyAsySchedulers() {

        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.from(mExecutor));
            }
        };
    }
}
