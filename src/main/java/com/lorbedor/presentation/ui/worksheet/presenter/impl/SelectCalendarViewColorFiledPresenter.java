/*
 * Loads a worksheet's template fields under a delayed loading dialog, sorts the controls by their
 * natural ordering, and hands the template to the view together with the caller's intoEditActivity
 * flag. Errors are absorbed: the view is called only when a non-null template arrives.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCalendarViewColorFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;

import rx.Subscriber;

public class SelectCalendarViewColorFiledPresenter<T extends ISelectCalendarViewColorFiledView> extends BasePresenter<T>
        implements ISelectCalendarViewColorFiledPresenter{

    private final WorksheetViewData mWorkSheetViewData;

    public SelectCalendarViewColorFiledPresenter(WorksheetViewData worksheetViewData){
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getTemplateIntoEdit(String worksheetId, final boolean intoEditActivity) {
        mWorkSheetViewData.getWorksheetTemplateFiled(worksheetId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorksheetTemplateEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorksheetTemplateEntity worksheetTemplateEntity) {
                        if (worksheetTemplateEntity != null) {
                            if (worksheetTemplateEntity.mControls != null && worksheetTemplateEntity.mControls.size() > 0) {
                                // Sorted in place, so the entity the view receives carries the
                                // ordered list; a null or empty list is passed on unsorted.
                                Collections.sort(worksheetTemplateEntity.mControls);
                            }
                            mView.intoEditFiledActivity(worksheetTemplateEntity, intoEditActivity);
                        }
                    }
                });
    }
}
