/*
 * Shows one of three collection lists, picked by the mViewType argument: 12 gives a two-column
 * grid of collected apps, 14 a list of collected charts, and any other value a searchable list of
 * collected records with an app filter in a right-hand drawer. Arguments arrive through Bundler
 * and the presenter through Dagger in initInjector. setView then builds the adapter and refresh
 * handling for the chosen mode, and initData shows list data passed in or asks the presenter to
 * load it. The presenter answers through renderMarkedList or renderMarkedRecordList, and
 * recordCollectionList stays the list that search text and the drawer filter are reapplied to.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventAppCollectionRefresh;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.ui.home.adapter.WorkBenchAppCollectionAdapter;
import com.lorbedor.presentation.ui.home.adapter.WorkBenchCollectedChartAdapter;
import com.lorbedor.presentation.ui.home.adapter.WorkBenchRecordCollectionAdapter;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkBenchRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.ICollectionListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICollectionListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class CollectionListActivity extends BaseActivityV2 implements ICollectionListView {

    /**
     * Launch arguments filled by Bundler.inject in initInjector; homeApps and recordCollectionList
     * stay null when the caller passes none, which makes initData fetch from the presenter
     * instead.
     */
    @Arg
    Company mCompany;
    @Arg
    int mViewType;
    @Arg
    ArrayList<HomeApp> homeApps;
    /**
     * Also replaced by renderMarkedRecordList; every search or filter change hands this whole list
     * to the record adapter again, so the narrowing happens in the adapter and this list is never
     * reduced here.
     */
    @Arg
    ArrayList<RecordCollectionBean> recordCollectionList;

    @Inject
    ICollectionListPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_collect)
    RecyclerView mRecycleView;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.refresh)
    RefreshLayout mRefresh;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.fl_drawer_container)
    FrameLayout mContainer;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    private WorkBenchAppCollectionAdapter mAppAdapter;
    private WorkBenchRecordCollectionAdapter mRecordAdapter;
    private WorkBenchCollectedChartAdapter mChartAdapter;
    /**
     * Drawer filter fragment; created only in record mode, so it is null for view types 12 and 14.
     */
    private WorkBenchRecordFilterFragment mFragment;


    /**
     * Click handler shared by the app and record adapters; the chart adapter never gets it. Only
     * the app-item and record-item callbacks act, and the others are left empty.
     */
    private MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener mListener = new MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener() {
        @Override
        public void onRecentAndCollectionClickListener(HomeApp data, int position, boolean isCollectionItem) {
            // A tapped item loses its new mark first and the app adapter redraws, so the marker is
            // gone from the grid.
            if (data.isNew) {
                data.isNew = false;
                mAppAdapter.notifyDataSetChanged();
            }
            // With no item name the tap targets the app itself: createType 1 opens a web page
            // built from the app's URL template, any other value the app detail screen. With a
            // name, mType 2 opens a worksheet view and mType 1 a custom page; other mType values
            // open nothing.
            if (TextUtils.isEmpty(data.mItemName)) {
                if (data.createType == 1) {
                    Bundler.webViewActivity(WorkSheetControlUtils.getHomeAppUrlTemplate(data), MyHomeAppsV2Fragment.class, "")
                            .mHideOption(true)
                            .start(context());
                } else {
                    Bundler.appDetailActivity(data).start(context());
                }
            } else if (data.mType == 2) {
                Bundler.newWorkSheetViewTabActivity(data.appId, new AppWorkSheet(data.mItemId), data.mSectionId)
                        .start(context());
            } else if (data.mType == 1) {
                // The custom page gets a URL template only for createType 1, built from the app's
                // template, project, app, first group id and item id; otherwise null is passed.
                String urlTemplate = null;
                if (data.createType == 1) {
                    urlTemplate = WorkSheetControlUtils.getHomeAppUrlTemplate(data.urlTemplate, data.projectId, data.appId, data.groupIds.get(0), data.mItemId);
                }
                Bundler.customPageActivity(new AppWorkSheet(data.mItemId))
                        .mAppId(data.appId)
                        .mGroupId(data.mSectionId)
                        .mCreateType(data.createType)
                        .mUrlTemplate(urlTemplate)
                        .start(context());
            }
        }

        @Override
        public void onMoreCollectionClickListener(int appSectionMaxLenght) {

        }

        @Override
        public void onRecordCollectionClickListener(RecordCollectionBean data) {
            // Focus is cleared and the keyboard hidden first, so the keyboard is not left open
            // from the search field when the record detail opens.
            mEtSearch.clearFocus();
            hideSoftKeyboard();
            Bundler.workSheetRecordDetailFragmentActivity(
                    data.worksheetId,
                    1,
                    2)
                    .mRowId(data.rowId)
                    .mAppId(data.appId)
                    .mWorkSheetView(new WorkSheetView(data.viewId))
                    .start(context());
        }

        @Override
        public void onProcessToDoClickListener(int toDoCount) {

        }

        @Override
        public void onProcessTodoItemClickListener(NewWorkflowDetailInfoEntity entity) {

        }

        @Override
        public void onProcessTodoSwitchListener(int groupType, int workflowType, int selectionCount) {

        }
    };

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter; Bundler.inject then copies the intent extras into the @Arg
        // fields. setView and initData branch on those fields, so both must be filled before they
        // run.
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Mode 12: a two-column grid of apps, with the adapter's number limit switched off.
        if (mViewType == 12) {
            setTitle(getString(R.string.app_collection));
            mAppAdapter = new WorkBenchAppCollectionAdapter(mViewType);
            mAppAdapter.setIsNeedLimitNum(false);
            GridLayoutManager appManager = new GridLayoutManager(this, 2);
            mRecycleView.setLayoutManager(appManager);
            mRecycleView.setAdapter(mAppAdapter);
            mAppAdapter.setWorkBenchClickListener(mListener);
        } else if (mViewType == 14) {
            setTitle(R.string.bench_collected_chart);
            // Mode 14: padding removed and a plain vertical list; no click listener is attached to
            // chart items.
            mRecycleView.setPadding(0, 0, 0, 0);
            mChartAdapter = new WorkBenchCollectedChartAdapter();
            mChartAdapter.setIsLimitSize(false);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRecycleView.setLayoutManager(manager);
            mRecycleView.setAdapter(mChartAdapter);
        } else {
            setTitle(R.string.record_collection);
            // Record mode shows the search bar and puts the filter fragment into the drawer
            // container; commitAllowingStateLoss lets the add go ahead even if the activity state
            // was already saved, where commit would throw.
            mLlSearch.setVisibility(View.VISIBLE);
            mFragment = Bundler.workBenchRecordFilterFragment().create();
            mFragment.setContainerView(this);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_drawer_container, mFragment).commitAllowingStateLoss();
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRecycleView.setLayoutManager(manager);
            mRecordAdapter = new WorkBenchRecordCollectionAdapter();
            mRecordAdapter.setIsLimitNum(false);
            mRecordAdapter.setShowTime(true);
            mRecycleView.setAdapter(mRecordAdapter);
            mRecordAdapter.setWorkBenchClickListener(mListener);
        }
        // Pull to refresh repeats the same load as initData for the current mode, without the
        // shortcut for launch data; the spinner stops when stopRefresh is called.
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mViewType == 12) {
                    mPresenter.getMarkedApp(mCompany);
                } else if (mViewType == 14) {
                    mPresenter.getMarkedRecord(mCompany, 2);
                } else {
                    mPresenter.getMarkedRecord(mCompany);
                }
            }
        });
        initClick();
    }

    private void initClick() {
        // The filter icon opens the right-hand drawer holding the filter fragment.
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
                                                   @Override
                                                   public void call(Void aVoid) {
                                                       mDrawerLayout.openDrawer(Gravity.RIGHT);
                                                   }
                                               }
        );
        // The toggle is used only as a drawer listener, and no toolbar is passed. When the drawer
        // closes, the app id selected in the fragment tints the filter icon blue if set or gray if
        // empty, then the records are refiltered by that id.
        mDrawerLayout.addDrawerListener(new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Modes 12 and 14 have no filter fragment, so closing the drawer changes nothing
                // there.
                if (mFragment == null) {
                    return;
                }
                String currentAppId = mFragment.getSelectedAppId();
                if (!TextUtils.isEmpty(currentAppId)) {
                    mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
                } else {
                    mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
                }
                renderMarkedRecordByAppId(currentAppId);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing search applies the typed word, refills the adapter from the full list,
                // toggles the empty view and hides the keyboard; returning false leaves the event
                // unconsumed for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mRecordAdapter.setSearchWord(v.getText().toString());
                    handlerEmptyRecycleviewShow(mRecordAdapter.setData(recordCollectionList));
                    hideSoftKeyboard();
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke already reapplies the search against the full
                // recordCollectionList, the same steps as the search action.
                mRecordAdapter.setSearchWord(s.toString());
                handlerEmptyRecycleviewShow(mRecordAdapter.setData(recordCollectionList));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // List data passed at launch is shown straight away, and the presenter loads data only
        // when none was passed. In record mode the passed list also goes to the filter fragment.
        if (mViewType == 12) {
            if (homeApps != null) {
                mAppAdapter.setData(homeApps);
            } else {
                mPresenter.getMarkedApp(mCompany);
            }
        } else if (mViewType == 14) {
            if (recordCollectionList != null) {
                mChartAdapter.setData(recordCollectionList);
            } else {
                mPresenter.getMarkedRecord(mCompany, 2);
            }
        } else {
            if (recordCollectionList != null) {
                mRecordAdapter.setData(recordCollectionList);
                mFragment.setMarkedData(recordCollectionList);
            } else {
                mPresenter.getMarkedRecord(mCompany);
            }
        }
    }

    @Override
    public void renderMarkedList(HomeAppsOutDataV2 homeAppsOutDataV2) {
        // The full result is posted on the event bus as EventAppCollectionRefresh before display,
        // so other subscribers get the same app collection. Only mMarkAppItems is shown here, and
        // setData's result decides between the list and the empty view.
        MDEventBus.getBus().post(new EventAppCollectionRefresh(homeAppsOutDataV2));
        handlerEmptyRecycleviewShow(mAppAdapter.setData(homeAppsOutDataV2.mMarkAppItems));
    }

    @Override
    public void renderMarkedRecordList(List<RecordCollectionBean> items) {
        // Chart mode stores the list, hands it to mChartAdapter and toggles the empty view.
        // A null or empty list shows the empty layout.
        if (mViewType == 14) {
            recordCollectionList = (ArrayList<RecordCollectionBean>) items;
            if (recordCollectionList != null) {
                mChartAdapter.setData(recordCollectionList);
            }
            handlerEmptyRecycleviewShow((items != null && items.size() != 0));
        } else {
            // Record mode: the adapter gets the new list with whatever search word and app id it
            // already holds, its result picks list or empty view, and the filter fragment receives
            // the same list.
            recordCollectionList = (ArrayList<RecordCollectionBean>) items;
            handlerEmptyRecycleviewShow(mRecordAdapter.setData(recordCollectionList));
            mFragment.setMarkedData((ArrayList<RecordCollectionBean>) items);
        }
    }


    /**
     * Stores the drawer's app id on the record adapter and refills from the full list; an empty id
     * is passed on as is.
     */
    private void renderMarkedRecordByAppId(String appid) {
        mRecordAdapter.setFilterAppId(appid);
        handlerEmptyRecycleviewShow(mRecordAdapter.setData(recordCollectionList));
    }

    @Override
    protected void initToolbar() {
        // The bound toolbar is copied to the base class field before super.initToolbar, which
        // works on mToolbar.
        mToolbar = toolbar;
        super.initToolbar();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * true shows the list and hides the empty layout, and false does the reverse. Callers pass
     * whatever the adapter's setData returned, or whether the list is non-empty.
     */
    private void handlerEmptyRecycleviewShow(boolean show) {
        if (show) {
            mRecycleView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh spinner started by the listener in setView.
        mRefresh.setRefreshing(false);
    }

    /**
     * Closing the drawer fires onDrawerClosed from initClick, which applies the app chosen in the
     * filter fragment.
     */
    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_list;
    }
}
