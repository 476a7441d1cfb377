/*
 * Uploads one local file to Qiniu cloud storage as an RxJava Observable, choosing upload
 * credentials, optionally compressing images, then starting the transfer. upload maps the upload
 * type to a server type and a Qiniu file type. Server type 2 reuses a locally cached token when
 * possible, and other server types always request a fresh one with a JSON body built by
 * createJson. Image uploads may then pass through startCompressFile, which replaces
 * qiNiuUploadInfo.filePath in place. The last step builds an UploadManagerBuilder and hands it to
 * QiNiuOnSubscribe, which emits the QiNiuUploadResult values.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.app.QiniuUploadFile;
import com.lorbedor.data.model.net.app.QiniuUploadFileRequestBody;
import com.lorbedor.data.model.net.worksheet.FileUploadGroupParam;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.dalteza.assist.L;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class QiNiuUploader implements IQiNiuUploader {

    /**
     * Only the width limit is read below: two thirds of it, 1920 / 3 * 2 = 1280 px, is the size
     * above which startCompressFile may also shrink an image's dimensions.
     */
    public static final int IMAGE_COMPRESS_MAX_WIDTH = 1920;
    public static final int IMAGE_COMPRESS_MAX_HEIGHT = 1920;
    public static final int IMAGE_COMPRESS_MAX_SIZE = 500;

    private static final String GROUP_AVATAR_PRE = "GroupAvatar/GroupAvatarImage_";
    private static final String USER_AVATAR_PRE = "UserAvatar/";

    /**
     * The repository fetches credentials over the network, and the data source caches them
     * locally; both come from the constructor.
     */
    private IQiNiuRepository mQiNiuRepository;
    private IQiNiuDataSource mQiNiuDataSource;

    public QiNiuUploader(IQiNiuRepository qiNiuRepository, IQiNiuDataSource qiNiuDataSource) {
        mQiNiuRepository = qiNiuRepository;
        mQiNiuDataSource = qiNiuDataSource;
    }

    /**
     * Keeps the extension after the last dot and replaces the name with a random UUID, e.g.
     * "/a/b.jpg" becomes "<uuid>.jpg"; with no dot in the file name, only the UUID is returned.
     */
    private static String generateUploadName(String filePath) {
        if (filePath.lastIndexOf(".") > filePath.lastIndexOf("/")) {
            return UUID.randomUUID() + filePath.substring(filePath.lastIndexOf("."), filePath.length());
        }
        return UUID.randomUUID().toString();
    }

    @Override
    public Observable<QiNiuUploadResult> upload(final Application application, final QiNiuUploadInfo qiNiuUploadInfo, final UpCancellationSignal upCancellationSignal, FileUploadGroupParam param, final boolean needDeletePhoto, final boolean needDeleteVideo) {
        // Maps upload type 7 to 1 and 2 to 2, and every other type to 0; this value goes into the
        // request JSON's type field.
        int uploadInfoType = qiNiuUploadInfo.uploadType == 7 ? 1 : qiNiuUploadInfo.uploadType == 2 ? 2 : 0;//终端上传信息类型
        // serverType picks the credential source (2 means try the local cache first), and type
        // selects the matching entry in a credential list; every case assigns both.
        int serverType;
        int type;//上传七牛的文件类型
        switch (qiNiuUploadInfo.uploadType) {
            case 0:
                serverType = 1;
                type = 1;
                break;
            case 7:
                serverType = 1;
                type = 1;
                break;
            case 2:
                serverType = 1;
                type = 1;
                break;
            case 6:
                serverType = 2;
                type = 3;
                break;
            case 5:
                serverType = 2;
                type = 2;
                break;
            case 3:
                serverType = 1;
                type = 4;
                break;
            case 4:
                serverType = 2;
                type = 1;
                break;
            default:
                serverType = 1;
                type = 2;
        }
        // The argument order puts the Qiniu file type into createJson's fileType and
        // uploadInfoType into its type parameter. The body is built for every call but only sent
        // on the non-cached branch.
        RequestBody requestBody = createJson(qiNiuUploadInfo, type, uploadInfoType, param);
        Observable<QiNiuInfo> qiNiuInfoObservable;
        if (serverType == 2) {
            qiNiuInfoObservable = mQiNiuDataSource.getQiNiuInfo(serverType, type).flatMap(new Func1<QiNiuInfo, Observable<QiNiuInfo>>() {
                @Override
                public Observable<QiNiuInfo> call(QiNiuInfo qiNiuInfo) {
                    long nowTime = new Date().getTime() / 1000;
                    // A cached entry is used only if it is non-null, was stored today, and its
                    // expiry time in epoch seconds has not yet passed; a null from the cache falls
                    // through to a network refresh.
                    if (qiNiuInfo != null && DateUtil.isToday(qiNiuInfo.mDate) && (qiNiuInfo == null || nowTime < qiNiuInfo.mExpiresAtTime)) {
                        //本地缓存的token是当天获取且未过期时直接使用
                        return Observable.just(qiNiuInfo);
                    } else {
                        // Fetches the whole credential list for this server type and stamps each
                        // entry with the current date and server type so the freshness check above
                        // can read it next time. It saves the full list, then returns the entry
                        // whose type matches, or errors if none matches.
                        return mQiNiuRepository.getQiNiuInfo(serverType).flatMap(new Func1<List<QiNiuInfo>, Observable<QiNiuInfo>>() {
                            @Override
                            public Observable<QiNiuInfo> call(List<QiNiuInfo> qiNiuInfos) {
                                Date date = Calendar.getInstance().getTime();
                                for (QiNiuInfo each : qiNiuInfos) {
                                    each.mDate = date;
                                    each.serverType = serverType;
                                }
                                mQiNiuDataSource.saveQiNiuInfoList(qiNiuInfos);
                                for (QiNiuInfo info : qiNiuInfos) {
                                    if (info.type == type) {
                                        return Observable.just(info);
                                    }
                                }
                                return Observable.error(new Throwable("get qiniu upload info failed"));
                            }
                        });
                    }
                }
            });
        } else {
            // Without a cache check, each upload on these server types asks for new credentials.
            // The whole list is stamped and saved, but only its first entry is used, and an empty
            // list makes the Observable fail.
            qiNiuInfoObservable = mQiNiuRepository.getNewQiNiuInfo(requestBody).flatMap(new Func1<List<QiNiuInfo>, Observable<QiNiuInfo>>() {
                @Override
                public Observable<QiNiuInfo> call(List<QiNiuInfo> qiNiuInfos) {
                    Date date = Calendar.getInstance().getTime();
                    for (QiNiuInfo each : qiNiuInfos) {
                        each.mDate = date;
                        each.serverType = serverType;
                    }
                    mQiNiuDataSource.saveQiNiuInfoList(qiNiuInfos);
                    if (qiNiuInfos != null && qiNiuInfos.size() > 0) {
                        return Observable.just(qiNiuInfos.get(0));
                    }
                    return Observable.error(new Throwable("get qiniu upload info failed"));
                }
            });
        }

        // Captured before compression can overwrite qiNiuUploadInfo.filePath, so QiNiuOnSubscribe
        // still receives the user's original path.
        final String originFilePath = qiNiuUploadInfo.filePath;
        return qiNiuInfoObservable.flatMap(new Func1<QiNiuInfo, Observable<QiNiuInfo>>() {
            @Override
            public Observable<QiNiuInfo> call(QiNiuInfo qiNiuInfo) {
                // If the token is null, the length call throws inside this try. The exception is
                // only printed and the chain continues.
                try {
                    L.d("qiniu七牛token已获取, 长度:" + qiNiuInfo.token.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //处理图片附件压缩
                if (qiNiuUploadInfo.uploadType == 0
                        || qiNiuUploadInfo.uploadType == 2
                        || qiNiuUploadInfo.uploadType == 4
                        || qiNiuUploadInfo.uploadType == 7) {
                    L.d("附件是否是原图上传:" + qiNiuUploadInfo.isOriginFile);
                    if (qiNiuUploadInfo.isOriginFile) {//原图只有在20M及以上时才压缩
                        // 20 * 1024 * 1024 = 20,971,520 bytes; an original image of exactly that
                        // size or larger is compressed, and a smaller one is uploaded untouched.
                        if (FileUtil.getFileSize(qiNiuUploadInfo.filePath) >= 20 * 1024 * 1024) {
                            return startCompressFile(qiNiuInfo, application, qiNiuUploadInfo, application);
                        }
                        return Observable.just(qiNiuInfo);
                    } else {
                        // In this branch only a GIF, matched by its extension in any letter case,
                        // is uploaded uncompressed; every other file of these types is compressed.
                        if (FileUtil.getFileExt(qiNiuUploadInfo.filePath).toLowerCase().equals("gif")) {//跳过gif图片不压缩
                            return Observable.just(qiNiuInfo);
                        }
                        return startCompressFile(qiNiuInfo, application, qiNiuUploadInfo, application);
                    }
                }
                return Observable.just(qiNiuInfo);
            }
        }).flatMap(new Func1<QiNiuInfo, Observable<QiNiuUploadResult>>() {
            @Override
            public Observable<QiNiuUploadResult> call(QiNiuInfo qiNiuInfo) {
                String targetPath = null;
                // Read after the compression step, so it holds the compressed file's path whenever
                // compression succeeded.
                String targetFilePath = qiNiuUploadInfo.filePath;//文件地址缓存
                switch (qiNiuUploadInfo.uploadType) {
                    case 7:
                        targetPath = qiNiuInfo.key;
                        qiNiuUploadInfo.previewUrl = qiNiuInfo.url;
                        break;
                    case 2:
                        targetPath = qiNiuInfo.key;
                        qiNiuUploadInfo.previewUrl = qiNiuInfo.url;
                        break;
                    case 4:
                    case 5:
                    case 6:
                        //服务器返回固定前缀
                        targetPath = qiNiuInfo.key + generateUploadName(targetFilePath);
                        qiNiuUploadInfo.previewUrl = qiNiuInfo.url;
                        break;
                    default:
                        targetPath = qiNiuInfo.key;
                        qiNiuUploadInfo.previewUrl = qiNiuInfo.url;
                        break;
                }
                // The server and preview URL are written onto the shared qiNiuUploadInfo, so
                // QiNiuOnSubscribe and later readers see them.
                qiNiuUploadInfo.server = qiNiuInfo.server;//记录上传的服务器地址
                // onBackpressureLatest keeps only the newest pending emission when the subscriber
                // falls behind, so an older queued value can be dropped in favour of a later one.
                return Observable.create(new QiNiuOnSubscribe(new UploadManagerBuilder(application, targetFilePath, qiNiuInfo.token, targetPath, upCancellationSignal), qiNiuUploadInfo, originFilePath, needDeletePhoto, needDeleteVideo)).onBackpressureLatest();
            }
        });
    }

    /**
     * Serializes one file entry (its Qiniu type and extension with separator) plus optional appId,
     * worksheetId and projectId into a UTF-8 JSON request body. A null param simply leaves those
     * three fields at their defaults.
     */
    private RequestBody createJson(QiNiuUploadInfo qiNiuUploadInfo, int fileType, int type, FileUploadGroupParam param) {
        QiniuUploadFile qiniuUploadFile = new QiniuUploadFile();
        qiniuUploadFile.type = type;//终端上传信息类型
        ArrayList<QiniuUploadFileRequestBody> list = new ArrayList<>();
        QiniuUploadFileRequestBody requestBody = new QiniuUploadFileRequestBody(fileType, FileUtil.getFileExtensionWithSeparator(qiNiuUploadInfo.filePath));
        list.add(requestBody);
        qiniuUploadFile.files = list;
        if (param != null) {
            qiniuUploadFile.appId = param.appId;
            qiniuUploadFile.worksheetId = param.worksheetId;
            qiniuUploadFile.projectId = param.projectId;
        }
        String requestBodyJson = new Gson().toJson(qiniuUploadFile);
        L.d(requestBodyJson);
        L.d("requestbody:", requestBodyJson);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyJson);
    }

    @Override
    public void checkTokenExpires() {
        L.d("校验token方法开始");
        List<Integer> serverTypes = new ArrayList<>();
        serverTypes.add(1);
        serverTypes.add(2);
        List<Integer> types = new ArrayList<>();
        types.add(1);
        types.add(2);
        types.add(3);
        types.add(4);
    }

    //开始压缩
    private Observable<QiNiuInfo> startCompressFile(QiNiuInfo qiNiuInfo, Application application, QiNiuUploadInfo qiNiuUploadInfo, Context mContext) {
        // Reads the image dimensions; index 0 is compared as width and index 1 as height.
        int[] originImageSize = BitmapUtil.getImageWidthHeight(qiNiuUploadInfo.filePath);
        try {
            // Either side over 1280 px counts as large. Smaller images only get quality 90
            // re-encoding.
            if (originImageSize[0] > IMAGE_COMPRESS_MAX_WIDTH / 3 * 2 || originImageSize[1] > IMAGE_COMPRESS_MAX_WIDTH / 3 * 2) {
                // Integer division truncates the aspect ratio, so 2999x1000 gives 2 and is
                // resized, while 3000x1000 gives 3 and only gets quality 90.
                if (Math.max(originImageSize[0], originImageSize[1]) / Math.min(originImageSize[0], originImageSize[1]) <= 2) {
                    qiNiuUploadInfo.filePath = BitmapUtil.compressSizeAndQuality(originImageSize, qiNiuUploadInfo.filePath, mContext);
                    qiNiuUploadInfo.isCompressFile = true;
                } else {
                    qiNiuUploadInfo.filePath = BitmapUtil.compressQuality(qiNiuUploadInfo.filePath, 90, mContext);
                    qiNiuUploadInfo.isCompressFile = true;
                }
            } else {
                qiNiuUploadInfo.filePath = BitmapUtil.compressQuality(qiNiuUploadInfo.filePath, 90, mContext);
                qiNiuUploadInfo.isCompressFile = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Observable.just(qiNiuInfo);
    }
}
