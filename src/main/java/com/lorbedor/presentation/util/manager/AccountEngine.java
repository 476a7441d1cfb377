package com.lorbedor.presentation.util.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.IMDGlobalManagerElement;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.login.LoginActivity;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The application's element of MDGlobalManager. On logout (the user's, after a password change or
 * an account deletion, or a token that could not be refreshed) it tells the server, clears the
 * stored session, the user in memory and the account's preferences, stops polling and the chat
 * socket, shows the reason if one is given and opens the login screen as a new task.
 */
public class AccountEngine implements IMDGlobalManagerElement {

    private final Context mContext;
    private final ApplicationComponent mComponent;

    public AccountEngine(Context context, ApplicationComponent component) {
        mContext = context;
        mComponent = component;
    }

    @Override
    public void onLogin() {
        // The login screens store the session themselves; nothing more to do.
    }

    @Override
    public void onLogout(final String reason) {
        // The request is built now, while the token is still set.
        mComponent.useRepository().logout(mContext)
                .onErrorResumeNext(Observable.just(false))
                .subscribeOn(Schedulers.io())
                .subscribe();
        mComponent.userDataSource().logout().subscribe();
        mComponent.globalEntity().reset();
        mComponent.preferenceManager().logout();
        mComponent.pollingManager().stop();
        mComponent.socketManager().disconnect();
        if (!TextUtils.isEmpty(reason)) {
            // A token that failed to refresh reports from a background thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mComponent.toastor().showToast(reason);
                }
            });
        }
        // Started before the caller goes on, so a login screen the caller opens stays on top.
        LoginActivity.restart(mContext);
    }

    @Override
    public void onCompanyListUpdate(List<Company> companyList) {
        // The callers store the list they receive; nothing more to do.
    }
}
