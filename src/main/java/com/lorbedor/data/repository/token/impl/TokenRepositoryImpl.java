/*
 * Exchanges the stored refresh token for a new AuthEntity. The login service is created from
 * Retrofit on each call and receives the app key, app secret, grant type "refresh_token", the
 * refresh token and device info. Each entity it emits replaces the one held in GlobalEntity and is
 * saved.
 */
package com.lorbedor.data.repository.token.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.ParameterErrorException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.login.ILoginService;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.util.BuildInfoUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Action1;

public class TokenRepositoryImpl implements ITokenRepository {
    public GlobalEntity mGlobalEntity;
    Retrofit mRetrofit;
    IAppParam mAppParam;


    public TokenRepositoryImpl(GlobalEntity globalEntity, Retrofit retrofit, IAppParam appParam) {
        this.mGlobalEntity = globalEntity;
        this.mRetrofit = retrofit;
        this.mAppParam = appParam;
    }

    @Override
    public Observable<AuthEntity> refreshToken() {
        // With no global entity, no auth entity or an empty refresh token there is nothing to
        // send. An error Observable carrying ParameterErrorException is returned and no request is
        // built.
        if (mGlobalEntity == null || mGlobalEntity.getAuthEntity() == null || TextUtils.isEmpty(mGlobalEntity.getAuthEntity().refresh_token)){
            return Observable.error(new ParameterErrorException());
        }
        return mRetrofit.create(ILoginService.class).refreshToken(mAppParam.getAppKey(),
                mAppParam.getAppSecret(), "refresh_token",mGlobalEntity.getAuthEntity().refresh_token, BuildInfoUtil.DEVICE_INFO)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity entity) {
                        // doOnNext runs before the downstream onNext, so subscribers reacting to
                        // the new entity already find it in GlobalEntity. save is then called on
                        // the entity just stored.
                        mGlobalEntity.setAuthEntity(entity);
                        mGlobalEntity.getAuthEntity().save();
                    }
                });

    }
}
