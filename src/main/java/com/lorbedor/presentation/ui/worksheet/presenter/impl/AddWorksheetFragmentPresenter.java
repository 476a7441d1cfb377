/*
 * Loads the template list shown when a worksheet is added. The source depends on whether an id is
 * given. With an id, it fetches template groups and shows the worksheets of the first group.
 * Without one, it fetches the last-used worksheets and puts a blank "empty worksheet" entry in
 * front. Both chains bind to the destroy event, apply RxUtil's scheduler, loading and error
 * transformers with mView, and then render through loadTemplates.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddWorksheetFragmentPresenter<T extends IAddWorksheetFragmentView> extends BasePresenter<T>
        implements IAddWorksheetFragmentPresenter{

    private final WorksheetViewData mWorksheetViewData;
    @Inject
    public AddWorksheetFragmentPresenter(WorksheetViewData worksheetViewData) {
        mWorksheetViewData = worksheetViewData;
    }

    @Override
    public void getWorksheetTemplates(String id, String companyId) {
        // TextUtils.isEmpty is true for both null and "", so either one takes the last-used
        // branch.
        if (!TextUtils.isEmpty(id)){
            mWorksheetViewData.getTemplateWorksheets(id)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .compose(RxUtil.error(mView))
                    .subscribe(new SimpleSubscriber<ArrayList<WorkSheetData>>(){
                        @Override
                        public void onNext(ArrayList<WorkSheetData> data) {
                            // Only the first group's worksheets are shown. A null or empty reply
                            // shows the error state instead of an empty list.
                            if (data != null && !data.isEmpty()){
                                mView.loadTemplates(data.get(0).worksheets);
                            }else {
                                mView.showError(null);
                            }
                        }
                    });
        }else {
            mWorksheetViewData.getLastUseWorksheet()
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .compose(RxUtil.error(mView))
                    .subscribe(new SimpleSubscriber<ArrayList<WorkSheet>>(){
                        @Override
                        public void onNext(ArrayList<WorkSheet> data) {
                            // The blank entry always sits at index 0. A reply of [A, B] becomes
                            // [empty, A, B], and the returned list itself is modified.
                            if (data != null && !data.isEmpty()){
                                WorkSheet emptyWorkSheet = new WorkSheet();
                                emptyWorkSheet.name = getString(R.string.empty_worksheet);
                                data.add(0,emptyWorkSheet);
                                mView.loadTemplates(data);
                            }else {
                                // A null or empty reply still gives the view a one-item list, so
                                // the screen always offers the blank worksheet.
                                ArrayList<WorkSheet> emptySet = new ArrayList<>();
                                WorkSheet emptyWorkSheet = new WorkSheet();
                                emptyWorkSheet.name = getString(R.string.empty_worksheet);
                                emptySet.add(0,emptyWorkSheet);
                                mView.loadTemplates(emptySet);
                            }
                        }
                    });
        }

    }

    private void addCommonTemplate(ArrayList<WorkSheetData> list){
    }
}
