/*
 * Loads region lists for an area picker: the full province list, and the areas under a given city
 * id. Both requests go through the same common, scheduler, destroy-binding and loading-view
 * transformers. Both deliver their results through the view's setProvinceData, so the view
 * receives either kind of list through one callback.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISelectAreaView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class SelectAreaPresenter<T extends ISelectAreaView> extends BasePresenter<T> implements ISelectAreaPresenter {

    private final TaskViewData mTaskViewData;

    public SelectAreaPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void loadProvice() {
        // Takes no argument; the full province list comes back as a single ArrayList of
        // ProvinceCity.
        mTaskViewData.getProvice()
                .compose(RxUtil.<ArrayList<ProvinceCity>>common(mView))
                .compose(RxUtil.<ArrayList<ProvinceCity>>applyAsySchedulers())
                .compose(this.<ArrayList<ProvinceCity>>bindToDestroyEvent())
                .compose(RxUtil.<ArrayList<ProvinceCity>>loadingView(mView))
                .subscribe(new SimpleSubscriber<ArrayList<ProvinceCity>>() {
                    @Override
                    public void onNext(ArrayList<ProvinceCity> provinceCities) {
                        mView.setProvinceData(provinceCities);
                    }
                });
    }

    @Override
    public void loadAreaById(String cityId) {
        // The areas for the city arrive through the same setProvinceData callback as provinces, so
        // the view was last given whichever request finished last.
        mTaskViewData.getCityArea(cityId)
                .compose(RxUtil.<ArrayList<ProvinceCity>>common(mView))
                .compose(RxUtil.<ArrayList<ProvinceCity>>applyAsySchedulers())
                .compose(this.<ArrayList<ProvinceCity>>bindToDestroyEvent())
                .compose(RxUtil.<ArrayList<ProvinceCity>>loadingView(mView))
                .subscribe(new SimpleSubscriber<ArrayList<ProvinceCity>>() {
                    @Override
                    public void onNext(ArrayList<ProvinceCity> provinceCities) {
                        mView.setProvinceData(provinceCities);
                    }
                });
    }
}
