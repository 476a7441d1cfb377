/*
 * Lets the user pick, add, edit and remove server addresses in six categories (API, socket, host,
 * approval, check and upload) and applies the choice to the network layer. initData builds each
 * list from fixed defaults, some gated by OemTypeEnumBiz checks, followed by custom entries
 * restored from preferences as Gson JSON. It then marks the entry equal to the address currently
 * in NetConstant. The select methods only move the in-memory isUsing mark, while add, edit and
 * remove change a list and persist it at once. save() copies each list's first marked entry into
 * NetConstant and preferences and closes the view; reset() wipes every stored key, restores the
 * defaults and rebuilds the lists.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.interactor.qiniu.MyQiniuZone;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.view.IApiSettingView;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The view type parameter lets a subclass bind a more specific IApiSettingView. mView, util() and
 * getAppComponent(), used throughout, are inherited from BasePresenter. The select, add, edit and
 * remove methods act on the lists that initData fills.
 */
public class ApiSettingPresenter<T extends IApiSettingView> extends BasePresenter<T> implements IApiSettingPresenter {

    public static String API_DEFAULT = onThisMachine("https://gateway.vendor.example");

    private static final String API_TWO = onThisMachine("https://gateway2.vendor.example");
    private static final String API_SANDBOX = onThisMachine("https://gateway3.vendor.example");
    private static final String API_SANDBOX2 = onThisMachine("https://gateway4.vendor.example");
    private static final String API_NEXT = onThisMachine("https://gateway5.vendor.example");
    private static final String API_DEV = onThisMachine("http://gateway.test.vendornet.example");
    private static final String API_FE = onThisMachine("http://gateway.cfg.ui.vendornet.example");
    private static final String API_WORKFLOW = onThisMachine("http://flow3.vendor.example");
    public static final String API_HAFU_DEFAULT = onThisMachine("https://gateway.client-a.example");
    public static final String API_GYJM_DEFAULT = onThisMachine("https://client-b.example/api/");
    public static final String API_ALAB_DEFAULT = onThisMachine("https://client-c.example:443/api/");
    public static final String API_MEIHUA_DEFAULT = onThisMachine("https://client-d.example:443/api/");
    public static final String API_JKXX_DEFAULT = onThisMachine("https://client-e.example:443/api/");
    public static final String API_IRESEARCH_DEFAULT = onThisMachine("https://client-f.example/api/");
    public static final String API_SHT_DEFAULT = onThisMachine("https://client-g.example:443/api/");
    public static final String API_LCP_DEFAULT = onThisMachine("https://client-h.example:443/lowcode/api/");
    public static final String API_LCP_INNER_DEFAULT = onThisMachine("http://inner.client-h.example:80/lowcode/api/");
    public static final String API_WALMART_DEFAULT = onThisMachine("https://client-i.example/api/");
    public static final String API_WALMART_INNER_DEFAULT = onThisMachine("https://inner.client-i.example/api/");
    public static final String API_XYZG_DEFAULT = onThisMachine("https://gateway6.vendor.example");
    public static final String API_ZHIDAO_DEFAULT = onThisMachine("https://gateway.client-m.example");
    public static final String API_ZHIDAO_PLATFORM_DEFAULT = onThisMachine("https://platform.client-m.example/api/");
    public static final String API_YXT_DEFAULT = onThisMachine("http://203.0.113.10:18880/api/");
    public static final String API_CQJG_DEFAULT = onThisMachine("https://client-j.example/api/");
    public static final String API_BOARDWARE_DEFAULT = onThisMachine("https://client-k.example/api/");
    public static final String API_SZLS_DEFAULT = onThisMachine("http://203.0.113.11:8889/api/");
    public static final String API_SZLS_INNER_DEFAULT = onThisMachine("http://10.21.14.189:8889/api/");
    public static final String API_JNCT_DEFAULT = onThisMachine("https://client-l.example/api/");
    public static final String API_JNCT_INNER_DEFAULT = onThisMachine("http://10.63.114.235:80/api/");

    /**
     * After rewriting, these keep their /check and /approve paths, so the check pair stays
     * distinct from the approval pair. Within each pair, the default and sandbox strings become
     * equal.
     */
    private static final String CHECK_API_SANDBOX = onThisMachine("https://gateway3.vendor.example/check");
    private static final String CHECK_API_DEFAULT = onThisMachine("https://gateway.vendor.example/check");
    private static final String APPROVAL_API_SANDBOX = onThisMachine("https://gateway3.vendor.example/approve");
    private static final String APPROVAL_API_DEFAULT = onThisMachine("https://gateway.vendor.example/approve");

    /**
     * None of these has a path, so all four become the bare local address after rewriting.
     */
    public static final String API_SOCKET_FE = onThisMachine("http://203.0.113.12:22001");
    public static final String API_SOCKET_SANDBOX = onThisMachine("https://trialpush.vendor.example");
    public static final String API_SOCKET_SANDBOX2 = onThisMachine("https://trial2push.vendor.example");
    public static final String API_SOCKET_DEFAULT = onThisMachine("https://push.vendor.example");

    /**
     * Upload addresses keep their upload path, with the /lowcode prefix for the two LCP entries.
     * getDefaultUploadList offers only the ones picked by the first matching OemTypeEnumBiz check.
     */
    public static final String UPLOAD_JKXX_DEFAULT = onThisMachine("https://client-e.example:443/file/vendor/upload");
    public static final String UPLOAD_MEIHUA_DEFAULT = onThisMachine("https://client-d.example:443/file/vendor/upload");
    public static final String UPLOAD_ALAB_DEFAULT = onThisMachine("https://client-c.example:443/file/vendor/upload");
    public static final String UPLOAD_IRESEARCH_DEFAULT = onThisMachine("https://client-f.example/file/vendor/upload");
    public static final String UPLOAD_LCP_DEFAULT = onThisMachine("https://client-h.example:443/lowcode/file/vendor/upload");
    public static final String UPLOAD_LCP_INNER_DEFAULT = onThisMachine("http://inner.client-h.example:80/lowcode/file/vendor/upload");
    public static final String UPLOAD_WALMART_DEFAULT = onThisMachine("https://client-i.example/file/vendor/upload");
    public static final String UPLOAD_WALMART_INNER_DEFAULT = onThisMachine("https://inner.client-i.example/file/vendor/upload");
    public static final String UPLOAD_SHT_DEFAULT = onThisMachine("https://client-g.example:443/file/vendor/upload");
    public static final String UPLOAD_JNCT_DEFAULT = onThisMachine("https://client-l.example/file/vendor/upload");
    public static final String UPLOAD_JNCT_INNER_DEFAULT = onThisMachine("http://10.63.114.235:80/file/vendor/upload");
    public static final String UPLOAD_YXT_DEFAULT = onThisMachine("http://203.0.113.10:18880/file/vendor/upload");
    public static final String UPLOAD_ZHIDAO_PLATFORMDEFAULT = onThisMachine("https://platform.client-m.example/file/vendor/upload");
    public static final String UPLOAD_CQJG_DEFAULT = onThisMachine("https://client-j.example/file/vendor/upload");
    public static final String UPLOAD_BOARDWARE_DEFAULT = onThisMachine("https://client-k.example/file/vendor/upload");
    public static final String UPLOAD_SZLS_DEFAULT = onThisMachine("http://203.0.113.11:8889/file/vendor/upload");
    public static final String UPLOAD_SZLS_INNER_DEFAULT = onThisMachine("http://10.21.14.189:8889/file/vendor/upload");

    /**
     * After rewriting, the LCP pair keep /lowcode and every other host is the bare local address.
     * reset() restores HOST_DEFAULT to NetConstant.HOST.
     */
    private static String HOST_API2 = onThisMachine("https://portal2.vendor.example");
    private static final String HOST_SANDBOX = onThisMachine("https://trial.vendor.example");
    private static final String HOST_SANDBOX2 = onThisMachine("https://trial2.vendor.example");
    private static final String HOST_DEV = onThisMachine("http://portal.test.vendornet.example");
    public static final String HOST_HAFU_DEFAULT = onThisMachine("https://portal.client-a.example");
    public static final String HOST_GYJM_DEFAULT = onThisMachine("https://client-b.example");
    public static final String HOST_ALAB_DEFAULT = onThisMachine("https://client-c.example:443");
    public static final String HOST_MEIHUA_DEFAULT = onThisMachine("https://client-d.example:443");
    public static final String HOST_JKXX_DEFAULT = onThisMachine("https://client-e.example:443");
    public static final String HOST_IRESEARCH_DEFAULT = onThisMachine("https://client-f.example");
    public static final String HOST_SHT_DEFAULT = onThisMachine("https://client-g.example:443");
    public static final String HOST_LCP_DEFAULT = onThisMachine("https://client-h.example:443/lowcode");
    public static final String HOST_LCP_INNER_DEFAULT = onThisMachine("http://inner.client-h.example:80/lowcode");
    public static final String HOST_WALMART_DEFAULT = onThisMachine("https://client-i.example");
    public static final String HOST_WALMART_INNER_DEFAULT = onThisMachine("https://inner.client-i.example");
    public static final String HOST_ZHIDAO_DEFAULT = onThisMachine("https://portal.client-m.example");
    public static final String HOST_ZHIDAO_PLATFORMDEFAULT = onThisMachine("https://platform.client-m.example");
    public static final String HOST_YXT_DEFAULT = onThisMachine("http://203.0.113.10:18880");
    public static final String HOST_CQJG_DEFAULT = onThisMachine("https://client-j.example");
    public static final String HOST_BOARDWARE_DEFAULT = onThisMachine("https://client-k.example");
    public static final String HOST_SZLS_DEFAULT = onThisMachine("http://203.0.113.11:8889");
    public static final String HOST_SZLS_INNER_DEFAULT = onThisMachine("http://10.21.14.189:8889");
    public static final String HOST_JNCT_DEFAULT = onThisMachine("https://client-l.example");
    public static final String HOST_JNCT_INNER_DEFAULT = onThisMachine("http://10.63.114.235:80");
    private static String HOST_DEFAULT = onThisMachine("https://portal.vendor.example");

    /**
     * Keeps the path of a server address and replaces its scheme, host and port with the API
     * server on this machine (port from {@link NetConstant#PORT_PROPERTY}, as NetConstant reads it).
     */
    private static String onThisMachine(String url) {
        return url.replaceFirst("^[a-z]+://[^/]*", "http://127.0.0.1:" + System.getProperty(NetConstant.PORT_PROPERTY, NetConstant.DEFAULT_PORT));
    }

    /**
     * Each category has its own address list, owned by this presenter and shown by the view. The
     * lists are final and are cleared only in reset(), so initData appends to whatever they
     * already hold. The isUsing flag marks the selection. After initData, several entries can be
     * marked when equal entries exist, and save() acts on the first of them.
     */
    private final List<APIEntity> mApiList = new ArrayList<>();

    private final List<APIEntity> mApiSocketList = new ArrayList<>();

    private final List<APIEntity> mHostList = new ArrayList<>();

    private final List<APIEntity> mApprovalApiList = new ArrayList<>();

    private final List<APIEntity> mCheckApiList = new ArrayList<>();

    /**
     * Besides updating NetConstant, the entry picked from this list also re-initialises
     * MyQiniuZone in save().
     */
    private final List<APIEntity> mUploadList = new ArrayList<>();

    @Override
    public void initData() {
        handleOemTypeData();
        // Each block below fills one list and then marks the entries equal, by APIEntity.equals,
        // to the address NetConstant holds now. If nothing matches, no entry starts marked. For
        // example, with NetConstant.API equal to the rewritten API_DEFAULT, the first default
        // entry is marked, along with every other entry carrying that same string.
        mApiList.addAll(initApiList());
        APIEntity usingApi = new APIEntity(NetConstant.API);
        for (APIEntity api : mApiList) {
            api.isUsing = api.equals(usingApi);
        }

        mApiSocketList.addAll(initApiSocketList());
        APIEntity usingApiSocket = new APIEntity(NetConstant.API_SOCKET);
        for (APIEntity apiSocket : mApiSocketList) {
            apiSocket.isUsing = apiSocket.equals(usingApiSocket);
        }

        mHostList.addAll(initHostList());
        APIEntity usingHost = new APIEntity(NetConstant.HOST);
        for (APIEntity host : mHostList) {
            host.isUsing = host.equals(usingHost);
        }

        mApprovalApiList.addAll(initHrApiList());
        APIEntity usingApproval = new APIEntity(NetConstant.APPROVAL);
        for (APIEntity approval : mApprovalApiList) {
            approval.isUsing = approval.equals(usingApproval);
        }

        mCheckApiList.addAll(initCheckApiList());
        APIEntity usingCheck = new APIEntity(NetConstant.CHECK);
        for (APIEntity check : mCheckApiList) {
            check.isUsing = check.equals(usingCheck);
        }

        mUploadList.addAll(initUploadList());
        // The upload list is matched against NetConstant.PrivateQiniuUp, the field that save()
        // writes for this category.
        APIEntity usingUpload = new APIEntity(NetConstant.PrivateQiniuUp);
        for (APIEntity upload : mUploadList) {
            upload.isUsing = upload.equals(usingUpload);
        }

        // The view receives the live lists, not copies, so later add, edit, remove and select
        // calls change what it shows once refreshView runs.
        mView.renderData(mApiList, mApiSocketList, mHostList, mApprovalApiList, mCheckApiList, mUploadList);
    }

    private void handleOemTypeData() {
        if (TextUtils.isEmpty(NetConstant.API)) {
        }
        if (TextUtils.isEmpty(NetConstant.HOST)) {
        }
    }

    // Default entries followed by cached custom entries not already among them
    private Collection<APIEntity> initApiList() {
        // getDefaultApiList builds a new list on each call, so appending to it here changes no
        // shared state.
        List<APIEntity> list = getDefaultApiList();
        // This is null when nothing is stored, because Gson parses the empty default to null; the
        // null check covers that. The saved list includes the defaults, and the contains check,
        // run against the growing list, stops them appearing twice. For example, defaults [A, B]
        // and stored [A, B, X, X] give [A, B, X]. Defaults are always rebuilt first, so a default
        // the user removed comes back here.
        List<APIEntity> cacheList = getCacheApiList();
        if (cacheList != null) {
            for (APIEntity entity : cacheList) {
                if (!list.contains(entity)) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    /**
     * Same merge as initApiList for socket addresses: defaults first, then each stored entry not
     * equal to one already present.
     */
    private Collection<APIEntity> initApiSocketList() {
        List<APIEntity> list = getDefaultApiSocketList();
        List<APIEntity> cacheList = getCacheApiSocketList();
        if (cacheList != null) {
            for (APIEntity entity : cacheList) {
                if (!list.contains(entity)) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    /**
     * Same merge for hosts, read from the host_list key.
     */
    private Collection<APIEntity> initHostList() {
        List<APIEntity> list = getDefaultHostList();
        List<APIEntity> cacheList = getCacheHostList();
        if (cacheList != null) {
            for (APIEntity entity : cacheList) {
                if (!list.contains(entity)) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    /**
     * Same merge for upload addresses. The default part may be empty when no OemTypeEnumBiz check
     * matches, leaving only stored entries.
     */
    private Collection<APIEntity> initUploadList() {
        List<APIEntity> list = getDefaultUploadList();
        List<APIEntity> cacheList = getCacheUploadList();
        if (cacheList != null) {
            for (APIEntity entity : cacheList) {
                if (!list.contains(entity)) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    private Collection<? extends APIEntity> initHrApiList() {
        return new ArrayList<>();
    }

    private Collection<? extends APIEntity> initCheckApiList() {
        return new ArrayList<>();
    }

    /**
     * Reads the JSON that saveApiList stores under api_list. The anonymous TypeToken subclass
     * keeps the generic List<APIEntity> type past erasure, so Gson builds APIEntity elements.
     * Stored text that is not valid JSON for that type makes Gson throw.
     */
    private List<APIEntity> getCacheApiList() {
        return new Gson().fromJson(util().preferenceManager().get("api_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    /**
     * Pairs with saveApiSocketList through the api_socket_list key.
     */
    private List<APIEntity> getCacheApiSocketList() {
        return new Gson().fromJson(util().preferenceManager().get("api_socket_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    /**
     * Pairs with saveHostList through the host_list key.
     */
    private List<APIEntity> getCacheHostList() {
        return new Gson().fromJson(util().preferenceManager().get("host_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    /**
     * Pairs with saveHrApiList through the approval_api_list key.
     */
    private List<APIEntity> getCacheHrApiList() {
        return new Gson().fromJson(util().preferenceManager().get("approval_api_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    /**
     * Pairs with saveCheckApiList through the check_api_list key.
     */
    private List<APIEntity> getCacheCheckApiList() {
        return new Gson().fromJson(util().preferenceManager().get("check_api_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }


    /**
     * Pairs with saveUploadList through the private_upload_url_list key.
     */
    private List<APIEntity> getCacheUploadList() {
        return new Gson().fromJson(util().preferenceManager().get("private_upload_url_list", ""), new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    @Override
    public List<APIEntity> getDefaultApiList() {
        List<APIEntity> list = new ArrayList<>();
        list.add(new APIEntity(API_DEFAULT));
        list.add(new APIEntity(API_TWO));
        list.add(new APIEntity(API_SANDBOX));
        list.add(new APIEntity(API_SANDBOX2));
        list.add(new APIEntity(API_DEV));
        list.add(new APIEntity(API_FE));
        list.add(new APIEntity(API_WORKFLOW));
        if (OemTypeEnumBiz.isWND()) {
            list.add(new APIEntity(API_ZHIDAO_DEFAULT));
            list.add(new APIEntity(API_ZHIDAO_PLATFORM_DEFAULT));
        }
        list.add(new APIEntity(API_HAFU_DEFAULT));
        list.add(new APIEntity(API_GYJM_DEFAULT));
        list.add(new APIEntity(API_ALAB_DEFAULT));
        list.add(new APIEntity(API_MEIHUA_DEFAULT));
        list.add(new APIEntity(API_JKXX_DEFAULT));
        list.add(new APIEntity(API_IRESEARCH_DEFAULT));
        if (OemTypeEnumBiz.isSht())
            list.add(new APIEntity(API_SHT_DEFAULT));
        if (OemTypeEnumBiz.isLcp()) {
            list.add(new APIEntity(API_LCP_DEFAULT));
            list.add(new APIEntity(API_LCP_INNER_DEFAULT));
        }
        if (OemTypeEnumBiz.isWalMart()) {
            list.add(new APIEntity(API_WALMART_DEFAULT));
            list.add(new APIEntity(API_WALMART_INNER_DEFAULT));
        }
        if (OemTypeEnumBiz.isYxt()) {
            list.add(new APIEntity(API_YXT_DEFAULT));
        }
        if (OemTypeEnumBiz.isCQJG()) {
            list.add(new APIEntity(API_CQJG_DEFAULT));
        }
        if (OemTypeEnumBiz.isBoardWare()) {
            list.add(new APIEntity(API_BOARDWARE_DEFAULT));
        }
        if (OemTypeEnumBiz.isSZLS()) {
            list.add(new APIEntity(API_SZLS_DEFAULT));
            list.add(new APIEntity(API_SZLS_INNER_DEFAULT));
        }
        if (OemTypeEnumBiz.isJNCT()) {
            list.add(new APIEntity(API_JNCT_DEFAULT));
            list.add(new APIEntity(API_JNCT_INNER_DEFAULT));
        }
        return list;
    }

    @Override
    public List<APIEntity> getDefaultApiSocketList() {
        List<APIEntity> list = new ArrayList<>();
        list.add(new APIEntity(API_SOCKET_DEFAULT));
        list.add(new APIEntity(API_SOCKET_SANDBOX));
        list.add(new APIEntity(API_SOCKET_SANDBOX2));
        list.add(new APIEntity(API_SOCKET_FE));
        list.add(new APIEntity(onThisMachine("https://client-c.example:443")));
        // API url without its trailing "/api/"
        list.add(new APIEntity(API_MEIHUA_DEFAULT.substring(0, API_MEIHUA_DEFAULT.length() - 5)));
        // This assumes the constant ends in exactly the five characters /api/. A suffix of another
        // length would cut into the address or leave part of the path behind.
        list.add(new APIEntity(API_JKXX_DEFAULT.substring(0, API_JKXX_DEFAULT.length() - 5)));
        list.add(new APIEntity(onThisMachine("https://client-f.example")));
        // The gated entries reuse host constants rather than API ones, so their URLs carry no
        // /api/ path.
        if (OemTypeEnumBiz.isWND()) {
            list.add(new APIEntity(HOST_ZHIDAO_PLATFORMDEFAULT));
        }
        if (OemTypeEnumBiz.isSht())
            list.add(new APIEntity(HOST_SHT_DEFAULT));
        if (OemTypeEnumBiz.isLcp()) {
            list.add(new APIEntity(HOST_LCP_DEFAULT));
            list.add(new APIEntity(HOST_LCP_INNER_DEFAULT));
        }
        if (OemTypeEnumBiz.isWalMart()) {
            list.add(new APIEntity(HOST_WALMART_DEFAULT));
            list.add(new APIEntity(HOST_WALMART_INNER_DEFAULT));
        }
        if (OemTypeEnumBiz.isYxt()) {
            list.add(new APIEntity(HOST_YXT_DEFAULT));
        }
        if (OemTypeEnumBiz.isCQJG()) {
            list.add(new APIEntity(HOST_CQJG_DEFAULT));
        }
        if (OemTypeEnumBiz.isBoardWare()) {
            list.add(new APIEntity(HOST_BOARDWARE_DEFAULT));
        }
        if (OemTypeEnumBiz.isSZLS()) {
            list.add(new APIEntity(HOST_SZLS_DEFAULT));
            list.add(new APIEntity(HOST_SZLS_INNER_DEFAULT));
        }
        if (OemTypeEnumBiz.isJNCT()) {
            list.add(new APIEntity(HOST_JNCT_DEFAULT));
            list.add(new APIEntity(HOST_JNCT_INNER_DEFAULT));
        }
        return list;
    }

    @Override
    public List<APIEntity> getDefaultHostList() {
        List<APIEntity> list = new ArrayList<>();
        list.add(new APIEntity(HOST_DEFAULT));
        list.add(new APIEntity(HOST_API2));
        list.add(new APIEntity(HOST_SANDBOX));
        list.add(new APIEntity(HOST_SANDBOX2));
        list.add(new APIEntity(HOST_DEV));
        if (OemTypeEnumBiz.isWND()) {
            list.add(new APIEntity(HOST_ZHIDAO_DEFAULT));
            list.add(new APIEntity(HOST_ZHIDAO_PLATFORMDEFAULT));
        }
        list.add(new APIEntity(HOST_HAFU_DEFAULT));
        list.add(new APIEntity(HOST_GYJM_DEFAULT));
        list.add(new APIEntity(HOST_ALAB_DEFAULT));
        list.add(new APIEntity(HOST_MEIHUA_DEFAULT));
        list.add(new APIEntity(HOST_JKXX_DEFAULT));
        list.add(new APIEntity(HOST_IRESEARCH_DEFAULT));
        if (OemTypeEnumBiz.isSht())
            list.add(new APIEntity(HOST_SHT_DEFAULT));
        if (OemTypeEnumBiz.isLcp()) {
            list.add(new APIEntity(HOST_LCP_DEFAULT));
            list.add(new APIEntity(HOST_LCP_INNER_DEFAULT));
        }
        if (OemTypeEnumBiz.isWalMart()) {
            list.add(new APIEntity(HOST_WALMART_DEFAULT));
            list.add(new APIEntity(HOST_WALMART_INNER_DEFAULT));
        }
        if (OemTypeEnumBiz.isYxt()) {
            list.add(new APIEntity(HOST_YXT_DEFAULT));
        }
        if (OemTypeEnumBiz.isCQJG()) {
            list.add(new APIEntity(HOST_CQJG_DEFAULT));
        }
        if (OemTypeEnumBiz.isSZLS()) {
            list.add(new APIEntity(HOST_SZLS_DEFAULT));
            list.add(new APIEntity(HOST_SZLS_INNER_DEFAULT));
        }
        if (OemTypeEnumBiz.isBoardWare()) {
            list.add(new APIEntity(HOST_BOARDWARE_DEFAULT));
        }
        if (OemTypeEnumBiz.isJNCT()) {
            list.add(new APIEntity(HOST_JNCT_DEFAULT));
            list.add(new APIEntity(HOST_JNCT_INNER_DEFAULT));
        }
        return list;
    }

    @Override
    public List<APIEntity> getDefaultHrApiList() {
        List<APIEntity> list = new ArrayList<>();
        list.add(new APIEntity(APPROVAL_API_DEFAULT));
        list.add(new APIEntity(APPROVAL_API_SANDBOX));
        return list;
    }

    @Override
    public List<APIEntity> getDefaultCheckApiList() {
        List<APIEntity> list = new ArrayList<>();
        list.add(new APIEntity(CHECK_API_DEFAULT));
        list.add(new APIEntity(CHECK_API_SANDBOX));
        return list;
    }

    @Override
    public List<APIEntity> getDefaultUploadList() {
        List<APIEntity> list = new ArrayList<>();
        if (OemTypeEnumBiz.isAlab()) {
            list.add(new APIEntity(UPLOAD_ALAB_DEFAULT));
        } else if (OemTypeEnumBiz.isMeiHua())
            list.add(new APIEntity(UPLOAD_MEIHUA_DEFAULT));
        else if (OemTypeEnumBiz.isJkxx()) {
            list.add(new APIEntity(UPLOAD_JKXX_DEFAULT));
        } else if (OemTypeEnumBiz.isSht()) {
            list.add(new APIEntity(UPLOAD_SHT_DEFAULT));
        } else if (OemTypeEnumBiz.isLcp()) {
            list.add(new APIEntity(UPLOAD_LCP_DEFAULT));
            list.add(new APIEntity(UPLOAD_LCP_INNER_DEFAULT));
        } else if (OemTypeEnumBiz.isIreSearch()) {
            list.add(new APIEntity(UPLOAD_IRESEARCH_DEFAULT));
        } else if (OemTypeEnumBiz.isYxt()) {
            list.add(new APIEntity(UPLOAD_YXT_DEFAULT));
        } else if (OemTypeEnumBiz.isWND()) {
            list.add(new APIEntity(UPLOAD_ZHIDAO_PLATFORMDEFAULT));
        } else if (OemTypeEnumBiz.isWalMart()) {
            list.add(new APIEntity(UPLOAD_WALMART_DEFAULT));
            list.add(new APIEntity(UPLOAD_WALMART_INNER_DEFAULT));
        } else if (OemTypeEnumBiz.isCQJG()) {
            list.add(new APIEntity(UPLOAD_CQJG_DEFAULT));
        } else if (OemTypeEnumBiz.isSZLS()) {
            list.add(new APIEntity(UPLOAD_SZLS_DEFAULT));
            list.add(new APIEntity(UPLOAD_SZLS_INNER_DEFAULT));
        } else if (OemTypeEnumBiz.isJNCT()) {
            list.add(new APIEntity(UPLOAD_JNCT_DEFAULT));
            list.add(new APIEntity(UPLOAD_JNCT_INNER_DEFAULT));
        }
        else if (OemTypeEnumBiz.isBoardWare()) {
            list.add(new APIEntity(UPLOAD_BOARDWARE_DEFAULT));
        }
        return list;
    }

    @Override
    public void selectApi(APIEntity apiEntity) {
        for (APIEntity api : mApiList) {
            api.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    @Override
    public void selectApiSocket(APIEntity apiEntity) {
        for (APIEntity api : mApiSocketList) {
            api.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    @Override
    public void selectHost(APIEntity apiEntity) {
        for (APIEntity api : mHostList) {
            api.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    @Override
    public void selectHrApi(APIEntity apiEntity) {
        for (APIEntity api : mApprovalApiList) {
            api.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    @Override
    public void selectCheckApi(APIEntity apiEntity) {
        for (APIEntity api : mCheckApiList) {
            api.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    @Override
    public void selectUpload(APIEntity apiEntity) {
        for (APIEntity api : mUploadList) {
            api.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    @Override
    public void addApi(APIEntity apiEntity) {
        mApiList.add(apiEntity);
        mView.refreshView();
        saveApiList();
    }

    @Override
    public void addApiSocket(APIEntity apiEntity) {
        mApiSocketList.add(apiEntity);
        mView.refreshView();
        saveApiSocketList();
    }

    @Override
    public void addHost(APIEntity apiEntity) {
        this.mHostList.add(apiEntity);
        mView.refreshView();
        saveHostList();
    }

    @Override
    public void addHrApi(APIEntity apiEntity) {
        this.mApprovalApiList.add(apiEntity);
        mView.refreshView();
        saveHrApiList();
    }

    @Override
    public void addCheckApi(APIEntity apiEntity) {
        this.mCheckApiList.add(apiEntity);
        mView.refreshView();
        saveCheckApiList();
    }

    @Override
    public void addUploadApi(APIEntity apiEntity) {
        this.mUploadList.add(apiEntity);
        mView.refreshView();
        saveUploadList();
    }

    @Override
    public void editApi(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveApiList();
    }

    @Override
    public void editApiSocket(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveApiSocketList();
    }

    @Override
    public void editHost(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveHostList();
    }

    @Override
    public void editHrApi(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveHrApiList();
    }

    @Override
    public void editCheckApi(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveCheckApiList();
    }

    @Override
    public void editUpload(APIEntity apiEntity, String url) {
        apiEntity.url = url;
        mView.refreshView();
        saveUploadList();
    }

    @Override
    public void removeApi(APIEntity apiEntity) {
        mApiList.remove(apiEntity);
        mView.refreshView();
        saveApiList();
    }

    @Override
    public void removeApiSocket(APIEntity apiEntity) {
        mApiSocketList.remove(apiEntity);
        mView.refreshView();
        saveApiSocketList();
    }

    @Override
    public void removeHost(APIEntity apiEntity) {
        mHostList.remove(apiEntity);
        mView.refreshView();
        saveHostList();
    }

    @Override
    public void removeHrApi(APIEntity apiEntity) {
        mApprovalApiList.remove(apiEntity);
        mView.refreshView();
        saveHrApiList();
    }

    @Override
    public void removeCheckApi(APIEntity apiEntity) {
        mCheckApiList.remove(apiEntity);
        mView.refreshView();
        saveCheckApiList();
    }

    @Override
    public void removeUpload(APIEntity apiEntity) {
        mUploadList.remove(apiEntity);
        mView.refreshView();
        saveUploadList();
    }

    @Override
    public void saveApiList() {
        util().preferenceManager().put("api_list", new Gson().toJson(this.mApiList));
    }

    @Override
    public void saveApiSocketList() {
        util().preferenceManager().put("api_socket_list", new Gson().toJson(this.mApiSocketList));
    }

    @Override
    public void saveHostList() {
        util().preferenceManager().put("host_list", new Gson().toJson(this.mHostList));
    }

    @Override
    public void saveHrApiList() {
        util().preferenceManager().put("approval_api_list", new Gson().toJson(this.mApprovalApiList));
    }

    @Override
    public void saveCheckApiList() {
        util().preferenceManager().put("check_api_list", new Gson().toJson(this.mCheckApiList));
    }

    @Override
    public void saveUploadList() {
        util().preferenceManager().put("private_upload_url_list", new Gson().toJson(this.mUploadList));
    }

    @Override
    public void save() {
        for (APIEntity entity : mApiList) {
            if (entity.isUsing) {
                // Only the API category also rebases the shared Retrofit instance, so requests
                // built from it use the new address, not only code that reads NetConstant.API.
                RetrofitUtil.setBaseUrl(getAppComponent().retrofit(), entity.url);
                NetConstant.API = entity.url;
                util().preferenceManager().put("api", entity.url);
                break;
            }
        }

        for (APIEntity entity : mApiSocketList) {
            if (entity.isUsing) {
                NetConstant.API_SOCKET = entity.url;
                util().preferenceManager().put("api_socket", entity.url);
                break;
            }
        }

        for (APIEntity entity : mHostList) {
            if (entity.isUsing) {
                NetConstant.HOST = entity.url;
                util().preferenceManager().put("host", entity.url);
                break;
            }
        }

        for (APIEntity entity : mApprovalApiList) {
            if (entity.isUsing) {
                NetConstant.APPROVAL = entity.url;
                util().preferenceManager().put("approval_api_v2", entity.url);
                break;
            }
        }

        for (APIEntity entity : mCheckApiList) {
            if (entity.isUsing) {
                NetConstant.CHECK = entity.url;
                util().preferenceManager().put("check_api_v2", entity.url);
                break;
            }
        }
        // For upload, MyQiniuZone is re-initialised and flagged for an uploader refresh before the
        // address is persisted.
        for (APIEntity entity : mUploadList) {
            if (entity.isUsing) {
                NetConstant.PrivateQiniuUp = entity.url;
                MyQiniuZone.getInstance().init(true);
                MyQiniuZone.getInstance().setNeedRefreshUploader(true);
                util().preferenceManager().put("private_upload_url", entity.url);
                break;
            }
        }
        mView.finishView();
    }

    @Override
    public void reset() {
        util().preferenceManager().delete("api");
        util().preferenceManager().delete("api_socket");
        util().preferenceManager().delete("api_list");
        util().preferenceManager().delete("api_socket_list");
        util().preferenceManager().delete("host");
        util().preferenceManager().delete("host_list");
        util().preferenceManager().delete("approval_api_v2");
        util().preferenceManager().delete("approval_api_list");
        util().preferenceManager().delete("check_api_v2");
        util().preferenceManager().delete("check_api_list");
        util().preferenceManager().delete("private_upload_url");
        util().preferenceManager().delete("private_upload_url_list");
        NetConstant.API = API_DEFAULT;
        NetConstant.API_SOCKET = API_SOCKET_DEFAULT;
        NetConstant.HOST = HOST_DEFAULT;
        NetConstant.APPROVAL = APPROVAL_API_DEFAULT;
        NetConstant.CHECK = CHECK_API_DEFAULT;
        NetConstant.PrivateQiniuUp = "";
        mApiList.clear();
        mApiSocketList.clear();
        mHostList.clear();
        mApprovalApiList.clear();
        mCheckApiList.clear();
        mUploadList.clear();
        initData();
    }

    @Override
    public List<APIEntity> getApiList() {
        return mApiList;
    }

    @Override
    public List<APIEntity> getApiSocketList() {
        return mApiSocketList;
    }

    @Override
    public List<APIEntity> getApprovalApiList() {
        return mApprovalApiList;
    }

    @Override
    public List<APIEntity> getCheckApiList() {
        return mCheckApiList;
    }

    @Override
    public List<APIEntity> getHostList() {
        return mHostList;
    }

    @Override
    public List<APIEntity> getUploadList() {
        // Live upload list, shared the same way as the other getters.
        return mUploadList;
    }
}
