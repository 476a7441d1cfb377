/*
 * Chooses the first screen after launch. If no current user is in memory, it asks CurUserViewData
 * to check login state on an IO thread and returns to the main thread. gotoNextPage then sends the
 * view home when a user is present and to the login page otherwise. A stored flag read by
 * isFirstLaunch and cleared by setLaunchSuccess tracks the first launch.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.app.utils.SPUtil;
import com.lorbedor.data.util.CrashReportUtil;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.exception.NoTokenException;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 欢迎页
 */
public class WelcomePresenter<T extends IWelcomeView> extends BasePresenter<T> implements IWelcomePresenter {

    public static final String IS_NEW_VERSION = "isNewVersion";

    CurUserViewData mUserViewData;

    @Inject
    public WelcomePresenter(CurUserViewData userViewData) {
        mUserViewData = userViewData;
    }

    @Override
    public void initData() {
        loadUser();
    }

    @Override
    public void loadUser() {
        // With a user already loaded, the asynchronous check is skipped entirely; otherwise the
        // subscription is tied to the presenter's destroy event.
        if (getCurUser().isNull()) {
            mUserViewData.isCurUserLogin()
                    .compose(bindToDestroyEvent())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            // The Boolean result is ignored; gotoNextPage reads getCurUser() again
                            // to decide.
                            gotoNextPage();
                        }
                    });
        } else {
            gotoNextPage();
        }
    }

    @Override
    public void gotoNextPage() {
        if (!getCurUser().isNull()) {
            mView.gotoHomePage();
        } else if (!getCurUser().isNull()) {
            mView.gotoHomePage();
            CrashReportUtil.postCatchedException(new NoTokenException(true));
        } else {
            mView.gotoLoginPage();
        }
    }

    @Override
    public boolean isFirstLaunch() {
        // Defaults to false when the key was never written, so this is true only after some other
        // code stores true; setLaunchSuccess writes false back.
        return SPUtil.getBoolean(IS_NEW_VERSION, false);
    }

    @Override
    public void setLaunchSuccess() {
        SPUtil.put(IS_NEW_VERSION, false);
    }
}
