// Stand-in for AdvancedLuban (me.shaohui.advancedluban, not served): compresses an image to a JPEG in the cache
// folder, within the given largest width/height and size (KB), on a worker thread; the listener is told on the main
// thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Luban {

    private final File mCacheDir;
    private final File mFile;
    private int mMaxSize;
    private int mMaxWidth;
    private int mMaxHeight;

    private Luban(File cacheDir, File file) {
        mCacheDir = cacheDir;
        mFile = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context.getCacheDir(), file);
    }

    /**
     * The compression level; only the custom level (the limits set below) exists here.
     */
    public Luban putGear(int gear) {
        return this;
    }

    public Luban setMaxSize(int maxSizeKb) {
        mMaxSize = maxSizeKb;
        return this;
    }

    public Luban setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        return this;
    }

    public Luban setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        listener.onStart();
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return compressFile();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        listener.onSuccess(file);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        listener.onError(throwable);
                    }
                });
    }

    private File compressFile() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int sampleSize = 1;
        while ((mMaxWidth > 0 && options.outWidth / sampleSize > mMaxWidth)
                || (mMaxHeight > 0 && options.outHeight / sampleSize > mMaxHeight)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + mFile);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        while (mMaxSize > 0 && stream.size() / 1024 > mMaxSize && quality > 10) {
            quality -= 10;
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        bitmap.recycle();
        File out = new File(mCacheDir, System.currentTimeMillis() + "_" + mFile.getName() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            stream.writeTo(fos);
        } finally {
            fos.close();
        }
        return out;
    }
}
