/*
 * Loads one page of a session's shared files for a load-more list. onFetchListData requests the
 * page and page size kept by the base presenter for the session id set through setSession. It
 * fills in a thumbnail URL for pictures, binds the request to the destroy event, applies the
 * shared view handling and maps each entity to a ChatFileEntityVM. setSession has to run before
 * the first fetch, since the id is read when the request is built.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatFileView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.QiNiuUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class ChatFilePresenter<T extends IChatFileView> extends BaseLoadMorePresenter<T, ChatFileEntityVM> implements IChatFilePresenter {

    private final ChatViewData mChatViewData;
    private String mSessionId;

    public ChatFilePresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public Observable<List<ChatFileEntityVM>> onFetchListData() {
        return mChatViewData.getGroupFiles(mSessionId, null, null, -1, page, pageSize)
                .doOnNext(new Action1<List<ChatFileEntity>>() {
                    @Override
                    public void call(List<ChatFileEntity> chatFileEntities) {
                        for(ChatFileEntity entity : chatFileEntities) {
                            // type 2 is a picture, which gets a thumbnail
                            if (entity.type == 2) {
                                entity.thumb_url = QiNiuUtil.getThumbUrl(entity.url);
                            }
                        }
                    }
                })
                .compose(this.<List<ChatFileEntity>>bindToDestroyEvent())
                .compose(RxUtil.<List<ChatFileEntity>>common(mView))
                .compose(VMUtil.<ChatFileEntity, ChatFileEntityVM>toVMList(ChatFileEntityVM.class));
    }

    @Override
    public void setSession(String sessionId) {
        mSessionId = sessionId;
    }
}
