/*
 * Abstract base for chat screens that turns taps and long presses on message rows into actions:
 * opening detail screens, previewing files and images, playing voice messages, and showing a
 * floating context menu. Subclasses supply the presenter and adapter, and every handler looks up
 * its message through getAdapter().getItem(position). Voice playback state lives in
 * lastPlayedVoiceEntity, which the voice click handler sets and the playback callbacks reset while
 * redrawing that row. The touch listener records each finger-down point so a later long press
 * opens the menu there, and closes an open menu on the next down. setView must run before any long
 * press, since it builds the menu.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Pair;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatBaseView;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;

public abstract class ChatBaseFragment extends BaseFragmentV2 implements IChatBaseView, ChatActivityAdapter.ActionListener {
    public FloatMenu mFloatMenu;
    private Point mPoint = new Point();

    @Override
    protected void setView() {
        // The menu is built once and reused for every long press. showLongPressDialog uses it
        // without a null check, so setView must have run before any long-press callback arrives.
        mFloatMenu = new FloatMenu(getContext());
        mFloatMenu.inflate(R.menu.chat_pop_menu);
    }

    @Override
    public void onDestroyView() {
        // The card loader is told the chat view is going away before the superclass tears down the
        // view hierarchy.
        util().cardLoader().onChatViewDestroy();
        super.onDestroyView();
    }

    /**
     * Leaving the screen always stops audio, and onVoicePlayedCompletion resets the played message
     * and clears lastPlayedVoiceEntity, so the next tap starts playback.
     */
    @Override
    public void onStop() {
        super.onStop();
        util().audioManager().stop();
        onVoicePlayedCompletion();
    }

    /**
     * The voice message currently playing, or null when nothing plays. It is set just before
     * playback starts and cleared by onVoicePlayedCompletion or when another voice row is tapped.
     */
    private SessionMsgEntity lastPlayedVoiceEntity;

    /**
     * Each event passed to this listener updates mPoint on ACTION_DOWN. It returns 1 only when
     * that down merely closed an open menu, and -1 otherwise.
     */
    public IFragmentDispatchListener mDispatchListener = new IFragmentDispatchListener() {
        @Override
        public int dispatchTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Raw screen coordinates are kept rather than view-relative ones, because
                // showLongPressDialog later passes them to FloatMenu.show as the menu position.
                mPoint.x = (int) ev.getRawX();
                mPoint.y = (int) ev.getRawY();
                if (mFloatMenu != null && mFloatMenu.isShowing()) {
                    mFloatMenu.dismiss();
                    return 1;
                }
            }
            return -1;
        }
    };

    /**
     * A concrete presenter type decides which card actions work. Worksheet cards only react under
     * IChatPresenter, and folder cards react under IChatPresenter or IChatHistoryPagerPresenter.
     */
    protected abstract IChatBasePresenter getChatPresenter();

    /**
     * The adapter is the single source of message rows. Positions given to the click callbacks are
     * used directly with getItem.
     */
    protected abstract ChatActivityAdapter getAdapter();

    @Override
    public void onVoicePlayedStart() {
        // playStatus 1 marks the row as playing. The row is redrawn only if the entity is still in
        // the adapter list, since indexOf returns -1 once it has been removed.
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 1;
            int index = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (index != -1) {
                getAdapter().notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onVoicePlayedCompletion() {
        if (lastPlayedVoiceEntity != null) {
            // playStatus 0 returns the row to idle.
            lastPlayedVoiceEntity.playStatus = 0;
            int index = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (index != -1) {
                getAdapter().notifyItemChanged(index);
            }
            // Clearing the reference makes a second completion call a no-op and lets the next tap
            // start fresh playback.
            lastPlayedVoiceEntity = null;
        }
    }

    @Override
    public void onMsgAvatarClick(int position) {
        // Opens the contact detail screen for the message's sender id.
        SessionMsgEntity sessionMsgEntity = getAdapter().getItem(position);
        Bundler.contactDetailActivity(sessionMsgEntity.from.id).start(getActivity());
    }

    @Override
    public void onMsgAvatarLongClick(int position) {

    }

    @Override
    public void onMsgPicClick(int position, View view) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Picture rows without message or file data are ignored.
        if (entity.msg != null && entity.msg.fileEntity != null) {
            gotoImageBrowser(entity);
        }
    }

    @Override
    public void onMsgVoiceClick(int position) {
        // Playback only proceeds after the storage permission is granted; a denial shows a prompt
        // and leaves the current playback untouched.
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            // When something is already playing, it is stopped and its row reset
                            // before deciding what to do with the tapped row.
                            if (lastPlayedVoiceEntity != null) {
                                //still playing voice
                                lastPlayedVoiceEntity.playStatus = 0;
                                int index = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
                                if (index != -1) {
                                    getAdapter().notifyItemChanged(index);
                                }
                                util().audioManager().stop();
                                lastPlayedVoiceEntity = null;

                                // Tapping the row that is playing acts as a toggle. For example,
                                // with row 3 playing, a tap on row 3 stops it and returns, while a
                                // tap on row 5 stops row 3 and goes on to play row 5. This depends
                                // on the data-list index matching the adapter position passed in.
                                if (index == position) {
                                    return;
                                }
                            }
                            SessionMsgEntity entity = getAdapter().getItem(position);

                            // An unread voice message is marked read locally and redrawn, and the
                            // server is told by message id. This happens only on the first play.
                            if (!entity.msg.fileEntity.read) {
                                entity.msg.fileEntity.read = true;
                                getAdapter().notifyItemChanged(position);
                                util().socketManager().setVoiceAsRead(entity.id);
                            }
                            // The entity is stored before playAudio so the playback callbacks can
                            // find and redraw its row.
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
        SessionMsgEntity entity = getAdapter().getItem(position);
        // The branch is chosen by the entity's own type field. 5 carries a card in msgCard, 4 a
        // chat file, and 7 goes through the same image and video browser as onMsgVideoClick.
        switch (entity.type) {
            case 5:
                if (entity.msgCard == null) return;
                // A null md is mapped to an empty string because switching on a null String throws
                // NullPointerException. An empty md falls through to the URL branch.
                switch (entity.msgCard.md == null ? "" : entity.msgCard.md) {
                    case "worksheet":
                        // Worksheet cards do nothing when the presenter is not an IChatPresenter,
                        // for example in the history pager.
                        if (getChatPresenter() instanceof IChatPresenter) {
                            ((IChatPresenter) getChatPresenter()).getIsInAppJump(entity);
                        }
                        break;
                    case "kcfolder":
                        if (getChatPresenter() instanceof IChatPresenter) {
                            ((IChatPresenter) getChatPresenter()).getUserRootExist(entity);
                        } else if (getChatPresenter() instanceof IChatHistoryPagerPresenter) {
                            ((IChatHistoryPagerPresenter) getChatPresenter()).getUserRootExist(entity);
                        }
                        break;
                    case "kcfile":
                        // The node is fetched by the card's entity id before anything opens,
                        // because preview permission and the file name only come with the node.
                        getChatPresenter().getNode(entity.msgCard.entityid).subscribe(new SimpleSubscriber<Node>() {
                            @Override
                            public void onNext(Node node) {
                                // Without can_preview the user only sees a message. Otherwise
                                // pictures open in the message image viewer with the session id
                                // and other files in the generic file preview.
                                if (!node.can_preview) {
                                    showMsg(R.string.no_preview_authority);
                                } else {
                                    if (FileUtil.isPicture(node.node_name)) {
                                        PreviewUtil.previewMessageNodeImage(getActivity(), node, entity.sessionId);
                                    } else {
                                        PreviewUtil.previewFile(getActivity(), node);
                                    }
                                }
                            }
                        });
                        break;
                    default:
                        // Any other card kind opens its URL in the in-app web view. An empty or
                        // null URL does nothing.
                        String url = entity.msgCard.url;
                        if (!TextUtils.isEmpty(url)) {
                            Bundler.webViewActivity(url, this.getClass(), null).start(getActivity());
                        }
                        break;
                }
                break;
            case 4:
                // File messages without message or file data are ignored; otherwise the chat file
                // preview opens.
                if (entity.msg != null && entity.msg.fileEntity != null) {
                    PreviewUtil.previewChatFile(getActivity(), entity.msg.fileEntity);
                }
                break;
            case 7:
                // A video or image without a URL cannot be browsed, so a toast is shown instead of
                // opening the browser.
                if (TextUtils.isEmpty(entity.msg.fileEntity.url)) {
                    Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
                    break;
                }
                // The adapter returns the session's images and videos as a list plus the tapped
                // entity's index in it, so the browser opens on the tapped item and can page
                // through the rest.
                Pair imagesAndIndex = getAdapter().getChatImagesAndVideosAndIndex(entity);
                PreviewUtil.previewNormalImages(getActivity(), (List) imagesAndIndex.first, (Integer) imagesAndIndex.second, 8, entity.sessionId, "");
                break;
        }
    }

    @Override
    public void onMsgCardClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Cards with no md are ignored, and md values not listed below fall out of the switch
        // without action.
        if (entity.msgCard != null && !TextUtils.isEmpty(entity.msgCard.md)) {
            Activity activity = getActivity();
            switch (entity.msgCard.md) {
                // Vote and post cards share the post detail screen.
                case "vote":
                case "post":
                    Bundler.postDetailActivity(entity.msgCard.entityid).start(activity);
                    break;
                case "task":
                    Bundler.newTaskDetailCheckListActivity(entity.msgCard.entityid).start(activity);
                    break;
                case "calendar":
                    Bundler.scheduleDetailActivity().scheduleId(entity.msgCard.entityid).start(activity);
                    break;
                case "worksheetrow":
                    // A missing extra makes extra.rowId throw. Any exception while building or
                    // starting the record screen is logged instead of crashing the chat.
                    try {
                        Bundler.workSheetRecordDetailFragmentActivity(entity.msgCard.entityid, 3, 2)
                                .mRowId(entity.msgCard.extra.rowId)
                                .start(getContext());
                    } catch (Exception e) {
                        L.e(e);
                    }
                    break;
                // Same node lookup and preview rules as the kcfile card in onMsgFileClick.
                case "kcfile":
                    getChatPresenter().getNode(entity.msgCard.entityid).subscribe(new SimpleSubscriber<Node>() {
                        @Override
                        public void onNext(Node node) {
                            if (!node.can_preview) {
                                showMsg(R.string.no_preview_authority);
                            } else {
                                if (FileUtil.isPicture(node.node_name)) {
                                    PreviewUtil.previewMessageNodeImage(getActivity(), node, entity.sessionId);
                                } else {
                                    PreviewUtil.previewFile(getActivity(), node);
                                }
                            }
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onMsgErrorClick(int position) {

    }

    @Override
    public void onMsgTextClick(int position) {

    }

    private void gotoImageBrowser(SessionMsgEntity entity) {
        // Entities flagged isEmotion never open the image browser.
        if (entity.msg.fileEntity.isEmotion) {
            return;
        }
        if (TextUtils.isEmpty(entity.msg.fileEntity.url)) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
            return;
        }
        // The browser receives the tapped item's index so it starts on that picture rather than
        // the first one.
        Pair imagesAndIndex = getAdapter().getChatImagesAndVideosAndIndex(entity);
        PreviewUtil.previewNormalImages(getActivity(), (List) imagesAndIndex.first, (Integer) imagesAndIndex.second, 8, entity.sessionId, "");
    }

    @Override
    public void onGroupCreateCardClick() {
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onMsgTextLongClick(View view, int position, boolean isVeiwSelf) {
        showLongPressDialog(view, isVeiwSelf, position, 1);
    }

    @Override
    public void onMsgCardLongClick(View view, int position, boolean isVeiwSelf) {
        showLongPressDialog(view, isVeiwSelf, position, 5);
    }

    @Override
    public void onMsgPicLongClick(View view, int position, boolean isVeiwSelf) {
        showLongPressDialog(view, isVeiwSelf, position, 2);
    }

    @Override
    public void onMsgFileLongClick(View view, int position, boolean isVeiwSelf) {
        showLongPressDialog(view, isVeiwSelf, position, 4);
    }

    @Override
    public void onMsgVoiceLongClick(View view, int postion, boolean isVeiwSelf) {
        showLongPressDialog(view, isVeiwSelf, postion, 3);
    }

    @Override
    public void onMsgVideoLongClick(View view, int postion, boolean isViewSelf) {
        showLongPressDialog(view, isViewSelf, postion, 7);
    }

    @Override
    public void onMsgLocationLongClick(View view, int index, boolean isViewSelf) {
        showLongPressDialog(view, isViewSelf, index, 6);
    }

    @Override
    public void onMsgLocationClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Latitude and longitude are parsed with Double.valueOf, which throws
        // NumberFormatException for text that is not a number and NullPointerException for null.
        // Nothing here catches either.
        Bundler.addressDetailinfoActivity(Double.valueOf(entity.msgLocation.lat), Double.valueOf(entity.msgLocation.lng), entity.msgLocation.title,
                entity.msgLocation.address, null).start(getActivity());
    }

    @Override
    public void onMsgVideoClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // A video with no URL gets the same toast as an unbrowsable picture, and the browser is
        // not opened.
        if (TextUtils.isEmpty(entity.msg.fileEntity.url)) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
            return;
        }
        Pair imagesAndIndex = getAdapter().getChatImagesAndVideosAndIndex(entity);
        PreviewUtil.previewNormalImages(getActivity(), (List) imagesAndIndex.first, (Integer) imagesAndIndex.second, 8, entity.sessionId, "");
    }

    /**
     * Sets which menu items are visible for the message type given by the caller (1 text, 2
     * picture, 3 voice, 4 file, 5 card, 6 location, 7 video), attaches the click handling, then
     * shows the menu at the last finger-down point. The visibility state carries over between
     * calls, so every item this method handles is reset first.
     */
    public void showLongPressDialog(View view, boolean isVeiwSelf, final int position, final int mEntityType) {
        // Copy, select copy, build task and build schedule start visible on every call, so hiding
        // them for one message does not leak into the next long press.
        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(true);
        // Reference and revoke end hidden for every message type, since these two calls override
        // the true values set just above.
        mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
        switch (mEntityType) {
            case 1://文本
                // For text, a sendStatus of anything other than 0 or -3 hides build task and build
                // schedule. Copy and select copy stay visible. For example, sendStatus 1 leaves
                // only copy and select copy, and sendStatus 0 leaves all four.
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            // Video shares the picture branch. For these and for voice, file, card and location,
            // the unsent branch and both isVeiwSelf branches all hide the same four items, so each
            // ends with every item handled here hidden.
            case 7:
            case 2://图片
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    break;
                }
                // Both branches hide the same four items, so whether the message is the user's own
                // does not change the result for pictures and videos.
                if (isVeiwSelf) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            case 3://语音
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    break;
                }
                // The entity fetched here is not read afterwards; both branches hide the same four
                // items.
                if (isVeiwSelf) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    SessionMsgEntity entity = getAdapter().getItem(position);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            case 4://文件
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    break;
                }
                if (isVeiwSelf) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            case 5://card
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    break;
                }
                if (isVeiwSelf) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            case 6://地址
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    break;
                }
                if (isVeiwSelf) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            default:
                break;
        }

        // A new listener replaces the previous one on each long press, so position always refers
        // to the row most recently long-pressed.
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The text is read when an item is tapped, not when the menu opens. It comes from
                // msg.con of the row at that position.
                String text = getAdapter().getItem(position).msg.con;
                switch (item.getItemId()) {
                    case R.id.pop_menu_copy:
                        AppUtil.copy(text);
                        showMsg(R.string.copy_success);
                        break;
                    case R.id.pop_menu_select_copy:
                        Bundler.chatTextCopyEditActivity(ChatBaseFragment.class, "", text)
                                .start(getActivity());
                        break;
                    case R.id.pop_menu_build_task:
                        // Task and schedule creation receive the current user's id and use the
                        // message text as the description.
                        String createdTaskAccountId = new GlobalEntity().getCurUserId();
                        Bundler.taskCreateActivity(0, getClass(), createdTaskAccountId).mDescription(text).start(getActivity());
                        break;
                    case R.id.pop_menu_build_schedule:
                        String createdScheduleAccountId = new GlobalEntity().getCurUserId();
                        Bundler.scheduleCreateOrEditActivity(0, getClass(), createdScheduleAccountId).description(text)
                                .start(getActivity());
                        break;
                }
                // Returning false reports the click as unhandled to FloatMenu, whatever branch
                // ran.
                return false;
            }
        });
        // card, voice, picture and file messages only show the menu once sent
        if (5 == mEntityType || 3 == mEntityType
                || 2 == mEntityType || 4 == mEntityType) {
            // For card, voice, picture and file messages, a sendStatus other than 0 keeps the menu
            // closed even when some item is visible.
            if (getAdapter().getItem(position).sendStatus == 0) {
                if (mFloatMenu.getMenu().hasVisibleItems()) {
                    mFloatMenu.show(mView, mPoint.x, mPoint.y);
                }
            }
        } else {
            // Text, location and video skip the send-status gate. The menu opens at mPoint,
            // anchored to mView, whenever any item is visible.
            if (mFloatMenu.getMenu().hasVisibleItems()) {
                mFloatMenu.show(mView, mPoint.x, mPoint.y);
            }
        }
    }
}
