/*
 * Process-wide singleton that turns NetConstant.PrivateQiniuUp into a Qiniu upload zone and tells
 * whether that address uses https. It also holds two flags that callers set and read. getZone and
 * isHttps re-read the constant on every call, so a changed address takes effect on the next call.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.text.TextUtils;

import com.lorbedor.data.net.common.NetConstant;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

public class MyQiniuZone{
    public boolean needUserZone;
    private boolean mIsNeedRefreshUploader;

    public Zone getZone() {
        if (TextUtils.isEmpty(NetConstant.PrivateQiniuUp) || NetConstant.PrivateQiniuUp.equals("http://") || NetConstant.PrivateQiniuUp.equals("https://")) {
            return null;
        }

        return new FixedZone(new String[]{NetConstant.PrivateQiniuUp.replace("http://", "").replace("https://", "")});
    }

    public boolean isHttps() {
        return !TextUtils.isEmpty(NetConstant.PrivateQiniuUp) && !NetConstant.PrivateQiniuUp.equals("http://") && !NetConstant.PrivateQiniuUp.equals("https://") && NetConstant.PrivateQiniuUp.contains("https");
    }

    private MyQiniuZone(){}

    public static MyQiniuZone getInstance(){
        return instance;
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static MyQiniuZone instance = new MyQiniuZone();

    public void init(boolean needUserZone) {
        this.needUserZone = needUserZone;
    }

    public boolean isNeedRefreshUploader() {
        return mIsNeedRefreshUploader;
    }

    public void setNeedRefreshUploader(boolean isNeedRefreshUploader) {
        this.mIsNeedRefreshUploader = isNeedRefreshUploader;
    }
}
