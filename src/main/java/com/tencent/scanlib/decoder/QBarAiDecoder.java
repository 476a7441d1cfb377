package com.tencent.scanlib.decoder;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.tencent.qbar.QbarNative;
import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.model.ScanResultWithDetect;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 用 ZXing 识别预览帧与图片中的条码和二维码 (一张图可有多个码)
 */
public class QBarAiDecoder {

    private static final String CHARSET = "UTF-8";

    private boolean mInitialized;

    private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);

    private Result[] mLastResults;

    public synchronized void init() {
        mHints.put(DecodeHintType.CHARACTER_SET, CHARSET);
        mHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mInitialized = true;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    /**
     * 识别 NV21 预览帧 clipRect 内的码. 识别到时返回非 null 的结果数据, 结果由 decodeResults 取出;
     * decodedSize 得到被识别区域的宽高
     */
    public synchronized byte[] decodeFrame(byte[] frameData, Point frameSize, int rotation, Rect clipRect, int[] decodedSize) {
        if (frameData == null || frameSize == null) {
            return null;
        }
        Rect clip = clipRect != null ? clipRect : new Rect(0, 0, frameSize.x, frameSize.y);
        LuminanceSource source = new PlanarYUVLuminanceSource(frameData, frameSize.x, frameSize.y,
                clip.left, clip.top, clip.width(), clip.height(), false);
        decodedSize[0] = clip.width();
        decodedSize[1] = clip.height();
        return decode(source);
    }

    /**
     * 识别图片中的码, 没有时返回空列表
     */
    public synchronized List<ScanResultWithDetect> decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        if (decode(new RGBLuminanceSource(width, height, pixels)) == null) {
            return new ArrayList<>();
        }
        return toResults(mLastResults);
    }

    private byte[] decode(LuminanceSource source) {
        mLastResults = null;
        GenericMultipleBarcodeReader reader = new GenericMultipleBarcodeReader(new MultiFormatReader());
        try {
            Result[] results = reader.decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), mHints);
            if (results == null || results.length == 0) {
                return null;
            }
            mLastResults = results;
            StringBuilder builder = new StringBuilder();
            for (Result result : results) {
                builder.append(result.getText()).append('\n');
            }
            return builder.toString().getBytes(StandardCharsets.UTF_8);
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * decodeFrame 识别到的码及其在被识别区域中的位置
     */
    public synchronized List<ScanResultWithDetect> decodeResults(byte[] result, int width, int height) {
        if (result == null) {
            return new ArrayList<>();
        }
        return toResults(mLastResults);
    }

    private static List<ScanResultWithDetect> toResults(Result[] results) {
        List<ScanResultWithDetect> list = new ArrayList<>();
        if (results == null) {
            return list;
        }
        for (Result result : results) {
            List<Point> points = new ArrayList<>();
            ResultPoint[] resultPoints = result.getResultPoints();
            if (resultPoints != null) {
                for (ResultPoint point : resultPoints) {
                    if (point != null) {
                        points.add(new Point((int) point.getX(), (int) point.getY()));
                    }
                }
            }
            list.add(new ScanResultWithDetect(new ScanResult(result.getText(),
                    result.getBarcodeFormat().name(), CHARSET), points));
        }
        return list;
    }

    /**
     * 建议的缩放; ZXing 不给出缩放建议, 所以为 null
     */
    public QbarNative.QBarZoomInfo getZoomInfo() {
        return null;
    }
}
