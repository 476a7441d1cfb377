/*
 * Sends a request to join a worksheet and, once the request emits a result, shows a toast and
 * closes the view. The WorksheetViewData it uses is passed in through the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class WorksheetErrorPresenter<T extends IBaseView> extends BasePresenter<T> implements IWorksheetErrorPresenter {

    private WorksheetViewData mWorksheetViewData;

    public WorksheetErrorPresenter(WorksheetViewData worksheetViewData) {
        this.mWorksheetViewData = worksheetViewData;
    }

    @Override
    public void applyJoinWorksheet(String worksheetId) {
        // A cancellable loading dialog wraps the call, and errors go through the RxUtil.error
        // transformer, since no onError is overridden here.
        mWorksheetViewData.applyJoinWorksheet(worksheetId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean result) {
                        util().toastor().showToast(R.string.apply_success_wait);
                        mView.finishView();
                    }
                });
    }
}
