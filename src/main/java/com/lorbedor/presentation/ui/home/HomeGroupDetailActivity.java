/*
 * Screen that shows the apps of one home group in a four-column grid, with drag-to-reorder,
 * pull-to-refresh and app creation. Company and group arrive as intent arguments and the presenter
 * is injected; the presenter calls back through the IHomeGroupDetailView methods to render the
 * group and app setting and to report sort or create results. The adapter, the drag callback and
 * renderHomeGroup all share the single mDataList instance, so it is changed in place. A successful
 * sort or create sets a flag that makes onStop post EventRefreshAppsList.
 */
package com.lorbedor.presentation.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.adapter.HomeAppV2Adapter;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeGroupDetailView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeGroupDetailActivity extends BaseActivityV2 implements IHomeGroupDetailView {

    @Arg
    Company mCompany;
    @Arg
    HomeAppGroup mHomeAppGroup;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.cel)
    CommonEmptyLayout mEmptyLayout;

    @Inject
    IHomeGroupDetailPresenter mPresenter;

    private HomeAppV2Adapter mAdapter;
    /**
     * Backing list shared by the adapter and the drag callback; it is only cleared and refilled,
     * never reassigned, so both keep seeing the same rows.
     */
    private ArrayList<HomeApp> mDataList = new ArrayList<>();
    private DragToSortCallback mSortCallback;
    private ItemTouchHelper mItemSortHelper;
    /**
     * Set after a successful sort or app creation so onStop posts the refresh event; it is never
     * reset in this class, so each later onStop posts too.
     */
    private boolean mNeedPostRefresh;

    /**
     * Adapter callbacks; only drag end, app click and add app do anything here, and the group,
     * expand, tab and empty callbacks are left empty.
     */
    private MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener mOnHomeAppActionListener = new MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener() {
        @Override
        public void onAppsGroupExpendClick(HomeAppGroup homeGroup, int position, int expendState) {

        }

        @Override
        public void onExpendToogle() {

        }

        @Override
        public void dragEnd(String sortIds, int showState, String projectId, HomeAppGroup homeGroup) {
            mPresenter.updateSort(sortIds, String.valueOf(showState), projectId, homeGroup);
        }

        @Override
        public void onEmptyClick() {

        }

        @Override
        public void onAppClick(HomeApp app) {
            // Clears the new-app marker on the first click and redraws so the adapter sees the
            // cleared flag.
            if (app.isNew) {
                app.isNew = false;
                mAdapter.notifyDataSetChanged();
            }
            // createType 1 opens the app's URL from WorkSheetControlUtils in a web view with
            // options hidden; every other type opens the native app detail screen.
            if (app.createType == 1) {
                Bundler.webViewActivity(WorkSheetControlUtils.getHomeAppUrlTemplate(app), HomeGroupDetailActivity.class, "")
                        .mHideOption(true)
                        .start(HomeGroupDetailActivity.this);
            } else {
                Bundler.appDetailActivity(app).start(HomeGroupDetailActivity.this);
            }
        }

        @Override
        public void onGroupTabClick() {

        }

        @Override
        public void addApp(String projectId, HomeAppGroup homeGroup) {
             // Uses the activity's company id as the project id rather than the one passed in.
             showCreateAppBottomSheet(mCompany.companyId, homeGroup);
        }
    };
    @Override
    protected void initInjector() {
        // Bundler fills the @Arg fields mCompany and mHomeAppGroup from the intent before Dagger
        // injects mPresenter; setView and initData read mCompany.companyId, so the intent must
        // carry a company.
        Bundler.inject(this);
        DaggerHomeComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_with_empty;
    }

    @Override
    protected void setView() {
        // The title comes from the group name in the current web language; with no group the title
        // is left as it is.
        if (mHomeAppGroup != null) {
            setTitle(mHomeAppGroup.getGroupNameByLang(LanguageUtil.getLocalWebLang()));
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets the same mDataList that the drag callback reorders, so moves show up in
        // both without copying.
        mAdapter = new HomeAppV2Adapter(mDataList, 6, mOnHomeAppActionListener, mCompany.companyId, null, mHomeAppGroup, true);
        mRecyclerView.setAdapter(mAdapter);
        mSortCallback = new DragToSortCallback(mAdapter, mDataList) {
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, source, target);
            }

            // Long-press dragging is switched off, so with this callback a drag begins only
            // through ItemTouchHelper.startDrag; the helper is given to the adapter further down.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                // After a drag, ids are collected in the current list order and sent as a JSON
                // array, e.g. apps a1 then a2 give ["a1","a2"]; a missing company id becomes an
                // empty string.
                ArrayList<String> sortIds = new ArrayList<>();
                for (HomeApp homeApp : mDataList) {
                    sortIds.add(homeApp.appId);
                }
                if (mOnHomeAppActionListener != null) {
                    mOnHomeAppActionListener.dragEnd(new Gson().toJson(sortIds), 6, TextUtils.isEmpty(mCompany.companyId) ? "" : mCompany.companyId, mHomeAppGroup);
                }
            }
        });
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        mAdapter.setTouchHelper(mItemSortHelper);
        initClick();
    }

    private void initClick() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reloads both the group detail and the app setting.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getGroupDetail(mHomeAppGroup, mCompany.companyId);
        mPresenter.getAppSetting();
    }

    @Override
    public void postRefresh(boolean refresh) {
        // Guards calls made while the field is null, as it is before views are bound or after the
        // unbinder clears it.
        if (mRefreshLayout != null) {
            mRefreshLayout.postRefreshing(refresh);
        }
    }

    @Override
    public void renderHomeGroup(HomeAppGroup homeGroup) {
        // Replaces the group with the one passed in and refills the shared list in place;
        // homeGroup.mApps must be non-null, since addAll throws on null.
        mHomeAppGroup = homeGroup;
        mDataList.clear();
        mDataList.addAll(mHomeAppGroup.mApps);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderAppSetting(AppSettingWithCompanies appSettingWithCompanies) {
        mAdapter.setAppSetting(appSettingWithCompanies);
    }

    @Override
    public Company getSelectCompany() {
        return mCompany;
    }

    @Override
    public void updateSortSuccess() {
        // Only marks that app lists elsewhere must reload when this screen stops; the local list
        // already shows the dragged order.
        mNeedPostRefresh = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showCreateAppBottomSheet(String projectId, HomeAppGroup homeGroup) {
        // Only LorbeDor builds offer the app library; others create an empty app directly
        if (!OemTypeEnumBiz.isLorbeDor()) {
            showCreateFromEmptyDialog(projectId, homeGroup);
            return;
        }
        new BottomSheet.Builder(this).title(R.string.add_app_title)
                .sheet(R.string.create_from_app_library, R.drawable.ic_store, R.string.create_from_app_library)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.create_custom_app:
                                showCreateFromEmptyDialog(projectId, homeGroup);
                                break;
                            case R.string.create_from_app_library:
                                Bundler.appCategoryListH5Activity().start(HomeGroupDetailActivity.this);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                })
                .show();
    }

    private void showCreateFromEmptyDialog(String projectId, HomeAppGroup homeGroup) {
        new DialogBuilder(this)
                .title(R.string.create_new_app)
                .input(res().getString(R.string.create_new_app_hint), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // A group with no id counts as no group, so the app is created outside any
                        // group; otherwise it is created inside homeGroup.
                        if (homeGroup == null || TextUtils.isEmpty(homeGroup.id)) {
                            mPresenter.createApp(projectId, input.toString());
                        } else {
                            mPresenter.createGroupApp(projectId, input.toString(), homeGroup);
                        }
                    }
                })
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }

    @Override
    public void showCreateAppNumberOverDialog(String projectId) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .title(R.string.company_app_num_max_title)
                .content(res().getString(R.string.company_app_num_max_content, 1))
                .show();
    }

    @Override
    public void createAppSuccess(String projectId, CreateApp app, String appName, String appIconColor, HomeAppGroup homeGroup) {
        // Builds the local row from the server's appId and icon URL plus the name and color the
        // caller supplied, flagged new until its first click.
        HomeApp newApp = new HomeApp();
        newApp.appId = app.appId;
        newApp.iconUrl = app.iconUrl;
        newApp.name = appName;
        newApp.setIconColor(appIconColor);
        newApp.projectId = projectId;
        newApp.isNew = true;
        // After renderHomeGroup, mDataList is a copy of the group's app list, so the app is added
        // to both, and its id to appIds, to keep the group object in step.
        mDataList.add(newApp);
        if (mHomeAppGroup != null) {
            if (mHomeAppGroup.mApps == null) {
                mHomeAppGroup.mApps = new ArrayList<>();
            }
            mHomeAppGroup.mApps.add(newApp);
            mHomeAppGroup.appIds.add(newApp.appId);
        }
        mAdapter.notifyDataSetChanged();
        // Opens the new app's detail screen at once and marks that other lists need a refresh.
        Bundler.appDetailActivity(newApp).start(this);
        mNeedPostRefresh = true;
    }
    @Override
    public void updateSortFailed() {
        // Reloads the group through the presenter, replacing the locally dragged order with the
        // loaded one.
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posting on stop rather than on every change sends one refresh event each time the screen
        // stops.
        if (mNeedPostRefresh) {
            MDEventBus.getBus().post(new EventRefreshAppsList());
        }
    }
}
