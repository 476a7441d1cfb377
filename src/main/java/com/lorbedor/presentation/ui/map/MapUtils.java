/*
 * Builds AMap location clients and POI searches with shared settings, and hands a point to an
 * installed map app. createLocationClient applies generateLocationClientOption to a new client,
 * and createPoiSearch builds a category query paged by DEFAULT_POI_SEARCH_PAGE_SIZE; both can
 * return null. The two selectOpen entry points reduce their input to latitude, longitude, title
 * and address, with the worksheet one converting WGS84 points, and then share selectOpenMap. That
 * method checks three map app packages with isAvilible, lists the installed ones in a dialog and
 * sends a marker URI to the chosen package, or falls back to a generic geo intent when none is
 * installed.
 */
package com.lorbedor.presentation.ui.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearch;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.presentation.util.app.PhotoExifUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for creating AMap location clients and POI searches with shared defaults.
 */
public class MapUtils {

    public static final int DEFAULT_POI_SEARCH_PAGE_SIZE = 20;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationClientOption;

    /**
     * Returns null if the client cannot be built, so callers must check for null before using it.
     */
    public static AMapLocationClient createLocationClient(Context context) {
        AMapLocationClient client = null;
        try {
            // Any exception from the constructor leaves client null. If only setLocationOption
            // throws, the client built here is still returned, but without these options.
            client = new AMapLocationClient(context);
            client.setLocationOption(generateLocationClientOption());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return client;
    }

    /**
     * Single high-accuracy fix with address info. WiFi is not forced to rescan, and mock locations
     * are rejected.
     */
    public static AMapLocationClientOption generateLocationClientOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        option.setNeedAddress(true);
        // 设置是否只定位一次
        option.setOnceLocation(true);
        // 设置是否强制刷新WIFI
        option.setWifiActiveScan(false);
        // 设置是否允许模拟位置
        option.setMockEnable(false);
        return option;
    }

    /**
     * Searches with an empty keyword across a pipe-separated list of POI categories within city.
     * Results come back at most 20 per page. Returns null when AMap rejects the construction.
     */
    public static PoiSearch createPoiSearch(Context context, String city) {
        PoiSearch.Query query = new PoiSearch.Query("", "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|" +
                "医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", city);
        query.setPageSize(DEFAULT_POI_SEARCH_PAGE_SIZE);// 设置每页最多返回多少条poiitem
        try {
            // The PoiSearch constructor can throw AMapException, which is logged here and turned
            // into a null return.
            return new PoiSearch(context, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final String PACKAGE_AMAP = "com.autonavi.minimap";
    private static final String PACKAGE_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PACKAGE_TENCENT_MAP = "com.tencent.map";
    private static final String COORDINATE_GCJ02 = "GCJ02";

    /**
     * AMap works in GCJ02, so a stored point without a datum is taken as GCJ02.
     */
    public static String getDefaultCoordinate() {
        return COORDINATE_GCJ02;
    }

    /**
     * Delegates to PhotoExifUtils. The result is read as index 0 for latitude and index 1 for
     * longitude, as selectOpenMapTypeSheet does.
     */
    public static double[] gps84_To_Gcj02(double lat, double lon) {
        return PhotoExifUtils.gps84_To_Gcj02(lat, lon);
    }

    /**
     * Reports whether the package is installed by asking PackageManager for its info. Only
     * NameNotFoundException maps to false; any other exception reaches the caller.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Lets the user open a post's or comment's location in one of the installed map apps.
     */
    public static void selectOpenMapType(Context context, UpLoadLocation location) {
        if (location == null) {
            return;
        }
        selectOpenMap(context, location.latitude, location.longitude, location.name, location.address);
    }

    /**
     * Same as selectOpenMapType for a worksheet location (x longitude, y latitude); a WGS84 point
     * is converted to GCJ02 first.
     */
    public static void selectOpenMapTypeSheet(Context context, WorkSheetLocation location) {
        if (location == null) {
            return;
        }
        double lat = location.y;
        double lng = location.x;
        // The match is exact and case-sensitive, so a null coordinate, "GCJ02" or a lowercase
        // "wgs84" passes through unchanged.
        if ("WGS84".equals(location.coordinate)) {
            double[] latLng = gps84_To_Gcj02(lat, lng);
            lat = latLng[0];
            lng = latLng[1];
        }
        selectOpenMap(context, lat, lng, location.title, location.address);
    }

    private static void selectOpenMap(final Context context, final double lat, final double lng, final String name, final String address) {
        // A null name becomes "" so that Uri.encode and the built URIs never receive null.
        final String title = name == null ? "" : name;
        // packages and labels are filled in step, in the order AMap, Baidu, Tencent, so a dialog
        // row index picks the matching package.
        final List<String> packages = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (isAvilible(context, PACKAGE_AMAP)) {
            packages.add(PACKAGE_AMAP);
            labels.add(context.getString(R.string.map_amap));
        }
        if (isAvilible(context, PACKAGE_BAIDU_MAP)) {
            packages.add(PACKAGE_BAIDU_MAP);
            labels.add(context.getString(R.string.map_baidu));
        }
        if (isAvilible(context, PACKAGE_TENCENT_MAP)) {
            packages.add(PACKAGE_TENCENT_MAP);
            labels.add(context.getString(R.string.map_tencent));
        }
        if (packages.isEmpty()) {
            // Example: lat 31.2, lng 121.5 and title "A B" give
            // "geo:31.2,121.5?q=31.2,121.5(A%20B)".
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(title) + ")"));
            // Starting the intent only when an activity resolves avoids an
            // ActivityNotFoundException when no app handles geo URIs; the user sees a toast
            // instead.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                android.widget.Toast.makeText(context, R.string.no_map_app_installed, android.widget.Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The dialog heading shows the address when there is one, and otherwise the title, which
        // may be "".
        new MaterialDialog.Builder(context)
                .title(address == null ? title : address)
                .items(labels)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                        String uri;
                        // Each app gets its own URI scheme. Any package not named in a case falls
                        // to the AMap format.
                        switch (packages.get(position)) {
                            case PACKAGE_BAIDU_MAP:
                                // coord_type=gcj02 declares the point to be in GCJ02, the datum
                                // that the worksheet path converts into.
                                uri = "baidumap://map/marker?location=" + lat + "," + lng + "&title=" + Uri.encode(title)
                                        + "&coord_type=gcj02&src=" + context.getPackageName();
                                break;
                            case PACKAGE_TENCENT_MAP:
                                uri = "qqmap://map/marker?marker=coord:" + lat + "," + lng + ";title:" + Uri.encode(title)
                                        + "&referer=" + context.getPackageName();
                                break;
                            case PACKAGE_AMAP:
                            default:
                                uri = "androidamap://viewMap?sourceApplication=" + context.getPackageName() + "&poiname="
                                        + Uri.encode(title) + "&lat=" + lat + "&lon=" + lng + "&dev=0";
                                break;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        // Binding the intent to the chosen package keeps another app that handles
                        // the same URI from taking it.
                        intent.setPackage(packages.get(position));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
