/*
 * Backs the message tab's actions: loading companies for the add-contact dialog, turning picked
 * contacts into a group chat or an invitation, checking whether the user belongs to any company,
 * and reading the app setting. Each method builds one Rx chain on an injected view-data source,
 * applies bindToDestroyEvent together with RxUtil scheduler, error or loading transformers, and
 * hands the result to the INewMessageTabView in mView. createChat and inviteColleague share the
 * same contact-to-id mapping and both return early on a null or empty selection.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;
import com.lorbedor.presentation.ui.home.view.INewMessageTabView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class NewMessageTabPresenter<T extends INewMessageTabView> extends BasePresenter<T> implements INewMessageTabPresenter {
    private final ChatViewData mChatViewData;
    private final CurUserViewData mCurUserViewData;
    private final CompanyViewData mCompanyViewData;
    private InvitationViewData mInvitationViewData;

    public NewMessageTabPresenter(ChatViewData mChatViewData,
                                  CurUserViewData mCurUserViewData,
                                  CompanyViewData mCompanyViewData,
                                  InvitationViewData mInvitationViewData
    ) {
        this.mChatViewData = mChatViewData;
        this.mCurUserViewData = mCurUserViewData;
        this.mCompanyViewData = mCompanyViewData;
        this.mInvitationViewData = mInvitationViewData;
    }

    @Override
    public void getCompanyList() {
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showAddContactDialog(companies);
                    }
                });
    }

    @Override
    public void createChat(List<Contact> targetContactList) {
        // A null or empty selection returns before any request, so no group is created and the
        // view gets no callback.
        if (targetContactList == null || targetContactList.isEmpty())
            return;
        // Only contactId values are sent; for two contacts with ids "a" and "b" the request
        // receives ["a", "b"] in selection order, duplicates included.
        List<String> contactIds = new ArrayList<>();
        for (Contact contact : targetContactList) {
            contactIds.add(contact.contactId);
        }
        mChatViewData.createGroupForChat(contactIds)
                .compose(RxUtil.<GroupDetail>applyAsySchedulers())
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>loadingView(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail result) {
                        // The reload event goes out on the bus first, whether or not a local
                        // session already exists for the group.
                        MDEventBus.getBus().post(new EventChatListReload());
                        // An existing session for the group id is reused as it is; only when none
                        // is found is a new one filled from the GroupDetail, with type 2, ispost
                        // false and ispush taken from isPushNotice.
                        Session session = util().socketManager().getSessionFromLocal(result.groupId);
                        if (session == null) {
                            session = new Session();
                            session.id = (result.groupId);
                            session.name = (result.groupName);
                            session.type = (2);    //1:个人；2:群组
                            session.avatar = result.avatar;
                            session.ispost = false;
                            session.ispush = result.isPushNotice;
                        }
                        // Either branch leaves a non-null session, so the view always gets
                        // something to open.
                        mView.gotoChatView(session);
                    }
                });
    }


    @Override
    public void inviteColleague(String accountId, List<Contact> contactList) {
        // Same early return as createChat: with no contacts, no invitation request is made and no
        // success message appears.
        if (contactList == null || contactList.isEmpty())
            return;
        List<String> contactIds = new ArrayList<>();
        for (Contact contact : contactList) {
            contactIds.add(contact.contactId);
        }
        // accountId and the fixed value 4 are passed through unchanged with the contact ids;
        // RxUtil.error receives the view, and on success the text comes from the
        // invite_colleague_success string resource.
        mInvitationViewData.inviteUserByAccountIds(accountId, 4, contactIds)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.invite_colleague_success));
                    }
                });
    }

    @Override
    public void getHasProject() {
        mCompanyViewData.getCompanies()
                .flatMap(new Func1<List<Company>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Company> companies) {
                        // The list is reduced to one flag: null or empty gives false, while a list
                        // of three companies gives true; Observable.just emits exactly that one
                        // value per list received.
                        return Observable.just(companies != null && companies.size() > 0);
                    }
                })
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean hasProject) {
                        // The flag reaches showGroupCreateDialog unchanged, so the view decides
                        // what to show when it is false.
                        mView.showGroupCreateDialog(hasProject);
                    }
                });
    }

    @Override
    public void getAppSetting() {
        // Uses getAppSettingFromLocal for getCurUserAccountId and renders the AppSetting alone,
        // with no company list attached, unlike the zipped version in MyHomeAppsPresenter.
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(RxUtil.<AppSetting>common(mView))
                .compose(this.<AppSetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }
}
