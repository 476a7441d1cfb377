package com.lorbedor.data.net.common;

import android.text.TextUtils;

/**
 * The server addresses the app talks to. Each starts at the API server on this machine, on the
 * port given by the system property {@link #PORT_PROPERTY} (default {@link #DEFAULT_PORT}); the
 * api-setting and private-deploy screens replace them at run time.
 */
public class NetConstant {

    public static final String PORT_PROPERTY = "lorbedor.api.port";
    public static final String DEFAULT_PORT = "18080";

    private static final String LOCAL_SERVER = "http://127.0.0.1:" + System.getProperty(PORT_PROPERTY, DEFAULT_PORT);

    /**
     * Base address of the HTTP API (the Retrofit base url).
     */
    public static String API = LOCAL_SERVER + "/";
    /**
     * Address of the push socket.
     */
    public static String API_SOCKET = LOCAL_SERVER;
    /**
     * Address of the web portal; the h5 pages below hang off it.
     */
    public static String HOST = LOCAL_SERVER;
    public static String APPROVAL = LOCAL_SERVER + "/approve";
    public static String CHECK = LOCAL_SERVER + "/check";
    /**
     * Upload address of a private deployment; empty means the public upload service.
     */
    public static String PrivateQiniuUp = "";
    /**
     * True while the app talks to a private deployment.
     */
    public static boolean isPrivate;

    public static final String TASK_SHARE_URL = "/apps/task/task_";
    public static final String PROJECT_SHARE_URL = "/apps/task/folder_";
    public static final String SCHEDULE_REMIND_MOBILE_NUM = "10690000000000";
    public static final String PRIVATE_DEPLOY_DETAIL = LOCAL_SERVER + "/privateDeploy/detail";
    public static final String PRIVATE_YNKJ_DEPLOY_DETAIL = LOCAL_SERVER + "/privateDeploy/ynkj/detail";

    private static String host(String path) {
        return HOST + (HOST.endsWith("/") ? "" : "/") + path;
    }

    private static String withLanguage(String path, String language) {
        return TextUtils.isEmpty(language) ? host(path) : host(language + "/" + path);
    }

    public static String getPoliciedUrl(boolean isPrivate) {
        return host(isPrivate ? "privateTerms" : "terms");
    }

    public static String getMdPrivacyUrl(boolean isPrivate) {
        return host(isPrivate ? "privatePrivacy" : "privacy");
    }

    public static String getNewMdPrivatePoliciedUrl() {
        return host("privateDeploy/terms");
    }

    public static String getNewMdPrivatePrivacyUrl() {
        return host("privateDeploy/privacy");
    }

    public static String getCreateCompanyUrl() {
        return host("enterpriseRegister?type=create");
    }

    public static String getJoinCompanyUrl() {
        return host("enterpriseRegister?type=add");
    }

    public static String getFindPwdUrl() {
        return host("findPassword");
    }

    public static String getRegisterUrl() {
        return host("register");
    }

    public static String getCancellationUrl() {
        return host("cancellation");
    }

    public static String getPortalUrl() {
        return host("");
    }

    public static String getFeedFormUrl() {
        return host("feedback?");
    }

    public static String getDebugInfoUrl() {
        return host("debugInfo");
    }

    public static String getAppLibraryUrl() {
        return host("appLibrary");
    }

    public static String getHelpCenterUrl(String language) {
        return withLanguage("help", language);
    }

    public static String getSubScheduleUrl(String language) {
        return withLanguage("help/calendar/subscribe", language);
    }

    public static String PartnersUrl(String language) {
        return withLanguage("partners", language);
    }

    public static String PromotionRewardsUrl(String language) {
        return withLanguage("promotionRewards", language);
    }
}
