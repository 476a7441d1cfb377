/*
 * Creates, updates and deletes saved worksheet filters. Saving and creating follow the same path:
 * copy the template controls, process the filter items with WorkSheetCustomFilterUtil, serialize
 * them to a JSON string with Gson, and call saveWorksheetFilter. An empty filter id marks a new
 * filter. Every request shows a dialog and is bound to the destroy event. onError and onCompleted
 * do nothing, so the view hears only of results.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCustomFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class WorkSheetCustomFilterPresenter<T extends IWorkSheetCustomFilterView> extends BasePresenter<T> implements IWorkSheetCustomFilterPresenter {
    /**
     * Gson used by saveFilterData; createFilter makes its own instance.
     */
    private Gson gson = new Gson();

    private final WorksheetViewData workSheetViewData;

    public WorkSheetCustomFilterPresenter(WorksheetViewData worksheetViewData) {
        this.workSheetViewData = worksheetViewData;
    }

    @Override
    public void deleteFilter(String filterId) {
        workSheetViewData.deleteWorkSheetFilter(filterId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isDelete) {
                        // The view is told only when the delete returns true; false leads to no
                        // callback at all.
                        if (isDelete) {
                            mView.deleteFilterSuccess();
                        }
                    }
                });
    }

    @Override
    public void saveFilterData(final WorkSheetFilterList selectCustomFilter, final ArrayList<WorkSheetFilterItem> filterItems,
                               final int filterType, String filterName, String newTitle,
                               String customFilter, WorksheetTemplateEntity templates) {
        // The processing step gets a copy of the template controls, or null if copying fails.
        ArrayList<WorksheetTemplateControl> controls = getTemplateControls(templates);
        ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(filterItems, gson, controls);
        String items1 = gson.toJson(items);
        // The selected filter's own id is sent, which makes this an update of that filter.
        workSheetViewData.saveWorksheetFilter(selectCustomFilter.filterId, newTitle, filterType, filterName, items1, customFilter)
                .compose(RxUtil.<WorkSheetFilterList>commonWithDialog(mView))
                .compose(this.<WorkSheetFilterList>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterList) {
                        // A null response is ignored. Otherwise the caller's selectCustomFilter
                        // object is updated in place with the new type, the unprocessed
                        // filterItems and newTitle, so the caller sees the change without
                        // reloading.
                        if (workSheetFilterList != null) {
                            selectCustomFilter.type = filterType;
                            selectCustomFilter.items = filterItems;
                            if (!selectCustomFilter.name.equals(newTitle)) {
                                selectCustomFilter.name = newTitle;
                            }
                            mView.saveFilterSuccess();
                        }

                    }
                });
    }

    /**
     * Returns a clone of templates.mControls cast to an ArrayList. Any exception, for example when
     * templates or mControls is null, is caught and printed, and the method returns null.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorksheetTemplateEntity templates) {
        ArrayList<WorksheetTemplateControl> controls = null;
        try {
            controls = (ArrayList<WorksheetTemplateControl>) templates.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return controls;
    }

    /**
     * 创建筛选器
     */
    @Override
    public void createFilter(String workSheetId, ArrayList<WorkSheetFilterItem> mWorkSheetFilterItems, final int filterType, String mNewName, String titleName, WorksheetTemplateEntity templates) {
        // This local Gson shadows the field for the rest of the method.
        Gson gson = new Gson();
        ArrayList<WorksheetTemplateControl> controls = getTemplateControls(templates);

        ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetFilterItems, gson, controls);
        String items1 = gson.toJson(items);
        // The empty first argument is the filter id, which makes this a create, not an update.
        workSheetViewData.saveWorksheetFilter("", workSheetId, filterType, mNewName, items1, titleName)
                .compose(RxUtil.<WorkSheetFilterList>commonWithDialog(mView))
                .compose(this.<WorkSheetFilterList>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterList) {
                        if (workSheetFilterList != null) {
                            // The filter returned by the server goes to the view, so it can use
                            // the new filter's data.
                            mView.createFilterSuccess(workSheetFilterList);
                        }
                    }
                });
    }
}
