/*
 * Loads worksheet inbox messages one page at a time and hands each page to the view. The
 * constructor sets the load type to its default. loadData requests a page of 20 using the favorite
 * flag, load type and current pageIndex. A side step records whether more pages may exist and, on
 * the first non-empty page, clears the unread count and refreshes it. The view replaces its list
 * for page 1 and appends for later pages. pageIndex advances only after a page completes.
 */
package com.lorbedor.presentation.ui.message.presenter;

import android.content.Intent;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.functions.Action1;

public class MessageWorksheetPresenter<T extends IMessageBaseView<MessageWorksheet>> extends MessageBasePresenter<T> implements IMessageTaskPresenter {
    /**
     * Filter value passed to getInboxWorksheet. The constructor and resetLoadType set it to 43,
     * and setLoadType overwrites it. A change takes effect on the next loadData call.
     */
    private int mLoadType;

    public MessageWorksheetPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource, "worksheet");
        resetLoadType();
    }

    @Override
    protected void loadData() {
        // The page size 20 here must match the threshold in the has-more check below.
        mMessageViewData.getInboxWorksheet(false, mIsFavorite, mLoadType, pageIndex, 20)
                .compose(RxUtil.common(this.mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageWorksheet>>() {
                    @Override
                    public void call(List<MessageWorksheet> messageWorksheets) {
                        // A full page means more may follow. For example, 20 items gives true and
                        // 19 gives false. A final page of exactly 20 items leads to one more
                        // request that returns empty.
                        mHasMoreData = messageWorksheets.size() >= 20;
                        // Runs only for the first page, and only when it is non-empty. The first
                        // item's createTime is passed to clearUnReadCount, so an empty first page
                        // clears nothing.
                        if (MessageWorksheetPresenter.this.pageIndex == 1 && messageWorksheets.size() > 0) {
                            clearUnReadCount(messageWorksheets.get(0).createTime);
                            //更新未读数量
                            UnReadCountIntentService.enqueueWork(((IMessageBaseView)MessageWorksheetPresenter.this.mView).context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<MessageWorksheet>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Incremented only on completion, after onNext has run, so onNext still
                        // sees the number of the page just loaded. An error skips this step, so
                        // the next call asks for the same page again.
                        MessageWorksheetPresenter.this.pageIndex++;
                    }
                    @Override
                    public void onNext(List<MessageWorksheet> messageWorksheets) {
                        // For example, with pageIndex 1 the view's list is replaced; with 2 or
                        // more the items are appended.
                        if (1 == MessageWorksheetPresenter.this.pageIndex) {
                            ((IMessageBaseView) MessageWorksheetPresenter.this.mView).renderData(messageWorksheets);
                        } else {
                            ((IMessageBaseView)MessageWorksheetPresenter.this.mView).addData(messageWorksheets);
                        }
                    }
                });
    }

    @Override
    public void resetLoadType() {
        this.mLoadType = 43;
    }

    @Override
    public void setLoadType(int loadType) {
        this.mLoadType = loadType;
    }
}
