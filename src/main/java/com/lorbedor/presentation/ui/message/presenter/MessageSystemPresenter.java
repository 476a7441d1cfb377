package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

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
        loadPage(mMessageViewData.getInboxSystemMessage(1, mIsFavorite, pageIndex, 20), 20);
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
