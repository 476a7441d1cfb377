package com.lorbedor.data.net.app;

import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.RecentInstalledApps;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IApplicationService {

    @GET("v1/Application/Get_App_Oauth2_Url")
    Observable<AppCallbackUrl> getAppOauth2Url(@Query("access_token") String accessToken,
                                              @Query("app_key") String appKey,
                                              @Query("project_id") String projectId);

    @GET("v1/Application/Get_App_Oauth2_Access_Token")
    Observable<AppAuthEntity> getAppOauth2AccessToken(@Query("access_token") String accessToken,
                                                     @Query("app_key") String appKey,
                                                     @Query("project_id") String projectId);

    @GET("v1/Application/Get_Recently_Installed_Apps")
    Observable<RecentInstalledApps> getRecentlyInstalledApps(@Query("access_token") String accessToken);

    @GET("v1/Application/Get_Account_Apps")
    Observable<AccountApps> getAccountApps(@Query("access_token") String accessToken);
}
