/*
 * Presents a private-deployment server picked from history: it downloads the server's settings
 * JSON from an info URL, hands the parsed setting to the view, and when the user saves it, rewires
 * every endpoint the app uses. getInfoByUrl feeds renderSettingInfo, and the view then passes that
 * setting and URL back into savePrivateHostInfo. Saving derives the API, socket, host, approval,
 * check and upload addresses from one setting. Each is written into the static fields of
 * NetConstant and into preferences, and each is appended to a deduplicated JSON list kept in
 * preferences. Success is announced through a toast, an event on the bus and finishing the view.
 */
package com.lorbedor.presentation.ui.login.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.data.model.net.login.PrivateDeploySettingData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.interactor.qiniu.MyQiniuZone;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.EventPrivateApiConfiguedSuccess;
import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;
import com.lorbedor.presentation.ui.login.view.IPrivateApiHistoryView;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * Keeps no state of its own besides the view-data source; everything it configures goes into
 * preferences and NetConstant statics shared with the rest of the app.
 */
public class PrivateApiHistoryPresenter<T extends IPrivateApiHistoryView> extends BasePresenter<T> implements IPrivateApiHistoryPresenter {
    private final CurUserViewData mViewData;

    public PrivateApiHistoryPresenter(CurUserViewData mViewData) {
        this.mViewData = mViewData;
    }

    @Override
    public void getInfoByUrl(String apiInfoUrl) {
        // The request passes through RxUtil.common with the view and is bound through
        // bindToDestroyEvent, so its lifetime follows the presenter's destroy event.
        mViewData.getPrivateInfo(apiInfoUrl)
                .compose(RxUtil.common(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still renders something: an empty setting whose version
                        // field carries the error message, paired with the URL that was tried.
                        PrivateDeploySetting data = new PrivateDeploySetting();
                        data.version = e.getMessage();
                        mView.renderSettingInfo(data, apiInfoUrl);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // A null body, malformed JSON or a response without a data object leaves
                        // the view untouched; a parse exception is only printed and the user gets
                        // no message.
                        if (responseBody != null) {
                            try {
                                // string() consumes the whole body once; the setting sits under
                                // the data field of the wrapper object.
                                final String json = responseBody.string();
                                PrivateDeploySettingData privateDeploySettingData = new Gson().fromJson(json, PrivateDeploySettingData.class);
                                if (privateDeploySettingData != null && privateDeploySettingData.data != null) {
                                    mView.renderSettingInfo(privateDeploySettingData.data, apiInfoUrl);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void savePrivateHostInfo(final PrivateDeploySetting data, String apiInfoUrl) {
        // The current-server record is written first, so it is saved even when the license check
        // below rejects the server.
        PrivateApiHostHistory privateApiHostHistory = new PrivateApiHostHistory(data.host, apiInfoUrl);
        privateApiHostHistory.version = data.version;
        util().preferenceManager().put("private_api_current", new Gson().toJson(privateApiHostHistory));
        //配置部署信息
        String host = data.host;
        APIEntity apiEntity;
        // A licenseVersion of 0 ends the save with an error message before any endpoint is
        // changed.
        if (data.licenseVersion == 0) {
            mView.showMsg(R.string.private_community_error_msg);
            return;
        }

        // A version comparing below 5.6.0 only earns a warning toast; configuration still
        // proceeds.
        if (AppUtil.compareVersionV2WithLine(data.version, "5.6.0") < 0) {
            mView.util().toastor().showToast(getString(R.string.private_server_code_down, "5.6.0"));
        }

        // An empty host skips every step below, including the success toast and finishing the
        // view, so the screen stays open with only the current-server record changed.
        if (!TextUtils.isEmpty(host)) {
            String api = host + "/api/";
            RetrofitUtil.setBaseUrl(getAppComponent().retrofit(), api);
            NetConstant.API = api;
            util().preferenceManager().put("api", api);
            //put list
            APIEntity apiEntityReff = new APIEntity(api);
            // Each cached list is read back from JSON. With nothing stored, the reader yields null
            // and a fresh list is used. contains relies on APIEntity equality, and the list is
            // rewritten only for a new entry, so saving the same server again adds nothing.
            List<APIEntity> urlList = getCacheApiList();
            if (urlList == null) {
                urlList = new ArrayList<>();
            }
            if (!urlList.contains(apiEntityReff)) {
                urlList.add(apiEntityReff);
                util().preferenceManager().put("api_list", new Gson().toJson(urlList));
            }

            // Socket and host entries use the bare host string unchanged, while approval and check
            // append /approve/ and /check/ to it.
            String apiSocket = host;
            NetConstant.API_SOCKET = apiSocket;
            util().preferenceManager().put("api_socket", apiSocket);
            //put list
            apiEntity = new APIEntity(apiSocket);
            List<APIEntity> urlListSocket = getCacheApiSocketList();
            if (urlListSocket == null) {
                urlListSocket = new ArrayList<>();
            }
            if (!urlListSocket.contains(apiEntity)) {
                urlListSocket.add(apiEntity);
                util().preferenceManager().put("api_socket_list", new Gson().toJson(urlListSocket));
            }

            String hostClone = host;
            NetConstant.HOST = hostClone;
            util().preferenceManager().put("host", hostClone);

            apiEntity = new APIEntity(hostClone);
            List<APIEntity> hostList = getCacheHostList();
            if (hostList == null) {
                hostList = new ArrayList<>();
            }
            if (!hostList.contains(apiEntity)) {
                hostList.add(apiEntity);
                util().preferenceManager().put("host_list", new Gson().toJson(hostList));
            }

            String check = hostClone + "/approve/";
            NetConstant.APPROVAL = check;
            util().preferenceManager().put("approval_api_v2", check);

            String check2 = hostClone + "/check/";
            NetConstant.CHECK = check2;
            util().preferenceManager().put("check_api_v2", check2);

            // The upload URL is taken straight from the server setting rather than derived from
            // the host, and follows the same store-and-append-to-list pattern.
            String uploadUrl = data.uploadUrl;
            NetConstant.PrivateQiniuUp = uploadUrl;
            util().preferenceManager().put("private_upload_url", uploadUrl);
            //put list
            apiEntity = new APIEntity(uploadUrl);
            List<APIEntity> uploadUrlList = getCacheUploadList();
            if (uploadUrlList == null) {
                uploadUrlList = new ArrayList<>();
            }
            if (!uploadUrlList.contains(apiEntity)) {
                uploadUrlList.add(apiEntity);
                util().preferenceManager().put("private_upload_url_list", new Gson().toJson(uploadUrlList));
            }

            //配置成功
            if (!util().preferenceManager().get("PRIVATE_DEPLOY_INFO_CONFIRGED", false)) {
                util().preferenceManager().put("PRIVATE_DEPLOY_INFO_CONFIRGED", true);
            }
            //是否使用SSO登录
            util().preferenceManager().put("private_deploy_soo_login", false);
            if (data != null) {
                // Hosts containing "161.lorbedor" are forced to SSO login regardless of the server
                // flag.
                if (!TextUtils.isEmpty(data.host) && data.host.contains("161.lorbedor")) {
                    data.h5SsoApp = true;
                }
                util().preferenceManager().put("private_deploy_soo_login", data.h5SsoApp);
            }

            //是否使用反向轮询
            util().preferenceManager().put("private_deploy_socketpolling", false);
            if (data != null) {
                util().preferenceManager().put("private_deploy_socketpolling", data.socketPolling);
            }

            //reset config cache
            MyQiniuZone.getInstance().init(true);
            MyQiniuZone.getInstance().setNeedRefreshUploader(true);

            L.d("配置私有部署信息成功: "
                    + " \n"
                    + " api:" + NetConstant.API
                    + "\n"
                    + "host:" + NetConstant.HOST
                    + "\n"
                    + "chat:" + NetConstant.API_SOCKET
                    + "\n"
                    + "check:" + NetConstant.CHECK
                    + "\n"
                    + "approve:" + NetConstant.APPROVAL
                    + "\n"
                    + "");
            util().toastor().showToast(R.string.config_success);

            // This path posts EventPrivateApiConfiguedSuccess for other listeners and finishes the
            // view at once, without a delay.
            MDEventBus.getBus().post(new EventPrivateApiConfiguedSuccess());
            mView.finishView();
        }
    }

    /**
     * The four readers differ only in preference key. Each returns null when the stored value is
     * empty, which every caller above replaces with an empty list.
     */
    private List<APIEntity> getCacheApiList() {
        return new Gson().fromJson(util().preferenceManager().get("api_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    private List<APIEntity> getCacheApiSocketList() {
        return new Gson().fromJson(util().preferenceManager().get("api_socket_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    private List<APIEntity> getCacheHostList() {
        return new Gson().fromJson(util().preferenceManager().get("host_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    private List<APIEntity> getCacheUploadList() {
        return new Gson().fromJson(util().preferenceManager().get("private_upload_url_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }
}
