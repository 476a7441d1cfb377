package com.tencent.scanlib.model;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别结果及码在图像中的位置点
 */
public class ScanResultWithDetect {

    private final ScanResult scanResult;

    public List<Point> points;

    public ScanResultWithDetect(ScanResult scanResult, List<Point> points) {
        this.scanResult = scanResult;
        this.points = points == null ? new ArrayList<Point>() : points;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    /**
     * 位置点的中心
     */
    public Point getCenter() {
        if (points == null || points.isEmpty()) {
            return null;
        }
        int x = 0;
        int y = 0;
        for (Point p : points) {
            x += p.x;
            y += p.y;
        }
        return new Point(x / points.size(), y / points.size());
    }
}
