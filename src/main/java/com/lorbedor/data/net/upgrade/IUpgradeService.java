package com.lorbedor.data.net.upgrade;

import com.lorbedor.data.model.net.upgrade.UpgradeInfo;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IUpgradeService {

    @GET("v1/Upgrade/Check_Upgrade")
    Observable<UpgradeInfo> checkUpgrade(@Query("app_id") String appId,
                                        @Query("state") int state,
                                        @Query("platform") String platform);

    @GET("v1/Upgrade/Check_LCPUpgrade")
    Observable<UpgradeInfo> checkLCPUpgrade(@Query("app_id") String appId,
                                           @Query("ext_state") int extState,
                                           @Query("platform") String platform);

    @GET
    Observable<ResponseBody> getPrivateApiInfo(@Url String url);
}
