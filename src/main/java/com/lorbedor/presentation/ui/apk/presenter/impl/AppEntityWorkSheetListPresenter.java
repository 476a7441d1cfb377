/*
 * Paged presenter for an app's worksheet entities. The load-more base class calls onFetchListData
 * with its current page and pageSize. It requests that page of app config for the app id given
 * through setAppId and converts the data list into AppEntityDataVM items, with no other view side
 * effects.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityWorkSheetListView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AppEntityWorkSheetListPresenter<T extends IAppEntityWorkSheetListView> extends BaseLoadMorePresenter<T, AppEntityDataVM> implements IAppEntityWorkSheetListPresenter {

    private final APKViewData mAPKViewData;

    /**
     * Set through setAppId before the first fetch; each page request sends it to getAppConfig
     * unchanged.
     */
    private String mAppId;

    public AppEntityWorkSheetListPresenter(APKViewData APKViewData) {
        mAPKViewData = APKViewData;
    }

    @Override
    public Observable<List<AppEntityDataVM>> onFetchListData() {
        // The result is returned rather than subscribed here; the base class subscribes and
        // appends the items.
        return mAPKViewData.getAppConfig(mAppId, page, pageSize)
                .map(new Func1<AppEntitiesOutData, List<AppEntityDataVM>>() {
                    @Override
                    public List<AppEntityDataVM> call(AppEntitiesOutData outData) {
                        return VMUtil.toVMList(outData.dataList, AppEntityDataVM.class);
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent());
    }

    @Override
    public void setAppId(String appId) {
        mAppId = appId;
    }
}
