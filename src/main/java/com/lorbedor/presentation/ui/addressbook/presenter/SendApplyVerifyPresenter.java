/*
 * Handles the send-friend-request screen. It sends the request with a message, reads the current
 * user's name and work info, and saves company and profession. Saving first updates the server
 * profile, then writes the same values into the local CurUser and posts UserProfileUpdateEvent.
 * Every request is bound to the destroy event and runs through the async schedulers and the view's
 * error handler, so the subscribers only handle onNext.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendApplyVerifyView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.functions.Action1;

public class SendApplyVerifyPresenter extends BasePresenter<ISendApplyVerifyView> implements ISendApplyVerifyPresenter {

    private ContactViewData mContactViewData;
    private PassportViewData mPassportViewData;

    public SendApplyVerifyPresenter(ContactViewData contactViewData, PassportViewData passportViewData) {
        mContactViewData = contactViewData;
        mPassportViewData = passportViewData;
    }

    @Override
    public void sendApply(String accountId, String msg) {
        // The server's AddFriendResult goes straight to the view, which interprets it.
        mContactViewData.addFriend(accountId, msg)
                .compose(SendApplyVerifyPresenter.this.<AddFriendResult>bindToDestroyEvent())
                .compose(RxUtil.<AddFriendResult>applyAsySchedulers())
                .compose(RxUtil.<AddFriendResult>error(mView))
                .subscribe(new SimpleSubscriber<AddFriendResult>() {
                    @Override
                    public void onNext(AddFriendResult addFriendResult) {
                        mView.sendApplyMsgResult(addFriendResult);
                    }
                });
    }

    @Override
    public String getCurrentUserName() {
        // The name is read from the current user each call, with no null check.
        return getCurUser().fullName;
    }

    @Override
    public void saveUserWorkInfo(final String company, final String profession) {
        // Only company and profession change. The current gender is sent back unchanged, and the
        // other three fields are passed as null.
        mPassportViewData.updatePersonalProfile(null, null, company, profession, null, getCurUser().gender)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CurUser curUser = getCurUser();
                        curUser.company = company;
                        curUser.profession = profession;
                        curUser.save();
                    }
                })
                .compose(SendApplyVerifyPresenter.this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The event is posted after the local save, so listeners that read CurUser
                        // see the new values.
                        MDEventBus.getBus().post(new UserProfileUpdateEvent());
                    }
                });
    }

    @Override
    public void getCurrentUserWorkInfo() {
        String company = getCurUser().company;
        String profession = getCurUser().profession;
        // The work-info prompt shows when either field is empty and hides only when both are
        // filled; for example, company "Acme" with an empty profession still shows it.
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(profession)) {
            mView.showWorkInfo(company, profession);
        } else {
            mView.hideWorkInfo();
        }
    }
}
