/*
 * Decides deployment-specific behavior from fixed per-variant flags, and among the flags only
 * isLcp returns true. The compound checks short-circuit on isLcp, so isPrivate, isPrivateOem,
 * isPrivateFixedServer and isCanSwitchInnerLogin are true. Policy URLs are chosen by variant and
 * by the private server version, which is parsed from a stored JSON record. The app name and
 * launcher image are fixed to the lcp resources.
 */
package com.lorbedor.presentation.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OemTypeEnumBiz {
    /**
     * Stays empty until initAppName runs, so formatStringShow called earlier inserts an empty
     * name.
     */
    public static String mCurrentAppName = "";

    /**
     * 是否是私有部署app
     */
    public static boolean isPrivate() {
        // isZGYZ is false, so the result follows isPrivateOem, which is true through isLcp.
        if (isZGYZ() || isPrivateOem()) {
            return true;
        }
        return false;
    }

    public static boolean isLorbeDor() {
        return false;
    }

    public static boolean isXyzg() {
        return false;
    }

    public static boolean isOnlyPrivateDeploy() {
        return false;
    }

    public static boolean isPlatformApp() {
        // The preference is read only when switching is allowed, and a missing key counts as true.
        // isCanSwitchPlatform returns isWND, which is false, so this returns false without
        // reading.
        if (isCanSwitchPlatform()) {
            PreferenceManagerImpl p = new PreferenceManagerImpl(LorbedorApp.getContext(), new GlobalEntity());
            return p.get("IS_PLATFORM_LOGIN", true);
        }
        return false;
    }

    public static boolean isCanSwitchPlatform() {
        return isWND();
    }

    public static boolean isPrivateFixedServer() {
        // isLcp is first and true, so short-circuiting stops before the preference read inside
        // isPlatformApp.
        return isLcp() || isSht() || isJkxx() || isMeiHua() || isAlab() || isIreSearch() || isPlatformApp() || isWalMart() || isCQJG() || isSZLS() || isBoardWare() || isNocoly() || isJNCT();
    }

    /**
     * SOURCE retention keeps these int constants for compile-time checks only. The values skip 22
     * to 24 and 26 to 29 and jump to 100, so they cannot be treated as a dense index.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OemType {
        int LorbeDor = 0;
        int HaFu = 1;
        int PrivateDeploy = 2;
        int ZGYZ = 3;
        int DeployOEM = 4;
        int WND = 5;
        int YNKJ = 6;
        int BeiKuang = 7;
        int GYJM = 8;
        int Alab = 9;
        int MeiHua = 10;
        int Jkxx = 11;
        int IreSearch = 12;
        int Sht = 13;
        int Smv = 14;
        int Txd = 15;
        int Lcp = 16;
        int Yxt = 17;
        int WalMart = 18;
        int CQJG = 19;
        int SZLS = 20;
        int BoardWare = 21;
        int Nocoly = 25;
        int JNCT = 30;

        int Xyzg = 100;
    }


    public static boolean isZGYZ() {
        return false;
    }

    public static boolean isHafu() {
        return false;
    }

    public static boolean isYNKJ() {
        return false;
    }

    public static boolean isWND() {
        return false;
    }

    public static boolean isKunangZhiYun() {
        return false;
    }

    public static boolean isGYJM() {
        return false;
    }

    public static boolean isAlab() {
        return false;
    }

    public static boolean isMeiHua() {
        return false;
    }

    public static boolean isJkxx() {
        return false;
    }

    public static boolean isSht() {
        return false;
    }

    public static boolean isIreSearch() {
        return false;
    }

    public static boolean isLcp() {
        return true;
    }

    public static boolean isYxt() {
        return false;
    }

    public static boolean isWalMart() {
        return false;
    }

    public static boolean isCanSwitchInnerLogin() {
        // This is true through isLcp.
        return isLcp() || isWalMart() || isSZLS() || isJNCT();
    }

    private static boolean isSmv() {
        return false;
    }

    private static boolean isTxd() {
        return false;
    }

    public static boolean isWndOrHafuOrIreSearch() {
        return isHafu() || isWND() || isIreSearch();
    }

    public static boolean isNeedHideHr() {
        // isLorbeDor returns false, so this is always true.
        return !isLorbeDor();
    }

    public static boolean isSZLS() {
        return false;
    }

    public static boolean isBoardWare() {
        return false;
    }

    public static boolean isNocoly() {
        return false;
    }

    public static boolean isJNCT() {
        return false;
    }

    /**
     * 是否需要隐藏中附转发
     */
    public static boolean isNeedHideWxShare() {
        // Every flag listed here returns false, so the share entry is not hidden.
        return isZGYZ() || isYNKJ() || isKunangZhiYun() || isGYJM() || isAlab() || isMeiHua() || isJkxx() || isSht();
    }

    /**
     * 隐藏登录协议和隐私政策
     */
    public static boolean isNeedHideLoginPolicies() {
        // isCQJG returns false, so the login policies are shown.
        return isCQJG();
    }

    /**
     * 私有部署信息获取
     */
    public static String getPrivateInfoUrl() {
        StringBuilder url = new StringBuilder();
        // A trailing slash is trimmed so the appended path starts with exactly one separator,
        // whether HOST ends in "/" or not.
        if (NetConstant.HOST.endsWith("/")) {
            url.append(NetConstant.HOST.substring(0, NetConstant.HOST.length() - 1));
        } else {
            url.append(NetConstant.HOST);
        }
        url.append("/wwwapi/private/getApiInfo");
        return url.toString();
    }

    private static final String PolicyXyzgPrivateAgree = "https://www.vendor.example/worksheetshare/613032c1845467248dc93910";

    private static final String PolicyIreSearchPrivateAgree = "https://share.vendor.example/worksheetshare/62d91011971cb8310460ae61";

    private static final String PolicyXyzgPrivacy = "https://www.vendor.example/worksheetshare/61303772845467248dc93ee6";

    private static final String PolicyIreSearchPrivacy = "https://share.vendor.example/worksheetshare/61303209845467248dc938fe";

    /**
     * Precedence runs from the Xyzg share link to the IreSearch share link, then, for private
     * deployments, to a choice by server version against 5.4.0. A stored version below 5.4.0 gets
     * the older policy URL. A version at or above it, or no readable record, gets the new one.
     */
    public static String getPrivaceAgreeUrl() {
        if (isXyzg()) {
            return PolicyXyzgPrivateAgree;
        }
        if (isIreSearch()) {
            return PolicyIreSearchPrivateAgree;
        }

        if (isPrivate()) {
            if (isPrivateAndVersionLowVersion(LorbedorApp.getContext(), "5.4.0")) {
                // isPrivate() is already true on this branch, so this passes true.
                return NetConstant.getPoliciedUrl(isPrivate());
            } else {
                return NetConstant.getNewMdPrivatePoliciedUrl();
            }
        }
        // Reached only for non-private builds, so this passes false.
        return NetConstant.getPoliciedUrl(isPrivate());
    }

    /**
     * Uses the same selection order and 5.4.0 threshold as getPrivaceAgreeUrl, but for the privacy
     * policy.
     */
    public static String getPrivacePolicyUrl() {
        if (isXyzg()) {
            return PolicyXyzgPrivacy;
        }
        if (isIreSearch()) {
            return PolicyIreSearchPrivacy;
        }

        if (isPrivate()) {
            if (isPrivateAndVersionLowVersion(LorbedorApp.getContext(), "5.4.0")) {
                return NetConstant.getMdPrivacyUrl(isPrivate());
            } else {
                return NetConstant.getNewMdPrivatePrivacyUrl();
            }
        }
        return NetConstant.getMdPrivacyUrl(isPrivate());
    }

    public static boolean isNeedX5() {
        return true;
    }

    public static String getCaptchaType() {
        // This returns "1" for private deployments and "0" otherwise, so "1" here.
        return isPrivate() ? "1" : "0";
    }

    public static boolean isSupportLokalise() {
        // All three flags return false, so this is false.
        return isLorbeDor() || isBoardWare() || isNocoly();
    }

    public static void initAppName(Context context) {
        // Always takes the lcp app name, whatever the flags say.
        mCurrentAppName = context.getString(R.string.app_private_lcp);
    }

    public static void changeUiByType(ImageView launcherImage) {
        launcherImage.setImageResource(R.mipmap.ic_private_lcp_launcher);
    }

    public static void formatStringShow(Context context, View view, int tipRes) {
        // Views that are not TextViews are left unchanged. The tipRes format receives
        // mCurrentAppName as its only argument.
        if (view instanceof TextView) {
            ((TextView) view).setText(String.format(context.getString(tipRes), OemTypeEnumBiz.mCurrentAppName));
        }
    }

    /**
     * Reads the JSON record under private_api_current and parses it. It returns true only when
     * compareVersionV2WithLine gives a negative value against "3.3.0". Non-private builds, an
     * empty record, or any exception during parsing or comparison return false.
     */
    public static boolean isPrivateAndVersionLow330(Context context) {
        if (!isPrivate()) {
            return false;
        }
        PreferenceManagerImpl p = new PreferenceManagerImpl(context, new GlobalEntity());
        String currentApi = p.get("private_api_current", "");
        if (!TextUtils.isEmpty(currentApi)) {
            try {
                PrivateApiHostHistory privateApiHostHistory = new Gson().fromJson(currentApi, PrivateApiHostHistory.class);
                if (AppUtil.compareVersionV2WithLine(privateApiHostHistory.version, "3.3.0") < 0) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * This is the same check as isPrivateAndVersionLow330 with a caller-supplied threshold; the
     * policy getters pass "5.4.0".
     */
    public static boolean isPrivateAndVersionLowVersion(Context context, String newVersion) {
        if (!isPrivate()) {
            return false;
        }
        PreferenceManagerImpl p = new PreferenceManagerImpl(context, new GlobalEntity());
        String currentApi = p.get("private_api_current", "");
        if (!TextUtils.isEmpty(currentApi)) {
            try {
                PrivateApiHostHistory privateApiHostHistory = new Gson().fromJson(currentApi, PrivateApiHostHistory.class);
                if (AppUtil.compareVersionV2WithLine(privateApiHostHistory.version, newVersion) < 0) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static int getAppLauncherId() {
        // This returns the same lcp launcher that changeUiByType sets.
        return R.mipmap.ic_private_lcp_launcher;
    }

    public static boolean isPrivateOem() {
        // This is true through isLcp, and short-circuiting means isPlatformApp and the later flags
        // are not evaluated.
        return isZGYZ() || isYNKJ() || isKunangZhiYun() || isAlab() || isMeiHua() || isJkxx() || isSht() || isSmv() || isTxd() || isLcp() || isIreSearch() || isYxt() || isWalMart() || isPlatformApp() || isCQJG() || isSZLS() || isBoardWare() || isNocoly() || isJNCT();
    }

    public static boolean isCQJG() {
        return false;
    }


}
