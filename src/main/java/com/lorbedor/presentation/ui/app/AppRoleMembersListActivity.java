/*
 * Shows the members of one app role and lets the user add, move, remove or promote them. Members
 * come in several kinds: users, departments, department trees, jobs, project roles and org roles.
 * setView takes the role from WeakDataHolder, merges its typed lists into mAllRoles with
 * composeRoles, and hands that role object to one of two adapters, chosen by isLowerVersion. Row
 * clicks build popup menus from roleType, permissionType and whether the row is the current user,
 * and each choice calls the presenter. The presenter reports back through the *Success view
 * callbacks, which edit mCurrentAppRole in place, refresh the list, empty view and title, and post
 * EventBus events. Picker screens return their results through the @Subscribe handlers, which
 * match on this class plus a tag or mAppId.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.BaseAppRoleMember;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersNewAdapter;
import com.lorbedor.presentation.ui.app.event.EventAddRoleMembers;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventOwnAdminChanged;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.event.EventRemoveMembers;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMembersListView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.event.EventSlectJobs;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragment;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class AppRoleMembersListActivity extends BaseActivityV2 implements IAppRoleMembersListView {

    /**
     * Passed to every presenter call and carried in every posted event. It is also the tag that
     * onEventSelectProjectRole, onDepartSelected and onJobSelected check, so they only accept
     * results from pickers this screen started.
     */
    @Arg
    String mAppId;

    /**
     * May be null, and the code checks for that before use. When it is null, the member menus
     * treat permissionType as 0 and getProjectId falls back to mProjectId.
     */
    @Arg
    AppDetailData mAppDetailData;

    /**
     * setView replaces the bundled value with the object from WeakDataHolder. Both adapters
     * receive that same instance, and every success callback edits its lists in place, so the
     * adapters and the title always read the current state of this one object.
     */
    @Arg
    AppRole mCurrentAppRole;

    /**
     * Only addMember reads this, and only for roleType 100 or 50. It adds this role's users to the
     * list of contacts the picker shields.
     */
    @Arg
    AppRole mOtherAppRole;

    /**
     * Not required by Bundler. Every change-role dialog iterates it directly, though, so it must
     * be supplied before any change-role option can be chosen.
     */
    @Arg
    @Required(false)
    ArrayList<AppRole> mAllRoleList;

    /**
     * Used only by getProjectId, and only when mAppDetailData is null.
     */
    @Arg
    @Required(false)
    String mProjectId;

    /**
     * Injected in initInjector. getCurUser() supplies the curUserId and contactId that the menus
     * compare rows against.
     */
    @Inject
    IAppRoleMembersListPresenter mPresenter;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.tvRoleDesc)
    TextView mTvRoleDesc;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.iv_empty_icon)
    ImageView mIvEmptyIcon;

    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;

    /**
     * Created fresh on every addJob call. Its selection comes back as an EventSlectJobs event, not
     * through this field.
     */
    private SelectJobDialogFragment mSelectJobFragment;
    private SelectDepartmentDialogFragment mSelectDepart;

    /**
     * After setView exactly one of these two adapters is non-null, chosen by isLowerVersion.
     * refreshAdapter relies on that: it uses mAdapter when set and otherwise mNewAdapter.
     */
    private AppRoleMmebersAdapter mAdapter;
    private AppRoleMmebersNewAdapter mNewAdapter;
    /**
     * Each row's more-click builds a new popup and stores it here, replacing the previous one.
     */
    private PopupMenu mMorePopMenu;

    /**
     * When true, every exit_app_role option is left out of the member menus in both adapter paths.
     */
    boolean mIsDebugIng = false;

    /**
     * Request tags given to addressBookSelectActivity. onContactSelectResultEvent matches on them
     * to tell an owner transfer (CHANGE_OWNER_ID) from a member addition (ADD_MEMBER).
     */
    private String CHANGE_OWNER_ID = "CHANGE_OWNER_ID";
    private String ADD_MEMBER = "ADD_MEMBER";

    String targetRoleId = "";

    /**
     * Stays null until renderCompanySetting runs after initData's getCompanyById request. Until
     * then isExpireProject returns false.
     */
    private CompanySetting mCompanySetting;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    /**
     * Unregisters from the bus registration made in initInjector, so no event reaches this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Computed fresh on each call with the "4.1.0" threshold. The result picks the adapter and the
     * menu rules. It also decides whether change-role targets must have mCanSetMembers, and
     * whether removals rebuild mAllRoles through composeRoles.
     */
    private boolean isLowerVersion() {
        return OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "4.1.0");
    }

    /**
     * Builds the single display list: users first, then departments, department trees, jobs,
     * project roles and org roles. Null lists add nothing.
     */
    private void composeRoles(AppRole appRole) {
        ArrayList<BaseAppRoleMember> appRoleMembers = new ArrayList<>(appRole.users != null ? appRole.users : new ArrayList<>());
        appRoleMembers.addAll(appRole.mDepartments != null ? appRole.mDepartments : new ArrayList<>());
        appRoleMembers.addAll(appRole.mDepartmentTrees != null ? appRole.mDepartmentTrees : new ArrayList<>());
        appRoleMembers.addAll(appRole.mJobs != null ? appRole.mJobs : new ArrayList<>());
        appRoleMembers.addAll(appRole.mProjectRoles != null ? appRole.mProjectRoles : new ArrayList<>());
        appRoleMembers.addAll(appRole.mOrgRoles != null ? appRole.mOrgRoles : new ArrayList<>());

        // The list is attached before it is sorted. Because it is the same object, the sort below
        // reorders mAllRoles itself.
        appRole.mAllRoles = appRoleMembers;
        // Moves role chargers ahead of everyone else. Collections.sort is stable, so the rest keep
        // their order. Example: users A, B, C where only B is a charger come out as B, A, C.
        Collections.sort(appRoleMembers, new Comparator<BaseAppRoleMember>() {
            @Override
            public int compare(BaseAppRoleMember o1, BaseAppRoleMember o2) {
                if (o1.mIsRoleCharger && !o2.mIsRoleCharger) {
                    return -1;
                }
                if (!o1.mIsRoleCharger && o2.mIsRoleCharger) {
                    return 1;
                }
                return 0;
            }
        });
    }

    @Override
    protected void setView() {
        // Overrides the bundled mCurrentAppRole. Everything below dereferences it without a null
        // check, so the holder must already contain the role under APP_ROLE_MEMBER_LIST before
        // this screen is created.
        mCurrentAppRole = (AppRole) WeakDataHolder.getInstance().getData(WeakDataHolder.APP_ROLE_MEMBER_LIST);
        hideShadow();

        // refreshTitle counts the typed lists directly. composeRoles must run before the adapter
        // is built and before any success callback adds to or removes from mAllRoles.
        refreshTitle();
        composeRoles(mCurrentAppRole);

        mTvRoleDesc.setText(mCurrentAppRole.description);
        // The description line is shown only when the role has a non-empty description.
        mTvRoleDesc.setVisibility(TextUtils.isEmpty(mCurrentAppRole.description) ? View.GONE : View.VISIBLE);
        // The empty-state text is the app_role_member_empty string formatted with the role name.
        mTvNoPermission.setText(res().getString(R.string.app_role_member_empty, mCurrentAppRole.name));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The older adapter takes no project id. The newer one also gets getProjectId().
        if (isLowerVersion()) {
            mAdapter = new AppRoleMmebersAdapter(mCurrentAppRole, mAppDetailData, mPresenter.getCurUser().curUserId);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mNewAdapter = new AppRoleMmebersNewAdapter(mCurrentAppRole, mAppDetailData, mPresenter.getCurUser().curUserId, getProjectId());
            mRecyclerView.setAdapter(mNewAdapter);
        }
        // Runs after the adapter is attached, so the list and the empty view switch visibility
        // together from the first frame.
        refreshEmpty();

        // Older-adapter path. Member rows get permission-dependent menus with no charger options.
        // Department, job and project-role rows always get just change and remove.
        if (isLowerVersion()) {
            mAdapter.setOnAppRoleMemberActionListener(new AppRoleMmebersAdapter.OnAppRoleMemberActionListener() {
                @Override
                public void onMoreClick(AppRole.AppRoleMember data, View anchor) {
                    // With no mAppDetailData the value is 0. No 100, 200 or 300 branch then
                    // matches, so only the mCanSetMembers and self-row checks can add items, and
                    // for roleType 1, 2 or 100 the menu stays empty.
                    int permissionType = mAppDetailData != null ? mAppDetailData.permissionType : 0;
                    boolean showPermission = mCurrentAppRole.mCanSetMembers;
                    mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this
                            , anchor);
                    String curUserId = mPresenter.getCurUser().curUserId;
                    Menu menu = mMorePopMenu.getMenu();
                    // Each item uses its string resource id as both the menu item id and the key
                    // that the click listener below switches on. Example: roleType 0,
                    // permissionType 300, mCanSetMembers false, on the current user's own row
                    // gives only exit_app_role.
                    switch (mCurrentAppRole.roleType) {
                        case 0:
                            if (permissionType == 100 || permissionType == 200) {
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            } else {
                                if (showPermission) {
                                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                }

                                // contactId must be non-null here, since equals is called on it.
                                // The exit option appears only on the current user's own row.
                                if (data.contactId.equals(curUserId) && !mIsDebugIng) {
                                    menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                }
                            }
                            break;
                        case 1:
                        case 2:
                        case 100:
                            // For roleType 1, 2 and 100, permissionType 200 offers entrust_app on
                            // your own row, and only when a project id exists. On other rows it
                            // offers change and remove.
                            if (permissionType == 200) {
                                if (data.contactId.equals(curUserId)) {
                                    if (!TextUtils.isEmpty(getProjectId())) {
                                        menu.add(Menu.NONE, R.string.entrust_app, Menu.NONE, res().getString(R.string.entrust_app));
                                    }
                                } else {
                                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                }
                            } else if (permissionType == 100) {
                                if (data.contactId.equals(curUserId)) {
                                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    if (!mIsDebugIng)
                                        menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                } else {
                                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                }
                            } else if (permissionType == 300) {
                                // Under permissionType 300 the menu depends on whether the current
                                // user's contactId belongs to a member of this role whose isOwner
                                // is set. The cast needs users to be an ArrayList at runtime.
                                if (currentUserIsOwner(mPresenter.getCurUser().contactId, (ArrayList<AppRole.AppRoleMember>) mCurrentAppRole.users)) {
                                    if (data.contactId.equals(curUserId)) {
                                        if (!TextUtils.isEmpty(getProjectId())) {
                                            menu.add(Menu.NONE, R.string.entrust_app, Menu.NONE, res().getString(R.string.entrust_app));
                                        }
                                    } else {
                                        menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                        menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                    }
                                } else {
                                    if (data.contactId.equals(curUserId)) {
                                        menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                        if (!mIsDebugIng)
                                            menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                    } else {
                                        menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                        menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                    }
                                }
                            }
                            break;
                        // roleType 10: with permissionType 100 or 200 every row gets change and
                        // remove. Otherwise remove needs mCanSetMembers, and exit shows only on
                        // your own row when remove is not offered.
                        case 10:
                            if (permissionType == 100 || permissionType == 200) {
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            } else {
                                if (showPermission) {
                                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                } else if (data.contactId.equals(curUserId) && !mIsDebugIng) {
                                    menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                }
                            }
                            break;
                        // roleType 50 follows roleType 10, except that with permissionType 100 or
                        // 200 your own row also gets exit.
                        case 50: {
                            if (permissionType == 100 || permissionType == 200) {
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                if (data.contactId.equals(curUserId) && !mIsDebugIng) {
                                    menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                }
                            } else {
                                if (showPermission) {
                                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                } else if (data.contactId.equals(curUserId) && !mIsDebugIng) {
                                    menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                }
                            }
                        }
                        break;
                    }

                    // Dispatches on the item id chosen above. The charger calls pass the member as
                    // the first of four trailing objects and null for the department, job and
                    // project-role slots, so the row kind can be told from which one is non-null.
                    mMorePopMenu.setOnMenuItemClickListener(item -> {
                        switch (item.getItemId()) {
                            case R.string.change_app_role:
                                showChangeRoleMmemerDialog(data);
                                break;
                            case R.string.remove_app_role:
                                showRemoveMemberDialog(data);
                                break;
                            case R.string.cancel_role_charger: {
                                mPresenter.cancelRoleCharger(mAppId, getProjectId(), mCurrentAppRole.roleId, data.contactId, data.mMemberType, data, null, null, null);
                            }
                            break;
                            case R.string.set_role_charger: {
                                mPresenter.setRoleCharger(mAppId, mCurrentAppRole.roleId, data.contactId, data.mMemberType, data, null, null, null);
                            }
                            break;
                            case R.string.exit_app_role:
                                showExitMemberDialog();
                                break;
                            // Opens the address book in mode 25 with the CHANGE_OWNER_ID tag
                            // inside the current project, shielding the current user. The chosen
                            // contact comes back through onContactSelectResultEvent.
                            case R.string.entrust_app: {
                                ArrayList<Contact> contactList = new ArrayList<>();
                                contactList.add(mPresenter.getCurUser());
                                Bundler.addressBookSelectActivity(25, AppRoleMembersListActivity.class, CHANGE_OWNER_ID)
                                        .mKnowledgeCompanyId(getProjectId())
                                        .mShieldContactList(contactList)
                                        .start(AppRoleMembersListActivity.this);
                            }
                            break;
                        }
                        return false;
                    });
                    mMorePopMenu.show();
                }

                @Override
                public void onDepartmentMoreClick(SelectDepartment selectDepartment, View anchor, boolean isAllGroup) {
                    mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, anchor);
                    String curUserId = mPresenter.getCurUser().curUserId;
                    Menu menu = mMorePopMenu.getMenu();
                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                    mMorePopMenu.setOnMenuItemClickListener(item -> {
                        switch (item.getItemId()) {
                            case R.string.change_app_role:
                                showChangeRoleMmemerDialog(selectDepartment, isAllGroup);
                                break;
                            case R.string.remove_app_role:
                                showRemoveMemberDialog(selectDepartment, isAllGroup, selectDepartment.mMemberType);
                                break;
                            case R.string.cancel_role_charger: {
                                mPresenter.cancelRoleCharger(mAppId, getProjectId(), mCurrentAppRole.roleId, selectDepartment.departmentId, selectDepartment.mMemberType, null, selectDepartment, null, null);
                            }
                            break;
                            case R.string.set_role_charger: {
                                mPresenter.setRoleCharger(mAppId, mCurrentAppRole.roleId, selectDepartment.departmentId, selectDepartment.mMemberType, null, selectDepartment, null, null);
                            }
                            break;
                        }
                        return false;
                    });
                    mMorePopMenu.show();
                }

                @Override
                public void onJobMoreClick(CompanyJob companyJob, View anchor) {
                    mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, anchor);
                    String curUserId = mPresenter.getCurUser().curUserId;
                    Menu menu = mMorePopMenu.getMenu();
                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                    mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.change_app_role:
                                    showChangeRoleMmemerDialog(companyJob);
                                    break;
                                case R.string.remove_app_role:
                                    showRemoveMemberDialog(companyJob);
                                    break;
                                case R.string.cancel_role_charger: {
                                    mPresenter.cancelRoleCharger(mAppId, getProjectId(), mCurrentAppRole.roleId, companyJob.job_id, companyJob.mMemberType, null, null, companyJob, null);
                                }
                                break;
                                case R.string.set_role_charger: {
                                    mPresenter.setRoleCharger(mAppId, mCurrentAppRole.roleId, companyJob.job_id, companyJob.mMemberType, null, null, companyJob, null);
                                }
                                break;
                            }
                            return false;
                        }
                    });


                    mMorePopMenu.show();
                }

                @Override
                public void onPojectRoleMoreClick(ProjectRole projectRole, View anchor) {
                    mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, anchor);
                    String curUserId = mPresenter.getCurUser().curUserId;
                    Menu menu = mMorePopMenu.getMenu();
                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                    mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.change_app_role:
                                    showChangeRoleMmemerDialog(projectRole);
                                    break;
                                case R.string.remove_app_role:
                                    showRemoveMemberDialog(projectRole);
                                    break;
                                case R.string.cancel_role_charger: {
                                    mPresenter.cancelRoleCharger(mAppId, getProjectId(), mCurrentAppRole.roleId, projectRole.mOrganizeId, projectRole.mMemberType, null, null, null, projectRole);
                                }
                                break;
                                case R.string.set_role_charger: {
                                    mPresenter.setRoleCharger(mAppId, mCurrentAppRole.roleId, projectRole.mOrganizeId, projectRole.mMemberType, null, null, null, projectRole);
                                }
                                break;
                            }
                            return false;
                        }
                    });


                    mMorePopMenu.show();
                }
            });
        } else {
            // Newer-adapter path. It uses the same listener interface type. Here member menus for
            // roleType 0, 10 and 50 also offer set or cancel role charger.
            mNewAdapter.setOnAppRoleMemberActionListener(new AppRoleMmebersAdapter.OnAppRoleMemberActionListener() {
                @Override
                public void onMoreClick(AppRole.AppRoleMember data, View anchor) {
                    int permissionType = mAppDetailData != null ? mAppDetailData.permissionType : 0;
                    boolean showPermission = mCurrentAppRole.mCanSetMembers;
                    mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this
                            , anchor);
                    String curUserId = mPresenter.getCurUser().curUserId;
                    Menu menu = mMorePopMenu.getMenu();
                    // Cases differ from the older path: 1, 2 and 3 share one rule, and roleType 0
                    // now follows the same shape as roleType 10.
                    switch (mCurrentAppRole.roleType) {
                        case 100:
                    if (permissionType == 200) {
                        if (data.contactId.equals(curUserId)) {
                            if (!TextUtils.isEmpty(getProjectId())) {
                                menu.add(Menu.NONE, R.string.entrust_app, Menu.NONE, res().getString(R.string.entrust_app));
                            }
                        } else {
                            menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                            menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                        }
                    } else if (permissionType == 100) {
                        if (data.contactId.equals(curUserId)) {
                            menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                            if (!mIsDebugIng)
                                menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                        } else {
                            menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                            menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                        }
                    } else if (permissionType == 300) {
                        if (currentUserIsOwner(mPresenter.getCurUser().contactId, (ArrayList<AppRole.AppRoleMember>) mCurrentAppRole.users)) {
                            if (data.contactId.equals(curUserId)) {
                                if (!TextUtils.isEmpty(getProjectId())) {
                                    menu.add(Menu.NONE, R.string.entrust_app, Menu.NONE, res().getString(R.string.entrust_app));
                                }
                            } else {
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            }
                        } else {
                            if (data.contactId.equals(curUserId)) {
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                if (!mIsDebugIng)
                                    menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                            } else {
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            }
                        }
                    }
                            break;
                        case 1:
                        case 2:
                        case 3:
                            // For roleType 1, 2 and 3, change and remove need mCanSetMembers. Exit
                            // is added on your own row independently, so an empty menu is
                            // possible.
                            if (showPermission) {
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            }

                            if (data.contactId.equals(curUserId) && !mIsDebugIng) {
                                menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                            }
                            break;
                        case 10:
                            // The charger item's id and title come from the same flag. Example:
                            // mIsRoleCharger true gives id cancel_role_charger with the cancel
                            // title; false gives set_role_charger with the set title.
                            if (permissionType == 100 || permissionType == 200) {
                                menu.add(Menu.NONE,
                                        data.mIsRoleCharger ? R.string.cancel_role_charger : R.string.set_role_charger,
                                        Menu.NONE,
                                        res().getString(!data.mIsRoleCharger ? R.string.set_role_charger : R.string.cancel_role_charger));
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            } else {
                                if (showPermission) {
                                    menu.add(Menu.NONE,
                                            data.mIsRoleCharger ? R.string.cancel_role_charger : R.string.set_role_charger,
                                            Menu.NONE,
                                            res().getString(!data.mIsRoleCharger ? R.string.set_role_charger : R.string.cancel_role_charger));
                                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                }

                                // Unlike roleType 10 in the older path, exit here is added even
                                // when change and remove are also offered.
                                if (data.contactId.equals(curUserId) && !mIsDebugIng) {
                                    menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                }
                            }
                            break;
                        case 50: {
                            if (permissionType == 100 || permissionType == 200) {
                                menu.add(Menu.NONE,
                                        data.mIsRoleCharger ? R.string.cancel_role_charger : R.string.set_role_charger,
                                        Menu.NONE,
                                        res().getString(!data.mIsRoleCharger ? R.string.set_role_charger : R.string.cancel_role_charger));
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                if (data.contactId.equals(curUserId) && !mIsDebugIng) {
                                    menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                }
                            } else {
                                if (showPermission) {
                                    menu.add(Menu.NONE,
                                            data.mIsRoleCharger ? R.string.cancel_role_charger : R.string.set_role_charger,
                                            Menu.NONE,
                                            res().getString(!data.mIsRoleCharger ? R.string.set_role_charger : R.string.cancel_role_charger));
                                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                }

                                if (data.contactId.equals(curUserId) && !mIsDebugIng) {
                                    menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                }
                            }
                        }
                        break;
                        case 0:
                            if (permissionType == 100 || permissionType == 200) {
                                menu.add(Menu.NONE,
                                        data.mIsRoleCharger ? R.string.cancel_role_charger : R.string.set_role_charger,
                                        Menu.NONE,
                                        res().getString(!data.mIsRoleCharger ? R.string.set_role_charger : R.string.cancel_role_charger));
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            } else {
                                if (showPermission) {
                                    menu.add(Menu.NONE,
                                            data.mIsRoleCharger ? R.string.cancel_role_charger : R.string.set_role_charger,
                                            Menu.NONE,
                                            res().getString(!data.mIsRoleCharger ? R.string.set_role_charger : R.string.cancel_role_charger));
                                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                }

                                if (data.contactId.equals(curUserId) && !mIsDebugIng) {
                                    menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                }
                            }
                            break;
                    }

                    // Same dispatch as the older path. Here the set and cancel charger cases are
                    // reachable because the menus above add those items.
                    mMorePopMenu.setOnMenuItemClickListener(item -> {
                        switch (item.getItemId()) {
                            case R.string.change_app_role:
                                showChangeRoleMmemerDialog(data);
                                break;
                            case R.string.remove_app_role:
                                showRemoveMemberDialog(data);
                                break;
                            case R.string.cancel_role_charger: {
                                mPresenter.cancelRoleCharger(mAppId, getProjectId(), mCurrentAppRole.roleId, data.contactId, data.mMemberType, data, null, null, null);
                            }
                            break;
                            case R.string.set_role_charger: {
                                mPresenter.setRoleCharger(mAppId, mCurrentAppRole.roleId, data.contactId, data.mMemberType, data, null, null, null);
                            }
                            break;
                            case R.string.exit_app_role:
                                showExitMemberDialog();
                                break;
                            case R.string.entrust_app: {
                                ArrayList<Contact> contactList = new ArrayList<>();
                                contactList.add(mPresenter.getCurUser());
                                Bundler.addressBookSelectActivity(25, AppRoleMembersListActivity.class, CHANGE_OWNER_ID)
                                        .mKnowledgeCompanyId(getProjectId())
                                        .mShieldContactList(contactList)
                                        .start(AppRoleMembersListActivity.this);
                            }
                            break;
                        }
                        return false;
                    });
                    mMorePopMenu.show();
                }

                @Override
                public void onDepartmentMoreClick(SelectDepartment selectDepartment, View anchor, boolean isAllGroup) {
                    mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, anchor);
                    String curUserId = mPresenter.getCurUser().curUserId;
                    Menu menu = mMorePopMenu.getMenu();
                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                    mMorePopMenu.setOnMenuItemClickListener(item -> {
                        switch (item.getItemId()) {
                            case R.string.change_app_role:
                                showChangeRoleMmemerDialog(selectDepartment, isAllGroup);
                                break;
                            case R.string.remove_app_role:
                                showRemoveMemberDialog(selectDepartment, isAllGroup, selectDepartment.mMemberType);
                                break;
                            case R.string.cancel_role_charger: {
                                mPresenter.cancelRoleCharger(mAppId, getProjectId(), mCurrentAppRole.roleId, selectDepartment.departmentId, selectDepartment.mMemberType, null, selectDepartment, null, null);
                            }
                            break;
                            case R.string.set_role_charger: {
                                mPresenter.setRoleCharger(mAppId, mCurrentAppRole.roleId, selectDepartment.departmentId, selectDepartment.mMemberType, null, selectDepartment, null, null);
                            }
                            break;
                        }
                        return false;
                    });
                    mMorePopMenu.show();
                }

                @Override
                public void onJobMoreClick(CompanyJob companyJob, View anchor) {
                    mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, anchor);
                    String curUserId = mPresenter.getCurUser().curUserId;
                    Menu menu = mMorePopMenu.getMenu();
                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                    mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.change_app_role:
                                    showChangeRoleMmemerDialog(companyJob);
                                    break;
                                case R.string.remove_app_role:
                                    showRemoveMemberDialog(companyJob);
                                    break;
                                case R.string.cancel_role_charger: {
                                    mPresenter.cancelRoleCharger(mAppId, getProjectId(), mCurrentAppRole.roleId, companyJob.job_id, companyJob.mMemberType, null, null, companyJob, null);
                                }
                                break;
                                case R.string.set_role_charger: {
                                    mPresenter.setRoleCharger(mAppId, mCurrentAppRole.roleId, companyJob.job_id, companyJob.mMemberType, null, null, companyJob, null);
                                }
                                break;
                            }
                            return false;
                        }
                    });
                    mMorePopMenu.show();
                }

                @Override
                public void onPojectRoleMoreClick(ProjectRole projectRole, View anchor) {
                    mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, anchor);
                    String curUserId = mPresenter.getCurUser().curUserId;
                    Menu menu = mMorePopMenu.getMenu();
                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                    mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.change_app_role:
                                    showChangeRoleMmemerDialog(projectRole);
                                    break;
                                case R.string.remove_app_role:
                                    showRemoveMemberDialog(projectRole);
                                    break;
                                case R.string.cancel_role_charger: {
                                    mPresenter.cancelRoleCharger(mAppId, getProjectId(), mCurrentAppRole.roleId, projectRole.mOrganizeId, 40, null, null, null, projectRole);
                                }
                                break;
                                case R.string.set_role_charger: {
                                    mPresenter.setRoleCharger(mAppId, mCurrentAppRole.roleId, projectRole.mOrganizeId, 40, null, null, null, projectRole);
                                }
                                break;
                            }
                            return false;
                        }
                    });
                    mMorePopMenu.show();
                }
            });
        }
    }

    /**
     * Returns the isOwner flag of the first member whose contactId matches. Returns false when
     * there is no match or the list is empty. Both arguments must be non-null: the loop
     * dereferences the list, and equals is called on curUserId.
     */
    private boolean currentUserIsOwner(String curUserId, ArrayList<AppRole.AppRoleMember> curentRoleUserList) {
        for (AppRole.AppRoleMember appRoleMember : curentRoleUserList) {
            if (curUserId.equals(appRoleMember.contactId)) {
                return appRoleMember.isOwner;
            }
        }
        return false;
    }

    /**
     * list and listStr are parallel, so the dialog's selected index maps straight back to a role.
     * Every role except the current one is a candidate, and the newer path also requires
     * mCanSetMembers on the target. With no candidate the dialog is replaced by a
     * member_no_permission toast.
     */
    private void showChangeRoleMmemerDialog(AppRole.AppRoleMember appRoleMember) {
        ArrayList<AppRole> list = new ArrayList<>();
        ArrayList<String> listStr = new ArrayList<>();
        for (AppRole appRole : mAllRoleList) {
            if (!appRole.roleId.equals(mCurrentAppRole.roleId)) {
                if (isLowerVersion()) {
                    list.add(appRole);
                    listStr.add(appRole.name);
                } else {
                    if (appRole.mCanSetMembers) {
                        list.add(appRole);
                        listStr.add(appRole.name);
                    }
                }
            }
        }

        if (listStr.size() == 0) {
            Toastor.showToast(this, getString(R.string.member_no_permission));
            return;
        }

        // The single-choice dialog starts with index 0 selected. The choice is sent to the
        // presenter's changeRole, and the list is updated only later in changeRoleSuccess.
        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(listStr)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // This local variable hides the field of the same name. The field itself
                        // is never written.
                        String targetRoleId = list.get(which).roleId;
                        mPresenter.changeRole(mAppId, mCurrentAppRole.roleId, targetRoleId, appRoleMember);
                        return false;
                    }
                })
                .show();
    }

    /**
     * Also excludes roleType 100 and 200 targets when the row is the org-wide entry, meaning its
     * departmentId equals the project id. This overload has no empty-candidate toast.
     */
    private void showChangeRoleMmemerDialog(SelectDepartment selectDepartment, boolean isAllGroup) {
        ArrayList<AppRole> list = new ArrayList<>();
        ArrayList<String> listStr = new ArrayList<>();
        for (AppRole appRole : mAllRoleList) {
            if (!appRole.roleId.equals(mCurrentAppRole.roleId) && !(selectDepartment.departmentId.equals(getProjectId()) && (appRole.roleType == 100 || appRole.roleType == 200))) {
                if (isLowerVersion()) {
                    list.add(appRole);
                    listStr.add(appRole.name);
                } else {
                    if (appRole.mCanSetMembers) {
                        list.add(appRole);
                        listStr.add(appRole.name);
                    }
                }
            }
        }



        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(listStr)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        String targetRoleId = list.get(which).roleId;
                        // The project id and isAllGroup travel with the request so
                        // changeDepartmentRoleSuccess can tell an org-wide move from a single
                        // department.
                        mPresenter.changeDepartmentRole(mAppId, mCurrentAppRole.roleId, targetRoleId, selectDepartment, getProjectId(), isAllGroup);
                        return false;
                    }
                })
                .show();
    }

    /**
     * The detail data wins whenever it exists, even if its projectId is null or empty. mProjectId
     * is used only when mAppDetailData itself is null.
     */
    private String getProjectId() {
        if (mAppDetailData != null) {
            return mAppDetailData.projectId;
        }

        return mProjectId;
    }

    /**
     * Same candidate rules as the member dialog, without the empty-candidate toast. The result
     * goes to changeJobRole.
     */
    private void showChangeRoleMmemerDialog(CompanyJob companyJob) {
        ArrayList<AppRole> list = new ArrayList<>();
        ArrayList<String> listStr = new ArrayList<>();
        for (AppRole appRole : mAllRoleList) {
            if (!appRole.roleId.equals(mCurrentAppRole.roleId)) {
                if (isLowerVersion()) {
                    list.add(appRole);
                    listStr.add(appRole.name);
                } else {
                    if (appRole.mCanSetMembers) {
                        list.add(appRole);
                        listStr.add(appRole.name);
                    }
                }
            }
        }



        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(listStr)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        String targetRoleId = list.get(which).roleId;
                        mPresenter.changeJobRole(mAppId, mCurrentAppRole.roleId, targetRoleId, companyJob);
                        return false;
                    }
                })
                .show();
    }

    /**
     * Same candidate rules as the job dialog. The result goes to changeProjectRolesRole.
     */
    private void showChangeRoleMmemerDialog(ProjectRole projectRole) {
        ArrayList<AppRole> list = new ArrayList<>();
        ArrayList<String> listStr = new ArrayList<>();
        for (AppRole appRole : mAllRoleList) {
            if (!appRole.roleId.equals(mCurrentAppRole.roleId)) {
                if (isLowerVersion()) {
                    list.add(appRole);
                    listStr.add(appRole.name);
                } else {
                    if (appRole.mCanSetMembers) {
                        list.add(appRole);
                        listStr.add(appRole.name);
                    }
                }
            }
        }



        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(listStr)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        String targetRoleId = list.get(which).roleId;
                        mPresenter.changeProjectRolesRole(mAppId, mCurrentAppRole.roleId, targetRoleId, projectRole);
                        return false;
                    }
                })
                .show();
    }

    /**
     * Removes the member from both users and mAllRoles by equals, so the object the presenter
     * passes back must be the same row object or equal to it. The row leaves users and mAllRoles,
     * the title is recounted, and the other screens are told to refresh.
     */
    @Override
    public void changeRoleSuccess(AppRole.AppRoleMember data) {
        mCurrentAppRole.users.remove(data);
        mCurrentAppRole.mAllRoles.remove(data);
        refreshEmpty();
        refreshAdapter();
        refreshTitle();

        //刷新角色列表
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppId));
        //如果是自己则刷新APP否则不处理
        if (mAppDetailData != null && mAppDetailData.permissionType == 100 && data.contactId.equals(mPresenter.getCurUser().curUserId)) {
            MDEventBus.getBus().post(new EventOwnAdminChanged(mAppId));
        }
        checkUpdateIsMy(data.contactId);
    }

    /**
     * An org-wide move clears mOrgId, so isAllOrgSelected stops counting it, and in the newer path
     * also drops the org entry from mOrgRoles.
     */
    @Override
    public void changeDepartmentRoleSuccess(SelectDepartment selectDepartment, boolean isAllGroup) {
        if (isAllGroup) {
            mCurrentAppRole.mOrgId = "";
            if (!isLowerVersion()) {
                mCurrentAppRole.mOrgRoles.remove(selectDepartment);
            }
        }

        // mDepartments can be null. The catch absorbs the resulting exception so mAllRoles and the
        // view are still updated.
        try {
            mCurrentAppRole.mDepartments.remove(selectDepartment);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mCurrentAppRole.mAllRoles.remove(selectDepartment);
        refreshEmpty();
        refreshAdapter();
        refreshTitle();

        //刷新角色列表
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppId));
    }

    /**
     * Removes the job from mJobs and mAllRoles, then refreshes the view and notifies the role
     * list.
     */
    @Override
    public void changeJobRoleSuccess(CompanyJob companyJob) {
        mCurrentAppRole.mJobs.remove(companyJob);
        mCurrentAppRole.mAllRoles.remove(companyJob);
        refreshEmpty();
        refreshAdapter();
        refreshTitle();

        //刷新角色列表
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppId));
    }

    /**
     * Removes the project role from mProjectRoles and mAllRoles, then refreshes the view and
     * notifies the role list.
     */
    @Override
    public void changeProjectRoleSuccess(ProjectRole projectRole) {
        mCurrentAppRole.mProjectRoles.remove(projectRole);
        mCurrentAppRole.mAllRoles.remove(projectRole);
        refreshEmpty();
        refreshAdapter();
        refreshTitle();

        //刷新角色列表
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppId));
    }

    /**
     * Posts EventRefreshAppDetailWorkSheet only when the affected contact is the current user.
     */
    private void checkUpdateIsMy(String contactId) {
        if (contactId.equals(mPresenter.getCurUser().curUserId)) {
            MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(mAppId));
        }
    }

    /**
     * The title is "name(count)". The count adds 1 for an org-wide selection, plus users,
     * departments, department trees, project roles and jobs; mOrgRoles is not counted separately.
     * Example: "Editors" with org-wide selected, 2 users, 1 department, 0 trees, 0 project roles
     * and 1 job shows "Editors(5)".
     */
    private void refreshTitle() {
        int departmentCount = (mCurrentAppRole.mDepartments == null ? 0 : mCurrentAppRole.mDepartments.size()) + (mCurrentAppRole.mDepartmentTrees == null ? 0 : mCurrentAppRole.mDepartmentTrees.size());
        setTitle(mCurrentAppRole.name + "("
                + ((mCurrentAppRole.isAllOrgSelected() ? 1 : 0)
                + (mCurrentAppRole.users == null ? 0 : mCurrentAppRole.users.size())
                + departmentCount
                + (mCurrentAppRole.mProjectRoles == null ? 0 : mCurrentAppRole.mProjectRoles.size())
                + (mCurrentAppRole.mJobs == null ? 0 : mCurrentAppRole.mJobs.size())) + ")");
    }

    /**
     * Confirming calls quitApp with the whole mAppDetailData. The only entry point is the
     * exit_app_role menu item, which appears only on the current user's own row.
     */
    private void showExitMemberDialog() {
        new DialogBuilder(this)
                .title(R.string.exit_app_member_title)
                .positiveText(R.string.exit_app_role)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.quitApp(mAppDetailData);
                    }
                })
                .show();
    }

    /**
     * The id list is sent as a JSON array string. Example: contactId u1 becomes ["u1"].
     * removeRoleMembersSuccess parses the same format back.
     */
    private void showRemoveMemberDialog(AppRole.AppRoleMember appRoleMember) {
        new DialogBuilder(this)
                .title(R.string.remove_app_member_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(appRoleMember.contactId);
                        String userIds = new Gson().toJson(ids);
                        mPresenter.removeRoleMembers(mAppId, mCurrentAppRole.roleId, userIds);
                    }
                })
                .show();
    }

    /**
     * When the row is the org-wide entry, meaning mAppDetailData exists and departmentId equals
     * the project id, the id list stays empty and orgId carries the project id. Otherwise orgId is
     * "" and the department id is in the list. Example: the org row sends "[]" with orgId set to
     * the project id.
     */
    private void showRemoveMemberDialog(SelectDepartment department, boolean isAllGroup, int mMemberType) {
        new DialogBuilder(this)
                .title(R.string.remove_app_department_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ArrayList<String> ids = new ArrayList<>();
                        String orgId = "";
                        if (mAppDetailData != null && !TextUtils.isEmpty(getProjectId()) && getProjectId().equals(department.departmentId)) {
                            orgId = getProjectId();
                        } else {
                            ids.add(department.departmentId);
                        }

                        String userIds = new Gson().toJson(ids);
                        mPresenter.removeDepartmentMembers(mAppId, mCurrentAppRole.roleId, userIds, orgId, isAllGroup, mMemberType);
                    }
                })
                .show();
    }

    /**
     * Sends the job_id as a one-element JSON array. removeRoleJobSuccess matches the same ids.
     */
    private void showRemoveMemberDialog(CompanyJob companyJob) {
        new DialogBuilder(this)
                .title(R.string.remove_app_job_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(companyJob.job_id);
                        String userIds = new Gson().toJson(ids);
                        mPresenter.removeJobMembers(mAppId, mCurrentAppRole.roleId, userIds);
                    }
                })
                .show();
    }

    /**
     * Sends mOrganizeId as a one-element JSON array. removeProjectRoleSuccess matches the same
     * ids.
     */
    private void showRemoveMemberDialog(ProjectRole projectRole) {
        new DialogBuilder(this)
                .title(R.string.remove_app_project_role_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(projectRole.mOrganizeId);
                        String userIds = new Gson().toJson(ids);
                        mPresenter.removeProjectRoleMembers(mAppId, mCurrentAppRole.roleId, userIds);
                    }
                })
                .show();
    }

    /**
     * Only events whose class and tag match are handled. An owner transfer ignores an empty
     * selection and a selection of yourself. Member additions forward the whole selected list to
     * addRoleMembers.
     */
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (event.check(getClass(), CHANGE_OWNER_ID)) {
            Contact singleSelectedContact = event.getSingleSelectedContact();
            if (singleSelectedContact == null) {
                return;
            }
            if (!singleSelectedContact.contactId.equals(mPresenter.getCurUser().curUserId)) {
                mPresenter.updateAppOwner(mAppId, singleSelectedContact);
            }
        } else if (event.check(getClass(), ADD_MEMBER)) {
            mPresenter.addRoleMembers(mAppId, mCurrentAppRole.roleId, event.mSelectedContactList);
        }
    }

    /**
     * Each contact becomes a non-owner member with member type 10. The members are appended at the
     * end of both users and mAllRoles without re-sorting. users is created if null, but mAllRoles
     * is assumed to exist from composeRoles in setView.
     */
    @Override
    public void addRoleMemberSuccess(List<Contact> data) {
        if (mCurrentAppRole.users == null) {
            mCurrentAppRole.users = new ArrayList<>();
        }
        List<AppRole.AppRoleMember> currentUsers = new ArrayList<>();
        for (Contact contact : data) {
            AppRole.AppRoleMember roleMember = new AppRole.AppRoleMember();
            roleMember.contactId = contact.contactId;
            roleMember.fullName = contact.fullName;
            roleMember.avatar = contact.avatar;
            roleMember.isOwner = false;
            currentUsers.add(roleMember);
        }
        for (AppRole.AppRoleMember appRoleMember : currentUsers) {
            appRoleMember.mMemberType = 10;
        }
        mCurrentAppRole.users.addAll(currentUsers);
        mCurrentAppRole.mAllRoles.addAll(currentUsers);
        refreshEmpty();
        refreshAdapter();
        //通知列表更新
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppId, mCurrentAppRole));
        refreshTitle();
    }

    /**
     * After a successful transfer the current user's permissionType is set to 100 and
     * EventChangeAppOwner carries the detail data to other screens. The owner flag is moved inside
     * this role's users.
     */
    @Override
    public void updateAppOwnerSuccess(Contact targetContact) {
        if (mAppDetailData != null) {
            mAppDetailData.permissionType = 100;
            MDEventBus.getBus().post(new EventChangeAppOwner(mAppDetailData));
        }
        //清楚原来的管理员标识
        for (AppRole.AppRoleMember appRoleMember : mCurrentAppRole.users) {
            if (appRoleMember.isOwner) {
                appRoleMember.isOwner = false;
                break;
            }
        }
        //设置1个新的管理员
        AppRole.AppRoleMember appRoleMember = new AppRole.AppRoleMember();
        appRoleMember.isOwner = true;
        appRoleMember.contactId = targetContact.contactId;
        appRoleMember.avatar = targetContact.avatar;
        appRoleMember.fullName = targetContact.fullName;

        boolean isContains = false;
        // Every member with the target contactId is marked as owner. A new member is appended only
        // when none matched, and it goes into users only, not mAllRoles.
        for (AppRole.AppRoleMember roleMember : mCurrentAppRole.users) {
            if (roleMember.contactId.equals(targetContact.contactId)) {
                roleMember.isOwner = true;
                isContains = true;
            }
        }

        if (!isContains) {
            mCurrentAppRole.users.add(appRoleMember);
        }

        refreshAdapter();
        checkUpdateIsMy(targetContact.contactId);
    }

    @Override
    public void removeRoleMembersSuccess(String ids) {
        if (mCurrentAppRole != null && mCurrentAppRole.users != null) {
            Iterator<AppRole.AppRoleMember> iterator = mCurrentAppRole.users.iterator();
            ArrayList<String> contactsTobeDel = new Gson().fromJson(ids, new TypeToken<List<String>>() {
            }.getType());
            for (String cId : contactsTobeDel) {
                while (iterator.hasNext()) {
                    AppRole.AppRoleMember appRoleMember = iterator.next();
                    if (appRoleMember.contactId.equals(cId)) {
                        iterator.remove();
                        break;
                    }
                }
            }

            // The newer path rebuilds and re-sorts mAllRoles from the edited users. The older path
            // leaves mAllRoles as it was.
            if (!isLowerVersion()) {
                composeRoles(mCurrentAppRole);
            }

            MDEventBus.getBus().post(new EventRemoveMembers(mAppId, mCurrentAppRole));

            refreshAdapter();
            refreshEmpty();
            refreshTitle();
        }
    }

    /**
     * Relies on exactly one adapter having been created in setView. It uses mAdapter when set and
     * otherwise mNewAdapter.
     */
    private void refreshAdapter() {
        if (mAdapter != null) {
            mAdapter.refreshDataList();
        } else {
            mNewAdapter.refreshDataList();
        }
    }

    /**
     * Runs when the role has a department list or an org-wide selection. A non-empty orgId clears
     * mOrgId. isAll picks whether ids are matched against mDepartmentTrees or mDepartments, and
     * that chosen list must be non-null.
     */
    @Override
    public void removeRoleDepartmentSuccess(String ids, String orgId, boolean isAll, int memberType) {
        if (mCurrentAppRole != null && (mCurrentAppRole.mDepartments != null || mCurrentAppRole.isAllOrgSelected())) {
            if (!TextUtils.isEmpty(orgId)) {
                mCurrentAppRole.mOrgId = "";
            }

            Iterator<SelectDepartment> iterator;
            if (isAll) {
                iterator = mCurrentAppRole.mDepartmentTrees.iterator();
            } else {
                iterator = mCurrentAppRole.mDepartments.iterator();
            }

            // For member type 50 the org entry whose departmentId equals the project id is dropped
            // from mOrgRoles. The break right after list.remove keeps the iterator from advancing
            // over the changed list.
            if (memberType == 50) {
                Iterator<SelectDepartment> iterator1 = mCurrentAppRole.mOrgRoles.iterator();
                while (iterator1.hasNext()) {
                    SelectDepartment orgRole = iterator1.next();
                    if (orgRole.departmentId.equals(getProjectId())) {
                        mCurrentAppRole.mOrgRoles.remove(orgRole);
                        break;
                    }
                }
            }

            ArrayList<String> departments = new Gson().fromJson(ids, new TypeToken<List<String>>() {
            }.getType());

            // Same shared-iterator matching as removeRoleMembersSuccess. The newer path then
            // rebuilds mAllRoles through composeRoles.
            for (String dep : departments) {
                while (iterator.hasNext()) {
                    SelectDepartment selectDepartment = iterator.next();
                    if (selectDepartment.departmentId.equals(dep)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            if (!isLowerVersion()) {
                composeRoles(mCurrentAppRole);
            }
            MDEventBus.getBus().post(new EventRemoveMembers(mAppId, mCurrentAppRole));
            refreshAdapter();
            refreshEmpty();
            refreshTitle();
        }
    }

    /**
     * Parses the JSON id array and removes matching jobs by job_id, with the same shared-iterator
     * scan. The newer path then rebuilds mAllRoles.
     */
    @Override
    public void removeRoleJobSuccess(String ids) {
        if (mCurrentAppRole != null && mCurrentAppRole.mJobs != null) {
            Iterator<CompanyJob> iterator = mCurrentAppRole.mJobs.iterator();
            ArrayList<String> jobTobeDel = new Gson().fromJson(ids, new TypeToken<List<String>>() {
            }.getType());
            for (String cId : jobTobeDel) {
                while (iterator.hasNext()) {
                    CompanyJob job = iterator.next();
                    if (job.job_id.equals(cId)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            if (!isLowerVersion()) {
                composeRoles(mCurrentAppRole);
            }
            MDEventBus.getBus().post(new EventRemoveMembers(mAppId, mCurrentAppRole));
            refreshAdapter();
            refreshEmpty();
            refreshTitle();
        }
    }

    /**
     * Parses the JSON id array and removes matching project roles by mOrganizeId. The newer path
     * then rebuilds mAllRoles.
     */
    @Override
    public void removeProjectRoleSuccess(String ids) {
        if (mCurrentAppRole != null && mCurrentAppRole.mProjectRoles != null) {
            Iterator<ProjectRole> iterator = mCurrentAppRole.mProjectRoles.iterator();
            ArrayList<String> jobTobeDel = new Gson().fromJson(ids, new TypeToken<List<String>>() {
            }.getType());
            for (String cId : jobTobeDel) {
                while (iterator.hasNext()) {
                    ProjectRole projectRole = iterator.next();
                    if (projectRole.mOrganizeId.equals(cId)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            if (!isLowerVersion()) {
                composeRoles(mCurrentAppRole);
            }
            MDEventBus.getBus().post(new EventRemoveMembers(mAppId, mCurrentAppRole));
            refreshAdapter();
            refreshEmpty();
            refreshTitle();
        }
    }

    /**
     * Exactly one of the four objects is expected to be non-null. A member gets its flag set and
     * mAllRoles re-sorted with chargers first. Other kinds only get the flag. Charger items are
     * built only by the newer path's member menu, which is the path where mNewAdapter exists.
     */
    @Override
    public void changeRoleChangerSuccess(Boolean isCharger, AppRole.AppRoleMember appRoleMember, SelectDepartment selectDepartment, CompanyJob companyJob, ProjectRole projectRole) {
        if (appRoleMember != null) {
            appRoleMember.mIsRoleCharger = isCharger;
            Collections.sort(mCurrentAppRole.mAllRoles, new Comparator<BaseAppRoleMember>() {
                @Override
                public int compare(BaseAppRoleMember o1, BaseAppRoleMember o2) {
                    if (o1.mIsRoleCharger && !o2.mIsRoleCharger)
                        return -1;
                    else if (!o1.mIsRoleCharger && o2.mIsRoleCharger)
                        return 1;
                    else
                        return 0;
                }
            });
        } else {
            if (selectDepartment != null) {
                selectDepartment.mIsRoleCharger = isCharger;
            } else if (companyJob != null) {
                companyJob.mIsRoleCharger = isCharger;
            } else if (projectRole != null) {
                projectRole.mIsRoleCharger = isCharger;
            }
        }
        mNewAdapter.sortRoleList();
        refreshAdapter();
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppId));
    }

    /**
     * The screen counts as empty only when there is no org-wide selection and users, departments,
     * trees, jobs and project roles are all null or empty. mOrgRoles is not checked.
     */
    private void refreshEmpty() {
        if (!mCurrentAppRole.isAllOrgSelected() && CollectionUtil.isEmpty(mCurrentAppRole.users) && CollectionUtil.isEmpty(mCurrentAppRole.mDepartments) && CollectionUtil.isEmpty(mCurrentAppRole.mDepartmentTrees) && CollectionUtil.isEmpty(mCurrentAppRole.mJobs) && CollectionUtil.isEmpty(mCurrentAppRole.mProjectRoles)) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the company for the current project id. The answer arrives in renderCompanySetting.
     */
    @Override
    protected void initData() {
        mPresenter.getCompanyById(getProjectId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields to the inflated layout.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add button shows only when mAppDetailData exists and either permissionType is 100,
        // 200 or 300 or the role allows setting members. Without detail data it is hidden even if
        // mCanSetMembers is true.
        getMenuInflater().inflate(R.menu.menu_task_members, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_members_add);
        if (mAppDetailData != null && (mAppDetailData.permissionType == 100
                || mAppDetailData.permissionType == 200
                || mAppDetailData.permissionType == 300
                || mCurrentAppRole.mCanSetMembers)) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_members_add:
                // The add button opens the bottom sheet of member kinds.
                showSelectBottomSheet();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Item ids are string resource ids, used both for dispatch and, in the first slot of each
     * sheet call, as the key. The project-role entry is shown with the add_ori_role text.
     */
    private void showSelectBottomSheet() {
        new BottomSheet.Builder(this)
                .sheet(R.string.add_member, R.string.add_app_member)
                .sheet(R.string.add_department, R.string.add_department)
                .sheet(R.string.add_job, R.string.add_job)
                .sheet(R.string.add_project_role, R.string.add_ori_role)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.add_member:
                                addMember();
                                break;
                            case R.string.add_department:
                                showSelectDepartmentBottomSheet();
                                break;
                            case R.string.add_job:
                                addJob();
                                break;
                            case R.string.add_project_role:
                                addProjectRole();
                                break;
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Opens the project-role picker for the current project, tagged with this class and mAppId.
     * The selection comes back through onEventSelectProjectRole.
     */
    private void addProjectRole() {
        String projectId = getProjectId();
        Bundler.selectProjectRoleActivity(projectId, true, AppRoleMembersListActivity.class, mAppId, null)
                .start(AppRoleMembersListActivity.this);
    }

    /**
     * Roles already in the role, matched by mOrganizeId, are removed from the event's list in
     * place. The remainder, possibly empty, is sent to addProjectRoles.
     */
    @Subscribe
    public void onEventSelectProjectRole(EventSelectProjectRoles eventSelectProjectRoles) {
        if (eventSelectProjectRoles.check(AppRoleMembersListActivity.class, mAppId) && eventSelectProjectRoles.mDataList != null) {
            Iterator<ProjectRole> iterator = eventSelectProjectRoles.mDataList.iterator();
            while (iterator.hasNext()) {
                ProjectRole projectRole = iterator.next();
                if (!CollectionUtil.isEmpty(mCurrentAppRole.mProjectRoles)) {
                    for (ProjectRole projectRole1 : mCurrentAppRole.mProjectRoles) {
                        if (projectRole.mOrganizeId.equals(projectRole1.mOrganizeId)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            mPresenter.addProjectRoles(mAppId, mCurrentAppRole.roleId, eventSelectProjectRoles.mDataList);
        }
    }

    /**
     * The first choice adds single departments and the second adds department trees. addDepartment
     * receives the tree flag and the picker returns mIsIncludeChildren.
     */
    private void showSelectDepartmentBottomSheet() {
        new BottomSheet.Builder(this)
                .title(R.string.select_department)
                .sheet(R.string.select_current_department, R.string.select_current_department)
                .sheet(R.string.select_department_include_children, R.string.select_department_include_children)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.select_current_department:
                                addDepartment(false);
                                break;
                            case R.string.select_department_include_children:
                                addDepartment(true);
                                break;
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Opens the job picker for the current project with an empty preselection, tagged with mAppId.
     * The selection comes back through onJobSelected.
     */
    private void addJob() {
        ArrayList<CompanyJob> selectJobs = new ArrayList<>();
        mSelectJobFragment = Bundler.selectJobDialogFragment(getProjectId(), AppRoleMembersListActivity.class, mAppId, selectJobs).create();
        mSelectJobFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the department picker for the current project, tagged with this class and mAppId, in
     * tree mode when isTree is set. The selection comes back through onDepartSelected.
     */
    private void addDepartment(boolean isTree) {
        ArrayList<SelectDepartment> selectJobs = new ArrayList<>();
        if (!CollectionUtil.isEmpty(mCurrentAppRole.mDepartments)) {
            selectJobs.addAll(mCurrentAppRole.mDepartments);
        }
        SelectDepartment allGroupDepartment = WorkSheetControlUtils.createDefaultAllGroupDepartment(getProjectId());
        if (mCurrentAppRole.isAllOrgSelected() && !selectJobs.contains(allGroupDepartment)) {
            selectJobs.add(allGroupDepartment);
        }
        Bundler.newSelectDepartmentActivity(getProjectId(), AppRoleMembersListActivity.class, mAppId, true, null, !isRoleIsAdminOrOwner())
                .mIsTreeSelectMode(isTree)
                .mHideSelectCurrentDepartment(true)
                .start(AppRoleMembersListActivity.this);
    }

    /**
     * True only when detail data exists and permissionType is 100 or 200.
     */
    public boolean isAdminOrOwner() {
        return mAppDetailData != null && (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200);
    }

    /**
     * Always true when OemTypeEnumBiz.isPrivate() reports true. Otherwise true only for roleType
     * 100 or 200, and false when there is no role.
     */
    public boolean isRoleIsAdminOrOwner() {
        if (OemTypeEnumBiz.isPrivate()) {
            return true;
        }
        return (mCurrentAppRole != null ? mCurrentAppRole.roleType == 100 || mCurrentAppRole.roleType == 200 : false);
    }

    /**
     * Each selected department is dropped if the role already has it in the matching list:
     * mDepartments for plain selections, mDepartmentTrees when children are included. The
     * remainder goes to addRoleDepartments along with the include-children flag.
     */
    @Subscribe
    public void onDepartSelected(EventDepartSelected eventDepartSelected) {
        if (!eventDepartSelected.check(getClass(), mAppId)) return;
        if (eventDepartSelected.mDepartments != null) {
            Iterator<SelectDepartment> iterator = eventDepartSelected.mDepartments.iterator();
            while (iterator.hasNext()) {
                SelectDepartment department = iterator.next();
                if (!eventDepartSelected.mIsIncludeChildren) {
                    if (!CollectionUtil.isEmpty(mCurrentAppRole.mDepartments)) {
                        for (SelectDepartment selectDepartment : mCurrentAppRole.mDepartments) {
                            if (department.departmentId.equals(selectDepartment.departmentId)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                } else {
                    if (!CollectionUtil.isEmpty(mCurrentAppRole.mDepartmentTrees)) {
                        for (SelectDepartment selectDepartment : mCurrentAppRole.mDepartmentTrees) {
                            if (department.departmentId.equals(selectDepartment.departmentId)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
            mPresenter.addRoleDepartments(mAppId, mCurrentAppRole.roleId, eventDepartSelected.mDepartments, getProjectId(), eventDepartSelected.mIsIncludeChildren);
        }
    }

    /**
     * Jobs already in the role are removed from the event's list by job_id. The remainder,
     * possibly empty, goes to addJobs.
     */
    @Subscribe
    public void onJobSelected(EventSlectJobs eventSlectJobs) {
        if (!eventSlectJobs.check(getClass(), mAppId)) return;
        if (eventSlectJobs.mJobs != null) {
            Iterator<CompanyJob> iterator = eventSlectJobs.mJobs.iterator();
            while (iterator.hasNext()) {
                CompanyJob companyJob = iterator.next();
                if (!CollectionUtil.isEmpty(mCurrentAppRole.mJobs)) {
                    for (CompanyJob job : mCurrentAppRole.mJobs) {
                        if (companyJob.job_id.equals(job.job_id)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            mPresenter.addJobs(mAppId, mCurrentAppRole.roleId, eventSlectJobs.mJobs);
        }
    }

    /**
     * Added jobs are tagged with member type 30 and appended to mJobs and mAllRoles. mJobs is
     * created if null.
     */
    @Override
    public void addJobsSuccess(ArrayList<CompanyJob> jobs) {
        if (mCurrentAppRole.mJobs == null) {
            mCurrentAppRole.mJobs = new ArrayList<>();
        }
        for (CompanyJob companyJob : jobs) {
            companyJob.mMemberType = 30;
        }
        mCurrentAppRole.mJobs.addAll(jobs);
        mCurrentAppRole.mAllRoles.addAll(jobs);
        refreshEmpty();
        refreshAdapter();
        //通知列表更新
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppId, mCurrentAppRole));
        refreshTitle();
    }

    /**
     * Added project roles are tagged with member type 40, the same value the newer project-role
     * menu passes to the charger calls, and appended to both lists.
     */
    @Override
    public void addProjectRoles(ArrayList<ProjectRole> projectRoles) {
        if (mCurrentAppRole.mProjectRoles == null) {
            mCurrentAppRole.mProjectRoles = new ArrayList<>();
        }
        for (ProjectRole projectRole : projectRoles) {
            projectRole.mMemberType = 40;
        }
        mCurrentAppRole.mProjectRoles.addAll(projectRoles);
        mCurrentAppRole.mAllRoles.addAll(projectRoles);
        refreshEmpty();
        refreshAdapter();
        //通知列表更新
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppId, mCurrentAppRole));
        refreshTitle();
    }

    /**
     * For an org-wide addition, mOrgId is set to the project id and a synthetic entry is added to
     * mOrgRoles and mAllRoles. That entry has member type 50, the project id as departmentId and
     * the all_group_department name. mOrgRoles must already exist, since it is not created here.
     */
    @Override
    public void addRoleDepartmentsSuccess(ArrayList<SelectDepartment> selectDepartments, boolean isAll, boolean isTree) {
        if (mCurrentAppRole.mDepartments == null) {
            mCurrentAppRole.mDepartments = new ArrayList<>();
        }
        if (mCurrentAppRole.mDepartmentTrees == null) {
            mCurrentAppRole.mDepartmentTrees = new ArrayList<>();
        }
        if (isAll) {
            mCurrentAppRole.mOrgId = getProjectId();

            SelectDepartment orgRole = new SelectDepartment();
            orgRole.mMemberType = 50;
            orgRole.departmentId = getProjectId();
            orgRole.departmentName = getString(R.string.all_group_department);
            mCurrentAppRole.mOrgRoles.add(orgRole);
            mCurrentAppRole.mAllRoles.add(orgRole);
        }
        // Departments get member type 21 when added as trees and 20 otherwise. They then go into
        // mDepartmentTrees or mDepartments to match, and always into mAllRoles.
        for (SelectDepartment selectDepartment : selectDepartments) {
            if (isTree) {
                selectDepartment.mMemberType = 21;
            } else {
                selectDepartment.mMemberType = 20;
            }
        }
        if (isTree) {
            mCurrentAppRole.mDepartmentTrees.addAll(selectDepartments);
        } else {
            mCurrentAppRole.mDepartments.addAll(selectDepartments);
        }
        mCurrentAppRole.mAllRoles.addAll(selectDepartments);
        refreshEmpty();
        refreshAdapter();
        //通知列表更新
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppId, mCurrentAppRole));
        refreshTitle();
    }

    /**
     * Copies only id, avatar and name into new Contact objects. A null list yields an empty list,
     * so the shield lists never start out null.
     */
    private ArrayList<Contact> handelMemberToCotact(List<AppRole.AppRoleMember> member) {
        if (member == null) {
            return new ArrayList<>();
        }
        ArrayList<Contact> contacts = new ArrayList<>();
        for (AppRole.AppRoleMember roleMember : member) {
            Contact contact = new Contact();
            contact.contactId = roleMember.contactId;
            contact.avatar = roleMember.avatar;
            contact.fullName = roleMember.fullName;
            contacts.add(contact);
        }
        return contacts;
    }

    /**
     * Opens the address book in mode 12 with the ADD_MEMBER tag, shielding the role's current
     * users. For roleType 100 and 50 the users of mOtherAppRole are shielded too, when it is
     * present.
     */
    private void addMember() {
        if (mCurrentAppRole.roleType == 100) {
            ArrayList<Contact> contactList = new ArrayList<>(handelMemberToCotact(mCurrentAppRole.users));
            if (mOtherAppRole != null) {
                ArrayList<Contact> sels = handelMemberToCotact(mOtherAppRole.users);
                contactList.addAll(sels);//已选择
            }
            Bundler.addressBookSelectActivity(12, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(contactList)
                    .mKnowledgeCompanyId(getProjectId())
                    .start(AppRoleMembersListActivity.this);
        } else if (mCurrentAppRole.roleType == 50) {
            ArrayList<Contact> contactList = new ArrayList<>(handelMemberToCotact(mCurrentAppRole.users));
            if (mOtherAppRole != null) {
                ArrayList<Contact> sels = handelMemberToCotact(mOtherAppRole.users);
                contactList.addAll(sels);//已选择
            }
            Bundler.addressBookSelectActivity(12, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(contactList)
                    .mKnowledgeCompanyId(getProjectId())
                    .start(AppRoleMembersListActivity.this);
        } else {
            ArrayList<Contact> contactList = new ArrayList<>(handelMemberToCotact(mCurrentAppRole.users));
            Bundler.addressBookSelectActivity(12, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(contactList)
                    .mKnowledgeCompanyId(getProjectId())
                    .start(AppRoleMembersListActivity.this);
        }
    }

    /**
     * Returns true for companyStatus 3 or 1. Returns false when the setting has not arrived yet or
     * has any other status.
     */
    public boolean isExpireProject() {
        if (mCompanySetting == null) {
            return false;
        } else if (mCompanySetting.companyStatus == 3 || mCompanySetting.companyStatus == 1) {
            return true;
        }
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        // The presenter is handed to the base activity.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the views bound above, such as rv, tvRoleDesc and ll_empty.
        return R.layout.activity_app_role_members;
    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting) {
        // Only stores the setting. isExpireProject reads it.
        mCompanySetting = companySetting;
    }
}
