/*
 * Drives the home screen: it refreshes the current user, creates a group chat and opens it, lists
 * companies, invites colleagues, caches the refreshed company list in preferences, and shows the
 * unread session count. Each method builds one Rx chain from one of four injected data sources,
 * runs it through applyAsySchedulers, binds it to the destroy event and passes results to
 * IHomeView. The only mutable state is the Gson instance used for caching, which destroy clears.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter<T extends IHomeView> extends BasePresenter<T> implements IHomePresenter {
    /**
     * Serializes the company view models in putCompanyToPreference. It is set to null in destroy.
     */
    private Gson gson = new Gson();
    private final ChatViewData mChatViewData;
    private final CurUserViewData mCurUserViewData;
    private final CompanyViewData mCompanyViewData;
    /**
     * Unlike the other sources it is not final, but it is assigned only in the constructor.
     */
    private InvitationViewData mInvitationViewData;

    public HomePresenter(ChatViewData chatViewData, CurUserViewData curUserViewData, CompanyViewData companyViewDataIn, InvitationViewData invitationViewData) {
        mChatViewData = chatViewData;
        mCurUserViewData = curUserViewData;
        mCompanyViewData = companyViewDataIn;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void initData() {
        mCurUserViewData.updateCurUserInfo()
                .compose(RxUtil.<CurUser>applyAsySchedulers())
                .compose(this.<CurUser>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onNext(CurUser curUser) {
                        // The emitted user is not read. Its arrival only triggers a redraw of the
                        // navigation view.
                        mView.renderNavigationView();
                    }
                });
    }

    @Override
    public void logout() {
        // Logout is delegated to the global manager with a null argument.
        util().globalManager().logout(null);
    }

    @Override
    public void createChat(List<Contact> data) {
        // A null or empty selection does nothing and sends no request. Otherwise, contact ids are
        // collected in the order of the selection.
        if (data != null && !data.isEmpty()) {
            List<String> accountIds = new ArrayList<>();
            for (Contact contact : data) {
                accountIds.add(contact.contactId);
            }
            //创建群
            mChatViewData.createGroupForChat(accountIds)
                    .compose(RxUtil.<GroupDetail>applyAsySchedulers())
                    .compose(this.<GroupDetail>bindToDestroyEvent())
                    .compose(RxUtil.<GroupDetail>loadingView(mView))
                    .subscribe(new SimpleSubscriber<GroupDetail>() {
                        @Override
                        public void onNext(GroupDetail groupDetail) {
                            // Chat lists are told to reload first. Then an existing local session
                            // for the new group is reused, and only when none is found is a fresh
                            // one built from the returned group detail.
                            MDEventBus.getBus().post(new EventChatListReload());
                            Session session = util().socketManager().getSessionFromLocal(groupDetail.groupId);
                            if (session == null) {
                                session = new Session();
                                session.id = groupDetail.groupId;
                                session.name = groupDetail.groupName;
                                session.type = 2;
                                session.avatar = groupDetail.avatar;
                                session.ispost = false;
                                session.ispush = groupDetail.isPushNotice;
                            }
                            mView.gotoChatView(session);
                        }
                    });
        }
    }

    @Override
    public void getCompanyList() {
        // Here the destroy binding is applied before the scheduler transformer, which is the
        // reverse of initData.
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
    public void inviteColleague(String projectId, List<Contact> data) {
        if (data != null && !data.isEmpty()) {
            List<String> accountIds = new ArrayList<>();
            for (Contact contact : data) {
                accountIds.add(contact.contactId);
            }
            // The invitation is scoped to projectId. Failures go to the view through RxUtil.error,
            // and success shows a localized confirmation message.
            mInvitationViewData.inviteUserByAccountIds(projectId, 4, accountIds)
                    .compose(this.<Void>bindToDestroyEvent())
                    .compose(RxUtil.<Void>applyAsySchedulers())
                    .compose(RxUtil.<Void>error(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void data) {
                            mView.showMsg(getString(R.string.invite_colleague_success));
                        }
                    });
        }
    }

    @Override
    public void putCompanyToPreference() {
        // The refresh receives the boolean from isPrivateAndVersionLowVersion for the given
        // version string. The resulting companies are then mapped to CompanyVM objects by VMUtil.
        mCompanyViewData.refreshCompanies(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .compose(VMUtil.<Company, CompanyVM>toVMList(CompanyVM.class))
                .subscribe(new SimpleSubscriber<List<CompanyVM>>() {
                    @Override
                    public void onNext(List<CompanyVM> vms) {
                        mView.renderCompany(vms);
                        // The list is serialized and stored under company_without_my_friends on
                        // every emission. The onboard flag is written only when at least one
                        // company exists. For example, zero companies stores "[]" and leaves the
                        // flag untouched.
                        String data = gson.toJson(vms);

                        util().preferenceManager().uPut("company_without_my_friends", data);
                        if (vms.size() > 0) {
                            util().preferenceManager().uPut("onboard_hr_created", true);
                        }
                        vms.clear();
                    }
                });
    }

    @Override
    public void getSessionNotifyCount() {
        mChatViewData.getSessionNotifyCount()
                .compose(this.<Integer>bindToDestroyEvent())
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Integer>() {
                    // After the base handling, the count is set to 0, so the view shows zero
                    // instead of an old value.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateMessageCount(0);
                    }

                    @Override
                    public void onNext(Integer aInteger) {
                        mView.updateMessageCount(aInteger);
                    }
                });
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, and only then is the Gson instance dropped.
        super.destroy();
        gson = null;
    }
}
