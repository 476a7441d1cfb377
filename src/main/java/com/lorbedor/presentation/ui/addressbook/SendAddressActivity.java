package com.lorbedor.presentation.ui.addressbook;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressLocationAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.EventSearchLocationClick;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendAddressView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.system.LocationUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;

/**
 * Picks an address near the current position (within mLocationLimit metres when set), or one
 * found through the search screen, and sends it. Type 1 stores it as the address of the QR code
 * uniqueId; type 3 hands it back to the screen mClass / mId; any other type hands it to the chat.
 */
public class SendAddressActivity extends BaseActivityV2 implements ISendAddressView, PoiSearch.OnPoiSearchListener {

    private static final int DEFAULT_SEARCH_RADIUS = 1000;

    @Inject
    ISendAddressPresenter mPresenter;

    String uniqueId;
    Location addressModel;
    int mType;
    Class mClass;
    String mId;
    WorksheetTemplateControl mLocationControl;
    int mLocationLimit;

    TextView mTvSearch;
    RecyclerView mRvAddress;

    private AddressLocationAdapter mAdapter;
    private List<Location> mLocationList = new ArrayList<>();
    private List<Location> mSelectedList = new ArrayList<>();
    private AMapLocationClient mLocationClient;
    private PoiSearch.Query mQuery;

    private final AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null && location.getErrorCode() == 0) {
                stopLocation();
                searchNearby(location);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_address;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.send_address);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mRvAddress = (RecyclerView) findViewById(R.id.rv_address);
        if (addressModel != null) {
            mLocationList.add(addressModel);
            mSelectedList.add(addressModel);
        }
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressLocationAdapter(mLocationList, mSelectedList, this);
        mRvAddress.setAdapter(mAdapter);
        mAdapter.setOnAddressItemClickListener(new OnAddressItemClickListener() {
            @Override
            public void onAddressItemClick(int postion, Location location) {
                mSelectedList.clear();
                mSelectedList.add(location);
                mAdapter.notifyDataSetChanged();
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.searAddressActivity("")
                        .uniqueId(uniqueId)
                        .mClass(mClass)
                        .mId(mId)
                        .mLocationLimit(mLocationLimit)
                        .start(SendAddressActivity.this);
            }
        });
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
        if (LocationUtils.getInstance(this).checkLocationPermission()) {
            try {
                MapsInitializer.updatePrivacyShow(this, true, true);
                MapsInitializer.updatePrivacyAgree(this, true);
                mLocationClient = new AMapLocationClient(getApplicationContext());
                mLocationClient.setLocationListener(mLocationListener);
                mLocationClient.startLocation();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void searchNearby(AMapLocation location) {
        mQuery = new PoiSearch.Query("", "", location.getCity());
        mQuery.setPageSize(30);
        mQuery.setPageNum(1);
        try {
            PoiSearch poiSearch = new PoiSearch(this, mQuery);
            LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
            poiSearch.setBound(new PoiSearch.SearchBound(point, mLocationLimit != 0 ? mLocationLimit : DEFAULT_SEARCH_RADIUS, true));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        if (poiResult == null || poiResult.getPois() == null) {
            return;
        }
        mLocationList.clear();
        mLocationList.addAll(Location.transformPoiItemList2LocationList(poiResult.getPois()));
        if (mSelectedList.isEmpty() && !mLocationList.isEmpty()) {
            mSelectedList.add(mLocationList.get(0));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Subscribe
    public void onEventSearchLocationClick(EventSearchLocationClick event) {
        mLocationList.clear();
        if (event.mLocations != null) {
            mLocationList.addAll(event.mLocations);
        }
        mSelectedList.clear();
        if (event.mLocation != null) {
            mSelectedList.add(event.mLocation);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send_address, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_send) {
            sendAddress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendAddress() {
        if (mSelectedList.isEmpty()) {
            showMsg(R.string.please_select_address);
            return;
        }
        Location location = mSelectedList.get(0);
        switch (mType) {
            case 1:
                mPresenter.uploadAddress(new Gson().toJson(location), uniqueId);
                break;
            case 3:
                MDEventBus.getBus().post(new EventSendChatAddress(location, mClass, mId));
                finishView();
                break;
            default:
                MDEventBus.getBus().post(new EventSendChatAddress(location));
                finishView();
                break;
        }
    }

    @Override
    public void showSuccess() {
        showMsg(R.string.address_upload_success);
        finishView();
    }

    @Override
    public void ShowFailed(String msg) {
        showMsg(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        stopLocation();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    private void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }
}
