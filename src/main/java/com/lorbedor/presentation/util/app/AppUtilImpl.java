/*
 * Wraps Android package and MediaStore services. It checks whether a package is installed and
 * reads its version, asks the media scanner to index a path, sorts a path into picture, video or
 * document, and publishes a local file into a public MediaStore collection.
 * saveFileToPublicDirectory builds ContentValues for the type and inserts a row, then has
 * copyFileAfterQ stream the bytes into it, deleting the row if the copy fails.
 */
package com.lorbedor.presentation.util.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class AppUtilImpl implements IAppUtil {
    private final Context mContext;

    /**
     * Source-only annotation whose constants 1 to 3 tag the type argument of
     * saveFileToPublicDirectory and the result of getCopyFileType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilePublicType {
        int Pic = 1;
        int Video = 2;
        int Document = 3;
    }

    public AppUtilImpl(Context context) {
        mContext = context;
    }

    /**
     * 检查某个app是否安装
     */
    @Override
    public boolean checkAppInstalled(String uri) {
        L.d("检查app是否安装");
        if (uri == null) {
            return false;
        }
        PackageManager pm = mContext.getPackageManager();
        try {
            // A missing package throws NameNotFoundException, which is taken to mean not
            // installed.
            pm.getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean checkHrVersionBelow1200() {
        // A failed lookup yields the default 1, so an absent package also counts as below 1200.
        int version = getVersionCode(mContext, LorbedorApp.mMDHRPackageName);
        int suportH5VersionByHr = 1200;
        if (version < suportH5VersionByHr) {
            return true;
        } else {
            return false;
        }
    }

    // 获取当前版本号
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 1;
        PackageManager packageManager = context.getPackageManager();
        try {
            // An empty or null name queries this app's own package; any lookup error leaves
            // versionCode at 1.
            PackageInfo packageInfo = packageManager.getPackageInfo(TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void notifyMediaToScan(Context context, String path) {
        if (!TextUtils.isEmpty(path)) {
            // Uses the passed context, not mContext; no MIME types or completion callback are
            // given.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }

    public static int getCopyFileType(String path) {
        if (!TextUtils.isEmpty(path)) {
            // Picture is tested before video; an empty path, or a path matching neither check,
            // yields Document (3).
            if (FileUtil.isPicture(path)) {
                return FilePublicType.Pic;
            } else if (FileUtil.isVideo(path)) {
                return FilePublicType.Video;
            }
        }
        return FilePublicType.Document;
    }

    @Override
    public Uri saveFileToPublicDirectory(Context context, File file, @FilePublicType int type) {
        // Runs only above Android Q under scoped storage; on any other device nothing is written
        // and null is returned.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            try {
                ContentValues contentValues = null;
                switch (type) {
                    case FilePublicType.Pic:
                        // Each ContentValues is stamped with the current time in milliseconds; a
                        // type outside 1 to 3 leaves it null, so the method returns null.
                        contentValues = FileUtil.getImageContentValues(file, new Date().getTime());
                        break;
                    case FilePublicType.Video:
                        contentValues = FileUtil.getVideoContentValues(file, new Date().getTime());
                        break;
                    case FilePublicType.Document:
                        contentValues = FileUtil.getDocumentContentValues(file, new Date().getTime());
                        break;
                }
                if (null == contentValues) {
                    return null;
                }

                final ContentResolver resolver = context.getContentResolver();
                Uri outputUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                switch (type) {
                    case FilePublicType.Pic:
                        outputUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case FilePublicType.Video:
                        outputUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case FilePublicType.Document:
                        // Documents go to the downloads collection rather than a media collection.
                        outputUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                        break;
                }
                Uri uri = resolver.insert(outputUri, contentValues);
                try {
                    copyFileAfterQ(context, resolver, file, uri);

                    final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    context.sendBroadcast(intent);
                    return uri;
                } catch (Exception e) {
                    if (uri != null) {
                        // Deletes the row inserted above so that a failed copy leaves no empty
                        // entry, then rethrows to the outer catch, which logs and returns null.
                        resolver.delete(uri, null, null);
                    }
                    throw e;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static void copyFileAfterQ(Context context, ContentResolver resolver, File file, Uri uri) throws IOException {
        // Copies only when the app's target SDK is also Q or higher; otherwise no bytes are
        // written, yet the caller still broadcasts and returns the row's Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            OutputStream out = resolver.openOutputStream(uri, "w");
            try {
                java.nio.file.Files.copy(file.toPath(), out);
            } finally {
                out.close();
            }
            // The source file is only marked for deletion at process exit, not removed now.
            file.deleteOnExit();
        }
    }
}
