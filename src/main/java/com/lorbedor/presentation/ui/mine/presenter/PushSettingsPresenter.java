/*
 * Fetches push debug data from the chat source and gives it to the view. The subscriber does
 * nothing on error or completion, so it shows nothing itself when a fetch fails.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IPushSettingsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class PushSettingsPresenter<T extends IPushSettingsView> extends BasePresenter<T> implements IPushSettingsPresenter {
    private final ChatViewData mChatViewData;

    public PushSettingsPresenter(ChatViewData chatViewData) {
        this.mChatViewData = chatViewData;
    }

    @Override
    public void getDebugTokenInfo() {
        // The dialog transformer is applied before the destroy binding, unlike the presenters that
        // bind first.
        mChatViewData.getDebuginfo()
                .compose(RxUtil.<DebugInfoData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<DebugInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                     @Override
                     public void onNext(DebugInfoData debugInfoData) {
                         mView.updateDebugInfoData(debugInfoData);
                     }
             });
    }
}
