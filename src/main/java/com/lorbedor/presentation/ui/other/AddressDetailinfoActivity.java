/*
 * Shows one address on an AMap map. Intent extras reach the fields through Bundler.inject in
 * initInjector, and views are bound in onCreate; setView fills the title and address and wires the
 * open-map icon. initData sets up the map only after at least one location permission is granted,
 * placing a marker at the given coordinates. The MapView receives each lifecycle callback, and the
 * activity also serves as the map's location source.
 */
package com.lorbedor.presentation.ui.other;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.functions.Action1;

public class AddressDetailinfoActivity extends BaseActivityV2 implements LocationSource, AMapLocationListener {
    /**
     * mTitle, mAddress, mLat, mLng and mCoordinate are filled from intent extras by
     * Bundler.inject; an absent extra leaves its field at the default, null or 0.0.
     */
    String mTitle;

    String mAddress;

    double mLat;

    double mLng;

    /**
     * Names the coordinate system of mLat and mLng; in setMap only the exact string WGS84 triggers
     * conversion.
     */
    String mCoordinate;

    MapView mMapView;

    TextView mTvTitle;

    TextView mTvTvAddress;

    ImageView mIvOpenOutMap;


    /**
     * Obtained from mMapView only once permission is granted, and otherwise left null, so setMap
     * must not run before that.
     */
    AMap mAMap;

    private UiSettings mUiSettings;
    /**
     * Held only between activate and deactivate.
     */
    private OnLocationChangedListener onLocationChangedListener;
    private AMapLocationClient locationClient;
    private boolean mIsFirst = true;

    private MyLocationStyle myLocationStyle;


    @Override
    protected void initInjector() {
        Bundler.inject(this);

    }

    @Override
    protected void setView() {
        setTitle(R.string.address_info);
        mTvTitle.setText(mTitle);
        mTvTvAddress.setText(mAddress);

        // An absent or empty coordinate-system extra is replaced here with the MapUtils default.
        if (TextUtils.isEmpty(mCoordinate)) {
            mCoordinate = MapUtils.getDefaultCoordinate();
        }

        RxViewUtil.clicks(mIvOpenOutMap).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Latitude goes into y and longitude into x, both exactly as received from the
                // intent.
                WorkSheetLocation location = new WorkSheetLocation();
                location.title = mTitle;
                location.address = mAddress;
                location.y = mLat;
                location.x = mLng;
                MapUtils.selectOpenMapTypeSheet(AddressDetailinfoActivity.this, location);
            }
        });

    }

    @Override
    protected void initData() {
        // The AMap privacy flags are set again here, as in onCreate, before the map is used.
        MapsInitializer.updatePrivacyShow(this,true, true);
        MapsInitializer.updatePrivacyAgree(this,true);
        // Both location permissions are requested and collected into one list, so a single
        // decision is made over all results.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .toList()
                .subscribe(new SimpleSubscriber<List<Permission>>() {
                    @Override
                    public void onNext(List<Permission> permissions) {
                        if (permissions != null) {
                            boolean hasPermission = false;
                            // One granted permission is enough, so coarse location alone still
                            // lets the map be set up.
                            for (Permission permission : permissions) {
                                if (permission.granted) {
                                    hasPermission = true;
                                }
                            }

                            if (hasPermission) {
                                // An already obtained map is reused, while its UiSettings are
                                // fetched again each time.
                                if (mAMap == null) {
                                    mAMap = mMapView.getMap();
                                }
                                mUiSettings = mAMap.getUiSettings();
                                setMap();
                                return;
                            }
                        }

                        // Reached when the list is null or no permission was granted; the map
                        // stays unconfigured and mAMap may stay null.
                        showMsg(R.string.please_grant_permission);
                    }
                });
    }

    private void setMap() {
        // Stroke width 0 with fully transparent stroke and fill colours draws the location icon
        // without an accuracy circle around it.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        mAMap.setMyLocationStyle(myLocationStyle);

        mUiSettings.setMyLocationButtonEnabled(true);
        // With this activity set as location source, enabling the my-location layer leads the map
        // to call activate, which starts locationClient.
        mAMap.setLocationSource(this);
        mAMap.setMyLocationEnabled(true);

        double showLat = mLat, showLng = mLng;
        // Coordinates tagged WGS84 are converted to GCJ-02, the system AMap draws in, with
        // latitude at index 0 and longitude at index 1. Any other tag, including the default, is
        // used as given.
        if ("WGS84".equals(mCoordinate)) {
            double[] latlng = MapUtils.gps84_To_Gcj02(mLat, mLng);
            showLat = latlng[0];
            showLng = latlng[1];
        }

        // Final copies let the map-loaded callback reuse the converted position.
        final double finalShowLat = showLat, finalShowLng = showLng;
        LatLng positionLatLng = new LatLng(finalShowLat, finalShowLng);
        MarkerOptions options = new MarkerOptions();
        options.position(positionLatLng);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_message_location_marker)));
        mAMap.addMarker(options);

        // The camera is centred now and again in onMapLoaded. The second pass also zooms to one
        // level below the maximum, for example 19 when the maximum is 20.
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(positionLatLng));
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                LatLng positionLatLng = new LatLng(finalShowLat, finalShowLng);
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(positionLatLng));
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(mAMap.getMaxZoomLevel() - 1f));
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before mMapView is used below, and MapView.onCreate gets
        // savedInstanceState so the map can restore its state.
        ButterKnife.bind(this);
        MapsInitializer.updatePrivacyShow(this,true, true);
        MapsInitializer.updatePrivacyAgree(context(),true);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each activity lifecycle callback is passed on to the MapView, as the AMap SDK needs in
        // order to manage the map's rendering and resources.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = MapUtils.createLocationClient(this);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        this.onLocationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        this.locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }
}
