package com.lorbedor.sso.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Lets another app sign in with the user's account: shows the signed-in user and their
 * companies, and gets a token for the chosen company.
 */
public interface ISSOAccountPresenter extends IPresenter {

    void init(String appKey, String from, String packageName);

    void getToken(String projectId);
}
