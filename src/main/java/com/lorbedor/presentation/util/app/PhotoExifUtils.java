/*
 * Reads an image's EXIF GPS longitude, latitude and date-time and returns them in a PhotoExifInfo,
 * with the position converted from WGS84 to GCJ02. getImageExif turns each degree/minute/second
 * rational string into decimal degrees through convertDmsToDegrees, then passes latitude first and
 * longitude second to gps84_To_Gcj02. That method returns points outside the outOfChina box
 * unchanged; otherwise it adds offsets from transformLat and transformLon, scaled to degrees with
 * the shared constants pi, a and ee.
 */
package com.lorbedor.presentation.util.app;

import android.media.ExifInterface;

import com.lorbedor.data.model.local.PhotoExifInfo;
import com.dalteza.assist.L;

import java.io.IOException;

/**
 * 获取照片的exif信息（包含经纬度、时间）
 *
 * 获取的经纬度是 WGS84 坐标系经纬度，需要转换为 GCJ02 坐标系
 */

public class PhotoExifUtils {

    /**
     * If the file can't be read, the IOException is printed and the object comes back with its
     * default field values. Missing GPS tags both parse to 0, and latitude 0 is below 0.8293, so
     * outOfChina is true and lat and lon stay 0.
     */
    public static PhotoExifInfo getImageExif(String imagePath) {
        PhotoExifInfo info = new PhotoExifInfo();
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            String longitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String latitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String time = exif.getAttribute(ExifInterface.TAG_DATETIME);

            double _longitude = convertDmsToDegrees(longitude);    //经度,东经
            double _latitude = convertDmsToDegrees(latitude);   //纬度,北纬
            double[] result = gps84_To_Gcj02(_latitude, _longitude);
            info.lat = result[0];
            info.lon = result[1];
            info.time = time;
            L.d("照片exif信息：" + "\n" + "lat:" + info.lat + "\n" + "long:" + info.lon + "\n" + "时间：" + info.time);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return info;
    }


    /**
     * EXIF stores a coordinate as comma-separated rationals, and part i is divided by 60^i before
     * summing. For example "116/1,23/1,4500/100" gives 116 + 23/60 + 45/3600 = 116.3958. A null
     * tag gives 0.
     */
    private static double convertDmsToDegrees(String dms) {
        if (dms == null) {
            return 0d;
        }
        String[] DMS = dms.split(",");
        double result = 0;
        for (int i = 0; i < DMS.length; i++) {
            String[] temp = DMS[i].split("/");
            result += Double.parseDouble(temp[0]) / Double.parseDouble(temp[1]) / Math.pow(60, i);
        }
        return result;
    }

    /**
     * gps84_To_Gcj02 从WGS84到GCJ02的转换
     */
    public static double[] gps84_To_Gcj02(double lat, double lon) {
        // Outside the box the input is returned as is, still ordered {lat, lon} like the shifted
        // result.
        if (outOfChina(lat, lon)) {
            return new double[] {lat, lon};
        }
        // Both helpers take the longitude shift as x and the latitude shift as y, so the argument
        // order matters.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic is 1 − ee·sin²(lat). With its square root it gives the meridian radius
        // a(1−ee)/magic^1.5 and the parallel radius a·cos(lat)/√magic, which the next two lines
        // use to turn the offsets into degrees.
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = lat + dLat;
        double mgLon = lon + dLon;
        return new double[] {mgLat, mgLon};
    }

    /**
     * Polynomial plus sine terms in both shifts. Taking the square root of |x| keeps negative
     * longitude shifts defined.
     */
    public static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Same shape as transformLat, but its last two sine groups depend on x alone.
     */
    public static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 判断是否在国内，不在国内则不做偏移
     */
    public static boolean outOfChina(double lat, double lon) {
        // The comparisons are strict, so a point exactly on an edge, such as lon 72.004, counts as
        // inside and is shifted.
        return (lon < 72.004 || lon > 137.8347) || (lat < 0.8293 || lat > 55.8271);
    }

    public static double pi = 3.1415926535897932384626;
    public static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
    // 椭球长半轴
    public static double a = 6378245.0;
    // 椭球第一偏心率的平方
    public static double ee = 0.00669342162296594323;

}
