package com.lorbedor.data.net.share;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IAmbassadorService {

    @GET("v1/Ambassador/Get_Spread_Url")
    Observable<JsonObject> getSpreadUrl(@Query("access_token") String accessToken);
}
