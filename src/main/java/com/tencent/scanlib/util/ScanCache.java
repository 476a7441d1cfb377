/*
 * Holds one bitmap and one list of multi-code results shared between screens, created lazily
 * through CacheHolder.
 */
package com.tencent.scanlib.util;

import android.graphics.Bitmap;

import com.tencent.scanlib.model.ScanResultWithDetect;

import java.util.List;

/**
 * 暂存当前扫描截图和结果
 */
public class ScanCache {
    private Bitmap bitmap;
    private List<ScanResultWithDetect> scanResults;

    private static class CacheHolder{
        private static final ScanCache instance = new ScanCache();
    }

    public static ScanCache getInstance() {
        return CacheHolder.instance;
    }

    public void clear() {
        if(bitmap != null) {
            // The bitmap is recycled, so any reference obtained earlier through getBitmap can no
            // longer be drawn.
            bitmap.recycle();
            bitmap = null;
        }

        if(scanResults != null) {
            scanResults = null;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // Replaces the reference without recycling a previous bitmap; only clear recycles.
        this.bitmap = bitmap;
    }

    public void setScanResults(List<ScanResultWithDetect> scanResults) {
        this.scanResults = scanResults;
    }

    public List<ScanResultWithDetect> getScanResults() {
        return scanResults;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
