/*
 * Lets the user pick chat sessions and forward content to them, and pages through the sessions to
 * choose from. Each send method builds one message list over all chosen sessions (per session the
 * content messages, then the optional text), hands it to the socket manager in a single
 * sendMessage call, and then tells the view either to finish or to report share success.
 * createChat makes a group from contacts and hands the new group session to the view as the
 * selection. onFetchListData loads pages of 40 sessions matching the keyword from setSearchWord,
 * drops system sessions and marks those the view already holds as selected.
 */
package com.lorbedor.presentation.ui.chat.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatSelectView;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ChatSelectPresenter<T extends IChatSelectView> extends BaseLoadMorePresenter<T, SessionVM>
        implements IChatSelectPresenter {
    /**
     * Source of both the group-creation request and the paged session list.
     */
    private final ChatViewData mChatViewData;

    /**
     * Search keyword read on each page fetch; an empty or null value is sent to the query as null,
     * meaning no filter.
     */
    private String mKeywords;

    public ChatSelectPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public void createChat(List<Contact> list) {
        // Contact ids are collected in the order of the given list.
        List<String> contactIdList = new ArrayList<>();
        for (Contact contact : list) {
            contactIdList.add(contact.contactId);
        }
        mChatViewData.createGroupForChat(contactIdList)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail data) {
                        // The reload event is posted before the view gets the session, so other
                        // session lists can pick up the new group.
                        MDEventBus.getBus().post(new EventChatListReload());
                        // The session is built locally from the group detail rather than fetched;
                        // ispost is always false for it.
                        Session session = new Session();
                        session.id = data.groupId;
                        session.name = data.groupName;
                        // group session
                        session.type = 2;
                        session.avatar = data.avatar;
                        session.ispost = false;
                        session.ispush = data.isPushNotice;
                        mView.selectSingleSession(session);
                    }
                });
    }

    @Override
    public void sendChatMessage(ArrayList<Session> sessions, String text, FileDispatchEntity entity) {
        List<SessionMsgEntity> messages = new ArrayList<>();

        // A node takes precedence over mMsgFileEntity; if both are null the list stays empty, yet
        // sendMessage is still called and the view is still told of success.
        if (entity.mNode != null) {
            for (Session session : sessions) {
                // Node type 1 yields a "kcfolder" card, any other type a "kcfile" card, both with
                // the node's id and name.
                if (entity.mNode.type == 1) {
                    messages.add(util().socketManager().generateCardMessage(session, "kcfolder", entity.mNode.node_id, entity.mNode.node_name));
                } else {
                    messages.add(util().socketManager().generateCardMessage(session, "kcfile", entity.mNode.node_id, entity.mNode.node_name));
                }

                // The caption follows the card in the same session, so two sessions with text give
                // four messages: card, text, card, text.
                if (!TextUtils.isEmpty(text)) {
                    messages.add(util().socketManager().generateTextMessage(session, text));
                }
            }
        } else if (entity.mMsgFileEntity != null) {
            for (Session session : sessions) {
                SessionMsgEntity msgEntity = util().socketManager().generateMessageFromMsgFileEntity(session, entity.mMsgFileEntity);
                messages.add(msgEntity);

                if (!TextUtils.isEmpty(text)) {
                    messages.add(util().socketManager().generateTextMessage(session, text));
                }
            }
        }

        // All messages for all sessions go out together in one call, after the loops finish.
        util().socketManager().sendMessage(messages, false, "");

        mView.sendSelectSuccessEvent(sessions);
        mView.finishView();
    }

    @Override
    public void sendShareMessage(ArrayList<Session> sessions, String text, ArrayList<File> filePaths, boolean isPic) {
        List<SessionMsgEntity> messages = new ArrayList<>();
        // Every file goes to every session: two sessions, three files and a caption give 2 × (3 +
        // 1) = 8 messages.
        for (Session session : sessions) {
            for (File filePath: filePaths) {
                // isPic applies to the whole batch, so all files are sent either as pictures or as
                // files.
                if (isPic) {
                    messages.add(util().socketManager().generatePicMessage(session, filePath.getPath()));
                } else {
                    messages.add(util().socketManager().generateFileMessage(session, filePath.getPath()));
                }
            }
            if (!TextUtils.isEmpty(text)) {
                messages.add(util().socketManager().generateTextMessage(session, text));
            }
        }
        util().socketManager().sendMessage(messages, false, "");

        // Picture shares close the screen like a forward; file shares only report success to the
        // view.
        if (isPic) {
            mView.sendSelectSuccessEvent(sessions);
            mView.finishView();
        } else {
            mView.shareSuccess(sessions);
        }
    }

    @Override
    public void sendShareLinkMessage(ArrayList<Session> sessions, String text, String linkUrl, String linkName) {
        List<SessionMsgEntity> messages = new ArrayList<>();
        for (Session session : sessions) {
            // An empty link skips the card; with both link and text empty a session adds no
            // messages.
            if (!TextUtils.isEmpty(linkUrl)) {
                messages.add(util().socketManager().generateLinkCardMessage(session, linkUrl, linkName));
            }
            if (!TextUtils.isEmpty(text)) {
                messages.add(util().socketManager().generateTextMessage(session, text));
            }
        }
        util().socketManager().sendMessage(messages, false, "");

        mView.shareSuccess(sessions);
    }

    @Override
    public void sendShareTextMessage(ArrayList<Session> sessions, String text, String shareText) {
        List<SessionMsgEntity> messages = new ArrayList<>();
        for (Session session : sessions) {
            // The shared text is sent before the user's own text in each session.
            if (!TextUtils.isEmpty(shareText)) {
                messages.add(util().socketManager().generateTextMessage(session, shareText));
            }
            if (!TextUtils.isEmpty(text)) {
                messages.add(util().socketManager().generateTextMessage(session, text));
            }
        }
        util().socketManager().sendMessage(messages, false, "");

        mView.shareSuccess(sessions);
    }

    @Override
    public void sendWorksheetMessage(ArrayList<Session> sessions, String text, String worksheetAppId, String worksheetId, String rowId, String rowName, String worksheetName, String alarmPicUrl, String worksheetPicUrl, boolean isAuth) {
        List<SessionMsgEntity> messages = new ArrayList<>();
        for (Session session : sessions) {
            // An empty rowId picks the "worksheet" kind, otherwise "worksheetrow"; the other
            // fields are passed through unchanged.
            messages.add(util().socketManager().generateWorksheetMessage(session, TextUtils.isEmpty(rowId) ? "worksheet" : "worksheetrow", worksheetId, worksheetAppId, rowId, rowName, worksheetName, alarmPicUrl, worksheetPicUrl, isAuth));
            if (!TextUtils.isEmpty(text)) {
                messages.add(util().socketManager().generateTextMessage(session, text));
            }
        }
        util().socketManager().sendMessage(messages, false, "");

        mView.sendSelectSuccessEvent(sessions);
        mView.finishView();
    }

    @Override
    public Observable<List<SessionVM>> onFetchListData() {
        // Sessions are flattened, filtered and regrouped into one list per page, so a page can
        // come back with fewer than 40 items once system sessions are removed.
        return mChatViewData.getChatListByPagination(TextUtils.isEmpty(mKeywords)?null:mKeywords, getPage(), 40)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .flatMap(new Func1<List<Session>, Observable<Session>>() {
                    @Override
                    public Observable<Session> call(List<Session> sessions) {
                        return Observable.from(sessions);
                    }
                })
                .filter(new Func1<Session, Boolean>() {
                    @Override
                    public Boolean call(Session session) {
                        // System sessions are never offered for selection.
                        return !session.isSysType();
                    }
                })
                .toList()
                .compose(VMUtil.toVMList(SessionVM.class))
                .map(new Func1<List<SessionVM>, List<SessionVM>>() {
                    @Override
                    public List<SessionVM> call(List<SessionVM> sessionVMs) {
                        for (SessionVM sessionVM : sessionVMs) {
                            // Selection is restored on every page and search; contains compares by
                            // Session equals, so the match depends on how Session defines
                            // equality.
                            if (mView.getSelectedSessions().contains(sessionVM.getData())) {
                                sessionVM.setSelected(true);
                            }
                        }
                        return sessionVMs;
                    }
                });
    }

    @Override
    public void setSearchWord(String keywords) {
        // Only stores the keyword; it takes effect on the next fetch, and nothing is reloaded
        // here.
        mKeywords = keywords;
    }

}
