/*
 * Declares local lookups of language detail lists, either by an AppDetailData plus an int type or
 * by type alone, along with a synchronous boolean check on an AppDetailData and type.
 */
package com.lorbedor.data.cache.source.lang;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.LangInfoDetail;

import java.util.List;

import rx.Observable;

public interface ILangInfoDataSource {


    Observable<List<LangInfoDetail>> getAppLangDetailFromLocal(AppDetailData langInfo, int type);


    Observable<List<LangInfoDetail>> getAppLangDetailFromLocalByLang(int type);

    boolean checkCurrentVersionSame(AppDetailData langInfo, int type);

}
