/*
 * Converts a latitude/longitude pair from a caller-chosen coordinate type using the AMap location
 * SDK's CoordinateConverter. A lazily created shared instance holds the Context that every
 * conversion uses.
 */
package com.lorbedor.presentation.util.system;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

public class GaodeCoordinateConverterUtils {

    private static GaodeCoordinateConverterUtils uniqueUtils;

    private final Context mContext;

    public GaodeCoordinateConverterUtils(Context context) {
        mContext = context;
    }

    /**
     * Later calls return the existing instance and ignore their own context argument, so the
     * Context from the first call is used for every conversion.
     */
    public static GaodeCoordinateConverterUtils getInstance(Context context) {
        if (uniqueUtils == null) {
            synchronized (LocationUtils.class) {
                if (uniqueUtils == null) {
                    uniqueUtils = new GaodeCoordinateConverterUtils(context);
                }
            }
        }
        return uniqueUtils;
    }

    /**
     * Builds a new converter on each call, so no converter state carries over between calls. Any
     * exception is logged and turned into a null return, so callers must check for null.
     */
    public DPoint convertLatLng(double lat, double lng, CoordinateConverter.CoordType coordType) {

        DPoint gpsLoc = null;
        try {
            CoordinateConverter converter = new CoordinateConverter(mContext);
            converter.from(coordType);
            //待转换坐标点
            DPoint tmpCenter = new DPoint();
            tmpCenter.setLatitude(lat);
            tmpCenter.setLongitude(lng);
            converter.coord(tmpCenter);
            //执行转换操作
            gpsLoc = converter.convert();
        } catch (Exception e) {
            Log.e("GaodeCoordinateConverterUtils", "convertLatLng failed", e);
        }
        return gpsLoc;
    }
}
