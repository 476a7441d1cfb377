/*
 * Wraps one Qiniu SDK upload: the constructor takes the file, token, target key and cancellation
 * signal, the fluent completeHandle and progressHandle set callbacks, and build starts the
 * transfer. All instances share a single static UploadManager created lazily in
 * getUploaderInstance. That manager is rebuilt whenever MyQiniuZone reports that its zone settings
 * need a refresh. Its configuration stores resumable-upload records in an app cache directory.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;

import com.lorbedor.data.net.common.NetConstant;
import com.dalteza.assist.L;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.IOException;

public class UploadManagerBuilder {
    private static final String TAG = UploadManagerBuilder.class.getSimpleName();
    private final UpCancellationSignal mUpCancellationSignal;
    /**
     * volatile makes a manager assigned inside the lock visible to threads that read it on the
     * unlocked first check.
     */
    private static volatile UploadManager sUploadManagerInstance;
    private Application mApplication;
    private String mFilePath;
    private String mToken;
    private String mTargetPath;
    private UpCompletionHandler mCompletionHandler;
    private UpProgressHandler mProgressHandler;

    public UploadManagerBuilder(Application application, String filePath, String token, String targetPath, UpCancellationSignal upCancellationSignal) {
        mApplication = application;
        mFilePath = filePath;
        mToken = token;
        mTargetPath = targetPath;
        mUpCancellationSignal = upCancellationSignal;
    }

    public static UploadManager getUploaderInstance(Application application) {
        // Double-checked locking: the unlocked check avoids synchronizing on every call, and the
        // check repeated under the lock stops two threads from both building a manager.
        if (sUploadManagerInstance == null || MyQiniuZone.getInstance().isNeedRefreshUploader()) {
            synchronized (UploadManager.class) {
                if (sUploadManagerInstance == null || MyQiniuZone.getInstance().isNeedRefreshUploader()) {
                    String dir = application.getCacheDir() + "/LorbedorUpload";//断点续传记录文件的存储目录
                    try {
                        L.d("七牛是否是私有部署:" + MyQiniuZone.getInstance().needUserZone + "  地址是:" + NetConstant.PrivateQiniuUp);
                        Configuration config = new Configuration.Builder()
                                .useHttps(MyQiniuZone.getInstance().needUserZone && MyQiniuZone.getInstance().isHttps())
                                .recorder(new FileRecorder(dir), new KeyGenerator() {
                                    @Override
                                    public String gen(String key, File file) {
                                        // Makes the record key unique per target key and local
                                        // file, e.g. key "k" and file "/a/b" give "k_._b/a/".
                                        String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                                        return path;
                                    }
                                })
                                .zone(MyQiniuZone.getInstance().needUserZone ? MyQiniuZone.getInstance().getZone() : null)
                                .build();
                        sUploadManagerInstance = new UploadManager(config);
                        // Clearing the flag lets later calls reuse this manager until MyQiniuZone
                        // marks it stale again.
                        MyQiniuZone.getInstance().setNeedRefreshUploader(false);
                    } catch (IOException e) {
                        L.e(TAG, "创建七牛上传服务失败: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
        return sUploadManagerInstance;
    }

    /**
     * Reads the handler fields at call time, so completeHandle and progressHandle must be called
     * before build.
     */
    public void build() {
        UploadManager uploadManager = getUploaderInstance(mApplication);
        uploadManager.put(mFilePath, mTargetPath, mToken, mCompletionHandler, new UploadOptions(null, null, false, mProgressHandler, mUpCancellationSignal));
    }

    public UploadManagerBuilder completeHandle(UpCompletionHandler completeHandle) {
        mCompletionHandler = completeHandle;
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    public UploadManagerBuilder progressHandle(UpProgressHandler progressHandle) {
        mProgressHandler = progressHandle;
        return this;
    }

}
