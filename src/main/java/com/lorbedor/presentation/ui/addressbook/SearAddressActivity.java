/*
 * Lets the user type a keyword, runs paged POI searches around the device's last location fix, and
 * lists the results so that one can be picked. Text changes are debounced, and each settled
 * keyword restarts the search at page 1. Scrolling near the end of the list asks for the next page
 * on the same query object, and onPoiSearched merges each page into locationList, which the
 * adapter shows. A location client started from initData updates mLocation; later searches use it
 * for the city and, when mLocationLimit is non-zero, for a circular bound. Picking an item posts
 * an EventSearchLocationClick and closes the screen, while mIsLoading and mHasNextPage pass paging
 * state between the scroll listener and the search callback.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressLocationAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.EventSearchLocationClick;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.addressbook.view.ISearchAddressView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.system.LocationUtils;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 描    述：关联位置搜索
 */

public class SearAddressActivity extends BaseActivityV2 implements ISearchAddressView, PoiSearch.OnPoiSearchListener {

    private static final String TAG = "SearAddressActivity";
    /**
     * The five view fields are package-visible because the generated view binder assigns them
     * directly and clears them again on unbind.
     */
    Toolbar mToolbarBase;
    DrawerLayout mDl;
    SearchView mSearchView;
    RecyclerView mRvFilter;
    TextView textview_no_data;

    /**
     * These fields are filled from the launching intent's extras by the generated bundler. A
     * mLocationLimit of 0 means the search has no distance limit.
     */
    String uniqueId;
    String mKeyWords;
    Class mClass;
    String mId;
    int mLocationLimit;
    private AddressLocationAdapter addressLocationAdapter;
    private LinearLayoutManager layoutManager;

    /**
     *  定位相关
     * */
//    1.定义一个AMapLocationClient类的一个对象。
    private AMapLocationClient locationClient;
//    2.定义一个AMapLocationListener定位回调监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                StringBuilder sb = new StringBuilder();
                // An error code of 0 marks a successful fix; for any other code only the error
                // details are gathered.
                if (location.getErrorCode() == 0) {
                    // Only a successful fix is stored; after a failed one, startSearch keeps the
                    // last good fix, or the default city with no radius.
                    mLocation = location;
                    sb.append("定位类型: ").append(location.getLocationType()).append("\n");
                    sb.append("经    度    : ").append(location.getLongitude()).append("\n");
                    sb.append("纬    度    : ").append(location.getLatitude()).append("\n");
                    sb.append("精    度    : ").append(location.getAccuracy()).append("米\n");
                    sb.append("提供者    : ").append(location.getProvider()).append("\n");
                    sb.append("速    度    : ").append(location.getSpeed()).append("米/秒\n");
                    sb.append("角    度    : ").append(location.getBearing()).append("\n");
                    sb.append("星    数    : ").append(location.getSatellites()).append("\n");
                    sb.append("国    家    : ").append(location.getCountry()).append("\n");
                    sb.append("省            : ").append(location.getProvince()).append("\n");
                    sb.append("市            : ").append(location.getCity()).append("\n");
                    sb.append("城市编码 : ").append(location.getCityCode()).append("\n");
                    sb.append("区            : ").append(location.getDistrict()).append("\n");
                    sb.append("区域 码   : ").append(location.getAdCode()).append("\n");
                    sb.append("地    址    : ").append(location.getAddress()).append("\n");
                    sb.append("兴趣点    : ").append(location.getPoiName()).append("\n");
                    currentCity = location.getCityCode();
                } else {
                    sb.append("错误码:").append(location.getErrorCode()).append("\n");
                    sb.append("错误信息:").append(location.getErrorInfo()).append("\n");
                    sb.append("错误描述:").append(location.getLocationDetail()).append("\n");
                }
            }
        }
    };

    //    搜索结果地点
    private List<Location> locationList = new ArrayList<>();

    //    已选中的地点
    private List<Location> selectedList = new ArrayList<>();

    private MaterialDialog mCreatingDialog;
    private AutoCompleteTextView searchTextView;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    private AMapLocation mLocation;
    /**
     * mIsLoading is true from the moment a request is sent until onPoiSearched runs, which stops
     * the scroll listener from firing overlapping page requests.
     */
    private boolean mIsLoading;
    private boolean mHasNextPage;
    public final int mDefaultPage = 1;
    /**
     * Starts at mDefaultPage. A new keyword resets it, and loadMoreData increments it for each
     * further page.
     */
    private int mCurrentPage = 1;
    /**
     * A page that comes back with exactly this many items is taken to mean more pages may follow.
     */
    private int mPageSize = 30;
    private String currentCity = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sear_address;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Fills the intent-backed fields such as mKeyWords and mLocationLimit.
        Bundler.inject(this);
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    protected final void initToolbar() {
        // The layout supplies its own toolbar, so it is handed to the base class's mToolbar before
        // the base setup runs.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected final void setStatusBar() {
    }

    @Override
    protected void setView() {
        mSearchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.toolbar_default));

        searchTextView = initSearchView();

        // The starting keyword is set before the text-change stream subscribes. The stream emits
        // the current text on subscribe, so this keyword also triggers the first search after the
        // debounce.
        searchTextView.setText(mKeyWords);
//        先设置后再加入change监听
        searchTextView.setSelection(searchTextView.getText().length());

        RxTextView.textChanges(searchTextView)
                .debounce(600, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mKeyWords = s;
                        startSearch(mKeyWords);
                    }
                });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view ends the whole screen rather than just collapsing the
                // field.
                finish();
                return true;
            }
        });

        setListener();
    }

    /**
     * Builds a fresh query for page 1 and sends it asynchronously. The query names the city of the
     * last fix, or a fixed default city when no fix exists yet. City limiting is off, so results
     * can come from outside that city.
     */
    private void startSearch(String search) {
        mCurrentPage = 1;
        query = new PoiSearch.Query(search, "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", mLocation == null ? "上海市" : mLocation.getCity());

        query.setPageSize(mPageSize);
        query.setPageNum(mCurrentPage);
        query.setCityLimit(false);

        try {
            // If the constructor throws, poiSearch keeps whatever instance it held before, which
            // may be null; the null checks below then skip the bound and the request.
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // A bound is applied only when a radius was passed in and a fix exists. For example, a
        // limit of 500 restricts results to 500 metres around the last fix.
        if (mLocationLimit != 0 && mLocation != null ) {
            LatLonPoint lp = new LatLonPoint(mLocation.getLatitude(), mLocation.getLongitude());         //设置中心点
            if (poiSearch != null) {
                poiSearch.setBound(new PoiSearch.SearchBound(lp, mLocationLimit, false));  //设置搜索区域为以lp点为圆心，其周围mLocationLimit米范围
            }
        }

        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
        // This is set even when no request could be sent.
        mIsLoading = true;
    }

    /**
     * 开始下一页的POI搜索
     */
    private void startSearchNext() {
        if (poiSearch != null) {
            // The shared query object already has its page number advanced by loadMoreData, so
            // setting it again sends the next page.
            poiSearch.setQuery(query);// 设置下一页的查询条件
            poiSearch.searchPOIAsyn();
            mIsLoading = true;
        }
    }

    private void setListener() {
        layoutManager = new LinearLayoutManager(this);
        mRvFilter.setLayoutManager(layoutManager);

//        地点列表 adapter
        addressLocationAdapter = new AddressLocationAdapter(locationList,selectedList,this);
        mRvFilter.setAdapter(addressLocationAdapter);

//        设置位置被点击之后
        addressLocationAdapter.setOnAddressItemClickListener(new OnAddressItemClickListener() {
            @Override
            public void onAddressItemClick(int postion, Location location) {
                // Only one location can be selected at a time, so the previous choice is cleared
                // first.
                selectedList.clear();
                selectedList.add(location);
//                直接更新数据
                addressLocationAdapter.notifyDataSetChanged();

                // The event carries the chosen location, the keyword and the whole current result
                // list, so whoever receives it can rebuild the search state; the screen then
                // closes.
                EventSearchLocationClick searchLocationClick = new EventSearchLocationClick(location, mKeyWords, locationList);
                MDEventBus.getBus().post(searchLocationClick);
                finish();
            }
        });

        mRvFilter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (locationList.size() <= 0) {
                    return;
                }
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Loads more when the items not yet shown fit behind the first visible position.
                // For example, with 30 items and 10 visible, it triggers once the first visible
                // index reaches 20.
                if (!mIsLoading && mHasNextPage && (totalItemCount - visibleItemCount) <= firstVisibleItemPosition) {
                    loadMoreData();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
//                        添加上下滑手动关闭键盘
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyBoardUtils.hideKeyboard(mSearchView);
                    mSearchView.clearFocus();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    /**
     * The page number is advanced on the existing query rather than building a new one. The
     * loading dialog appears only for these follow-up pages, because startSearch does not show it.
     */
    private void loadMoreData() {
        mIsLoading = true;
        if (query != null) {
            mCurrentPage++;
            query.setPageNum(mCurrentPage);
            startSearchNext();
            showLoading();
        }
    }

    private AutoCompleteTextView initSearchView() {
        // Removing the width cap lets the search field span the toolbar. The no-extract flag keeps
        // the keyboard from switching to a full-screen editor in landscape, and
        // setIconified(false) opens the field expanded.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        mSearchView.setImeOptions(mSearchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        mSearchView.setIconified(false);

        AutoCompleteTextView editText = (AutoCompleteTextView) mSearchView.findViewById(R.id.search_src_text);
        searchTextView = editText;
//        设置光标
        try {
            // The cursor drawable is set by reflection on a private TextView field. Any failure is
            // only printed, and the field keeps its default cursor.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(editText, R.drawable.cursor);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return editText;
    }

    @Override
    protected void initData() {
        boolean hasLocationPermission = LocationUtils.getInstance(this).checkLocationPermission();
        // Without location permission no client is started, so searches always use the default
        // city and no radius.
        if (hasLocationPermission) {
            initLocation();
        } else {
            showNodata();
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
//      初始化定位
        try {
            // The privacy calls are made before the location client is created. Any exception is
            // printed and leaves locationClient null, so no fix ever arrives.
            MapsInitializer.updatePrivacyShow(this, true, true);
            MapsInitializer.updatePrivacyAgree(this, true);
            locationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            locationClient.setLocationListener(locationListener);
            locationClient.startLocation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showNodata() {
        textview_no_data.setVisibility(View.VISIBLE);
        int locationLimit = mLocationLimit;
        // A limit of 0 picks the message for unlimited searches; otherwise the limit in metres is
        // formatted into the message.
        if (locationLimit == 0) {
            textview_no_data.setText(R.string.no_poi_search_no_limit);
        } else {
            textview_no_data.setText(getString(R.string.no_poi_search_limit, locationLimit));
        }
    }

    @Override
    public void hideNodata() {
        textview_no_data.setVisibility(View.INVISIBLE);
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and released after the base teardown; destroyLocation
        // also nulls the field, so repeated calls do nothing.
        super.onDestroy();
        stopLocation();
        //释放资源
        destroyLocation();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Loading state is cleared before any checks, so paging can resume even after a failed or
        // empty response.
        hideLoading();
        mIsLoading = false;
        if (poiResult == null || poiResult.getQuery() == null) {
            mHasNextPage = false;
            // The no-data message appears only for a first page; an empty later page just ends
            // paging and keeps the items already shown.
            if (mCurrentPage == mDefaultPage) {
                showNodata();
            }
            return;
        }
        // Results are applied only when the returned query equals the current one, so a late
        // response from a superseded search is dropped.
        if (poiResult.getQuery().equals(query)) {// 是否是同一条
            List<PoiItem> poiItemList = poiResult.getPois();// 取得当前页的poiItem数据
            // A first page replaces both the results and the selection; later pages are appended.
            if (mCurrentPage == mDefaultPage) {
                locationList.clear();
                selectedList.clear();
            }
            if (poiItemList != null && poiItemList.size() > 0) {
                // Only a completely full page marks that more may follow. A partly full page
                // leaves mHasNextPage as it was.
                if (poiItemList.size() == mPageSize) {
                    mHasNextPage = true;
                }
                hideNodata();
                locationList.addAll(Location.transformPoiItemList2LocationList(poiItemList));
            } else {
                mHasNextPage = false;
                if (mCurrentPage == mDefaultPage) {
                    showNodata();
                }
            }
            addressLocationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    @Override
    public void showLoading() {
        // The dialog is built once with outside-touch and auto dismissal turned off, then reused
        // for every later load.
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.loading_dot)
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
    public void hideLoading() {
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }
}
