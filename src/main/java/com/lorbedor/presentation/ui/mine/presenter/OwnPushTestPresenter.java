package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IOwnPushTestView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Push self-test: reads the server's push debug info and asks the server to send a test push.
 */
public class OwnPushTestPresenter extends BasePresenter<IOwnPushTestView> implements IOwnPushTestPresenter {
    private final ChatViewData mChatViewData;

    public OwnPushTestPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public void getDebugTokenInfo() {
        mChatViewData.getDebuginfo()
                .compose(RxUtil.<DebugInfoData>commonWithDialog(mView))
                .compose(this.<DebugInfoData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DebugInfoData>() {
                    @Override
                    public void onNext(DebugInfoData debugInfoData) {
                        mView.updateDebugInfoData(debugInfoData);
                    }
                });
    }

    @Override
    public void sendCheckPush(String id) {
        mChatViewData.sendCheckPush(id)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>());
    }
}
