/*
 * Shows the user's home list of apps grouped by project, with a search bar, a QR scanner entry and
 * a workflow to-do counter. initData asks IMyHomeAppsPresenter for the apps and for either the app
 * setting or the app companies. The presenter answers through the view callbacks renderData,
 * renderAppSetting and createAppSuccess, or through the failure hooks. Views are bound and the
 * event bus is registered in onCreateView, and both are released in onDestroyView. In between, bus
 * events for setting changes, installs, list refreshes, company creation and unread counts trigger
 * reloads or counter updates, with mData and mUnReadCount as the state these paths share.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventHasNoApp;
import com.lorbedor.presentation.ui.home.event.EventJumpToAppLibraryFragment;
import com.lorbedor.presentation.ui.home.event.EventUpdateAppSettingSuccess;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.view.IMyHomeAppsView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.workflow.event.EventRegreshWorkFlowCount;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MyHomeAppsFragment extends BaseFragmentV2 implements IMyHomeAppsView
{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;

    @BindView(R.id.tv_workflow_count)
    TextView mTvWorkflowCount;

    @BindView(R.id.ll_workflow_count)
    LinearLayout mLlWorkflowCount;

    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;

    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    @BindView(R.id.v_divider)
    View mVDivider;

    @Inject
    IMyHomeAppsPresenter mPresenter;

    /**
     * Starts as an empty object so the adapter built in setView has data before the first load;
     * renderData replaces it, and createAppSuccess edits its lists in place.
     */
    private HomeAppsData mData = new HomeAppsData();
    private MyHomeAppOutAdapter mAdapter;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;

    /**
     * Last counts received through EventUnReadCountUpdated, null until that event arrives; it
     * drives the workflow badge and what the workflow screen is given.
     */
    private UnReadCount mUnReadCount;

    /**
     * Reload posted after a company is created; it is non-null only while it waits, so it can be
     * cancelled or replaced.
     */
    private Runnable mDelayedReload;

    @Override
    protected void initInjector() {
        // Argument injection comes first; then the component built on the application component
        // supplies mPresenter.
        Bundler.inject(this);
        DaggerHomeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        mLlSearch.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before initListener runs, because initListener attaches callbacks
        // to it.
        mAdapter = new MyHomeAppOutAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh runs the same full reload as the first load; the spinner is
                // stopped by renderData or refreshFailed.
                initData();
            }
        });

        mAdapter.setOnHomeAppActionListener(new MyHomeAppOutAdapter.OnHomeAppActionListener() {
            @Override
            public void dragEnd(String projectId, int sort, String appId) {
                // The new position is sent as a string; if the update fails, updateSortFailed
                // reloads the whole list from the presenter.
                mPresenter.updateSort(projectId, String.valueOf(sort), appId);
            }

            @Override
            public void addApp(String projectId) {
                showCreateAppBottomSheet(projectId);
            }

            @Override
            public void onExpendToogle() {
                // Flips each expired project's hidden flag on its own, so all-visible becomes
                // all-hidden and a mixed set stays mixed but inverted.
                for (HomeProjectApps projectApps : mData.expireProject) {
                    projectApps.isHidden = !projectApps.isHidden;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAppClick(HomeApp app) {
                // Clears the new marker before leaving, so an app created here with isNew true in
                // createAppSuccess loses its highlight once it is opened.
                if (app.isNew) {
                    app.isNew = false;
                    mAdapter.notifyDataSetChanged();
                }
                Bundler.appDetailActivity(app).start(getActivity());
            }

            @Override
            public void onEmptyClick() {
                Bundler.companyNetworkActivity().start(getActivity());
            }
        });

        RxViewUtil.clicks(mLlWorkflowCount)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes null when no unread counts have arrived yet.
                        Bundler.newWorkFlowToDoPagerActivity(mUnReadCount != null ? mUnReadCount.mWorkFlowUnreadCount : null).start(getActivity());
                    }
                });

        RxViewUtil.clicks(mRlSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.searchActivity(0).start(getActivity());
                    }
                });

        RxViewUtil.clicks(mIvQrCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the scanner with an empty id and search type 1, naming
                        // NewCooperationFragmentV5 as the class.
                        Bundler.qRCodeScannerActivity().mClass(NewCooperationFragmentV5.class)
                                .mId("")
                                .mSearchType(1)
                                .start(getActivity());
                    }
                });
    }

    private void showCreateAppBottomSheet(final String projectId) {
        // Only the LorbeDor build offers the app library; other builds go straight to naming a
        // blank app.
        if (!OemTypeEnumBiz.isLorbeDor()) {
            showCreateFromEmptyDialog(projectId);
            return;
        }

        new BottomSheet.Builder(getActivity())
                .title(R.string.add_app_title)
                .sheet(R.string.create_from_app_library, R.drawable.ic_store, R.string.create_from_app_library)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.string.create_custom_app:
                                showCreateFromEmptyDialog(projectId);
                                break;
                            case R.string.create_from_app_library:
                                // An empty project id is stored as "project_mine", so the saved
                                // value always names a target; the jump itself is left to whoever
                                // handles EventJumpToAppLibraryFragment.
                                util().preferenceManager().uPut("install_app_project_id", TextUtils.isEmpty(projectId) ? "project_mine" : projectId);
                                MDEventBus.getBus().post(new EventJumpToAppLibraryFragment());
                        }
                        // Returning false leaves the menu click not marked as consumed.
                        return false;
                    }
                })
                .show();
    }

    private void showCreateFromEmptyDialog(final String projectId) {
        new DialogBuilder(getActivity())
                .title(R.string.create_new_app)
                .input(res().getString(R.string.create_new_app_hint), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The typed name is passed as entered; on success the presenter answers
                        // with createAppSuccess.
                        mPresenter.createApp(projectId, input.toString());
                    }
                })
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }

    /**
     * 应用数量超限弹框提示
     */
    @Override
    public void showCreateAppNumberOverDialog(String appCount) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .title(R.string.company_app_num_max_title)
                .content(res().getString(R.string.company_app_num_max_content, 1))
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_home_apps;
    }

    @Override
    protected void initData() {
        // Starts three separate requests: the app list, the setting data and, when hosted by
        // NewHomeActivity, that activity's unread-count refresh.
        mPresenter.getHomeApps();
        getAppSetting();
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).refreshUnReadCount();
        }
    }

    @Subscribe
    public void onEventUpdateAppSettingSuccess(EventUpdateAppSettingSuccess event) {
        getAppSetting();
    }

    private void getAppSetting() {
        // Private deployments fetch the app setting, and all others fetch the company list.
        if (OemTypeEnumBiz.isPrivate()) {
            mPresenter.getAppSetting();
        } else {
            mPresenter.getAppCompanies();
        }
    }

    @Override
    public void renderAppSetting(AppSettingWithCompanies appSetting) {
        mAdapter.setAppSettingCompanines(appSetting);
    }

    @Override
    public void refreshFailed() {
        // The null check is needed because this callback can arrive after onDestroyView has
        // cleared the bound views.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept for onDestroyView; registering here means bus events are received
        // only while the view exists.
        unbinder = ButterKnife.bind(this, view);
        MDEventBus.getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback must be cancelled before unbind, because unbind sets mRecyclerView to null
        // and the callback could not be removed afterwards.
        if (mDelayedReload != null) {
            mRecyclerView.removeCallbacks(mDelayedReload);
            mDelayedReload = null;
        }
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void renderData(HomeAppsData data) {
        // Stops the pull spinner only if it is showing.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
        // The field and the adapter get the same new object, so later in-place edits in
        // createAppSuccess act on what was last rendered.
        mData = data;
        mAdapter.setHomeAppsData(data);
        refreshTopWorkFlowCount();
    }

    private void refreshTopWorkFlowCount() {
        // Tells bus listeners whether any valid project exists; this happens on every render and
        // every count change.
        MDEventBus.getBus().post(new EventHasNoApp(!mData.hasValid()));
        if (mUnReadCount != null && mUnReadCount.mWorkFlowUnreadCount != null) {
            // A to-do count of 0 hides the badge text, and a count of 5 shows "5". When no counts
            // have arrived, the text is left as it was. The row itself is set to GONE at the end
            // of every call.
            if (mUnReadCount.mWorkFlowUnreadCount.getMessageToDoCount() == 0) {
                mTvWorkflowCount.setVisibility(View.GONE);
            } else {
                mTvWorkflowCount.setVisibility(View.VISIBLE);
                mTvWorkflowCount.setText(String.valueOf(mUnReadCount.mWorkFlowUnreadCount.getMessageToDoCount()));
            }
        }
        mLlWorkflowCount.setVisibility(View.GONE);
    }

    @Override
    public void updateSortFailed() {
        // A failed sort update is answered by reloading everything from the presenter.
        initData();
    }

    @Override
    public void createAppSuccess(String projectId, CreateApp app, String appName, String appColor) {
        // Builds the list entry locally from the create response and the chosen name and color,
        // and marks it new.
        HomeApp homeApp = new HomeApp();
        homeApp.appId = app.appId;
        homeApp.iconUrl = app.iconUrl;
        homeApp.name = appName;
        homeApp.setIconColor(appColor);
        homeApp.projectId = projectId;
        homeApp.isNew = true;
        // With a project id, the app joins the matching valid project. If no project matches, the
        // loop ends without adding it, and the lines below still redraw the list and open the
        // detail screen. Without a project id, the app goes into aloneApps.
        if (!TextUtils.isEmpty(projectId)) {
            for (HomeProjectApps projectApps : mData.validProject) {
                if (projectApps.projectId.equals(projectId)) {
                    // isEmpty also covers a null list, so a list is created before the first add.
                    if (CollectionUtil.isEmpty(projectApps.projectApps)) {
                        projectApps.projectApps = new ArrayList<>();
                    }
                    projectApps.projectApps.add(homeApp);
                    mAdapter.notifyDataSetChanged();
                    Bundler.appDetailActivity(homeApp).start(getActivity());
                    return;
                }
            }
        } else {
            if (CollectionUtil.isEmpty(mData.aloneApps)) {
                mData.aloneApps = new ArrayList<>();
            }
            mData.aloneApps.add(homeApp);
        }
        mAdapter.notifyDataSetChanged();
        Bundler.appDetailActivity(homeApp).start(getActivity());
    }

    @Subscribe
    public void onEventRefreshAppsList(EventRefreshAppsList event) {
        initData();
    }

    @Subscribe
    public void onEventInstallAppSuccess(EventInstallAppSuccess event) {
        initData();
    }

    /**
     * After a company is created, reloads at once and again after 60 seconds (60 * 1000 ms),
     * giving the server time to prepare that company's apps. The posted Runnable is cancelled
     * if the view is destroyed first.
     */
    @Subscribe
    public void onEventInstallAppSuccess(CompanyCreateEvent event) {
        initData();
        // A second company creation within 60 seconds cancels the earlier pending reload, so at
        // most one delayed reload is queued.
        if (mDelayedReload != null) {
            mRecyclerView.removeCallbacks(mDelayedReload);
        }
        mDelayedReload = new Runnable() {
            @Override
            public void run() {
                // Cleared first, so onDestroyView does not try to remove a callback that has
                // already run.
                mDelayedReload = null;
                initData();
            }
        };
        mRecyclerView.postDelayed(mDelayedReload, 60 * 1000);
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        mUnReadCount = event.mUnReadCount;
        refreshTopWorkFlowCount();
    }

    @Subscribe
    public void onEventRegreshWorkFlowCount(EventRegreshWorkFlowCount event) {
        // Ignored until a full unread count has been received, because until then there is no
        // object to update.
        if (mUnReadCount != null) {
            mUnReadCount.mWorkFlowUnreadCount = event.mWorkFlowUnreadCount;
            refreshTopWorkFlowCount();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
