/*
 * Fetches a worksheet template by id through WorksheetViewData and hands it to the view to open
 * the field editor. The Rx chain is composed with the shared RxUtil transformer and the
 * presenter's destroy binding before it is subscribed. Only a successful, non-null emission
 * reaches the view, and by then its controls list has been sorted.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetStageViewFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;

import rx.Subscriber;

public class SelectWorkSheetStageViewFiledPresenter<T extends ISelectWorkSheetStageViewFiledView> extends BasePresenter<T>
        implements ISelectWorkSheetStageViewFiledPresenter {
    private final WorksheetViewData mWorkSheetViewData;

    public SelectWorkSheetStageViewFiledPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }

    @Override
    public void getTemplateIntoEdit(String templateId, final boolean intoEditActivity) {
        // The completion and error callbacks below are empty, so a failed load produces no call on
        // the view from this presenter.
        mWorkSheetViewData.getWorksheetTemplateFiled(templateId)
                .compose(RxUtil.<WorksheetTemplateEntity>commonWithDialogDelay(mView))
                .compose(this.<WorksheetTemplateEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorksheetTemplateEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorksheetTemplateEntity entity) {
                        // A null entity is dropped and the view is not asked to open anything.
                        if (entity != null) {
                            // Controls are sorted by their own compareTo before the view receives
                            // them; the size check skips both a null list and an empty one.
                            if (entity.mControls != null && entity.mControls.size() > 0) {
                                Collections.sort(entity.mControls);
                            }
                            mView.intoEditFiledActivity(entity, intoEditActivity);
                        }
                    }
                });
    }
}
