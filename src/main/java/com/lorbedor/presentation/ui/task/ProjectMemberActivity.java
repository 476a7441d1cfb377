/*
 * Shows a project's members in a list and lets the current user manage them according to their
 * role. initData asks the presenter for the project detail, and the presenter answers through
 * loadData. loadData works out whether the user is the charge user or an admin, builds the adapter
 * and wires row actions back into presenter calls. The presenter then reports results through the
 * refresh callbacks, which change the shared mProjectDetail and adapter and post change events on
 * MDEventBus. The activity subscribes to contact-selection events, so it registers in setView and
 * unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectMemberAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberApplyViewHolder;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMemberView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class ProjectMemberActivity extends BaseActivityV2 implements IProjectMemberView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Filled by Bundler.inject from the launching intent's "project_id" extra; it is the id sent
     * to the presenter for the load and for member changes.
     */
    @Arg
    String projectId;

    @Inject
    IProjectMemberPresenter mPresenter;
    /**
     * Null until loadData runs; onCreateOptionsMenu checks for that, but the other handlers assume
     * it is set.
     */
    private ProjectDetail mProjectDetail;
    private String meContactId;
    private String companyId;
    private String chargeUserId;
    private ProjectMemberAdapter mAdapter;
    /**
     * These two flags decide which bottom-sheet actions a row offers; refreshCharger changes both
     * after the charge role is handed over.
     */
    private boolean meIsCharger = false;
    private boolean meIsAdmin = false;

    @Override
    protected void initInjector() {
        // Dagger injection runs first so mPresenter exists before initData uses it; Bundler.inject
        // then fills projectId from the intent.
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.task_project_members);
        // Registered here so the @Subscribe handlers receive contact-selection results; onDestroy
        // unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
        mPresenter.getProjectDetailById(projectId);
    }

    @Override
    public void loadData(ProjectDetail projectDetail) {
        mProjectDetail = projectDetail;
        // The menu was first built while mProjectDetail was null, which hid the add item;
        // rebuilding it now lets hasAddMemberPermission decide.
        invalidateOptionsMenu();
        companyId = mProjectDetail.project_id;
        // Only switches to the empty view; the list is otherwise left as laid out, and
        // refreshMembers later toggles both ways.
        if (mProjectDetail.members == null || mProjectDetail.members.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        meContactId = mPresenter.getCurUser().contactId;
        // meIsCharger stays false when the project has no charge user or that user has no contact
        // id.
        if (mProjectDetail.charge_user != null && mProjectDetail.charge_user.contactId != null){
            chargeUserId = mProjectDetail.charge_user.contactId;
            meIsCharger = chargeUserId.equals(meContactId);
        }
        // Stops at the first member that matches the current user and has is_admin set; with no
        // such member meIsAdmin stays as it was.
        if (mProjectDetail != null && mProjectDetail.members != null && mProjectDetail.members.size() > 0) {
            for (ProjectMember projectMember : mProjectDetail.members) {
                if (projectMember.contactId.equals(meContactId)
                        && projectMember.is_admin) {
                    meIsAdmin = true;
                    break;
                }
            }
        }
        // Pull-to-refresh is off; the list changes only through the presenter callbacks and event
        // handlers below.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
        mAdapter = new ProjectMemberAdapter(mProjectDetail, meIsCharger, meIsAdmin);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnProjectMemberItemAction(new ProjectMemberViewHolder.OnProjectMemberItemAction() {
            @Override
            public void onClickItem(int position) {
                Bundler.contactDetailActivity(mAdapter.getItem(position).contactId)
                        .start(ProjectMemberActivity.this);
            }

            @Override
            public void onClickAction(final int position) {
                final ProjectMember projectMember = mAdapter.getItem(position);
                final String contactId = projectMember.contactId;
                // Sheet entries use ids 0 set admin, 1 set charge user, 2 remove and 3 remove
                // admin, and the switch below dispatches on those same ids.
                BottomSheet.Builder builder = new BottomSheet.Builder(ProjectMemberActivity.this)
                        .title(projectMember.fullName);
                MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case 0:
                                addOrRemoveProjectAdmin(position, contactId, true);
                                break;
                            case 1:
                                mPresenter.setProjectCharger(projectMember, projectId, companyId);
                                break;

                            case 2:
                                showRemoveMemberDialog(projectMember);
                                break;

                            case 3:
                                addOrRemoveProjectAdmin(position, contactId, false);
                                break;

                        }
                        // Returns false, leaving the click unconsumed for the sheet library.
                        return false;
                    }
                };
                // For the charge user, tapping an admin other than the charge user offers 3 and 2,
                // tapping a plain member offers 0, 1 and 2, and tapping the charge user's own row
                // adds nothing. For example, with chargeUserId "a" and a non-admin member "b", the
                // sheet lists set as admin, set as charge user and remove.
                if (meIsCharger) {
                    if (projectMember.is_admin && !projectMember.contactId.equals(chargeUserId)) {
                        builder.sheet(3, R.string.project_member_remove_admin);
                        builder.sheet(2, R.string.remove);
                    } else if (!projectMember.contactId.equals(chargeUserId)) {
                        builder.sheet(0, R.string.project_member_set_as_admin);
                        builder.sheet(1, R.string.project_member_set_as_charge_user);
                        builder.sheet(2, R.string.remove);
                    }
                }
                // An admin who is not the charge user can demote or remove other admins and
                // promote or remove plain members, but is never offered the charge-user action.
                if (meIsAdmin && !meIsCharger) {
                    if (projectMember.is_admin) {
                        builder.sheet(3, R.string.project_member_remove_admin);
                        builder.sheet(2, R.string.remove);
                    } else {
                        // an admin gets no sheet for the charge user
                        if (projectMember.contactId.equals(chargeUserId)) {
                            // Returning here skips show(), so no sheet appears for the charge
                            // user's row.
                            return;
                        }
                        builder.sheet(0, R.string.project_member_set_as_admin);
                        builder.sheet(2, R.string.remove);
                    }
                }
                builder.listener(menuItemClickListener).show();
            }
        });

        mAdapter.setOnProjectMemberApplyItemAction(new TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction() {
            @Override
            public void onClickItem(int position) {
                Bundler.contactDetailActivity(mAdapter.getItem(position).contactId)
                        .start(ProjectMemberActivity.this);
            }

            @Override
            public void onClickAgree(int position) {
                // Applicants go through the same presenter calls as members; rejecting one is
                // deleteMember with the third argument true, while the remove dialog passes false.
                mPresenter.agreeSingleMember(mAdapter.getItem(position), projectId, companyId);
            }

            @Override
            public void onClickReject(int position) {
                mPresenter.deleteMember(mAdapter.getItem(position), projectId, true, companyId);
            }

            @Override
            public void onClickInviter(int position) {
            }
        });
    }

    /**
     * Handles both promotion (true) and demotion (false); the position goes to the presenter so
     * refreshAdmin can update that one row.
     */
    private void addOrRemoveProjectAdmin(int position, String contactId, boolean joinAdmin) {
        mPresenter.addProjectAdmin(position, contactId, projectId, joinAdmin, companyId);
    }

    @Override
    public void onBackPressed() {
        // A back press while a progress dialog is showing only closes the dialog; the next press
        // leaves the screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showRemoveMemberDialog(final ProjectMember projectMember) {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.make_sure_remove_member))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        super.onPositive(materialDialog);
                        // Only the positive button starts the removal; the presenter reports the
                        // result through a refresh callback.
                        mPresenter.deleteMember(projectMember, projectId, false, companyId);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    public void refreshMembers(List<ProjectMember> projectMembers) {
        if (projectMembers != null) {
            mProjectDetail.members.addAll(projectMembers);
        }
        mAdapter.notifyDataSetChanged();
        if (mProjectDetail.members.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        EventProjectMemberChanged eventProjectMemberChanged = new EventProjectMemberChanged();
        eventProjectMemberChanged.mProjectDetail = mProjectDetail;
        MDEventBus.getBus().post(eventProjectMemberChanged);
    }

    @Override
    public void refreshMemberForSingleAdd() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAdminNoPos() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshCharger(Contact chargeUser) {
        chargeUserId = chargeUser.contactId;
        meIsCharger = false;
        meIsAdmin = true;
        mProjectDetail.charge_user.contactId = chargeUser.contactId;
        mAdapter.notifyDataSetChanged();
        Project project = mProjectDetail;
        project.charge_user = chargeUser;
        EventProjectEdit eventProjectEdit = new EventProjectEdit();
        eventProjectEdit.mProject = project;
        MDEventBus.getBus().post(eventProjectEdit);
    }

    @Override
    public void refreshAdmin(int position, boolean joinAdmin) {
        // Changes only the flag of the row at position and redraws that row, so the position must
        // still point at the same member as when the sheet opened.
        mAdapter.getItem(position).is_admin = joinAdmin;
        mAdapter.notifyItemChanged(position);
    }

    @Subscribe
    public void onSelectPersonEvent(ContactSelectResultEvent selectResultEvent) {
        // check compares the event's source class and folder_id with this screen's, so selections
        // made for other screens are ignored; an empty selection sends nothing.
        if (!selectResultEvent.check(getClass(), mProjectDetail.folder_id)) return;
        if (selectResultEvent.mSelectedContactList.size() == 0) {
            return;
        }
        mPresenter.addMember(selectResultEvent.mSelectedContactList, mProjectDetail.folder_id, companyId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        MenuItem addMenu = menu.findItem(R.id.menu_members_add);
        // Hidden until the detail has loaded and grants add permission.
        boolean isShow = mProjectDetail != null && mProjectDetail.hasAddMemberPermission();
        addMenu.setVisible(isShow);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_members_add) {
            // Opens contact selection with code 6, tagged with this class and folder_id so
            // onSelectPersonEvent can recognise the reply; the current members are passed as
            // mShieldContactList.
            Bundler.addressBookSelectActivity(6, getClass(), mProjectDetail.folder_id)
                    .mSourceName(mProjectDetail.folder_name)
                    .mShieldContactList(mProjectDetail.members)
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Subscribe
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event) {
        // Unlike onSelectPersonEvent, this adds the selected contact locally with member_type 1
        // and makes no presenter call, then posts the same change event as refreshMembers.
        ProjectMember member = new ProjectMember(event.mSelectContact);
        member.member_type = 1;
        mProjectDetail.members.add(member);
        mAdapter.notifyDataSetChanged();
        EventProjectMemberChanged eventProjectMemberChanged = new EventProjectMemberChanged();
        eventProjectMemberChanged.mProjectDetail = mProjectDetail;
        MDEventBus.getBus().post(eventProjectMemberChanged);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_member;
    }
}
