package com.lorbedor.presentation.ui.worksheet.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what a view shows as an image file: the view is drawn onto a bitmap (of the view's size,
 * or scaled into the canvas size when one is set) over the background colour, and written as JPG,
 * or PNG after toPNG(), to the public pictures folder under the given path. The file is written
 * off the main thread; the listener hears the result on the main thread.
 */
public class PixelShot {

    private static final String EXTENSION_JPG = ".jpg";
    private static final String EXTENSION_PNG = ".png";

    private final View mView;
    private PixelShotListener mListener;
    private String mFilename = String.valueOf(System.currentTimeMillis());
    private String mPath = "";
    private String mBgColor;
    private int mCanvasWidth;
    private int mCanvasHeight;
    private String mExtension = EXTENSION_JPG;

    private PixelShot(View view) {
        mView = view;
    }

    public static PixelShot of(View view) {
        return new PixelShot(view);
    }

    public PixelShot setResultListener(PixelShotListener listener) {
        mListener = listener;
        return this;
    }

    public PixelShot setFilename(String filename) {
        mFilename = filename;
        return this;
    }

    public PixelShot setPath(String path) {
        mPath = path;
        return this;
    }

    /**
     * A colour string as Color.parseColor reads it, e.g. "#ffffff"; without one the background
     * stays transparent (white in a JPG).
     */
    public PixelShot setBgColor(String bgColor) {
        mBgColor = bgColor;
        return this;
    }

    public PixelShot setCanvasWidth(int canvasWidth) {
        mCanvasWidth = canvasWidth;
        return this;
    }

    public PixelShot setCanvansHeight(int canvasHeight) {
        mCanvasHeight = canvasHeight;
        return this;
    }

    public PixelShot toPNG() {
        mExtension = EXTENSION_PNG;
        return this;
    }

    public void save() {
        final Bitmap bitmap;
        try {
            bitmap = drawBitmap();
        } catch (RuntimeException e) {
            e.printStackTrace();
            notifyResult(null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                notifyResult(writeFile(bitmap));
            }
        }).start();
    }

    private Bitmap drawBitmap() {
        int viewWidth = mView.getWidth();
        int viewHeight = mView.getHeight();
        int width = mCanvasWidth > 0 ? mCanvasWidth : viewWidth;
        int height = mCanvasHeight > 0 ? mCanvasHeight : viewHeight;
        if (width <= 0 || height <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            throw new IllegalStateException("The view has not been laid out");
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (!TextUtils.isEmpty(mBgColor)) {
            canvas.drawColor(Color.parseColor(mBgColor));
        } else if (EXTENSION_JPG.equals(mExtension)) {
            canvas.drawColor(Color.WHITE);
        }
        canvas.scale((float) width / viewWidth, (float) height / viewHeight);
        mView.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the full path of the written file, or null when it could not be written.
     */
    private String writeFile(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), mPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, mFilename + mExtension);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            Bitmap.CompressFormat format = EXTENSION_PNG.equals(mExtension) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void notifyResult(final String path) {
        if (mListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (path != null) {
                    mListener.onPixelShotSuccess(path);
                } else {
                    mListener.onPixelShotFailed();
                }
            }
        });
    }

    public interface PixelShotListener {

        void onPixelShotSuccess(String path);

        void onPixelShotFailed();
    }
}
