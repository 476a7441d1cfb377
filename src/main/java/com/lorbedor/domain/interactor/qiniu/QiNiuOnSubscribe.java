/*
 * Runs one Qiniu upload as an RxJava source. On subscribe it builds a progress handler and a
 * completion handler and attaches both to the UploadManagerBuilder before build(). Progress ticks
 * and the final result are all emitted on one shared QiNiuUploadResult, so every onNext delivers
 * the same object with updated fields. On success the completion handler also writes the key, size
 * and result back into the caller's QiNiuUploadInfo and removes a temporary compressed copy. For
 * taken photos or videos it can also delete the local original and point filePath at the remote
 * address.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class QiNiuOnSubscribe implements Observable.OnSubscribe<QiNiuUploadResult>{
    private final boolean mNeedDeletePhoto;
    private final boolean mNeedDeleteVideo;
    private final String mOriginFilePath;
    UploadManagerBuilder mUploadManagerBuilder;
    QiNiuUploadInfo mQiNiuUploadInfo;
    /**
     * Reused across all emissions. percent moves through the progress values and is forced to 1 on
     * completion.
     */
    QiNiuUploadResult mResult = new QiNiuUploadResult();

    public QiNiuOnSubscribe(UploadManagerBuilder uploadManagerBuilder, QiNiuUploadInfo qiNiuUploadInfo, String originFilePath, boolean needDeletePhoto, boolean needDeleteVideo) {
        mUploadManagerBuilder = uploadManagerBuilder;
        mQiNiuUploadInfo = qiNiuUploadInfo;
        mOriginFilePath = originFilePath;
        mNeedDeletePhoto = needDeletePhoto;
        mNeedDeleteVideo = needDeleteVideo;
    }

    /**
     * JSON fields read from the upload response. Upload types 4 to 6 report size as "size"
     * together with "hash" and "ft"; the other handled types report it as "fsize".
     */
    private static final String KEY_CHAT_FILE_SIZE = "size";
    private static final String KEY_NORMAL_FILE_SIZE = "fsize";
    private static final String KEY_CHAT_HASH = "hash";
    private static final String KEY_CHAT_FT = "ft";

    @Override
    public void call(final Subscriber<? super QiNiuUploadResult> subscriber) {
        UpCompletionHandler completeHandle = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                L.d("hyq", "上传附件回调是否解绑"+subscriber.isUnsubscribed());
                // A callback that arrives after unsubscribe is dropped entirely, including the
                // file cleanup below.
                if (!subscriber.isUnsubscribed()) {
                    // An empty info.error is the success path. Any error text goes straight to
                    // onError.
                    if (TextUtils.isEmpty(info.error)) {

                        // 不同上传类型返回的文件大小字段不同
                        switch (mQiNiuUploadInfo.uploadType) {
                            // Types 0 to 3 and 7 read "fsize", and types 4 to 6 read "size",
                            // "hash" and "ft". Any other type reads nothing, so size keeps its
                            // earlier value. optLong and optInt give 0 for a missing field.
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 7:
                                if (mQiNiuUploadInfo!= null && res!= null){
                                    mQiNiuUploadInfo.size = res.optLong(KEY_NORMAL_FILE_SIZE);
                                }
                                if (res!= null){
                                    mResult.size = res.optLong(KEY_NORMAL_FILE_SIZE);
                                }
                                break;
                            case 4:
                            case 5:
                            case 6:
                                if (mQiNiuUploadInfo!= null && res != null){
                                    mQiNiuUploadInfo.size = res.optLong(KEY_CHAT_FILE_SIZE);
                                }
                                if (res != null){
                                    mResult.size = res.optLong(KEY_CHAT_FILE_SIZE);
                                    mResult.hash = res.optString(KEY_CHAT_HASH);
                                    mResult.ft = res.optInt(KEY_CHAT_FT);
                                }
                                break;
                        }

                        if (mQiNiuUploadInfo != null) {
                            mQiNiuUploadInfo.key = key;
                            mQiNiuUploadInfo.result = info.isOK();
                        }
                        // Completion sets percent to 1, which overwrites a last progress value
                        // below 1.
                        mResult.percent = 1;
                        mResult.success = true;
                        mResult.server = mQiNiuUploadInfo.server;
                        mResult.previewUrl = mQiNiuUploadInfo.previewUrl;

                        //是压缩文件 则删除
                        try {
                            // For a compressed upload, the temporary compressed file is deleted
                            // and filePath is restored to the original path. A failure here is
                            // only printed and does not stop the emission below.
                            if (mQiNiuUploadInfo.isCompressFile) {
                                FileUtil.deleteFile(mQiNiuUploadInfo.filePath);
                                mQiNiuUploadInfo.filePath = mOriginFilePath;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        //拍照上传时候: 1：图片和2：视频 单独控制是否需要删除
                        if (mQiNiuUploadInfo.isTakePhoto) {
                            // Photo deletion and video deletion are switched separately. FileUtil
                            // judges from the uploaded key whether it is a picture or a video, and
                            // the matching flag must be true.
                            boolean needDelete = (mNeedDeletePhoto && FileUtil.isPicture(mQiNiuUploadInfo.key)) || (mNeedDeleteVideo && FileUtil.isVideo(mQiNiuUploadInfo.key));
                            if (needDelete) {
                                L.d("拍的照片已删除");
                                //删文件
                                FileUtil.deleteFile(mOriginFilePath);

                                // Once the local file is gone, filePath and previewUrl switch to
                                // the remote address. That is server + key, for example "S/" and
                                // "k" give "S/k", or previewUrl when one is set.
                                String filePath = mQiNiuUploadInfo.server + mQiNiuUploadInfo.key;
                                if (!TextUtils.isEmpty(mQiNiuUploadInfo.previewUrl)) {
                                    filePath = mQiNiuUploadInfo.previewUrl;
                                }

                                mResult.needDelete = needDelete;
                                //更新filePath至远程地址
                                mQiNiuUploadInfo.filePath = filePath;
                                mResult.previewUrl = filePath;

                                try {
                                    // Scanning the deleted path lets the media store reflect the
                                    // removal. Scanner failures are printed and ignored.
                                    MediaScannerConnection.scanFile(
                                            mUploadManagerBuilder.getApplication(),
                                            new String[]{mOriginFilePath},
                                            null,
                                            null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        try {
                            // A success with an empty key, empty filePath or empty server is still
                            // reported through onError. Otherwise the single final onNext is
                            // followed by onCompleted.
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(mQiNiuUploadInfo.filePath) && !TextUtils.isEmpty(mResult.server)) {
                                subscriber.onNext(mResult);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new QiNiuException(info.error));
                            }
                        } catch (Exception e) {
                            // Exceptions thrown from the subscriber's callbacks are printed and
                            // swallowed here, so they do not propagate into the upload library's
                            // callback.
                            e.printStackTrace();
                        }

                    } else {
                        subscriber.onError(new QiNiuException(info.error));
                    }
                }
            }
        };

        UpProgressHandler progressHandle = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Each progress tick overwrites key and percent on the shared result and re-emits
                // the same object.
                if (!subscriber.isUnsubscribed()) {
                    mResult.key = key;
                    mResult.percent = percent;
                    subscriber.onNext(mResult);
                }
            }
        };
        // Both handlers are attached in the chain before build(), so build() sees them. Nothing in
        // this method runs after it.
        mUploadManagerBuilder.completeHandle(completeHandle).progressHandle(progressHandle).build();
    }
}
