/*
 * Paged presenter for an app's entity files, plus a lookup of a single knowledge node.
 * onFetchListData requests one page of app config for the app id set by setAppId. It also tells
 * the view whether folder creation is allowed, then converts the data list into AppEntityDataVM
 * items for the load-more base class. getNodeDetail loads a root detail and either opens it in the
 * view or shows a no-permission message.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityFilesListView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AppEntityFilesPresenter<T extends IAppEntityFilesListView> extends BaseLoadMorePresenter<T, AppEntityDataVM> implements IAppEntityFilesListPresenter {

    private final APKViewData mApkViewData;
    /**
     * Must be set through setAppId before the base class asks for list data; otherwise the request
     * carries a null app id.
     */
    private String mAppId;
    private KnowledgeViewData mKnowledgeViewData;

    public AppEntityFilesPresenter(APKViewData apkViewData, KnowledgeViewData knowledgeViewData) {
        mApkViewData = apkViewData;
        mKnowledgeViewData = knowledgeViewData;
    }


    @Override
    public void getNodeDetail(String key) {
        mKnowledgeViewData.getRootDetail(key)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RootDetail>(){
                    @Override
                    public void onNext(RootDetail s) {
                        // A permission of -1 marks an inaccessible node, which produces the
                        // no-permission message instead of loadNode.
                        if (s.permission != -1)
                            mView.loadNode(s);
                        else
                            mView.showMsg(getString(R.string.no_permission));
                    }
                });
    }

    @Override
    public Observable<List<AppEntityDataVM>> onFetchListData() {
        // page and pageSize come from BaseLoadMorePresenter, so each load-more call fetches the
        // next page of the same app config.
        return mApkViewData.getAppConfig(mAppId, page, pageSize)
                .map(new Func1<AppEntitiesOutData, List<AppEntityDataVM>>() {
                    @Override
                    public List<AppEntityDataVM> call(AppEntitiesOutData outData) {
                        // The create-folder flag is refreshed on every page that arrives, not only
                        // the first.
                        mView.setShowCreateFolder(outData.isKcAdd);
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
