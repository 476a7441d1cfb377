package com.lorbedor.presentation.ui.other.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearch;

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
            return new PoiSearch(context, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return null;
        }
    }
}
