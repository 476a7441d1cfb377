/*
 * Presenter that forwards three operations on a worksheet's views, reordering, deleting and
 * loading worksheet detail, to the WorksheetViewData passed into its constructor. Each call builds
 * its Rx chain in the same order: the data call, an RxUtil dialog transformer bound to mView, then
 * BasePresenter's bindToDestroyEvent, then a SimpleSubscriber that overrides only onNext. Results
 * reach the view through mView, except for a successful reorder, which is announced as an
 * EventSortViews on MDEventBus instead.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSortViews;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetViewsView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class WorkSheetViewsPresenter<T extends IWorkSheetViewsView> extends BasePresenter<T>
        implements IWorkSheetViewsPresenter {

    /**
     * Set once in the constructor and never replaced, so all three operations use the same data
     * source.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetViewsPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void sortWorksheetView(final String appId, final String workSheetId, String viewIds) {
        mWorkSheetViewData.sortWorksheetView(appId,workSheetId,viewIds)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // Only a true result posts the event; a false one produces no event and no
                        // view call.
                        if (result) {
                            EventSortViews eventSortViews = new EventSortViews(workSheetId);
                            MDEventBus.getBus().post(eventSortViews);
                        }
                    }
                });
    }

    @Override
    public void deleteWorksheetView(final WorkSheetView workSheetView, String templateAppId) {
        // Uses commonWithDialogDelay where the other two methods use commonWithDialog.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId,templateAppId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            // Passes back the same WorkSheetView object the caller supplied, which
                            // is why the parameter is final and captured by the subscriber.
                            mView.deleteViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void getWrokSheetDetail(String appId, String workSheetId) {
        // mView.context() is read while the request is built, before subscribing, so the view must
        // be attached when this method is called.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(appId, true,workSheetId,true,LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail result) {
                        mView.renderWorkSheetDetail(result);
                    }
                });
    }
}
