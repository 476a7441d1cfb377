package com.lorbedor.presentation.ui.addressbook.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

/**
 * A contact's card: loads it, answers a friend request (1 accepts, 3 refuses, as on the new
 * contacts screen), deletes the friend, and opens the chat with the contact.
 */
public class ContactDetailPresenter<T extends IContactDetailView> extends BasePresenter<T> implements IContactDetailPresenter {
    private ContactViewData mContactViewData;
    private CompanyViewData mCompanyViewData;

    public ContactDetailPresenter(ContactViewData contactViewData, CompanyViewData companyViewData) {
        mContactViewData = contactViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void agreeApply(String applyId) {
        answerApply(applyId, 1, () -> mView.agreeApplySuccess(), () -> mView.agreeApplyFailed());
    }

    @Override
    public void refuseApply(String applyId) {
        answerApply(applyId, 3, () -> mView.refuseApplySuccess(), () -> mView.refuseApplyFailed());
    }

    private void answerApply(String applyId, int status, Runnable succeed, Runnable failed) {
        mContactViewData.updateFriendStatus(applyId, status)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SuccessSubscriber(succeed, failed));
    }

    @Override
    public void enterChatActivity(Activity activity, String accountId, ContactCard user) {
        Session session = mContactViewData.getSessionFromLocal(accountId);
        if (session == null) {
            session = new Session();
            session.id = accountId;
            session.type = 1;
            if (user != null) {
                session.name = user.fullName;
                session.avatar = user.avatar;
            }
        }
        Bundler.chatActivity(session).start(activity);
    }

    @Override
    public void deleteFriend(String accountId) {
        mContactViewData.deleteFriend(accountId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.deleteFriendSuccess();
                    }
                });
    }

    @Override
    public void refreshContactDetail(String accountId) {
        mContactViewData.getContactCard(accountId)
                .compose(this.<ContactCard>bindToDestroyEvent())
                .compose(RxUtil.<ContactCard>common(mView))
                .subscribe(new SimpleSubscriber<ContactCard>() {
                    @Override
                    public void onNext(ContactCard contactCard) {
                        mView.updateInfo(contactCard);
                    }
                });
    }

    @Override
    public boolean isMySelf(String accountId) {
        return TextUtils.equals(accountId, getCurUserAccountId());
    }

    @Override
    public void updateNewFriendCount() {
        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
    }

    @Override
    public void getAppSetting() {
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(this.<AppSetting>bindToDestroyEvent())
                .compose(RxUtil.<AppSetting>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }
}
