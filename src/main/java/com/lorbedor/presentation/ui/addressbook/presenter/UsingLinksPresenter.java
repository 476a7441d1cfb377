/*
 * Supplies paged invitation records for one source id to BaseLoadMorePresenter and deletes single
 * invite links. The base class drives paging through onFetchListData, using its page and pageSize
 * fields. setSourceId must be called before the first fetch, or null is sent as the source id.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IUsingLinksView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class UsingLinksPresenter extends
        BaseLoadMorePresenter<IUsingLinksView, InvitationEntityVM> implements IUsingLinksPresenter {

    InvitationViewData mPageViewData;
    private String mSourceId;

    public UsingLinksPresenter(InvitationViewData viewData) {
        this.mPageViewData = viewData;
    }

    @Override
    public Observable<List<InvitationEntityVM>> onFetchListData() {
        // page and pageSize are inherited state that the base class advances.
        return mPageViewData.getInvitationRecords(mSourceId, page, pageSize);
    }

    @Override
    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }

    @Override
    public void delete(final int position, InvitationEntityVM vm) {
        // A null view-model or one without data makes no request and changes nothing in the view.
        if (vm != null && vm.getData() != null) {
            mPageViewData.deleteInviteLink(vm.getData())
                    .compose(UsingLinksPresenter.this.<Boolean>bindToDestroyEvent())
                    .compose(RxUtil.<Boolean>common(mView))
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // The row is removed by the position captured when delete was called.
                            mView.delete(position);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        // This subscriber does nothing on error, so the row stays in the list.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }
}
