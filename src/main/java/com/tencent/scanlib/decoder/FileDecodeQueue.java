package com.tencent.scanlib.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.tencent.scanlib.model.ScanResultWithDetect;
import com.tencent.scanlib.util.ScanCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程逐个识别图片文件中的码
 */
public class FileDecodeQueue {

    private static final String TAG = "FileDecodeQueue";

    /**
     * 识别前把图片的长边缩到这个值以内
     */
    private static final int MAX_SIDE = 2048;

    public interface FileDecodeCallBack {
        /**
         * @param sessionId addDecodeTask 传入的 sessionId
         * @param results   识别到的码, 没有时为空列表
         */
        void afterDecode(long sessionId, List<ScanResultWithDetect> results);
    }

    private static final class Holder {
        private static final FileDecodeQueue INSTANCE = new FileDecodeQueue();
    }

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static FileDecodeQueue getInstance() {
        return Holder.INSTANCE;
    }

    private FileDecodeQueue() {
    }

    public void addDecodeTask(final Context context, final long sessionId, final Uri uri, final FileDecodeCallBack callBack) {
        final Context appContext = context.getApplicationContext();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<ScanResultWithDetect> results = new ArrayList<>();
                Bitmap bitmap = loadBitmap(appContext, uri);
                if (bitmap != null) {
                    ScanCache.getInstance().setBitmap(bitmap);
                    results = DecodeSessionManager.getInstance().getDecoder().decodeBitmap(bitmap);
                }
                if (callBack != null) {
                    callBack.afterDecode(sessionId, results);
                }
            }
        });
    }

    private static Bitmap loadBitmap(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "load image failed: " + e.getMessage());
            return null;
        }
    }
}
