/*
 * Registers a new account and, on success, logs it straight in with RSA-encrypted credentials,
 * then sends the view to a user-kind selection page or to the home page. register chains
 * registerAccount into executeUserLogin. After login, executeUserLogin saves the last-used account
 * and the wrapped encrypted password, and binds any held third-party auth entity to the new
 * account. That entity comes as a sticky event-bus event, so it is only received between resume,
 * which registers on the bus, and pause, which removes the sticky event and unregisters.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.app.utils.RSA;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterSetPasswordView;
import com.lorbedor.presentation.util.rx.RxUtil;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;

public class RegisterSetPasswordPresenter extends BasePresenter<IRegisterSetPasswordView> implements IRegisterSetPasswordPresenter {

    RegisterViewData mRegisterViewData;
    CurUserViewData mCurUserViewData;
    OauthViewData mOauthViewData;
    /**
     * Set only by the sticky subscriber; while it stays null, executeUserLogin skips binding and
     * simply reports success.
     */
    private ThirdAuthEntity mThirdAuthEntity;

    public RegisterSetPasswordPresenter(RegisterViewData registerViewData, CurUserViewData curUserViewData, OauthViewData authViewData) {
        mRegisterViewData = registerViewData;
        mCurUserViewData = curUserViewData;
        mOauthViewData = authViewData;
    }

    @Override
    public void resume() {
        super.resume();
        MDEventBus.getBus().register(this);
    }

    @Override
    public void pause() {
        super.pause();
        // Removing the sticky event stops a later subscriber from receiving the same auth entity
        // again, while this field keeps its value.
        if (null != mThirdAuthEntity)
            MDEventBus.getBus().removeStickyEvent(mThirdAuthEntity);
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void register(String mobile, String email, String account, String job, String pwd) {
        mRegisterViewData.registerAccount(mobile + email, account, job, pwd)
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Login is attempted with the email argument as the account, whichever
                            // contact was used to register.
                            return executeUserLogin(email, pwd);
                        }
                        return Observable.just(false);
                    }
                })
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The current user's selectScale flag decides whether a kind must be
                            // picked before reaching home.
                            if (getCurUser().selectScale) {
                                mView.gotoUserKindSelectPage();
                            } else {
                                mView.gotoHomePage();
                            }
                        } else {
                            // A false from either registration or login lands here.
                            mView.showRegisterError();
                        }
                    }
                });
    }

    /**
     * Account and password are encrypted separately with the same embedded public key. Any
     * encryption exception is returned as an error Observable instead of being thrown, so it
     * reaches the subscriber's error path.
     */
    private Observable<Boolean> executeUserLogin(final String email, final String pwd) {
        String encryptedAccount, encryptedPassword;
        try {
            encryptedAccount = RSA.encryptWithKey("MIGfMA0GCSqXFDw3OXXHZMKUT7UQXXTLeSNTbYW2frHYpmq5kSNmbx8Uz1/y+9thmxAzF/RzH3jWVavaHMit9nyVuSP6XFILTZoyNm8oNcbaXhKOSwlQDa9XmADl6RWifY9cfAT8/MdOXicYTJD9Ao88GhQ1Xxm9PDaq4CV9ZzEKzHjVJoLJOW3t9BapQlUnGmYuf+HAQ+FVdIlSQjSMDIOB", email);
        } catch (Exception e) {
            return Observable.error(e);
        }
        try {
            encryptedPassword = RSA.encryptWithKey("MIGfMA0GCSqXFDw3OXXHZMKUT7UQXXTLeSNTbYW2frHYpmq5kSNmbx8Uz1/y+9thmxAzF/RzH3jWVavaHMit9nyVuSP6XFILTZoyNm8oNcbaXhKOSwlQDa9XmADl6RWifY9cfAT8/MdOXicYTJD9Ao88GhQ1Xxm9PDaq4CV9ZzEKzHjVJoLJOW3t9BapQlUnGmYuf+HAQ+FVdIlSQjSMDIOB", pwd);
        } catch (Exception e) {
            return Observable.error(e);
        }
        final String finalEncryptPassword = encryptedPassword;
        return mCurUserViewData.login(encryptedAccount, encryptedPassword, util().preferenceManager(), mView.context())
                .flatMap(new Func1<CurUser, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(CurUser curUser) {
                        // A null user maps to false, which register shows as a registration error.
                        if (null == curUser) {
                            return Observable.just(false);
                        }
                        util().preferenceManager().put("last_login_account",
                                email);
                        // The stored password is the encrypted one wrapped between the fixed
                        // strings "skdf" and "mdana". This is the same format saveLastLoginAccount
                        // in ChangePwdForLoginPresenter writes.
                        util().preferenceManager().put("last_login_account_pwd",
                                "skdf" + finalEncryptPassword + "mdana");
                        if (null != mThirdAuthEntity) {
                            // platformType 1 and 2 select one of two binding calls, passing
                            // unionId and openId respectively; any other type skips binding and
                            // reports true. Each binding's Void result is mapped to true so the
                            // chain stays Boolean.
                            if (mThirdAuthEntity.platformType == 1) {
                                return mOauthViewData.bindWeixin(mThirdAuthEntity.state, mThirdAuthEntity.unionId).map(new Func1<Void, Boolean>() {
                                    @Override
                                    public Boolean call(Void aVoid) {
                                        return true;
                                    }
                                });
                            } else if (mThirdAuthEntity.platformType == 2) {
                                return mOauthViewData.bindXiaomi(mThirdAuthEntity.state, mThirdAuthEntity.openId).map(new Func1<Void, Boolean>() {
                                    @Override
                                    public Boolean call(Void aVoid) {
                                        return true;
                                    }
                                });
                            }
                        }
                        return Observable.just(true);
                    }
                });
    }

    /**
     * Being sticky, the most recently posted entity is delivered as soon as resume registers this
     * presenter, even if it was posted earlier.
     */
    @Subscribe(sticky = true)
    public void onSubscribeThirdAuthEntity(ThirdAuthEntity mThirdAuthEntity) {
        this.mThirdAuthEntity = mThirdAuthEntity;
    }
}
