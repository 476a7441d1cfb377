/*
 * Passes a login request with all eight of its arguments straight to the injected OAuth
 * repository, and separately stores a token string in preferences under one fixed key. The two
 * methods share no state and can be called in any order. Nothing here reads a token out of the
 * login response body, so a caller must extract it and pass it to saveYouzanToken itself.
 */
package com.lorbedor.domain.interactor.service;

import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;

public class YouzanPath {
    public IOauthRepository mOauthRepository;
    public IPreferenceManager mPreferenceManager;

    /**
     * Every save uses this one key, so any code reading the stored token must use the same
     * constant.
     */
    public static final String PREFERENCE_KEY = "youzan_token";

    /**
     * Dagger builds this class through YouzanPath_Factory, which supplies both dependencies from
     * its providers.
     */
    @Inject
    public YouzanPath(IOauthRepository oauthRepository, IPreferenceManager preferenceManager) {
        this.mOauthRepository = oauthRepository;
        this.mPreferenceManager = preferenceManager;
    }

    public Observable<ResponseBody> youzanLogin(int type,
                                                String username,
                                                String companyId,
                                                String projectId,
                                                String appid,
                                                int wxAuthType,
                                                String fromAppId,
                                                String fromTag) {
        return mOauthRepository.youzanLogin(type, username, companyId, projectId, appid, wxAuthType, fromAppId, fromTag);
    }

    public void saveYouzanToken(String token) {
        mPreferenceManager.put(PREFERENCE_KEY, token);
    }
}
