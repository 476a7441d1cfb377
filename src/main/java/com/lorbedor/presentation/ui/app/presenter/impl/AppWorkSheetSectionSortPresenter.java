/*
 * Saves a new section order for an app. updateSort turns the sections of an AppDetailData into a
 * JSON list of their ids and sends that list through APKViewData. When the server answers true, it
 * broadcasts the same data on the event bus and closes the view. The view from BasePresenter must
 * be attached before updateSort runs, because both the request pipeline and the success handler
 * use it.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventSectionSort;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorkSheetSectionSortView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class AppWorkSheetSectionSortPresenter<T extends IAppWorkSheetSectionSortView> extends BasePresenter<T> implements IAppWorkSheetSectionSortPresenter {

    private final APKViewData mApkViewData;

    public AppWorkSheetSectionSortPresenter(APKViewData apkViewData) {
        this.mApkViewData = apkViewData;
    }

    @Override
    public void updateSort(final AppDetailData appDetailData) {
        // Ids keep the current order of appSections, so sections with ids s1 then s2 become the
        // JSON text ["s1","s2"]; an empty section list sends "[]".
        List<String> list = new ArrayList<>();
        for (AppSection section : appDetailData.appSections) {
            list.add(section.appSectionId);
        }
        mApkViewData.updateAppSectionSort(appDetailData.appId, new Gson().toJson(list))
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The event is posted before finishView, so listeners get the reordered
                        // data while this view is still closing; nothing is posted on false.
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventSectionSort(appDetailData));
                            mView.finishView();
                        }
                    }
                });
    }
}
