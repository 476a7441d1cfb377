/*
 * Screen that lists an app's roles and their members, either in one list or split into a system
 * list and a common list depending on isLowerVersion. initData asks the presenter for roles,
 * approval requests and member status, and the results come back through renderRoles,
 * renderApplyRoles and renderMemberStatus, which fill the lists and adapters. Tapping a role
 * stores it in WeakDataHolder and starts the members list screen through Bundler. EventBus
 * subscribers, registered in initInjector and unregistered in onDestroy, react only to events for
 * mAppId: they patch a role in place, reload, or close the screen.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppRoleAdapter;
import com.lorbedor.presentation.ui.app.event.EventAddRoleMembers;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventExitApp;
import com.lorbedor.presentation.ui.app.event.EventOwnAdminChanged;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.event.EventRemoveMembers;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.event.EventUpdateMemberStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRolesView;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AppRolesActivity extends BaseActivityNoShadowV2 implements IAppRolesView {

    /**
     * Set by the Dagger component in initInjector; bindPresenter returns it, so it must be
     * injected before the base class asks for it.
     */
    @Inject
    IAppRolesPresenter mPresenter;

    /**
     * mAppId is compared against every incoming event's app id and sent with every presenter
     * request.
     */
    String mProjectId;
    String mAppId;
    boolean mIsDebugIng = false;
    /**
     * May be null; setView, refreshTop and the options menu all check for that before reading
     * permissionType or isLock.
     */
    AppDetailData mAppDetailData;

    /**
     * The five view fields below are assigned only by the ButterKnife binder called in onCreate.
     */
    RecyclerView mRecyclerView;
    RecyclerView mCommonRecyclerView;
    /**
     * The common lists are filled only when isLowerVersion is false; otherwise they stay null.
     */
    private ArrayList<AppRole> mCommonList;
    private ArrayList<AppRole> mCommonIdNameList;
    private AppRoleAdapter mCommonAdapter;
    RefreshLayout mSwipeRefresh;
    TextView mCommonTitle;
    TextView mSystemTitle;

    /**
     * Holds the "originalList" entry in the lower-version case and the "systemList" entry
     * otherwise.
     */
    private ArrayList<AppRole> mDataList;
    private ArrayList<AppRole> mDataIdNameList;
    /**
     * Kept so the apply-click handler can pass the latest approval requests to the apply manager
     * screen.
     */
    private ArrayList<AppApprovalRole> mApplyList;

    private AppRoleAdapter mAdapter;
    /**
     * Computed by refreshTop and read once when the main adapter is built in setView.
     */
    private boolean mShowAdminTips;

    /**
     * Only compared with 2, both when choosing section visibility and when opening the hide-member
     * settings.
     */
    private int mMemberStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activyt_app_role;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields that setView and the render methods dereference.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        // Injects the presenter, injects Bundler extras into this activity and joins the event
        // bus; onDestroy undoes the bus registration.
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.user);
        // Runs before mAdapter exists, so here it only sets mShowAdminTips for the constructor
        // below.
        refreshTop();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The tip argument is "" without details, the role-based label for permission type 300,
        // the admin string for 100 and the owner string for any other type. If mDataList is still
        // null, getUserPermissionShowByRoles falls back to the admin string.
        mAdapter = new AppRoleAdapter(mPresenter.getCurUser().curUserId, mShowAdminTips, res().getString(R.string.app_admin_tip, mAppDetailData == null ? "" : mAppDetailData.permissionType == 300 ? getUserPermissionShowByRoles() : mAppDetailData.permissionType == 100 ? res().getString(R.string.admin) : res().getString(R.string.owner)));
        mRecyclerView.setAdapter(mAdapter);

        // In the lower-version case mCommonAdapter is never created and both titles plus the
        // common list are hidden, which is why later code null-checks mCommonAdapter or branches
        // on isLowerVersion again.
        if (!isLowerVersion()) {
            mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mCommonAdapter = new AppRoleAdapter(mPresenter.getCurUser().curUserId, false, "");
            mCommonRecyclerView.setAdapter(mCommonAdapter);
        } else {
            mSystemTitle.setVisibility(View.GONE);
            mCommonTitle.setVisibility(View.GONE);
            mCommonRecyclerView.setVisibility(View.GONE);
        }

        // Pull to refresh re-issues all three presenter requests, the same as the first load.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped role is stored under APP_ROLE_MEMBER_LIST before the members screen
                // starts.
                WeakDataHolder.getInstance().saveData(WeakDataHolder.APP_ROLE_MEMBER_LIST, mDataList.get(position));
                if (isLowerVersion()) {
                    // Role types 100 and 50 are each sent along with the other one as
                    // mOtherAppRole; getRoleFromList returns null if the list lacks that type.
                    if (mDataList.get(position).roleType == 100) {
                        Bundler.appRoleMembersListActivity(mAppDetailData, mDataIdNameList, mAppId, mProjectId)
                                .mOtherAppRole(getRoleFromList(50))
                                .mIsDebugIng(mIsDebugIng)
                                .start(AppRolesActivity.this);
                    } else if (mDataList.get(position).roleType == 50) {
                        Bundler.appRoleMembersListActivity(mAppDetailData, mDataIdNameList, mAppId, mProjectId)
                                .mOtherAppRole(getRoleFromList(100))
                                .mIsDebugIng(mIsDebugIng)
                                .start(AppRolesActivity.this);
                    } else {
                        Bundler.appRoleMembersListActivity(mAppDetailData, mDataIdNameList, mAppId, mProjectId)
                                .mIsDebugIng(mIsDebugIng)
                                .start(AppRolesActivity.this);
                    }
                } else {
                    // Outside the lower-version case no other role is passed and the common
                    // id-name list goes along.
                    Bundler.appRoleMembersListActivity(mAppDetailData, mCommonIdNameList, mAppId, mProjectId)
                            .mIsDebugIng(mIsDebugIng)
                            .start(AppRolesActivity.this);
                }
            }
        });

        if (mCommonAdapter != null) {
            mCommonAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    WeakDataHolder.getInstance().saveData(WeakDataHolder.APP_ROLE_MEMBER_LIST, mCommonList.get(position));
                    Bundler.appRoleMembersListActivity(mAppDetailData, mCommonIdNameList, mAppId, mProjectId)
                            .mIsDebugIng(mIsDebugIng)
                            .start(AppRolesActivity.this);
                }
            });
        }

        mAdapter.setOnRoleActionListener(new AppRoleAdapter.OnRoleActionListener() {
            @Override
            public void onApplyClick() {
                // Does nothing until roles are loaded; copying into a new list keeps mDataList
                // unchanged when common roles are appended.
                if (mDataList == null || mDataList.isEmpty()) return;
                ArrayList<AppRole> roles = new ArrayList<>(mDataList);
                if (!isLowerVersion() && mCommonList != null && !mCommonList.isEmpty()) {
                    roles.addAll(mCommonList);
                }
                Bundler.appApplyRoleManagerActivity(mAppId, mApplyList, roles).start(AppRolesActivity.this);
            }
        });
    }

    /**
     * Returns the first role of the given type in mDataList, or null; mDataList must already be
     * loaded.
     */
    private AppRole getRoleFromList(int roleType) {
        for (AppRole appRole : mDataList) {
            if (appRole.roleType == roleType) return appRole;
        }
        return null;
    }

    /**
     * Evaluated on every call, and setView, renderRoles and the event handlers each rely on it
     * giving the same answer so the common adapter and lists exist when used.
     */
    private boolean isLowerVersion() {
        return OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "4.1.0");
    }

    /**
     * Admin tips are shown only for permission types 100, 200 and 300, with the same label rule as
     * in setView; the adapter is updated only once it exists.
     */
    private void refreshTop() {
        if (mAppDetailData != null && (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200 || mAppDetailData.permissionType == 300)) {
            mShowAdminTips = true;
            if (mAdapter != null) {
                mAdapter.setShowAdminTips(true, res().getString(R.string.app_admin_tip, mAppDetailData.permissionType == 300 ? getUserPermissionShowByRoles() : mAppDetailData.permissionType == 100 ? res().getString(R.string.admin) : res().getString(R.string.owner)));
            }
        } else {
            mShowAdminTips = false;
            if (mAdapter != null) {
                mAdapter.setShowAdminTips(false, "");
            }
        }
    }

    /**
     * Looks through roles of type 100 for the member whose contactId matches the current user's,
     * returning the owner or admin string from isOwner. With no match, or any exception such as a
     * null list, the admin string is returned.
     */
    private String getUserPermissionShowByRoles() {
        try {
            for (AppRole appRole : mDataList) {
                if (appRole.roleType == 100) {
                    for (AppRole.AppRoleMember appRoleMember : appRole.users) {
                        if (appRoleMember.contactId.equals(mPresenter.getCurUser().contactId)) {
                            return appRoleMember.isOwner ? res().getString(R.string.owner) : res().getString(R.string.admin);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res().getString(R.string.admin);
    }

    @Override
    protected void initData() {
        // Three independent requests; each answer arrives through its own render method, in no
        // fixed order.
        mPresenter.getRoleWithUsers(mAppId);
        mPresenter.getApprovalUsers(mAppId);
        mPresenter.getMemberStatus(mAppId);
    }

    @Override
    public void hideRefresh() {
        // Stops the spinner only if it is showing, so calls outside a pull to refresh are
        // harmless.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public void renderRoles(Map<String, ArrayList<AppRole>> map) {
        // Reads the map by fixed keys. mCommonAdapter is non-null in the else branch because
        // setView made the same isLowerVersion choice. refreshTop runs after the lists are
        // replaced so a type-300 label is computed from the new roles.
        if (isLowerVersion()) {
            mDataList = map.get("originalList");
            mDataIdNameList = map.get("originalIdNameList");
        } else {
            mDataList = map.get("systemList");
            mDataIdNameList = map.get("systemIdNameList");
            mCommonList = map.get("commonList");
            mCommonIdNameList = map.get("commonIdNameList");
            mCommonAdapter.setDataList(mCommonList);
        }
        refreshTop();
        mAdapter.setDataList(mDataList);
    }

    @Override
    public void renderApplyRoles(ArrayList<AppApprovalRole> applyList) {
        mApplyList = applyList;
        mAdapter.setApprovalDataList(applyList);
    }

    @Override
    public void renderMemberStatus(Integer status) {
        // The Integer is unboxed, so a null status throws here; invalidateOptionsMenu makes
        // onPrepareOptionsMenu run again with current details.
        mMemberStatus = status;
        setAdapterMemberStatus(status);
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventRoleExitApp(EventRoleExitApp event) {
        if (event.appId.equals(mAppId)) {
            // Closes this screen when the event's app id matches.
            finishView();
        }
    }

    @Subscribe
    public void onEventChangeAppOwner(EventChangeAppOwner event) {
        // Takes the new details, recomputes the admin tip and reloads all data from the presenter.
        if (event.appDetailData.appId.equals(mAppId)) {
            mAppDetailData = event.appDetailData;
            refreshTop();
            initData();
        }
    }

    @Subscribe
    public void onEventOwnAdminChanged(EventOwnAdminChanged event) {
        if (event.appId.equals(mAppId)) {
            // 50 is outside refreshTop's set of 100, 200 and 300, so a later refreshTop keeps the
            // tips hidden.
            mAppDetailData.permissionType = 50;
            mAdapter.setShowAdminTips(false, "");
        }
    }

    @Subscribe
    public void onEventRemoveMembers(EventRemoveMembers event) {
        if (event.appId.equals(mAppId)) {
            // An event without a role has nothing to merge and is ignored.
            if (event.mAppRole == null) {
                return;
            }
            if (isLowerVersion()) {
                handelRemoveMembersEvent(mDataList, event);
                mAdapter.notifyDataSetChanged();
            } else {
                // Role types 100, 1 and 2 live in the system list and go to mAdapter; any other
                // type is looked up in the common list.
                if (event.mAppRole.roleType == 100 || event.mAppRole.roleType == 1 || event.mAppRole.roleType == 2) {
                    handelRemoveMembersEvent(mDataList, event);
                    mAdapter.notifyDataSetChanged();
                } else {
                    handelRemoveMembersEvent(mCommonList, event);
                    mCommonAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Every role whose roleId matches is updated in place. mOrgId and mAllRoles are always copied;
     * the other collections are replaced only when the event carries them, so a null in the event
     * keeps the old value. dataList must not be null.
     */
    private void handelRemoveMembersEvent(ArrayList<AppRole> dataList, EventRemoveMembers event) {
        for (AppRole appRole : dataList) {
            if (appRole.roleId.equals(event.mAppRole.roleId)) {
                appRole.mOrgId = event.mAppRole.mOrgId;
                if (event.mAppRole.users != null) {
                    appRole.users = event.mAppRole.users;
                }
                if (event.mAppRole.mDepartments != null) {
                    appRole.mDepartments = event.mAppRole.mDepartments;
                }
                if (event.mAppRole.mJobs != null) {
                    appRole.mJobs = event.mAppRole.mJobs;
                }
                if (event.mAppRole.mProjectRoles != null) {
                    appRole.mProjectRoles = event.mAppRole.mProjectRoles;
                }
                if (event.mAppRole.mOrgRoles != null) {
                    appRole.mOrgRoles = event.mAppRole.mOrgRoles;
                }
                appRole.mAllRoles = event.mAppRole.mAllRoles;
            }
        }
    }

    @Subscribe
    public void onEventAddRoleMembers(EventAddRoleMembers event) {
        if (event.appId.equals(mAppId)) {
            if (event.mAppRole == null) {
                return;
            }
            if (isLowerVersion()) {
                handelAddRoleMember(mDataList, event);
                mAdapter.notifyDataSetChanged();
            } else {
                if (event.mAppRole.roleType == 100 || event.mAppRole.roleType == 1 || event.mAppRole.roleType == 2) {
                    handelAddRoleMember(mDataList, event);
                    mAdapter.notifyDataSetChanged();
                } else {
                    handelAddRoleMember(mCommonList, event);
                    mCommonAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Same merge as for removals except that mOrgId is left untouched.
     */
    private void handelAddRoleMember(ArrayList<AppRole> dataList, EventAddRoleMembers event) {
        for (AppRole appRole : dataList) {
            if (appRole.roleId.equals(event.mAppRole.roleId)) {
                if (event.mAppRole.users != null) {
                    appRole.users = event.mAppRole.users;
                }
                if (event.mAppRole.mDepartments != null) {
                    appRole.mDepartments = event.mAppRole.mDepartments;
                }
                if (event.mAppRole.mJobs != null) {
                    appRole.mJobs = event.mAppRole.mJobs;
                }
                if (event.mAppRole.mProjectRoles != null) {
                    appRole.mProjectRoles = event.mAppRole.mProjectRoles;
                }
                if (event.mAppRole.mOrgRoles != null) {
                    appRole.mOrgRoles = event.mAppRole.mOrgRoles;
                }
                appRole.mAllRoles = event.mAppRole.mAllRoles;
            }
        }
    }

    @Subscribe
    public void onEventRefreshAppRoleList(EventRefreshAppRoleList event) {
        // Compares from mAppId, unlike the other handlers, so a null app id on the event simply
        // does not match.
        if (mAppId.equals(event.appId)) {
            initData();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from inflating duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_app_role, menu);
        MenuItem item = menu.findItem(R.id.menu_hide_member);
        // The hide-member item is made visible only for loaded, unlocked app details; otherwise
        // its visibility stays as inflated.
        if (mAppDetailData != null && !mAppDetailData.isLock) {
            item.setVisible(true);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_hide_member) {
            // Passes whether the current member status equals 2 as the settings screen's flag.
            Bundler.appRoleMemberHideSettingActivity(mAppId, mMemberStatus == 2, mAppDetailData)
                    .mIsDebugIng(mIsDebugIng)
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventUpdateMemberStatus(EventUpdateMemberStatus event) {
        if (event.appId.equals(mAppId)) {
            // Updates the adapter without invalidating the menu; the menu reads mMemberStatus only
            // when the item is tapped.
            mMemberStatus = event.status;
            setAdapterMemberStatus(event.status);
        }
    }

    private void setAdapterMemberStatus(int status) {
        // In the lower-version case the status goes straight to the adapter. Otherwise status 2
        // hides the titles and common list only for known details whose permission type is none of
        // 1, 2, 100, 200, 300; for example 2 with type 50 hides them, while 2 with type 100 leaves
        // them as they were. Any other status shows them.
        if (isLowerVersion()) {
            mAdapter.setMemberStatus(status);
        } else {
            if (status == 2) {
                if (mAppDetailData != null && mAppDetailData.permissionType != 1
                        && mAppDetailData.permissionType != 2
                        && mAppDetailData.permissionType != 100
                        && mAppDetailData.permissionType != 200
                        && mAppDetailData.permissionType != 300) {
                    mSystemTitle.setVisibility(View.GONE);
                    mCommonTitle.setVisibility(View.GONE);
                    mCommonRecyclerView.setVisibility(View.GONE);
                }
            } else {
                mSystemTitle.setVisibility(View.VISIBLE);
                mCommonTitle.setVisibility(View.VISIBLE);
                mCommonRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onEventExitApp(EventExitApp event) {
        // Any exception from the comparison is swallowed, so this event can never crash the
        // screen.
        try {
            if (event.appId.equals(mAppId)) {
                finishView();
            }
        } catch (Exception e) {
        }
    }
}
