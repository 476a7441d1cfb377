/*
 * Lists a company's app groups in up to three sections (marked, personal, project) and lets the
 * user open a group or toggle its mark. The presenter loads data for the company and hands it to
 * renderHomeAppsData, which rebuilds the sections from scratch. A mark toggle goes through the
 * presenter and comes back to markGroupResult, which edits both the cached HomeAppsOutDataV2 and
 * the marked section in place. Pull-to-refresh and EventRefreshAppsList both reload through
 * initData. Once any mark has changed, onPause posts the cached data on the event bus.
 */
package com.lorbedor.presentation.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppGroupList;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.adapter.HomeAppGroupListAdapter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventChangeAppGroupMark;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppGroupListView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class HomeAppGroupListActivity extends BaseActivityV2 implements IHomeAppGroupListView {

    /**
     * Filled from the launch intent's extras by Bundler.inject. initData reads its companyId
     * directly, so the activity must be started with a company.
     */
    Company mCompany;
    @Inject
    IHomeAppGroupListPresenter mPresenter;
    RecyclerView mRecyclerView;
    RefreshLayout mSwipeRefresh;

    /**
     * Shared with the adapter by reference: the activity changes this list and then calls
     * notifyDataSetChanged. Each entry is a section whose type is 0 for marked groups, 1 for
     * personal and 2 for project. A marked section, when present, is always at index 0.
     */
    private ArrayList<HomeAppGroupList> mDataList = new ArrayList<>();

    private HomeAppGroupListAdapter mHomeAppGroupListAdapter;
    /**
     * Set when a mark toggle succeeds and not cleared anywhere here, so every later onPause posts
     * the change event again.
     */
    private boolean mNeedRefresh;
    private HomeAppsOutDataV2 mHomeAppsOutDataV2;

    @Override
    protected void initInjector() {
        // Registration is paired with the unregister in onDestroy, so onEventRefreshAppsList only
        // fires while the activity exists.
        MDEventBus.getBus().register(this);
        Bundler.inject(this);
        DaggerHomeComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.app_group);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHomeAppGroupListAdapter = new HomeAppGroupListAdapter(mDataList);
        mRecyclerView.setAdapter(mHomeAppGroupListAdapter);

        initClick();
    }

    private void initClick() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        mHomeAppGroupListAdapter.setOnItemClickListener(new HomeAppGroupListAdapter.OnItemClickListener() {
            @Override
            public void onHomeAppGroupClick(int parentPosition, int position, HomeAppGroup homeAppGroup) {
                // The detail screen gets a copy that shares the original's ids, names and list
                // references but has an empty mApps, so it starts without the group's app objects.
                HomeAppGroup appGroup = new HomeAppGroup();
                appGroup.id = homeAppGroup.id;
                appGroup.groupType = homeAppGroup.groupType;
                appGroup.isMarked = homeAppGroup.isMarked;
                appGroup.name = homeAppGroup.name;
                appGroup.enName = homeAppGroup.enName;
                appGroup.iconUrl = homeAppGroup.iconUrl;
                appGroup.count = homeAppGroup.count;
                appGroup.appIds = homeAppGroup.appIds;
                appGroup.mLangInfos = homeAppGroup.mLangInfos;
                appGroup.mApps = new ArrayList<>();
                Bundler.homeGroupDetailActivity(mCompany, appGroup).start(HomeAppGroupListActivity.this);
            }

            @Override
            public void onHomeAppGroupMarkedClick(int parentPosition, int position, HomeAppGroup homeAppGroup) {
                // getProjectId falls back to an empty string when no company is set.
                mPresenter.markAppGroup(homeAppGroup, getProjectId());
            }
        });
    }

    private String getProjectId() {
        return mCompany != null ? mCompany.companyId : "";
    }

    @Override
    protected void initData() {
        //获取所有APP组的数据
        mPresenter.getHomeApps(mCompany.companyId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_whith_refresh;
    }

    @Override
    public void postRefreshing(boolean show) {
        mSwipeRefresh.postRefreshing(show);
    }

    @Override
    public void renderHomeAppsData(HomeAppsOutDataV2 homeAppsOutDataV2) {
        // Clearing first makes each render replace every section; a null result leaves the list
        // empty.
        mDataList.clear();
        mHomeAppsOutDataV2 = homeAppsOutDataV2;
        if (homeAppsOutDataV2 != null) {
            // Marked ids are resolved in order through getGroupById, and ids that resolve to
            // nothing are skipped. For example, ids [a, b, c] with b unknown give the section [a,
            // c]. If no id resolves, the section is still added, but empty.
            if (homeAppsOutDataV2.markedGroupIds != null && homeAppsOutDataV2.markedGroupIds.size() > 0) {
                HomeAppGroupList appGroupList = new HomeAppGroupList();
                appGroupList.type = 0;
                appGroupList.appGroups = new ArrayList<>();
                for (String groupId : homeAppsOutDataV2.markedGroupIds) {
                    HomeAppGroup group = homeAppsOutDataV2.getGroupById(groupId);
                    if (group != null) {
                        appGroupList.appGroups.add(group);
                    }
                }

                mDataList.add(appGroupList);
            }

            // Personal and project sections are added only when non-empty, so there are at most
            // three sections, in the order marked, personal, project.
            if (!homeAppsOutDataV2.isPersonalGroupEmpty()) {
                HomeAppGroupList appGroupList = new HomeAppGroupList();
                appGroupList.type = 1;
                appGroupList.appGroups = new ArrayList<>();
                appGroupList.appGroups.addAll(homeAppsOutDataV2.personalGroups);
                mDataList.add(appGroupList);
            }

            if (!homeAppsOutDataV2.isProjectGroupEmpty()) {
                HomeAppGroupList appGroupList = new HomeAppGroupList();
                appGroupList.type = 2;
                appGroupList.appGroups = new ArrayList<>();
                appGroupList.appGroups.addAll(homeAppsOutDataV2.projectGroups);
                mDataList.add(appGroupList);
            }
        }
        mHomeAppGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void markGroupResult(HomeAppGroup group, Boolean result) {
        // A false result leaves the group and both lists unchanged.
        if (result) {
            mNeedRefresh = true;
            // The mark is flipped only after the presenter reports success. handleMarkGroupIds
            // reads the new value to decide between adding and removing.
            group.isMarked = !group.isMarked;

            handleMarkGroupIds(group);
        }
    }

    private void handleMarkGroupIds(HomeAppGroup group) {
        // Marking: the id is appended to the cached markedGroupIds, which is created first if it
        // is null.
        if (group.isMarked) {
            if (mHomeAppsOutDataV2 != null) {
                if (mHomeAppsOutDataV2.markedGroupIds == null) {
                    mHomeAppsOutDataV2.markedGroupIds = new ArrayList<>();
                }
                mHomeAppsOutDataV2.markedGroupIds.add(group.id);
            }

            if (mDataList != null) {
                // With no marked section at index 0, a new one is built from all marked ids (now
                // including this group) and inserted in front. Otherwise the group object itself
                // is appended to the existing section.
                if (mDataList.isEmpty() || mDataList.get(0).type != 0) {
                    HomeAppGroupList appGroupList = new HomeAppGroupList();
                    appGroupList.type = 0;
                    appGroupList.appGroups = new ArrayList<>();
                    for (String groupId : mHomeAppsOutDataV2.markedGroupIds) {
                        HomeAppGroup homeAppGroup = mHomeAppsOutDataV2.getGroupById(groupId);
                        if (homeAppGroup != null) {
                            appGroupList.appGroups.add(homeAppGroup);
                        }
                    }
                    mDataList.add(0, appGroupList);
                } else if (mDataList.get(0).type == 0 && mDataList.get(0).appGroups != null) {
                    mDataList.get(0).appGroups.add(group);
                }
            }
        } else {
            // Unmarking: List.remove(Object) drops the first matching id string.
            if (mHomeAppsOutDataV2.markedGroupIds != null) {
                mHomeAppsOutDataV2.markedGroupIds.remove(group.id);
            }

            if (mDataList != null && mDataList.size() > 0 && mDataList.get(0).type == 0 && mDataList.get(0).appGroups != null) {
                // remove(group) depends on HomeAppGroup equality to find the entry. A section left
                // empty is dropped so no empty marked section stays at index 0.
                mDataList.get(0).appGroups.remove(group);
                if (mDataList.get(0).appGroups.isEmpty()) {
                    mDataList.remove(0);
                }
            }
        }

        mHomeAppGroupListAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventRefreshAppsList(EventRefreshAppsList refreshAppsList) {
        //刷新数据
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        //收藏发生变化 通知首页刷新标记应用数据
        if (mNeedRefresh) {
            // Sends the whole cached data, including the updated markedGroupIds.
            MDEventBus.getBus().post(new EventChangeAppGroupMark(mHomeAppsOutDataV2));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register in initInjector so the bus no longer delivers events to this
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
    }
}
