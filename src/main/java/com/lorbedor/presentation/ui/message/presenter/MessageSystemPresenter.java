package com.lorbedor.presentation.ui.message.presenter;

import android.content.Intent;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import in.workarounds.bundler.Bundler;
import rx.functions.Action1;

/**
 * Presenter for the system message list; loads pages of 20 and renders the first page fresh,
 * appending later ones.
 */
public class MessageSystemPresenter<T extends IMessageBaseView<MessageSystem>> extends MessageBasePresenter<T> implements IMessageSystemPresenter {
    private APKViewData mAPKViewData;

    public MessageSystemPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource, APKViewData apkViewData) {
        super(messageViewData, chatDataSource, "system");
        mAPKViewData = apkViewData;
    }

    @Override
    protected void loadData() {
        mMessageViewData.getInboxSystemMessage(1, mIsFavorite, pageIndex, 20)
                .compose(RxUtil.<List<MessageSystem>>common(this.mView))
                .compose(this.<List<MessageSystem>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageSystem>>() {
                    @Override
                    public void call(List<MessageSystem> messages) {
                        mHasMoreData = messages.size() >= 20;
                        if (MessageSystemPresenter.this.pageIndex == 1 && messages.size() > 0) {
                            clearUnReadCount(messages.get(0).createTime);
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<MessageSystem>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        MessageSystemPresenter.this.pageIndex++;
                    }

                    @Override
                    public void onNext(List<MessageSystem> messages) {
                        if (1 == MessageSystemPresenter.this.pageIndex) {
                            mView.renderData(messages);
                        } else {
                            mView.addData(messages);
                        }
                    }
                });
    }

    /**
     * Opens the app list of the apk with this id, once the apk list has it.
     */
    @Override
    public void findApk(final String apkId) {
        mAPKViewData.getApkList()
                .compose(this.<ApkOutData>bindToDestroyEvent())
                .compose(RxUtil.<ApkOutData>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<ApkOutData>() {
                    @Override
                    public void onNext(ApkOutData apkOutData) {
                        if (apkOutData == null || apkOutData.mApkInfos == null) return;
                        for (ApkInfo apkInfo : apkOutData.mApkInfos) {
                            if (apkId != null && apkId.equals(apkInfo.apkId)) {
                                Bundler.apkAppListActivity(apkInfo).start(mView.context());
                                return;
                            }
                        }
                    }
                });
    }
}
