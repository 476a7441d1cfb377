package com.tencent.wework.api;

import com.tencent.wework.api.model.OpenData;

import java.util.List;

/**
 * IWWAPI 的异步回调
 */
public class Callbacks {

    public interface SessionKeyUpdateCallback {
        void onResult(String sessionKey);
    }

    public interface InitOpenDataCallBack {
        void onResult(int errCode, String errMsg);
    }

    public interface GetOpenDataCallBack {
        void onResult(int errCode, String errMsg, List<OpenData> data);
    }
}
