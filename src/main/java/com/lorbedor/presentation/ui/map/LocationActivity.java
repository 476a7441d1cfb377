/*
 * Screen for picking a place on an AMap map. Startup checks that GPS is on and location permission
 * is held. Once both hold, it takes the map from the MapView, makes this activity the map's
 * location source and listens for camera moves. Each time the camera stops, the centre point is
 * reverse-geocoded into the address line, and a nearby POI search refills the list. Tapping a row
 * posts a LocationSelectEvent with the caller's id, class and chosen place on the event bus, then
 * closes. The MapView is fed the activity's lifecycle calls, and the location client runs only
 * between activate and deactivate.
 */
package com.lorbedor.presentation.ui.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.permission.PermissionSnackBar;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.system.GPSUtil;
import com.lorbedor.presentation.util.system.LocationUtils;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivityV2 implements LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    public static final int REQUEST_CODE_LOCATION = 102;

    public static final String EXTRA_INITIAL_LOCATION = "extra_location";
    public static final String EXTRA_LOCATION_INFO = "extra_location_info";
    private static final int PERMISSION_REQUEST_CODE = 1000;

    /**
     * Request code for the GPS settings dialog; onActivityResult reruns initData when this code
     * comes back.
     */
    final private int RESULT_LOCATION = 0;

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    /**
     * Optional Bundler-injected args; id and clazz are copied unchanged into every
     * LocationSelectEvent this screen posts.
     */
    @Arg(optional = true)
    String id;
    @Arg(optional = true)
    Class clazz;
    /**
     * Optional starting point. onMapLoaded centres the camera on it, and initData replaces it with
     * the serializable intent extra when one is present.
     */
    @Arg(optional = true)
    Location initialLocation;

    /**
     * Set by activate and cleared by deactivate; fixes reach the map only while it is non-null.
     */
    private LocationSource.OnLocationChangedListener onLocationChangedListener;
    private AMap aMap;
    private UiSettings uiSettings;

    private AMapLocationClient locationClient;

    private GeocodeSearch geocodeSearch;

    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private AMapLocationClientOption aMapLocationClientOption;
    /**
     * Backing list shared with locationAdapter. Each POI result clears and refills it in place, so
     * the adapter's reference stays valid.
     */
    private List<Location> locationList = new ArrayList<>();
    private LocationAdapter locationAdapter;

    /**
     * Kept so the list can be scrolled back to the top when new results arrive.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        // Privacy consent flags are set before mapView.onCreate, so they are recorded before the
        // map is created.
        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(context(),true);
        // The MapView must get onCreate with the saved state; the lifecycle overrides below
        // forward resume, pause, save and destroy.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: this screen calls the map and search services directly.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_address);
        // setListener builds the adapter and the GeocodeSearch, and both must exist before a
        // camera stop reaches updateLocationInfo.
        setListener();
    }

    @Override
    public void initData() {
        // An initial location passed as a serializable extra takes precedence over the injected
        // argument.
        if (getIntent().getSerializableExtra(EXTRA_INITIAL_LOCATION) != null) {
            initialLocation = (Location) getIntent().getSerializableExtra(EXTRA_INITIAL_LOCATION);
        }
        // There are three outcomes. If GPS is off, the settings dialog is shown and
        // onActivityResult waits for it. If GPS is on without permission, permission is requested.
        // If GPS is on with permission, the map is set up at once.
        if (GPSUtil.isOPen(this)) {
            boolean isSuccess = LocationUtils.getInstance(this).checkLocationPermission();
            if (!isSuccess) {
                requestPermissions();

            } else {
                onLocationPermissionGeted();
            }
        } else {
            GPSUtil.showRequestGPSDialog(this, RESULT_LOCATION);
        }
    }

    private void requestPermissions() {
        // Below Android M permissions are granted at install time, so no runtime request is made
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The snack bar stays up while the system dialog is open and is dismissed in
            // onRequestPermissionsResult.
            PermissionSnackBar.show(context(), mRootView, Manifest.permission.ACCESS_FINE_LOCATION);
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            PermissionSnackBar.dismiss();
            // Either fine or coarse location is enough: fine denied with coarse granted still
            // reaches onLocationPermissionGeted.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                // Permission Granted
                onLocationPermissionGeted();
            } else {
                // Permission Denied
                onLocationPermissionNotGeted();
            }
        }


    }

    private void onLocationPermissionNotGeted() {
        DeviceUtil.showNoPermissionDialog(this, getString(R.string.need_location_permission));
    }

    private void onLocationPermissionGeted() {
        // This guard makes map setup run once, even though initData can run again after returning
        // from the GPS settings.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            setMap();
        }
    }

    private void setMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(null);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0);
        // Registering this activity as the location source means enabling my-location makes the
        // map call activate, which starts the location client.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);

        //初始地图可见区域
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (initialLocation != null) {
                    LatLng latLng = new LatLng(initialLocation.getLatitude(), initialLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
                // After optional centring, zoom is set one level below the map's maximum; for
                // example, a maximum of 20 gives 19.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel() - 1));
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only the finished camera position triggers work, so a drag causes one reverse
                // geocode and one POI search per stop rather than one per frame.
                LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                updateLocationInfo(latLonPoint);
            }
        });
    }

    private void updateLocationInfo(LatLonPoint latLonPoint) {
        // Reverse geocode within a 200 m radius using AMap coordinates; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        // An empty keyword with a pipe-separated list of categories searches by category alone;
        // the query field is replaced on every camera stop.
        this.query = new PoiSearch.Query("", "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", "");
        // Only one page of up to 50 POIs is fetched per camera stop.
        this.query.setPageSize(50);
        this.query.setPageNum(0);// 设置查第一页
        this.query.setCityLimit(true);
        try {
            poiSearch = new PoiSearch(this, this.query);
            // The search area is a 300 m circle around the camera centre; the false flag turns off
            // sorting by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 300, false));
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // A failed or empty response leaves the previous list on screen.
                    if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null) {
                        return;
                    }
                    locationList.clear();
                    // The list scrolls to the top before the refill, so fresh results start from
                    // the first row.
                    layoutManager.scrollToPosition(0);
                    locationList.addAll(Location.transformPoiItemList2LocationList(result.getPois()));
                    locationAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Every pause stops and destroys the location client and drops the map's listener.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarding the saved state lets the map restore its own state when the activity is
        // recreated.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_LOCATION) {
            // Returning from the GPS settings reruns the whole GPS and permission check, whatever
            // the result code.
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    public void setListener() {
        layoutManager = new LinearLayoutManager(this);
        rvLocation.setLayoutManager(layoutManager);
        locationAdapter = new LocationAdapter(this, locationList);
        rvLocation.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(new LocationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LocationSelectEvent event = new LocationSelectEvent();
                event.id = id;
                event.mClass = clazz;
                // position indexes locationList directly, which is the same list the adapter
                // renders.
                event.mLocation = locationList.get(position);
                // The choice goes out on the event bus, not as a result intent, and the screen
                // finishes right after posting.
                MDEventBus.getBus().post(event);
                finish();
            }
        });
        try {
            // Reverse-geocode results are delivered to this activity's onRegeocodeSearched.
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (onLocationChangedListener != null && aMapLocation != null) {
            // Error code 0 is success. Any other code is logged and its message toasted instead of
            // being passed to the map.
            if (aMapLocation.getErrorCode() == 0) {
                onLocationChangedListener.onLocationChanged(aMapLocation);
            } else {
                Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                Toastor.showToast(this, aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        // A client is created only when none exists, so repeated activate calls just swap the
        // listener.
        if (locationClient == null) {
            locationClient = MapUtils.createLocationClient(this);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        onLocationChangedListener = null;
        if (locationClient != null) {
            // stopLocation ends updates and onDestroy releases the client; nulling it lets the
            // next activate build a fresh one.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failed code or a missing address leaves the previous address text unchanged.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        tvLocationAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
    }
}
