package com.lorbedor.presentation.common.constant;

/**
 * The app's registrations with third-party services (sharing, login, push, analytics). These are
 * settings of a build; none is set here, so those services stay unregistered.
 */
public class ThirdPartyConstant {
    public static final String WECHAT_APP_ID = "";
    public static final String WECHAT_APP_SECRET = "";
    public static final String WECHAT_PROGRAM_APP_ID = "";
    public static final String QIYE_WECHAT_SCHEMA = "";
    public static final String QIYE_WECHAT_APPID = "";
    public static final String QIYE_WECHAT_AGENTID = "";
    public static final String XIAOMI_APP_ID = "";
    public static final String XIAOMI_APP_KEY = "";
    public static final String UMENG_APP_KEY = "";

    private ThirdPartyConstant() {
    }
}
