/*
 * Configures the app for a private-deployment server entered by the user, either from a full
 * settings response or from a bare URL. getInfoByUrl downloads the settings JSON and hands it to
 * the view, whose save then calls savePrivateHostInfo. localSplicingUrl skips the download,
 * reduces the typed URL to scheme, host and port, and configures from that alone. Both routes end
 * in configByUrlHost, which derives each endpoint from the host, sets it on NetConstant and in
 * preferences, appends it to a deduplicated list, and closes the view shortly after. A history of
 * saved servers is kept as JSON under private_api_history.
 */
package com.lorbedor.presentation.ui.login.presenter.impl;

import android.net.Uri;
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
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.MyQiniuZone;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.view.IPrivateDeploySettingView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class PrivateDeploySettingPresenter<T extends IPrivateDeploySettingView> extends BasePresenter<T> implements IPrivateDeploySettingPresenter {
    private final CurUserViewData mViewData;

    public PrivateDeploySettingPresenter(CurUserViewData mViewData) {
        this.mViewData = mViewData;
    }

    @Override
    public void getInfoByUrl(final String url) {
        // Same request as the history screen, but composed with RxUtil.commonWithDialog. Request
        // errors are left to SimpleSubscriber; only a parse failure here shows the config_failed
        // toast.
        mViewData.getPrivateInfo(url)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (responseBody != null) {
                            try {
                                final String json = responseBody.string();
                                PrivateDeploySettingData privateDeploySettingData = new Gson().fromJson(json, PrivateDeploySettingData.class);
                                // A response without a data object is ignored with no message.
                                if (privateDeploySettingData != null && privateDeploySettingData.data != null) {
                                    mView.renderSettingInfo(privateDeploySettingData.data, url);
                                }
                            } catch (Exception e) {
                                PrivateDeploySettingPresenter.this.util().toastor().showToast(R.string.config_failed);
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void localSplicingUrl(final String url) {
        // An empty URL does nothing at all and shows no message.
        if (!TextUtils.isEmpty(url)) {
            boolean isUrl = PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?.*", url);
            if (!isUrl) {
                mView.showMsg(R.string.illegal_url);
                return;
            }
            //拼接参数
            try {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                String scheme = uri.getScheme();
                int port = uri.getPort();
                uri.getPath();
                StringBuilder sb = new StringBuilder(scheme).append("://").append(host);
                if (port != -1) {
                    sb.append(":").append(port);
                }
                String urlFinal = sb.toString();
                L.d("");
                String apiInfoUrl = urlFinal + (urlFinal.endsWith("/") ? "" : "/") + "wwwapi/private/getApiInfo";
                // This route records the current server without a version and adds nothing to
                // private_api_history.
                PrivateApiHostHistory privateApiHostHistory = new PrivateApiHostHistory(urlFinal, apiInfoUrl);
                util().preferenceManager().put("private_api_current", new Gson().toJson(privateApiHostHistory));
                // Passing null settings makes configByUrlHost fall back to a derived upload URL
                // and leave SSO and socket polling off.
                configByUrlHost(null, urlFinal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void savePrivateHostInfo(final PrivateDeploySetting data, boolean refresh, String apiInfoUrl) {
        // History is written before the license check, so a rejected server still appears in
        // history and as the current server.
        saveToLocalHistory(data, apiInfoUrl);
        //配置部署信息
        String host = data.host;
        // A licenseVersion of 0 ends the save with an error message before any endpoint changes.
        if (data.licenseVersion == 0) {
            mView.showMsg(R.string.private_community_error_msg);
            return;
        }

        // A version comparing below 5.6.0 only shows a warning toast; configuration continues.
        if (AppUtil.compareVersionV2WithLine(data.version, "5.6.0") < 0) {
            mView.util().toastor().showToast(getString(R.string.private_server_code_down, "5.6.0"));
        }
        configByUrlHost(data, host);
    }

    /**
     * Shared by both routes; data may be null. With an empty host nothing is configured, no
     * message is shown and the view stays open.
     */
    private void configByUrlHost(final PrivateDeploySetting data, String host) {
        APIEntity apiEntity;
        if (!TextUtils.isEmpty(host)) {
            String api = host + "/api/";
            RetrofitUtil.setBaseUrl(getAppComponent().retrofit(), api);
            NetConstant.API = api;
            util().preferenceManager().put("api", api);
            //put list
            APIEntity apiEntityReff = new APIEntity(api);
            // A null list from an empty key becomes a new list. Entries are matched through
            // APIEntity equality and the JSON is rewritten only when one is added.
            List<APIEntity> urlList = getCacheApiList();
            if (urlList == null) {
                urlList = new ArrayList<>();
            }
            if (!urlList.contains(apiEntityReff)) {
                urlList.add(apiEntityReff);
                util().preferenceManager().put("api_list", new Gson().toJson(urlList));
            }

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

            // Without server settings, the upload URL falls back to the host plus
            // "/file/lorbedor/upload".
            String uploadUrl = data != null ? data.uploadUrl : (host + "/file/lorbedor/upload");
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
                // Hosts containing "161.lorbedor" always use SSO login. This also changes the
                // caller's data object.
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
                    + "uploadUrl:" + NetConstant.PrivateQiniuUp);
            // Success is reported through the view's message; no bus event is posted on this
            // screen.
            mView.showMsg(R.string.config_success);

            // Finishing waits 300 ms on the root view, and any exception thrown by finishView is
            // swallowed.
            mView.getRootView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mView.finishView();
                    } catch (Exception e) {
                    }
                }
            }, 300);
        }
    }

    /**
     * An empty value, unparseable JSON or a null parse result all start from an empty list. After
     * a parse failure, a new host therefore rewrites the key with that single entry.
     */
    private void saveToLocalHistory(PrivateDeploySetting data, String apiInfoUrl) {
        String json = util().preferenceManager().get("private_api_history", "");
        ArrayList<PrivateApiHostHistory> privateApiHostHistorysNew = new ArrayList<>();
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(json)) {
            try {
                TypeToken<ArrayList<PrivateApiHostHistory>> type = new TypeToken<ArrayList<PrivateApiHostHistory>>() {
                };
                privateApiHostHistorysNew = gson.fromJson(json, type.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (privateApiHostHistorysNew == null) {
            privateApiHostHistorysNew = new ArrayList<>();
        }

        boolean isExist = false;
        // Servers are matched by host string only. An existing entry for the same host keeps its
        // old info URL and version, and the list is not rewritten.
        for (PrivateApiHostHistory privateApiHostHistory : privateApiHostHistorysNew) {
            if (privateApiHostHistory.host.equals(data.host)) {
                isExist = true;
                break;
            }
        }
        PrivateApiHostHistory privateApiHostHistory = new PrivateApiHostHistory(data.host, apiInfoUrl);
        privateApiHostHistory.version = data.version;
        if (!isExist) {
            privateApiHostHistorysNew.add(privateApiHostHistory);
            util().preferenceManager().put("private_api_history", gson.toJson(privateApiHostHistorysNew));
        }
        // The current-server record is overwritten on every call, whether or not the host was new.
        util().preferenceManager().put("private_api_current", gson.toJson(privateApiHostHistory));
    }

    /**
     * The four readers differ only in preference key and return null when the stored value is
     * empty; callers replace that with an empty list.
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
