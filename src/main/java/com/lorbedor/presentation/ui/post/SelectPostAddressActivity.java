/*
 * Lets the user pick a place: on start it asks for location permission, and when granted it
 * creates two AMap POI searches and a location client. A successful location fix is stored as
 * initialLocation and starts a nearby search. That search fills the shared mLocationList behind
 * the RecyclerView with that location first and nearby places after it. Typing in the address box
 * switches to a keyword search that replaces the list, and clearing the box runs the nearby search
 * again. Tapping a row, or the remove button, posts an EventSelectPostAddress (with the row's
 * Location or with null) on MDEventBus and closes the screen.
 */
package com.lorbedor.presentation.ui.post;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.adapter.SelectPostAddressAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.EventSelectPostAddress;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostAddressView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectPostAddressActivity extends BaseActivityV2 implements ISelectPostAddressView {
    private static final String TAG = SelectPostAddressActivity.class.getSimpleName();

    /**
     * Pipe-separated POI category names, passed as the type of the keyword query built in
     * startAddressSearch.
     */
    private static final String POI_SEARCH_TYPE = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

    @BindView(R.id.tv_remove_address)
    TextView mTvRemoveAddress;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;

    @BindView(R.id.shadow_view)
    View mShadowView;

    @BindView(R.id.et_schedule_address)
    EditText mEtScheduleAddress;

    @BindView(R.id.v_divider)
    View mVDivider;

    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;

    @BindView(R.id.tv_open_location)
    TextView mTvOpenLocation;

    @BindView(R.id.ll_no_location_permission)
    LinearLayout mLlNoLocationPermission;

    private LinearLayoutManager layoutManager;

    private SelectPostAddressAdapter mLocationAdapter;

    /**
     * One list shared by the adapter and both PoiSearchCallback instances; it is changed in place,
     * and each change is followed by notifyDataSetChanged on mLocationAdapter.
     */
    private List<Location> mLocationList = new ArrayList<>();

    private AMapLocationClient locationClient;
    /**
     * Serves typed keywords; stays null until location permission is granted, which is what
     * startAddressSearch checks.
     */
    private PoiSearch poiSearch;

    private MaterialDialog mCreatingDialog;

    /**
     * Serves the radius search around initialLocation; like poiSearch, it is created only after
     * permission is granted.
     */
    private PoiSearch arroundPoiSearch;

    private String cityCode;
    /**
     * Replaced on each successful fix in setLocation; until the first one, startAddressSearch
     * falls back to a fixed city name and searchArround does nothing.
     */
    private Location initialLocation;

    @Inject
    ISelectPostAddressPresenter mPresenter;

    /**
     * True when at least one of the two location permissions was granted; searchArround checks it
     * along with initialLocation.
     */
    public boolean mHasPermission;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // The component's inject call fills the @Inject field mPresenter.
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initToolbar() {
        // Uses the layout's own toolbar as the base class's mToolbar and turns off its logo, title
        // and home/up display.
        mToolbar = mToolbarBase;
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
    }


    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view; they are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setListener();
    }

    /**
     * Wires the list and every input handler; it dereferences the bound views, so they must be
     * bound before it runs.
     */
    private void setListener() {
        layoutManager = new LinearLayoutManager(this);
        mRvAddressList.setLayoutManager(layoutManager);
        // The adapter is built over mLocationList, which the search callbacks and searchArround
        // later change in place.
        mLocationAdapter = new SelectPostAddressAdapter(mLocationList);
        mRvAddressList.setAdapter(mLocationAdapter);

        mEtScheduleAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke: deleting the last character restores the current
                // location plus nearby places, while any non-empty text starts a new keyword
                // search.
                if (s.toString().length() == 0) {
                    searchArround();
                } else {
                    startAddressSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RxViewUtil.clicks(mTvOpenLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 打开应用权限页面
                Intent localIntent = new Intent();
                // Opens this app's system settings page, where the user can grant the location
                // permission that initData found missing.
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(localIntent);
            }
        });

        mLocationAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes mLocationList, so after a nearby search, row 0 posts the
                // current location itself.
                MDEventBus.getBus().post(new EventSelectPostAddress(mLocationList.get(position)));
                finishView();
            }
        });

        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm only closes the screen and posts no event.
                finishView();
            }
        });

        RxViewUtil.clicks(mTvRemoveAddress).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Posts the event with a null location, unlike a row tap, then closes.
                MDEventBus.getBus().post(new EventSelectPostAddress(null));
                finishView();
            }
        });
    }

    @Override
    public void finishView() {
        // Hides the soft keyboard from the address box before the base class closes the screen.
        KeyBoardUtils.hideKeyboard(mEtScheduleAddress);
        super.finishView();
    }

    private void startAddressSearch(String address) {
        // Skipped until permission is granted, because poiSearch is only created then; a search
        // also hides the no-permission panel and shows the list.
        if (poiSearch != null) {
            showNoPermissionView(false);
            // The city falls back to a fixed name until a fix arrives; setCityLimit(false) lets
            // results come from other cities too, with up to 50 per page.
            PoiSearch.Query query = new PoiSearch.Query(address, POI_SEARCH_TYPE
                    , initialLocation == null ? "上海市" : initialLocation.getCity());
            query.setCityLimit(false);
            query.setPageSize(50);
            poiSearch.setQuery(query);
            // Results arrive asynchronously in the PoiSearchCallback built with isArround false,
            // which replaces the list.
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    protected void initData() {
        // Each requested permission yields one Permission, and toList gathers them so onNext sees
        // both at once.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .toList()
                .subscribe(new SimpleSubscriber<List<Permission>>() {
                    @Override
                    public void onNext(List<Permission> permissions) {
                        boolean hasPermission = false;
                        if (permissions != null) {
                            for (Permission permission : permissions) {
                                // A single grant is enough, so coarse location alone enables the
                                // searches; a null list counts as no permission.
                                if (permission.granted) {
                                    hasPermission = true;
                                }
                            }
                        }
                        mHasPermission = hasPermission;
                        if (mHasPermission) {
                            // Each search gets its own callback; the last flag decides whether a
                            // result replaces the list (false) or is appended to it (true).
                            poiSearch = MapUtils.createPoiSearch(SelectPostAddressActivity.this, null);
                            arroundPoiSearch = MapUtils.createPoiSearch(SelectPostAddressActivity.this, null);
                            poiSearch.setOnPoiSearchListener(
                                    new PoiSearchCallback(SelectPostAddressActivity.this, mLocationList, layoutManager, mLocationAdapter, mEtScheduleAddress, false));

                            arroundPoiSearch.setOnPoiSearchListener(
                                    new PoiSearchCallback(SelectPostAddressActivity.this, mLocationList, layoutManager, mLocationAdapter, mEtScheduleAddress, true));

                            locationClient = MapUtils.createLocationClient(SelectPostAddressActivity.this);
                            locationClient.setLocationListener(new PoiChangeCallback(SelectPostAddressActivity.this));
                            // 开始定位
                            locationClient.startLocation();
                            showLoading(R.string.loading);
                            showNoPermissionView(false);
                        } else {
                            // 更新无权限页面
                            showNoPermissionView(true);
                        }
                    }
                });
    }

    /**
     * Shows either the no-permission panel or the address list, never both.
     */
    private void showNoPermissionView(boolean isShow) {
        mLlNoLocationPermission.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mRvAddressList.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Reaches the activity, list, layout manager and adapter only through weak references, so a
     * pending search does not keep them reachable; each one is checked for null before use.
     */
    private static class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {

        private WeakReference<Context> mWeakReference;
        private WeakReference<Boolean> mIsArroundWeakReference;
        private WeakReference<List<Location>> mListWeakReference;
        private WeakReference<RecyclerView.LayoutManager> mLayoutManagerWeakReference;
        private WeakReference<SelectPostAddressAdapter> mAdapterWeakReference;
        private WeakReference<EditText> mEditTextWeakReference;
        private WeakReference<Location> mLocationWeakReference;

        public PoiSearchCallback(SelectPostAddressActivity activity, List<Location> locationList,
                                 RecyclerView.LayoutManager layoutManager, SelectPostAddressAdapter adapter, EditText editText, boolean isArround) {
            mWeakReference = new WeakReference<>(activity);
            mListWeakReference = new WeakReference<>(locationList);
            mLayoutManagerWeakReference = new WeakReference<>(layoutManager);
            mAdapterWeakReference = new WeakReference<>(adapter);
            mEditTextWeakReference = new WeakReference<>(editText);
            mIsArroundWeakReference = new WeakReference<>(isArround);
        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            Log.d(TAG, "onPoiSearched");
            // A failed or null response leaves the current list untouched.
            if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                return;
            }
            if (mWeakReference.get() != null) {
                // Keyword results replace the list. Nearby results are added after the current
                // location that searchArround put at index 0; for example, a nearby search
                // returning 20 places gives 21 rows.
                if (mListWeakReference.get() != null && !mIsArroundWeakReference.get()) {
                    mListWeakReference.get().clear();
                }
                if (mLayoutManagerWeakReference.get() != null) {
                    // Scrolls to the top so the new results are shown from their first row.
                    mLayoutManagerWeakReference.get().scrollToPosition(0);
                }
                if (mListWeakReference.get() != null) {
                    mListWeakReference.get().addAll(Location.transformPoiItemList2LocationList(poiResult.getPois()));

                }
                if (mAdapterWeakReference.get() != null) {
                    mAdapterWeakReference.get().notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

    /**
     * Forwards each location update to the activity while it still exists, holding it only weakly.
     */
    private static class PoiChangeCallback implements AMapLocationListener {

        private WeakReference<SelectPostAddressActivity> mWeakReference;

        public PoiChangeCallback(SelectPostAddressActivity selectPostAddressActivity) {
            mWeakReference = new WeakReference<>(selectPostAddressActivity);
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (mWeakReference.get() != null) {
                mWeakReference.get().setLocation(aMapLocation);
            }
        }
    }

    /**
     * Hides the loading dialog whatever the outcome. Error code 0 is the success branch: the fix
     * becomes initialLocation, flagged as the current city, and a nearby search starts. Any other
     * code shows the error text as a toast.
     */
    public void setLocation(AMapLocation aMapLocation) {
        hideLoading();
        if (aMapLocation.getErrorCode() == 0) {
            cityCode = aMapLocation.getCityCode();
            // A new Location object on each fix, so the next nearby search puts the latest fix at
            // the top of the list.
            initialLocation = new Location();
            initialLocation.setLatitude(aMapLocation.getLatitude());
            initialLocation.setLongitude(aMapLocation.getLongitude());
            initialLocation.setTitle(aMapLocation.getCity());
            initialLocation.setCityCode(aMapLocation.getCityCode());
            initialLocation.setCity(aMapLocation.getCity());
            initialLocation.setCurrentCity(true);

            Log.d(TAG, "onLocationChanged: " + aMapLocation.getCityCode());
            searchArround();
        } else {
            Toastor.showToast(this, aMapLocation.getErrorInfo());
            Log.e(TAG, "onLocationChanged: " + aMapLocation.getErrorInfo());
        }
    }

    private void searchArround() {
        // Needs both permission and a fix, so before the first fix, clearing the text box leaves
        // the list as it is.
        if (mHasPermission && initialLocation != null) {
            // Clears the list so that only the current location precedes the nearby results.
            mLocationList.clear();
            mLocationList.add(0, initialLocation);
            mLocationAdapter.notifyDataSetChanged();
            // The bound is rebuilt from the latest initialLocation on each call, as a circle of
            // radius 300 around it.
            arroundPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(initialLocation.getLatitude(), initialLocation.getLongitude()), 300));
            arroundPoiSearch.searchPOIAsyn();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_post_address;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void showLoading() {
        showLoading(R.string.loading);
    }

    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never built or is already hidden.
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }

    /**
     * Builds the dialog once, with an indeterminate spinner that outside touches cannot dismiss,
     * and reuses it afterwards; later calls show that same dialog with its first message.
     */
    public void showLoading(int message) {
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(message)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Stops updates and releases the location client before the base teardown; nulling the
        // field keeps a second call from reaching it again.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
