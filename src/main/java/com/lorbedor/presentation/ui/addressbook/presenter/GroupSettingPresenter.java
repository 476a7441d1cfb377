package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupSettingView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Settings of a group or group chat: loads its detail and changes name, notifications, approval,
 * invite permission, membership; exits or disbands it; turns a chat into a group.
 */
public class GroupSettingPresenter<T extends IGroupSettingView> extends BasePresenter<T> implements IGroupSettingPresenter {
    private static final int OPERATE_EXIT = 2;
    private static final int OPERATE_DISBAND = 3;

    private GroupViewData mGroupViewData;
    private ChatViewData mChatViewData;
    private InvitationViewData mInvitationViewData;
    private CompanyViewData mCompanyViewData;

    private String mGroupId;
    private GroupDetail mGroupDetail;

    public GroupSettingPresenter(GroupViewData groupViewData, ChatViewData chatViewData, InvitationViewData invitationViewData, CompanyViewData companyViewData) {
        mGroupViewData = groupViewData;
        mChatViewData = chatViewData;
        mInvitationViewData = invitationViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    @Override
    public void initData() {
        mGroupViewData.getGroupDetail(mGroupId)
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>common(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        mGroupDetail = groupDetail;
                        mView.updatePage();
                    }
                });
    }

    @Override
    public GroupDetail getGroupDetail() {
        return mGroupDetail;
    }

    @Override
    public boolean isPost() {
        return mGroupDetail != null && mGroupDetail.isPost;
    }

    @Override
    public void getQRCode() {
        mInvitationViewData.getInviteLink(mGroupId, 1, 0)
                .compose(this.<String>bindToDestroyEvent())
                .compose(RxUtil.<String>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String link) {
                        mView.showGroupQrcode(link);
                    }
                });
    }

    @Override
    public void editGroupName(final String groupName) {
        mGroupViewData.editGroupChatName(mGroupDetail, groupName)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            mGroupDetail.groupName = groupName;
                            mView.updatePage();
                        }
                    }
                });
    }

    @Override
    public void editPush(String groupId, final boolean isPush) {
        change(mGroupViewData.editGroupPush(groupId, isPush), () -> {
            mGroupDetail.isPushNotice = isPush;
            mView.editMuteNotificationsSucceed();
        }, () -> mView.editMuteNotificationsFailed());
    }

    @Override
    public void editGroupNeedApprove(String groupId, final Boolean needApprove) {
        change(mGroupViewData.editGroupNeedApprove(groupId, needApprove), () -> {
            mGroupDetail.isApproval = needApprove;
            mView.editNeedApproveSucceed();
        }, () -> mView.editNeedApproveFailed());
    }

    @Override
    public void editGroupForbidInvite(String groupId, final Boolean forbidInvite) {
        change(mGroupViewData.editGroupForbidInvite(groupId, forbidInvite), () -> {
            mGroupDetail.isForbidInvite = forbidInvite;
            mView.editInvitePermissionSucceed();
        }, () -> mView.editInvitePermissionFailed());
    }

    @Override
    public void exitGroup(String groupId) {
        operate(groupId, OPERATE_EXIT, () -> mView.exitGroupSucceed(), () -> mView.exitGroupFailed());
    }

    @Override
    public void disbandGroup(String groupId) {
        operate(groupId, OPERATE_DISBAND, () -> mView.disbandGroupSucceed(), () -> mView.disbandGroupFailed());
    }

    /**
     * Exits or disbands the group behind a loading dialog; once done the chat list reloads.
     */
    private void operate(String groupId, int operate, final Runnable succeed, Runnable failed) {
        // The dialog comes after the schedulers, so that it is shown on the main thread.
        mGroupViewData.operateGroup(groupId, operate).compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(new SuccessSubscriber(() -> {
                    MDEventBus.getBus().post(new EventChatListReload());
                    succeed.run();
                }, failed));
    }

    private void change(Observable<Boolean> change, Runnable succeed, Runnable failed) {
        change.compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SuccessSubscriber(succeed, failed));
    }

    @Override
    public void createChat(List<Contact> contacts) {
        mChatViewData.createGroupForChat(contactIds(contacts))
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail data) {
                        MDEventBus.getBus().post(new EventChatListReload());
                        Session session = new Session();
                        session.id = data.groupId;
                        session.name = data.groupName;
                        session.type = 2;
                        session.avatar = data.avatar;
                        session.ispost = data.isPost;
                        session.ispush = data.isPushNotice;
                        mView.gotoChatView(session);
                    }
                });
    }

    @Override
    public void addMembers(List<Contact> contacts) {
        invite(contactIds(contacts));
    }

    @Override
    public void addMemberFromInvitation(Contact contact) {
        invite(Collections.singletonList(contact.contactId));
    }

    private static List<String> contactIds(List<Contact> contacts) {
        List<String> ids = new ArrayList<>();
        for (Contact contact : contacts) {
            ids.add(contact.contactId);
        }
        return ids;
    }

    private void invite(List<String> ids) {
        mInvitationViewData.inviteUserByAccountIds(mGroupId, 1, ids)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        initData();
                    }
                });
    }

    @Override
    public void convertToGroup(Company company) {
        mGroupViewData.chatToPostGroup(company.companyId, mGroupId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        MDEventBus.getBus().post(new EventChatConvertToGroup());
                        initData();
                    }
                });
    }
}
