/*
 * Paged presenter for an app's project entities. onFetchListData requests one page of app config
 * for the app id set by setAppId, then passes the isAdd flag to the view and converts the data
 * list into AppEntityDataVM items. When isAdd is true it also starts getTemplates, a separate
 * request whose first result's templates go to the view through setTemplates. Both requests are
 * tied to the destroy event.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.apk.AppFolderTemplateOutData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityProjectsListView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AppEntityProjectsPresenter<T extends IAppEntityProjectsListView> extends BaseLoadMorePresenter<T, AppEntityDataVM> implements IAppEntityProjectsListPresenter {

    private final APKViewData mApkViewData;
    /**
     * Must be assigned through setAppId before list fetching or getTemplates, because both send it
     * unchanged to APKViewData.
     */
    private String mAppId;

    public AppEntityProjectsPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public Observable<List<AppEntityDataVM>> onFetchListData() {
        return mApkViewData.getAppConfig(mAppId, page, pageSize)
                .map(new Func1<AppEntitiesOutData, List<AppEntityDataVM>>() {
                    @Override
                    public List<AppEntityDataVM> call(AppEntitiesOutData outData) {
                        mView.setIsAdd(outData.isAdd);
                        // The template request runs once per received page while isAdd is true, so
                        // paging repeats it.
                        if(outData.isAdd)
                            getTemplates();
                        return VMUtil.toVMList(outData.dataList, AppEntityDataVM.class);
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent());
    }

    /**
     * Fetches folder templates for mAppId and sends them to the view; completion and errors leave
     * the view unchanged.
     */
    public void getTemplates(){
        mApkViewData.getAppFolderTemplate(mAppId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppFolderTemplateOutData>>(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<AppFolderTemplateOutData> appFolderTemplateOutDatas) {
                // Only the mTemplates of the first element reach the view; any further elements in
                // the list are ignored.
                mView.setTemplates(appFolderTemplateOutDatas.get(0).mTemplates);
            }
        });
    }

    @Override
    public void setAppId(String appId) {
        mAppId = appId;
    }
}
