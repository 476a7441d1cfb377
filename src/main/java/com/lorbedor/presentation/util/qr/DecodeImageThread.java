package com.lorbedor.presentation.util.qr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.ailiwean.core.zxing.core.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.Map;

/**
 * Decodes the QR code in a picture (a bitmap or a file) off the main thread and reports to the
 * callback.
 */
public class DecodeImageThread implements Runnable {
    /** The picture could not be read. */
    public static final int FAIL_NO_IMAGE = 1;
    /** The picture holds no code that could be read. */
    public static final int FAIL_NO_CODE = 2;

    /** Longest side a file is scaled down to before decoding. */
    private static final int MAX_FILE_SIDE = 1024;

    private final Bitmap mBitmap;
    private final String mPath;
    private final boolean mCompressed;
    private final DecodeImageCallback mCallback;

    /**
     * @param compressed whether the bitmap is a compressed copy, which is then tried harder
     */
    public DecodeImageThread(Bitmap bitmap, boolean compressed, DecodeImageCallback callback) {
        mBitmap = bitmap;
        mPath = null;
        mCompressed = compressed;
        mCallback = callback;
    }

    public DecodeImageThread(String path, DecodeImageCallback callback) {
        mBitmap = null;
        mPath = path;
        mCompressed = false;
        mCallback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = mBitmap != null ? mBitmap : decodeFile(mPath);
        if (bitmap == null) {
            mCallback.decodeFail(FAIL_NO_IMAGE, "no image: " + mPath);
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = Collections.<DecodeHintType, Object>singletonMap(DecodeHintType.TRY_HARDER, mCompressed || mPath != null);
        try {
            com.google.zxing.Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            mCallback.decodeSucceed(new Result(result.getText(), toFormat(result.getBarcodeFormat())));
        } catch (NotFoundException e) {
            mCallback.decodeFail(FAIL_NO_CODE, "no code found");
        }
    }

    private static BarcodeFormat toFormat(com.google.zxing.BarcodeFormat format) {
        try {
            return BarcodeFormat.valueOf(format.name());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Bitmap decodeFile(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_FILE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
