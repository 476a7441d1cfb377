/*
 * Thin pass-through from callers to the OAuth repository for third-party binding, login and code
 * or token exchange. Every method returns the repository's Observable unchanged, so the repository
 * decides threading and error behaviour.
 */
package com.lorbedor.domain.viewdata.login;

import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Extends BaseViewData without a type argument, unlike the other view-data classes here.
 */
public class OauthViewData extends BaseViewData {
    private IOauthRepository mOauthRepository;

    public OauthViewData(IOauthRepository oauthRepository) {
        this.mOauthRepository = oauthRepository;
    }

    /**
     * Bind calls emit Void, so subscribers learn of success only by completion and of failure
     * through onError.
     */
    public Observable<Void> bindWeixin(String unionId, String accesstoken) {
        return mOauthRepository.bindWeixin(unionId, accesstoken);
    }

    public Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo info) {
        return mOauthRepository.loginWeixin(info);
    }

    public Observable<Void> bindXiaomi(String code, String projectId) {
        return mOauthRepository.bindXiaomi(code, projectId);
    }

    public Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo info) {
        return mOauthRepository.loginXiaomi(info);
    }

    public Observable<String> verifyCode() {
        return mOauthRepository.verifyCode();
    }

    /**
     * All eight arguments are forwarded in the same order. Swapping the two int parameters, state
     * and sales, would still compile without notice.
     */
    public Observable<ResponseBody> youzanLogin(int state, String userId, String shopId, String clientId, String redirectUrl, int sales, String companyId, String accessToken) {
        return mOauthRepository.youzanLogin(state, userId, shopId, clientId, redirectUrl, sales, companyId, accessToken);
    }

    public Observable<ResponseBody> getWxAccesstoken(String code) {
        return mOauthRepository.getWxAccesstoken(code);
    }
}
