/*
 * Loads pages of external portal users for a worksheet and pushes them to the view, 20 per page. A
 * refresh resets the page counter to 1 and a load-more advances it. A failed load-more rolls the
 * counter back, so the next attempt asks for the same page again. Each result first decides
 * whether another page may exist and then hands the list to the view, and the request is tied to
 * the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISelectExternalPortalUserPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISelectExternalPortalUserView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class SelectExternalPortalUserPresenter<T extends ISelectExternalPortalUserView> extends BasePresenter<T> implements ISelectExternalPortalUserPresenter {

    /**
     * Pages count from 1 and refresh sets this to 1, so 0 only means nothing has been requested
     * yet; a load-more issued before any refresh asks for page 0 + 1 = 1.
     */
    private int mPageIndex = 0;
    private final WorksheetViewData mWorkSheetViewData;

    public SelectExternalPortalUserPresenter(WorksheetViewData viewData) {
        mWorkSheetViewData = viewData;
    }

    @Override
    public void getExternalUser(String filterAccountId, final boolean isLoadMore) {
        // Example: a refresh requests page 1, then two load-mores request pages 2 and 3.
        if (isLoadMore) {
            mPageIndex += 1;
        } else {
            mPageIndex = 1;
        }
        // The page size of 20 passed here must match the 20 checked in onNext, or the has-more
        // flag will be wrong.
        mWorkSheetViewData.getExternalPortalUser(filterAccountId, mPageIndex, 20, "", 0, null)
                .compose(RxUtil.common(mView))
                .compose(this.<ArrayList<Contact>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<Contact>>() {
                    @Override
                    public void onCompleted() {
                        // Both loading indicators are cleared on completion and on error.
                        mView.setIsMoreLoading(false);
                        mView.setRefresh(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: the view holds page 2, a load-more bumps the counter to 3 and
                        // fails, and the counter drops back to 2, so a retry asks for page 3
                        // again.
                        if (isLoadMore) {
                            mPageIndex -= 1;
                        }
                        mView.setIsMoreLoading(false);
                        mView.setRefresh(false);
                    }

                    @Override
                    public void onNext(ArrayList<Contact> contacts) {
                        // A full page of 20 means more may follow; a shorter list or null ends
                        // load-more. When the last page holds exactly 20, the following request
                        // returns a short or empty list, and that result turns the flag off.
                        if (contacts != null && contacts.size() >= 20) {
                            mView.setHasLoadMore(true);
                        } else {
                            mView.setHasLoadMore(false);
                        }
                        // A null list is still passed to the view, together with the same
                        // isLoadMore flag the request was made with.
                        mView.renderUsers(contacts, isLoadMore);
                    }
                });
    }
}
