/*
 * Fetches a worksheet's detail for a dialog and renders it. getWorkSheetDetail asks
 * WorksheetViewData for the detail in the device's web language and passes the result to the
 * view's renderDetail.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IMultipleLevelControlSelectDialogView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class MultipleLevelControlSelectDialogPresenter<T extends IMultipleLevelControlSelectDialogView> extends BasePresenter<T> implements IMultipleLevelControlSelectDialogPresenter {
	private final WorksheetViewData mWorkSheetViewdata;
	
	public MultipleLevelControlSelectDialogPresenter(WorksheetViewData mWorkSheetViewdata){
		this.mWorkSheetViewdata = mWorkSheetViewdata;
	}

	@Override
	public void getWorkSheetDetail(String projectId, String worksheetId) {
		// Passes true as the fourth argument, where EditFiledPresenter passes false. It uses the
		// single RxUtil.common transformer instead of composing the scheduler, dialog and error
		// transformers one by one.
		mWorkSheetViewdata.getAppWorkSheetDetailInfo(worksheetId, true, projectId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderDetail(workSheetDetail);
                    }
                });
	}

	
}
