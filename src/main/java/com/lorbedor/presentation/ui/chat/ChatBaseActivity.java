/*
 * Shared base for chat screens. It handles the adapter's message taps by opening previews, detail
 * screens or presenter calls, chosen by the message type and the card's md value. Subclasses
 * supply the adapter, which holds the message list, and the presenter, which plays audio and loads
 * nodes. One voice message at a time is tracked in lastPlayedVoiceEntity; its playStatus is 1
 * while playing and 0 otherwise, and its row is refreshed on each change. Playback is stopped and
 * the state reset in onStop.
 */
package com.lorbedor.presentation.ui.chat;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatBaseView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;

public abstract class ChatBaseActivity extends BaseActivity3V2 implements IChatBaseView, ChatActivityAdapter.ActionListener {
    /**
     * Every handler reads its message through this adapter by position, so it must return the
     * adapter showing the current list.
     */
    protected abstract ChatActivityAdapter getChatAdapter();
    protected abstract IChatBasePresenter getChatPresenter();

    /**
     * The message whose clip is playing or was last started, or null; the start and completion
     * callbacks and the voice click handler all update it.
     */
    public SessionMsgEntity lastPlayedVoiceEntity;

    @Override
    protected void onDestroy() {
        // The card loader is told that the chat view is gone before the superclass tears the
        // activity down.
        util().cardLoader().onChatViewDestroy();
        super.onDestroy();
    }

    @Override
    public void onVoicePlayedStart() {
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 1;
            // indexOf returns -1 when the entity is no longer in the list, and then no row is
            // refreshed.
            int index = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (index != -1) {
                getChatAdapter().notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onVoicePlayedCompletion() {
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 0;
            int index = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (index != -1) {
                getChatAdapter().notifyItemChanged(index);
            }
            // Cleared after completion so that a later start callback with no new clip does not
            // mark this entity as playing again.
            lastPlayedVoiceEntity = null;
        }
    }

    @Override
    public void onMsgAvatarClick(int i) {
        // Opens the contact detail screen for the sender id of the tapped message.
        Bundler.contactDetailActivity(getChatAdapter().getItem(i).from.id)
                .start(this);
    }

    @Override
    public void onMsgPicClick(int position, View view) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Only messages that carry a file entity go to the image browser; other taps are ignored.
        if (entity.msg != null && entity.msg.fileEntity != null) {
            gotoImageBrowser(entity, view);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Audio stops whenever the screen is no longer visible; onVoicePlayedCompletion is
        // called here, so the entity's status is reset and it is no longer marked as playing.
        util().audioManager().stop();
        onVoicePlayedCompletion();
    }

    @Override
    public void onMsgVoiceClick(final int position) {
        // 申请存储权限
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    //从权限请求的回调中可以判断权限是否被用户允许使用
                    @Override
                    public void onNext(Permission permission) {
                        // The callback runs with the permission result; when permission is
                        // refused, only a message asking for the grant is shown.
                        if (permission.granted) {
                            //权限被用户允许
                            if (lastPlayedVoiceEntity != null) {
                                // Any clip already playing is stopped and its row reset first, so
                                // at most one voice plays. Tapping the row that was playing only
                                // stops it: with position 3 playing, a tap on 3 stops and returns,
                                // while a tap on 5 stops 3 and then starts 5.
                                lastPlayedVoiceEntity.playStatus = 0;
                                int index = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
                                if (index != -1) {
                                    getChatAdapter().notifyItemChanged(index);
                                }
                                util().audioManager().stop();
                                lastPlayedVoiceEntity = null;
                                if (index == position) {
                                    return;
                                }
                            }
                            SessionMsgEntity entity = getChatAdapter().getItem(position);
                            // Only the first play marks the voice as read: the flag is set
                            // locally, the row is redrawn, and the message id is reported to the
                            // socket manager. Later plays skip all three steps.
                            if (!entity.msg.fileEntity.read) {
                                entity.msg.fileEntity.read = true;
                                getChatAdapter().notifyItemChanged(position);
                                util().socketManager().setVoiceAsRead(entity.id);
                            }
                            // Set before playAudio so that the start and completion callbacks act
                            // on this entity.
                            lastPlayedVoiceEntity = entity;
                            getChatPresenter().playAudio(entity);
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    @Override
    public void onMsgFileClick(int position) {
        final SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Dispatches on the message type: 4 previews a file, 5 handles a card, 7 opens the image
        // and video browser, and any other type does nothing.
        switch (entity.type) {
            case 4:
                // file message
                if (entity.msg != null && entity.msg.fileEntity != null) {
                    PreviewUtil.previewChatFile(this, entity.msg.fileEntity);
                }
                break;
            case 5:
                // card message
                if (entity.msgCard == null) {
                    return;
                }
                // A null md is mapped to the empty string, which falls to the default branch and
                // opens the card's url when it has one.
                switch (entity.msgCard.md == null ? "" : entity.msgCard.md) {
                    case "worksheet":
                        // The worksheet and kcfolder cards are handled only when the presenter is
                        // an IChatPresenter; with any other presenter the tap does nothing.
                        if (getChatPresenter() instanceof IChatPresenter) {
                            ((IChatPresenter)getChatPresenter()).getIsInAppJump(entity);
                        }
                        break;
                    case "kcfolder":
                        if (getChatPresenter() instanceof IChatPresenter) {
                            ((IChatPresenter)getChatPresenter()).getUserRootExist(entity);
                        }
                        break;
                    case "kcfile":
                        ChatBaseActivity.this.getChatPresenter().getNode(entity.msgCard.entityid)
                                .subscribe(new SimpleSubscriber<Node>() {
                                    @Override
                                    public void onNext(Node node) {
                                        // Nodes that cannot be previewed show a message and stop;
                                        // picture names open the image preview for this session,
                                        // and other names open the file preview.
                                        if (!node.can_preview) {
                                            showMsg(R.string.no_preview_authority);
                                            return;
                                        }
                                        if (FileUtil.isPicture(node.node_name)) {
                                            PreviewUtil.previewMessageNodeImage(ChatBaseActivity.this, node, entity.sessionId);
                                        } else {
                                            PreviewUtil.previewFile(ChatBaseActivity.this, node);
                                        }
                                    }
                                });
                        break;
                    default:
                        String url = entity.msgCard.url;
                        if (!TextUtils.isEmpty(url)) {
                            // The web view receives this screen's class as the caller; an empty
                            // url opens nothing.
                            Bundler.webViewActivity(url, getClass(), null).start(this);
                        }
                        break;
                }
                break;
            case 7:
                // image / video message
                if (TextUtils.isEmpty(entity.msg.fileEntity.url)) {
                    Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
                    return;
                }
                // The adapter returns the chat's images and videos as first and this entity's
                // index in that list as second, so the browser opens on the tapped item.
                Pair pair = getChatAdapter().getChatImagesAndVideosAndIndex(entity);
                PreviewUtil.previewNormalImages(this, (List) pair.first, (Integer) pair.second, 8, entity.sessionId, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onMsgCardClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Cards with no md value are ignored before the switch, so the switch never sees null.
        if (entity.msgCard == null || TextUtils.isEmpty(entity.msgCard.md)) {
            return;
        }
        switch (entity.msgCard.md) {
            case "kcfile":
                getChatPresenter().getNode(entity.msgCard.entityid)
                        .subscribe(new SimpleSubscriber<Node>() {
                            @Override
                            public void onNext(Node node) {
                                if (!node.can_preview) {
                                    showMsg(R.string.no_preview_authority);
                                    return;
                                }
                                if (FileUtil.isPicture(node.node_name)) {
                                    PreviewUtil.previewMessageNodeImage(ChatBaseActivity.this, node, entity.sessionId);
                                } else {
                                    PreviewUtil.previewFile(ChatBaseActivity.this, node);
                                }
                            }
                        });
                break;
            // Post and vote cards open the same detail screen by entity id.
            case "post":
            case "vote":
                Bundler.postDetailActivity(entity.msgCard.entityid)
                        .start(this);
                break;
            case "task":
                Bundler.newTaskDetailCheckListActivity(entity.msgCard.entityid)
                        .start(this);
                break;
            case "calendar":
                Bundler.scheduleDetailActivity()
                        .scheduleId(entity.msgCard.entityid)
                        .start(this);
                break;
            case "worksheetrow":
                // Any exception while reading the card's extra fields or starting the worksheet
                // row screen is logged and the tap is dropped, so the chat screen is not left by
                // an exception.
                try {
                    Bundler
                            .workSheetRecordDetailFragmentActivity(entity.msgCard.entityid, 3, 2)
                            .mRowId(entity.msgCard.extra.rowId)
                            .mAppId(entity.msgCard.extra.appId)
                            .mWorkSheetView(new WorkSheetView(entity.msgCard.extra.viewId))
                            .start(this);
                } catch (Exception e) {
                    L.e(e);
                }
                break;
            default:
                break;
        }
    }

    private void gotoImageBrowser(SessionMsgEntity entity, View view) {
        // Emotion images never open the browser, and images without a url show a toast instead.
        if (entity.msg.fileEntity.isEmotion) {
            return;
        }
        if (TextUtils.isEmpty(entity.msg.fileEntity.url)) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
            return;
        }
        Pair pair = getChatAdapter().getChatImagesAndVideosAndIndex(entity);
        // Unlike the type 7 path in onMsgFileClick, the tapped view is passed on to the preview.
        PreviewUtil.previewNormalImages(this, (List) pair.first, (Integer) pair.second, 8, entity.sessionId, "", view);
    }

    @Override
    public void onMsgTextLongClick(View v, int position, boolean hasFile) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        if (TextUtils.isEmpty(entity != null ? entity.msg.con : null)) {
        }
    }

    @Override
    public void onMsgLocationClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Opens the address detail screen with the location's latitude, longitude, title and
        // address taken from the message.
        Bundler.addressDetailinfoActivity(Double.valueOf(entity.msgLocation.lat),
                Double.valueOf(entity.msgLocation.lng),
                entity.msgLocation.title,
                entity.msgLocation.address,
                null)
                .start(this);
    }

    @Override
    public void onMsgVideoClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Videos without a url show the same toast as pictures, and then nothing is opened.
        if (TextUtils.isEmpty(entity.msg.fileEntity.url)) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
            return;
        }
        // Videos open in the same combined browser as images, starting at this message's index.
        Pair pair = getChatAdapter().getChatImagesAndVideosAndIndex(entity);
        PreviewUtil.previewNormalImages(this, (List) pair.first, (Integer) pair.second, 8, entity.sessionId, "");
    }
}
