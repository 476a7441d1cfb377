/*
 * Shows and changes whether the user's mobile number and email are private. initData refreshes the
 * user from the server and renders both flags, or falls back to the locally cached user if the
 * refresh fails. Each toggle calls update with a type code, which sends the setting, copies the
 * change into the cached CurUser, saves it and posts UserProfileUpdateEvent.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.view.IPrivacySettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.functions.Action1;

public class PrivacySettingPresenter<T extends IPrivacySettingView> extends BasePresenter<T> implements IPrivacySettingPresenter {
    PassportViewData mPassportViewData;
    CurUserViewData mCurUserViewData;

    public PrivacySettingPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData) {
        this.mPassportViewData = passportViewData;
        this.mCurUserViewData = curUserViewData;
    }

    @Override
    public void updateMobilePrivacy(boolean isPrivateMobile) {
        // These codes must match the cases in update; if the two disagree, the server changes but
        // the cached flag does not.
        update(9, isPrivateMobile);
    }

    @Override
    public void updateEmailPrivacy(boolean isPrivateEmail) {
        update(10, isPrivateEmail);
    }

    @Override
    public void initData() {
        mCurUserViewData.updateCurUserInfo()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<CurUser>applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onNext(CurUser newCurUser) {
                        mView.renderView(newCurUser.isPrivateMobile, newCurUser.isPrivateEmail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falling back to the cache keeps both switches at the last known state
                        // when the refresh fails.
                        CurUser curUser = getCurUser();
                        mView.renderView(curUser.isPrivateMobile, curUser.isPrivateEmail);
                    }
                });
    }

    /**
     * Sends one privacy setting. Any code other than 9 or 10 still reaches the server, and the
     * cached user is then saved without change.
     */
    private void update(final int type, final boolean enable) {
        mPassportViewData.updatePassportSetting(type, enable)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CurUser curUser = getCurUser();
                        // 9: mobile privacy, 10: email privacy
                        switch (type) {
                            case 10:
                                curUser.isPrivateEmail = enable;
                                break;
                            case 9:
                                curUser.isPrivateMobile = enable;
                                break;
                        }
                        // Saved before the subscriber's onNext, so the event below always follows
                        // a stored change.
                        curUser.save();
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new UserProfileUpdateEvent());
                    }
                });
    }
}
