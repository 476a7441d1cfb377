package com.tencent.wework.api.model;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * 企业微信授权登录
 */
public class WWAuthMessage {

    /**
     * 授权响应 Uri 的 host
     */
    public static final String TYPE = "auth";

    public static final int ERR_OK = 0;
    public static final int ERR_CANCEL = 1;
    public static final int ERR_FAIL = 2;

    public static class Req extends WWBaseMessage {

        private static final String KEY_SCH = "_wwauth_sch";
        private static final String KEY_APP_ID = "_wwauth_appid";
        private static final String KEY_AGENT_ID = "_wwauth_agentid";
        private static final String KEY_STATE = "_wwauth_state";

        /**
         * 返回结果用的 scheme
         */
        public String sch;

        public String appId;

        public String agentId;

        public String state;

        @Override
        public boolean checkArgs() {
            return !TextUtils.isEmpty(sch) && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(agentId);
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_SCH, sch);
            bundle.putString(KEY_APP_ID, appId);
            bundle.putString(KEY_AGENT_ID, agentId);
            bundle.putString(KEY_STATE, state);
        }
    }

    public static class Resp extends WWBaseRespMessage {

        private static final String KEY_CODE = "_wwauth_code";
        private static final String KEY_STATE = "_wwauth_state";

        /**
         * 授权码, 用来换取用户信息
         */
        public String code;

        public String state;

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            if (bundle != null) {
                code = bundle.getString(KEY_CODE, code);
                state = bundle.getString(KEY_STATE, state);
            }
        }
    }
}
