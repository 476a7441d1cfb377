/*
 * Loads the app category list from the APK view data and shows it in the view. Each call to
 * getAppsCategoryInfo subscribes afresh. Each emitted list goes to renderCategories, and the
 * refresh indicator is cleared whether the stream ends normally or with an error.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class HomeAppCategoryListPresenter<T extends IHomeAppCategoryListView> extends BasePresenter<T> implements IHomeAppCategoryListPresenter {

    private final APKViewData mApkViewData;

    public HomeAppCategoryListPresenter(APKViewData apkViewData) {
        this.mApkViewData = apkViewData;
    }

    @Override
    public void getAppsCategoryInfo() {
        // The list is rendered in onNext before onCompleted hides the refresh, so the indicator
        // stays up until the data is shown. An empty list is still passed to the view unchanged.
        mApkViewData.getAppsCategoryInfo().compose(RxUtil.<ArrayList<AppCategory>>common(mView))
                .compose(this.<ArrayList<AppCategory>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppCategory>>() {
                    // The refresh indicator is hidden on completion and on error.
                    @Override
                    public void onCompleted() {
                        mView.hideRefresh();
                    }

                    // On failure the view keeps its previous categories.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onNext(ArrayList<AppCategory> appCategories) {
                        mView.renderCategories(appCategories);
                    }
                });
    }
}
