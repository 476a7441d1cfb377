package com.lorbedor.presentation.ui.home.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.user.ContactChangeSocketMessage;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.home.event.EventUpdateAppSettingSuccess;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.login.presenter.LoginPresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import java.util.List;

/**
 * Presenter of the new home screen. It keeps the old home presenter's jobs (user, chats, companies,
 * invitations) and adds unread counts, address book refreshes and the app setting.
 */
public class HomeV2Presenter<T extends IHomeView> extends HomePresenter<T> implements IHomeV2Presenter {
    private final CompanyViewData mCompanyViewData;
    private final CurUserViewData mCurUserViewData;
    private final IPassportRepository mPassportRepository;
    private final WorkflowViewData mWorkflowViewData;
    private final ContactPatch mContactPatch;
    private final ContactViewData mContactViewData;
    private final ActionViewData mActionViewData;

    public HomeV2Presenter(ChatViewData chatViewData, CurUserViewData curUserViewData, CompanyViewData companyViewData,
                           InvitationViewData invitationViewData, IPassportRepository passportRepository,
                           WorkflowViewData workflowViewData, ContactPatch patch, ContactViewData contactViewData,
                           ActionViewData actionViewData) {
        super(chatViewData, curUserViewData, companyViewData, invitationViewData);
        mCompanyViewData = companyViewData;
        mCurUserViewData = curUserViewData;
        mPassportRepository = passportRepository;
        mWorkflowViewData = workflowViewData;
        mContactPatch = patch;
        mContactViewData = contactViewData;
        mActionViewData = actionViewData;
    }

    @Override
    public void refreshMyFriend() {
        mContactViewData.refreshMyFriend()
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Contact>>());
    }

    @Override
    public void refreshUnReadCount() {
        mPassportRepository.getUnReadCount()
                .compose(this.<UnReadCount>bindToDestroyEvent())
                .compose(RxUtil.<UnReadCount>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<UnReadCount>() {
                    @Override
                    public void onNext(UnReadCount unReadCount) {
                        MDEventBus.getBus().post(new EventUnReadCountUpdated(unReadCount));
                    }
                });
    }

    @Override
    public void createChat(List<Contact> contacts) {
        super.createChat(contacts);
    }

    @Override
    public void getCompanyListShowDialog() {
        getCompanyList();
    }

    @Override
    public void checkNeedUpdateActionInfo() {
        subscribeQuietly(mActionViewData.updateActionInfo(mView.context()));
    }

    @Override
    public void getCurrentApiInfo() {
        LoginPresenter.getCurrentApiInfo(this, mCurUserViewData);
    }

    @Override
    public void checkVersionInfoIsCompanyUpdate(VersionInfo curVersionInfo) {
        if (curVersionInfo != null && curVersionInfo.hasNewVersion && !TextUtils.isEmpty(curVersionInfo.organizationIds)) {
            putCompanyToPreference();
        }
    }

    @Override
    public void getAppSetting() {
        mCompanyViewData.getAppSetting()
                .compose(this.<AppSetting>bindToDestroyEvent())
                .compose(RxUtil.<AppSetting>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mCompanyViewData.saveSetting(appSetting);
                        MDEventBus.getBus().post(new EventUpdateAppSettingSuccess());
                    }
                });
    }

    @Override
    public void checkNeedResetContactByUnread(String unFriends, boolean isIncrease) {
        if (isIncrease && !TextUtils.isEmpty(unFriends)) {
            refreshMyFriend();
        }
    }

    @Override
    public void resetCompanyAddressBook(ContactChangeSocketMessage in) {
        if (in == null || TextUtils.isEmpty(in.mCompanyId)) {
            return;
        }
        subscribeQuietly(mContactPatch.newUpdateCompanyUsers(in.mCompanyId));
        subscribeQuietly(mContactPatch.newUpdateCompanyDepartment(in.mCompanyId));
    }

    @Override
    public void resetAddressBook(String accountId) {
        if (TextUtils.equals(accountId, getCurUserAccountId())) {
            subscribeQuietly(mContactPatch.newUpdateAllCompanyUsers(true));
            subscribeQuietly(mContactPatch.newUpdateAllCompanyDepartments(true));
        }
    }

    @Override
    public boolean getAllHide(String[] shortcutIds) {
        if (shortcutIds == null) {
            return true;
        }
        for (String id : shortcutIds) {
            if (util().preferenceManager().uGet("shortcut_show_" + id, true)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void refreshShortCuts(String[] shortCuts) {
        if (shortCuts == null) {
            return;
        }
        for (String id : shortCuts) {
            util().preferenceManager().uPut("shortcut_show_" + id, true);
        }
    }

    @Override
    public void updateDeviceInfo() {
        // Registering with the push channel again sends this device's info to the server.
        util().pushManager().connect();
    }

    private void subscribeQuietly(rx.Observable<Boolean> observable) {
        observable.compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>());
    }
}
