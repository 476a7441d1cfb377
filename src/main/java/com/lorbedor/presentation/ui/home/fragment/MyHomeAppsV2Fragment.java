/*
 * Shows the home workbench for the selected company: a header with the company name and a
 * switcher, search and app-library entries, and a RecyclerView whose MyHomeGroupAppOutV2Adapter
 * renders app groups, favorites, recent items, to-do workflow items and collected charts. Loading
 * goes through the injected presenter. initData calls refreshDataFromNet, results arrive through
 * the IMyHomeAppsV2View methods, renderCompany stores the company and calls getDatasByCompany, and
 * the render callbacks fill the adapter. Expand states for all apps, external apps and single
 * groups live in fields; setView reads them from preferences and onPause writes them back. Event
 * bus subscriptions, registered in initInjector and removed in onDestroy, trigger reloads asked
 * for by other screens.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.AllWorkBenchByProject;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventAppCollectionRefresh;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventChangeAppGroupMark;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;
import com.lorbedor.presentation.ui.home.view.IMyHomeAppsV2View;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MyHomeAppsV2Fragment extends BaseFragmentV2 implements IMyHomeAppsV2View {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.iv_select_company)
    ImageView mIvSelectCompany;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.ll_app_library)
    LinearLayout mLlAppLibrary;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.rl_top_company_library)
    RelativeLayout mRlTopCompanyLibrary;

    private MyHomeGroupAppOutV2Adapter mAdapter;
    @Inject
    IHomeAppsV2Presenter mPresenter;

    private HomeAppsOutDataV2 mDatas;
    private Company mSelectCompany;
    private List<Company> mCompanIes;
    /**
     * Lets onResume skip the first resume, because initData already starts the first load. Later
     * resumes reload only the to-do data.
     */
    private boolean isFirstLaunch = true;
    /**
     * The to-do type handed to the presenter. It starts at 4, becomes the parent index when the
     * user switches to-do tabs, and a value of 0 marks opened workflow details as created by the
     * user.
     */
    private int todoSelectType = 4;
    private boolean mIsAllAppsExpend;           //全部应用是否展开
    private boolean mIsExternalExpand;
    /**
     * Despite the name, this holds the ids of groups the user has collapsed. renderHomeAppsData
     * expands a group only when its id is absent here. It is stored in preferences as a JSON
     * string array.
     */
    private List<String> mAppsGroupExpendList = new ArrayList<>();  //应用分组是否展开
    /**
     * Kept so the more-collections screen for archive type 11 can receive it.
     */
    private List<RecordCollectionBean> mRecordCollectionList;  //收藏的工作表及视图
    /**
     * Kept so the more-collections screen for archive type 14 can receive it.
     */
    private List<RecordCollectionBean> mColectedCharts;  //收藏的图表
    private SkeletonScreen mSkeleton;
    /**
     * Bound to the main looper so the delayed reload after a company is created runs on the UI
     * thread. onDestroy clears its pending callbacks.
     */
    private final Handler mDelayHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initInjector() {
        // onDestroy undoes this registration. Without it the @Subscribe methods below never
        // receive events.
        MDEventBus.getBus().register(this);
        Bundler.inject(this);
        DaggerHomeComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        // The app library entry shows only when the OemTypeEnumBiz check passes.
        // renderHomeAppsData may hide it again later.
        mLlAppLibrary.setVisibility(OemTypeEnumBiz.isLorbeDor()? View.VISIBLE: View.GONE);
        // 初始化应用分组是否展开，从 pref 中读取。
        mIsAllAppsExpend = util().preferenceManager().uGet("all_apps_expend_statue", true);
        String json = util().preferenceManager().uGet("apps_group_expend_statue", "");
        // Gson returns null for the empty default string, and the null check below replaces that
        // with an empty list. A stored value such as ["g1"] gives a one-element list.
        mAppsGroupExpendList = new Gson().fromJson(json, new TypeToken<List<String>>(){}.getType());
        mIsExternalExpand = util().preferenceManager().uGet("external_expend_statue", true);
        if (mAppsGroupExpendList == null) {
            mAppsGroupExpendList = new ArrayList<>();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyHomeGroupAppOutV2Adapter(context());
        mAdapter.setAllAppsAndExternalStatus(mIsAllAppsExpend, mIsExternalExpand);
        // The skeleton wraps the real adapter and shows one frozen, shimmering placeholder item
        // until hideSkeletonScreen hides it.
        mSkeleton = Skeleton.bind(mRecyclerView)
                .adapter(mAdapter)
                .shimmer(true)
                .frozen(true)
                .color(R.color.bench_skeleton_animate_color)
                .duration(1200)
                .count(1)
                .load(R.layout.item_bench_skeleton)
                .show();
        // The presenter gets the to-do type before the first load so that it requests the matching
        // list.
        mPresenter.setTodoViewType(todoSelectType);
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the isPrivateAndVersionLowVersion check for 5.2.0 is true, no to-do reload happens
        // on resume at all.
        if (!OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.2.0")) {
            if (!isFirstLaunch) {
                mPresenter.getTodoCountAndList();
            } else {
                isFirstLaunch = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 缓存应用分组是否展开
        util().preferenceManager().uPut("all_apps_expend_statue", mIsAllAppsExpend);
        util().preferenceManager().uPut("apps_group_expend_statue", new Gson().toJson(mAppsGroupExpendList));
        util().preferenceManager().uPut("external_expend_statue", mIsExternalExpand);
    }

    private void initClick() {
        RxViewUtil.clicks(mRlSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(7).start(getActivity());
            }
        });
        RxViewUtil.clicks(mLlAppLibrary).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.appCategoryListH5Activity().start(getActivity());
            }
        });
        // Pull to refresh forces a network reload through refreshDataFromNet(true).
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDataFromNet(true);
            }
        });
        RxViewUtil.clicks(mLlCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The arrow is visible only when there is more than one company, so taps on a
                // single-company header do nothing.
                if (mIvSelectCompany.getVisibility() == View.VISIBLE) {
                    mPresenter.getCompaniesAndSelect();
                }
            }
        });

        mAdapter.setOnHomeAppActionListener(new MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener() {
            @Override
            public void onAppClick(HomeApp appItem) {
                // Clearing isNew and redrawing removes the new marker once the app has been
                // opened.
                if (appItem.isNew) {
                    appItem.isNew = false;
                    mAdapter.notifyDataSetChanged();
                }
                //线上 createType == null || createType == 0
                //外部应用 createType == 1
                if (appItem.createType == 1) {
                    // Reached for createType 1. The URL comes from WorkSheetControlUtils, and the
                    // web view's options are hidden. Any other createType opens the native app
                    // detail.
                    Bundler.webViewActivity(WorkSheetControlUtils.getHomeAppUrlTemplate(appItem), MyHomeAppsV2Fragment.class, "").mHideOption(true).start(getActivity());
                } else {
                    Bundler.appDetailActivity(appItem).start(getActivity());
                }
            }

            @Override
            public void onGroupTabClick() {
                Bundler.homeAppGroupListActivity(mSelectCompany).start(getActivity());
            }

            @Override
            public void onExpendToogle() {
            }

            @Override
            public void onAppsGroupExpendClick(HomeAppGroup groups, int expendType, int position) {
                // expendType 2 toggles the all-apps section and 4 toggles the external section;
                // both are pushed to the adapter immediately. Any other value only toggles the
                // group id in mAppsGroupExpendList, which is persisted and applied on the next
                // renderHomeAppsData.
                if (expendType == 2) {
                    mIsAllAppsExpend = !mIsAllAppsExpend;
                    mAdapter.setAllAppsAndExternalStatus(mIsAllAppsExpend, mIsExternalExpand);
                } else if (expendType == 4) {
                    mIsExternalExpand = !mIsExternalExpand;
                    mAdapter.setAllAppsAndExternalStatus(mIsAllAppsExpend, mIsExternalExpand);
                } else {
                    handleAppGroupExpendStatus(groups);
                }
            }

            @Override
            public void dragEnd(String projectId, int position, String appId, HomeAppGroup homeGroup) {
                // The drop position is sent as a string. If the presenter reports failure through
                // updateSortFailed, the data is reloaded.
                mPresenter.updateSort(projectId, String.valueOf(position), appId, homeGroup);
            }

            @Override
            public void addApp(String companyId, HomeAppGroup homeGroup) {
                // The dialog uses the selected company's id rather than the companyId argument, so
                // mSelectCompany must be set at this point.
                showCreateAppBottomSheet(mSelectCompany.companyId, homeGroup);
            }

            @Override
            public void onEmptyClick() {
                Bundler.companyNetworkActivity().start(getActivity());
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // top stays 0 when no child is attached, which keeps refresh enabled for an empty
                // list.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    View childAt = recyclerView.getChildAt(0);
                    top = childAt.getTop();
                }
                // Refresh is allowed only while the first attached child starts at or below the
                // list's top edge. For example, top -40 after scrolling disables it and top 0
                // enables it again, so pulling down mid-list scrolls instead of refreshing.
                mSwipeRefresh.setEnabled(top >= 0);
            }
        });
        mAdapter.setOnWorkBenchClickListener(new MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener() {
            //待办（审批）
            @Override
            public void onProcessToDoClickListener(int type) {
                // Types 0, 1 and 2 open parent tab 0 at child 0, 1 or 2. Types 3 and 4 open parent
                // tabs 1 and 2. Any other type is ignored.
                if (type == 0) {
                    Bundler.newWorkFlowToDoPagerActivity(null).parentIndex(0).childIndex(0).start(getActivity());
                } else if (type == 1) {
                    Bundler.newWorkFlowToDoPagerActivity(null).parentIndex(0).childIndex(1).start(getActivity());
                } else if (type == 2) {
                    Bundler.newWorkFlowToDoPagerActivity(null).parentIndex(0).childIndex(2).start(getActivity());
                } else if (type == 3) {
                    Bundler.newWorkFlowToDoPagerActivity(null).parentIndex(1).start(getActivity());
                }
                else if (type == 4) {
                    Bundler.newWorkFlowToDoPagerActivity(null).parentIndex(2).start(getActivity());
                }

            }

            //待办（审批）
            @Override
            public void onProcessTodoSwitchListener(int position, int parent, int child) {
                // The parent index becomes the to-do type used by the presenter and by the detail
                // screen's mIsMyCreated flag. position only moves the adapter's selection.
                todoSelectType = parent;
                mAdapter.setListTodoSelectNum(position);
                mPresenter.setTodoViewType(parent);
                mPresenter.getTodoList();

            }

            //审批item点击
            @Override
            public void onProcessTodoItemClickListener(NewWorkflowDetailInfoEntity workFlowInfoEntity) {

                // mIsMyCreated is true only when the current to-do type is 0. Details opened from
                // here are always marked unfinished.
                Bundler.workflowDetailActivity(workFlowInfoEntity.mId, workFlowInfoEntity.workId,
                                workFlowInfoEntity.status, workFlowInfoEntity.currentWorkFlowNodes,
                                workFlowInfoEntity)
                        .mNodeType(workFlowInfoEntity.flowNodeType)
                        .mIsFinished(false)
                        .mIsMyCreated(todoSelectType == 0? true: false)
                        .start(getActivity());
            }

            //收藏的应用  sectionType:11 收藏的工作表   12 应用收藏  13 最近访问
            @Override
            public void onRecentAndCollectionClickListener(HomeApp homeApp, int sectionType, boolean isCollection) {
                String homeAppUrlTemplate;
                L.d(homeApp.toString());
                // Section 13: entries flagged isCollection open as apps, the same way as
                // onAppClick. Other entries open a worksheet view tab when mType is 2 or a custom
                // page when mType is 1; any other mType does nothing.
                if (sectionType == 13) {
                    if (isCollection) {
                        if (homeApp.isNew) {
                            homeApp.isNew = false;
                            mAdapter.notifyDataSetChanged();
                        }
                        //线上 createType == null || createType == 0
                        //外部应用 createType == 1
                        if (homeApp.createType == 1) {
                            Bundler.webViewActivity(WorkSheetControlUtils.getHomeAppUrlTemplate(homeApp), MyHomeAppsV2Fragment.class, "").mHideOption(true).start(getActivity());
                        } else {
                            Bundler.appDetailActivity(homeApp).start(getActivity());
                        }
                    } else {
                        if (homeApp.mType == 2) {
                            Bundler.newWorkSheetViewTabActivity(homeApp.appId, new AppWorkSheet(homeApp.mItemId), null).start(getActivity());
                        } else if (homeApp.mType == 1) {
                            Bundler.customPageActivity(new AppWorkSheet(homeApp.mItemId, homeApp.mItemName)).start(context());
                        }
                    }
                } else if (sectionType == 12) {
                    // Section 12: an entry with an empty mItemName is an app and opens like
                    // onAppClick. A named entry is an item inside an app and opens as a worksheet
                    // or custom page scoped to its mSectionId.
                    if (homeApp.isNew) {
                        homeApp.isNew = false;
                        mAdapter.notifyDataSetChanged();
                    }
                    if (TextUtils.isEmpty(homeApp.mItemName)) {
                        //线上 createType == null || createType == 0
                        //外部应用 createType == 1
                        if (homeApp.createType == 1) {
                            Bundler.webViewActivity(WorkSheetControlUtils.getHomeAppUrlTemplate(homeApp), MyHomeAppsV2Fragment.class, "").mHideOption(true).start(context());
                        } else {
                            Bundler.appDetailActivity(homeApp).start(context());
                        }
                    } else {
                        if (homeApp.mType == 2) {
                            Bundler.newWorkSheetViewTabActivity(homeApp.appId, new AppWorkSheet(homeApp.mItemId), homeApp.mSectionId).start(context());
                        } else if (homeApp.mType == 1) {
                            if (homeApp.createType == 1) {
                                // The URL is built from the template, project, app, the first
                                // group id and the item id, so groupIds must hold at least one
                                // entry here. Other create types pass a null template.
                                homeAppUrlTemplate = WorkSheetControlUtils.getHomeAppUrlTemplate(homeApp.urlTemplate, homeApp.projectId, homeApp.appId, homeApp.groupIds.get(0), homeApp.mItemId);
                            } else {
                                homeAppUrlTemplate = null;
                            }
                            Bundler.customPageActivity(new AppWorkSheet(homeApp.mItemId)).mAppId(homeApp.appId).mGroupId(homeApp.mSectionId).mCreateType(homeApp.createType).mUrlTemplate(homeAppUrlTemplate).start(context());
                        }
                    }
                }

            }

            @Override
            public void onRecordCollectionClickListener(RecordCollectionBean recordCollectionBean) {
                Bundler.workSheetRecordDetailFragmentActivity(recordCollectionBean.worksheetId, 1, 2).mRowId(recordCollectionBean.rowId).mAppId(recordCollectionBean.appId).mWorkSheetView(new WorkSheetView(recordCollectionBean.viewId)).start(context());
            }

            @Override
            public void onMoreCollectionClickListener(int archiveType) {
                // 12 opens the favorite-apps list with the current mMarkAppItems, so mDatas must
                // already be rendered. 13 only toggles the adapter's recent-items mode. 11 and 14
                // open the list with the stored worksheet favorites or collected charts. Other
                // types are ignored.
                if (archiveType == 12) {
                    //应用收藏
                    Bundler.collectionListActivity(mSelectCompany, archiveType)
                            .homeApps(mDatas.mMarkAppItems)
                            .start(context());
                } else if (archiveType == 13) {
                    //最近访问展开所有
                    mAdapter.changeRecentMode();
                } else if (archiveType == 11) {
                    Bundler.collectionListActivity(mSelectCompany, archiveType).recordCollectionList((ArrayList<RecordCollectionBean>) mRecordCollectionList).start(context());
                } else if (archiveType == 14) {
                    Bundler.collectionListActivity(mSelectCompany, archiveType).recordCollectionList((ArrayList<RecordCollectionBean>) mColectedCharts).start(context());
                }
            }

        });
    }

    private void refreshDataFromNet(boolean force) {
        // The skeleton is shown again before every load; hideSkeletonScreen removes it.
        mSkeleton.show();
        // force is passed on unchanged: true from pull to refresh and from the delayed reload
        // after a company is created, false from initData.
        mPresenter.getCurrentCompanyShow(force);
    }

    // 弹出 创建应用 BottomSheet
    private void showCreateAppBottomSheet(String companyId, HomeAppGroup homeGroup) {
        // When the OemTypeEnumBiz check fails, the name dialog opens directly. Otherwise a bottom
        // sheet opens whose single entry leads to the app library.
        if (!OemTypeEnumBiz.isLorbeDor()) {
            showCreateFromEmptyDialog(companyId, homeGroup);
        } else {
            new BottomSheet.Builder(getActivity())
                    .title(R.string.add_app_title)
                    .sheet(R.string.create_from_app_library, R.drawable.ic_store, R.string.create_from_app_library)
                    .listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int itemId = item.getItemId();
                            // Sheet items use string resource ids as their ids, so the tapped
                            // entry is found by comparing against R.string values.
                            if (itemId == R.string.create_custom_app) {
                                showCreateFromEmptyDialog(companyId, homeGroup);
                            } else if (itemId == R.string.create_from_app_library) {
                                Bundler.appCategoryListH5Activity().start(getActivity());
                            }
                            return false;
                        }
                    })
                    .show();
        }

    }

    private void showCreateFromEmptyDialog(String companyId, HomeAppGroup homeGroup) {
        new DialogBuilder(getActivity())
                .title(R.string.create_new_app)
                .input(res().getString(R.string.create_new_app_hint), "",
                        false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // A group with a non-empty id gets the new app created inside it.
                                // Otherwise the app is created for the company without a group.
                                if (homeGroup != null && !TextUtils.isEmpty(homeGroup.id)) {
                                    mPresenter.createGroupApp(companyId, input.toString(), homeGroup);
                                } else {
                                    mPresenter.createApp(companyId, input.toString());
                                }
                            }
                        }
                )
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }

    @Override
    public void showCompaniesSelect(List<Company> companies) {
        BottomSheet.Builder bottomSheetBuilder = new BottomSheet.Builder(getActivity())
                .title(R.string.switch_company);
        for (Company company : companies) {
            // Each item's id is the company's position found by indexOf, and the click handler
            // maps which back through companies.get. Equal entries both get the position of the
            // first one.
            bottomSheetBuilder.sheet(companies.indexOf(company),
                    company.getCompanyNameByLang(LanguageUtil.getLocalWebLang()));
        }
        bottomSheetBuilder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any exception while switching, such as an index out of range, is printed and the
                // rest of the switch is skipped. mSelectCompany may already have changed by then.
                try {
                    mSelectCompany = companies.get(which);
                    // The company is stored and shown first, then the skeleton appears and that
                    // company's data is loaded.
                    refreshCurrentCompanyShow(mSelectCompany);
                    mSkeleton.show();
                    getDatasByCompany();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_home_apps_v2;
    }

    @Override
    protected void initData() {
        // The first load is not forced, and onResume skips its own to-do reload on this first
        // pass.
        refreshDataFromNet(false);
    }

    @Override
    public void renderCompany(Company company, List<Company> companies) {
        mSelectCompany = company;
        mCompanIes = companies;
        //当前网络为0和1时，不显示选择公司箭头
        mIvSelectCompany.setVisibility(companies != null && companies.size() > 1 ? View.VISIBLE : View.GONE);
        // The header shows the company, and its data then loads with the same company already
        // stored in mSelectCompany.
        refreshCurrentCompanyShow(company);
        getDatasByCompany();
    }

    //切换公司时刷新不同的公司的数据
    private void getDatasByCompany() {
        // App settings are always requested. When the 5.2.0 check is true, apps come from
        // getHomeApps. Otherwise a company whose id is not company_outside_id uses
        // getHomeWorkBenchV2ByProject, and that id or a null company uses getHomeAppsV2. Favorites
        // are fetched with type 2 unless the 5.3.0 check is true.
        mPresenter.getAppSetting();
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.2.0")) {
            mPresenter.getHomeApps(mSelectCompany);
        } else {
            if (mSelectCompany != null && !util().res().getString(R.string.company_outside_id).equals(mSelectCompany.companyId)) {
                mPresenter.getHomeWorkBenchV2ByProject(mSelectCompany);
            } else {
                mPresenter.getHomeAppsV2(mSelectCompany);
            }
        }
        if (!OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.3.0")) {
            mPresenter.getAllFavorites(mSelectCompany, 2);
        }
    }

    private void refreshCurrentCompanyShow(Company company) {
        if (company != null) {
            // Saved as JSON under my_home_app_company_json on every call, so the last shown
            // company is kept. A null company changes nothing.
            util().preferenceManager().uPut("my_home_app_company_json",
                    new Gson().toJson(company));
            // The name is read from mSelectCompany; both callers set it to this same company just
            // before.
            mTvCompanyName.setText(mSelectCompany
                    .getCompanyNameByLang(LanguageUtil.getLocalWebLang()));
        }
    }

    @Override
    public void renderHomeAppsData(HomeAppsOutDataV2 data) {
        mDatas = data;
        // An empty project id is used when no company is selected.
        mAdapter.setProjectID(mSelectCompany != null ? mSelectCompany.companyId : "");
        mAdapter.setHasEmpty(isCompaniesEmpty());
        boolean hasExternal = data.hasExternal();
        boolean hasAlone = data.hasAlone();
        // For the company whose id is company_outside_id, the external section shows when real
        // companies or external apps exist. For any other company it needs both isShowExternal and
        // external apps. Example: that company with one real company and no external apps gives
        // true && (true || false), so the section is visible.
        mAdapter.setExternalVisiable((isCurrentCompanyIsExternal() && (!isCompaniesEmpty() || hasExternal)) || (!isCurrentCompanyIsExternal() && data.isShowExternal() && hasExternal));
        mAdapter.setPersonalVisiable(isCurrentCompanyIsExternal() && hasAlone);
        if (!OemTypeEnumBiz.isLorbeDor() && isCompaniesEmpty()) {
            mLlAppLibrary.setVisibility(View.GONE);
        }
        // handleGroupDatas runs on the data before the expand states are applied to its group
        // lists.
        data.handleGroupDatas();
        if (data.personalGroups !=null) {
            for (HomeAppGroup group : data.personalGroups) {
                // A group is expanded unless its id is in mAppsGroupExpendList, and groups with an
                // empty id are always expanded. Example: groups a and b with the list [b] give a
                // expanded and b collapsed.
                group.isExpended = TextUtils.isEmpty(group.id) || !mAppsGroupExpendList.contains(group.id);
            }
        }
        if (data.projectGroups !=null) {
            for (HomeAppGroup group : data.projectGroups) {
                group.isExpended = TextUtils.isEmpty(group.id) || !mAppsGroupExpendList.contains(group.id);
            }
        }
        mAdapter.setData(data);
    }


    private boolean isCurrentCompanyIsExternal() {
        return mSelectCompany != null && res().getString(R.string.company_outside_id).equals(mSelectCompany.companyId);
    }

    private boolean isCompaniesEmpty() {
        // True for a single entry whose id is empty or equals company_outside_id. Such a user
        // counts as having no companies, the same as a null or empty list.
        boolean isEmptyCompany = mCompanIes != null && mCompanIes.size() == 1 && (TextUtils.isEmpty(mCompanIes.get(0).companyId) || mCompanIes.get(0).companyId.equals(res().getString(R.string.company_outside_id)));
        return mCompanIes == null || mCompanIes.isEmpty() || isEmptyCompany;
    }

    @Override
    public void postRefreshing(boolean isRefresh) { mSwipeRefresh.postRefreshing(isRefresh); }

    @Override
    public void showCreateAppNumberOverDialog(String msg) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .title(R.string.company_app_num_max_title)
                .content(res().getString(R.string.company_app_num_max_content, 1))
                .show();
    }

    @Override
    public void createAppSuccess(String projectId, CreateApp createApp, String appName, String
            appColor, HomeAppGroup group) {
        // The new app is added locally instead of reloaded. It is marked new, added to its group
        // when mDatas holds that group (creating the group's app list if it is null), added to
        // allApps, and then the adapter is redrawn. mDatas must already be rendered.
        HomeApp homeApp = new HomeApp();
        homeApp.appId = createApp.appId;
        homeApp.iconUrl = createApp.iconUrl;
        homeApp.name = appName;
        homeApp.setIconColor(appColor);
        homeApp.projectId = projectId;
        homeApp.isNew = true;
        if (group != null && !TextUtils.isEmpty(group.id)) {
            HomeAppGroup homeAppGroup = mDatas.getGroupById(group.id);
            if (homeAppGroup != null) {
                if (homeAppGroup.mApps == null) {
                    homeAppGroup.mApps = new ArrayList<>();
                }
                homeAppGroup.mApps.add(homeApp);
                homeAppGroup.appIds.add(homeApp.appId);
            }
        }
        if (mDatas.allApps!=null) {
            mDatas.allApps.add(homeApp);
        }
        mAdapter.notifyDataSetChanged();
        // 跳转应用详情界面
        Bundler.appDetailActivity(homeApp).start(getActivity());
    }

    @Override
    public void renderAppSetting(AppSettingWithCompanies appSetting) {
        mAdapter.setAppSettingCompanines(appSetting);
    }

    @Subscribe
    public void onEventRefreshAppsList(EventRefreshAppsList event) {
        // Another screen asked for a reload. Data for the current company is fetched again without
        // showing the skeleton.
        getDatasByCompany();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending delayed reload so it cannot run after destruction, then stops event
        // delivery.
        mDelayHandler.removeCallbacksAndMessages(null);
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void updateSortFailed() {
        getDatasByCompany();
    }

    //批量获取工作台
    @Override
    public void renderWorkBenchProject(AllWorkBenchByProject workBenchNets) {
        // The worksheet favorites are kept for the more-collections screen before the combined
        // home app data goes through renderHomeAppsData.
        mRecordCollectionList = workBenchNets.recordCollectionList;
        mAdapter.setWorkFlowUnreadCount(workBenchNets.mWorkFlowUnreadCount);
        mAdapter.setRecordCollectionData(workBenchNets.recordCollectionList);
        renderHomeAppsData(workBenchNets.mHomeAppsOutDataV2);
    }

    @Override
    public void refreshWorkflowInfo(AllWorkBenchByProject workBenchNets) {
        mAdapter.setWorkFlowUnreadCount(workBenchNets.mWorkFlowUnreadCount);
        mAdapter.setWorkFlowListInfo(workBenchNets.mWorkFlowTodoList);
        mAdapter.notifyTodoInfoChanged();
    }

    @Override
    public void renderNewWorkflowDetailInfos(ArrayList<NewWorkflowDetailInfoEntity> list) {
        // Posting to the RecyclerView runs the adapter update on the UI thread's message queue.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.setWorkFlowListInfo(list);
                mAdapter.notifyTodoInfoChanged();
            }
        });
    }

    @Override
    public void showSkeletonScreen() {
        mSkeleton.show();
    }

    @Override
    public void hideSkeletonScreen() {
        mSkeleton.hide();
    }

    @Override
    public void renderCollectedChart(List<RecordCollectionBean> list) {
        // Stored at once for the archive type 14 list, while the adapter update is posted.
        mColectedCharts = list;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.setCollectedChart(list);
                mAdapter.notifyTodoInfoChanged();
            }
        });
    }

    @Subscribe
    public void onEventRefreshAppCollection(EventAppCollectionRefresh event) {
        // The event already carries home app data, so it is rendered without a network call.
        renderHomeAppsData(event.homeAppsOutDataV2);
    }

    @Subscribe
    public void onEventInstallAppSuccess(EventInstallAppSuccess event) {
        getDatasByCompany();
    }
    // 创建网络后延迟一分钟刷新数据
    @Subscribe
    public void onEventInstallAppSuccess(CompanyCreateEvent event) {
        // The reload waits 60 000 ms, which is one minute. The runnable is removed if the
        // fragment is destroyed first.
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshDataFromNet(true);
            }
        }, 60000);

    }
    @Subscribe
    public void onEventChangeAppGroupMark(EventChangeAppGroupMark event) {
        // Only events that carry home app data trigger a reload, and the carried data itself is
        // not rendered. When the 5.2.0 check is true, or for company_outside_id or no company,
        // getHomeApps is used; otherwise getHomeAppsV3.
        if (event.mHomeAppsOutDataV2 != null) {
            if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.2.0")) {
                mPresenter.getHomeApps(mSelectCompany);
            } else {
                if (mSelectCompany != null && !util().res().getString(R.string.company_outside_id).equals(mSelectCompany.companyId)) {
                    mPresenter.getHomeAppsV3(mSelectCompany);
                } else {
                    mPresenter.getHomeApps(mSelectCompany);
                }
            }
        }
    }

    private void handleAppGroupExpendStatus(HomeAppGroup groups) {
        // Toggles the id: present means collapsed, so removing it expands the group and adding it
        // collapses the group.
        if (mAppsGroupExpendList.contains(groups.id)) {
            mAppsGroupExpendList.remove(groups.id);
        } else {
            mAppsGroupExpendList.add(groups.id);
        }
    }

    @Override
    public Company getSelectCompany() {
        // Null until renderCompany or a company switch sets it.
        return mSelectCompany;
    }
}
