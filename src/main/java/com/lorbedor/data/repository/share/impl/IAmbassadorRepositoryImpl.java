/*
 * Fetches a share URL using the token from GlobalEntity and unwraps the url field of the returned
 * JSON object into a String. Throwing inside map makes RxJava deliver a missing or empty value as
 * onError with an APIException, never as a null or blank link.
 */
package com.lorbedor.data.repository.share.impl;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.share.IAmbassadorService;
import com.lorbedor.data.repository.share.IAmbassadorRepository;

import rx.Observable;
import rx.functions.Func1;

public class IAmbassadorRepositoryImpl implements IAmbassadorRepository {

    private GlobalEntity mGlobalEntity;
    private ApiServiceProxy mApiServiceProxy;

    public IAmbassadorRepositoryImpl(ApiServiceProxy mApiServiceProxy, GlobalEntity globalEntity) {
        this.mApiServiceProxy = mApiServiceProxy;
        this.mGlobalEntity = globalEntity;
    }


    @Override
    public Observable<String> getAmbassadorSpreadUrl() {
        return getServer().getSpreadUrl(mGlobalEntity.getToken())
                .map(new Func1<JsonObject, String>() {
                    @Override
                    public String call(JsonObject object) {
                        try {
                            // A missing url key gives null from get, and a JSON null cannot be
                            // read as a string. Both cases throw here and are handled by the catch
                            // below.
                            String url = object.get("url").getAsString();
                            if (TextUtils.isEmpty(url)) {
                                throw new APIException("数据转换出错");
                            }
                            return url;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            throw new APIException("数据转换出错");
                        }
                    }
                });
    }

    private IAmbassadorService getServer(){
        return mApiServiceProxy.getProxy(IAmbassadorService.class);
    }
}
