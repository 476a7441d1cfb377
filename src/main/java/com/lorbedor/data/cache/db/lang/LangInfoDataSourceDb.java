/*
 * Local lookups for per-language app details, backed by the LangInfoDetail and
 * AppLangDetailVersion tables. For a given app and language code, the language entry's appLangId
 * is the key, and an empty string stands in when the app has no entry for that language. The
 * version check compares the cached version row with the version in fresh app data, so a caller
 * can decide whether the cached details can be reused. Queries go through DbHelper, synchronously
 * for the version row and as Observables for the detail lists.
 */
package com.lorbedor.data.cache.db.lang;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLangDetailVersion;
import com.lorbedor.data.model.net.app.AppLangDetailVersion_Table;
import com.lorbedor.data.model.net.app.LangInfoDetail;
import com.lorbedor.data.model.net.app.LangInfoDetail_Table;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.util.List;

import rx.Observable;

public class LangInfoDataSourceDb implements ILangInfoDataSource {

    private final DbHelper mDbHelper;

    public LangInfoDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public boolean checkCurrentVersionSame(AppDetailData data, int lang) {
        String appId = data.appId;
        String appLangId = data.getLangInfo(lang) != null ? data.getLangInfo(lang).getAppLangId() : "";
        // The cached version row is looked up by appId and appLangId together; selectSingleNormal
        // returns the row directly, not wrapped in an Observable.
        AppLangDetailVersion cache = mDbHelper.selectSingleNormal(AppLangDetailVersion.class, AppLangDetailVersion_Table.appId.eq(appId), AppLangDetailVersion_Table.appLangId.eq(appLangId));
        // The result is true only when a cached row exists, the language entry exists and the two
        // versions are equal; for example, data version 5 against cached 5 gives true, 6 against 5
        // gives false, and an app with no entry for that language always gives false.
        return cache != null && data.getLangInfo(lang) != null && data.getLangInfo(lang).getVersion() == cache.getVersion();
    }

    @Override
    public Observable<List<LangInfoDetail>> getAppLangDetailFromLocalByLang(int lang) {
        // Filters on the language code alone, so the list can hold detail rows from every app.
        return mDbHelper.select(LangInfoDetail.class, LangInfoDetail_Table.lang.eq(lang));
    }

    @Override
    public Observable<List<LangInfoDetail>> getAppLangDetailFromLocal(AppDetailData data, int lang) {
        String appId = data.appId;
        String appLangId = data.getLangInfo(lang) != null ? data.getLangInfo(lang).getAppLangId() : "";
        // If the app has no entry for that language, the query runs with appLangId "" and only
        // matches rows that were stored with that same empty id.
        return mDbHelper.select(LangInfoDetail.class, new SQLOperator[]{LangInfoDetail_Table.appId.eq(appId), LangInfoDetail_Table.appLangId.eq(appLangId)});
    }
}
