package com.lorbedor.data.net.upgrade;

import com.lorbedor.data.model.net.upgrade.UpgradeInfo;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IUpgradeService {

    @GET("v1/Upgrade/Check_Upgrade")
    Observable<UpgradeInfo> checkUpgrade(@Query("channel") String channel,
                                        @Query("version_code") int versionCode,
                                        @Query("app_key") String appKey);

    @GET("v1/Upgrade/Check_LCPUpgrade")
    Observable<UpgradeInfo> checkLCPUpgrade(@Query("channel") String channel,
                                           @Query("version_code") int versionCode,
                                           @Query("app_key") String appKey);

    @GET
    Observable<ResponseBody> getPrivateApiInfo(@Url String url);
}
