/*
 * Shows a loading dialog, fetches debug info from the chat view data, then renders it in the view
 * and hides the dialog.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IDebugInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class DebugInfoPresenter<T extends IDebugInfoView> extends BasePresenter<T> implements IDebugInfoPresenter {
    private final ChatViewData mChatViewData;

    public DebugInfoPresenter(ChatViewData chatViewData) {
        this.mChatViewData = chatViewData;
    }

    @Override
    public void initData() {
        mView.showLoadingDialog();
        // RxUtil.common is applied to the stream before the async schedulers and the destroy
        // binding. The dialog is hidden in onNext, after the data has been rendered.
        mChatViewData.getDebuginfo()
                .compose(RxUtil.<DebugInfoData>common(mView))
                .compose(RxUtil.<DebugInfoData>applyAsySchedulers())
                .compose(this.<DebugInfoData>bindToDestroyEvent())
                .subscribe(new Subscriber<DebugInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DebugInfoData aBoolean) {
                        mView.renderNetDebugInfo(aBoolean);
                        mView.hideLoadingDialog();
                    }
                });
    }
}
