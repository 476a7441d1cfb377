package com.lorbedor.data.net.attanceconfig;

import com.lorbedor.data.model.net.attanceconfig.AttanceResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IAttanceService {

    @POST("check/api/v1/Upload_Attance_Config")
    @FormUrlEncoded
    Observable<AttanceResult> uploadAttanceConfig(@Field("config") String config);
}
