/*
 * Shows and manages the ordinary-member list of a worksheet. initInjector injects the presenter
 * and extras and registers for bus events, setView builds the adapter over mDataList and
 * mApkMembersDataList, and onWindowInitialized asks the presenter for members, the role summary
 * and the permission ids. Presenter callbacks (add, remove, promote, approve, refuse) then change
 * the local lists, refresh the title and empty view, and post EventUpdateNormalMember with a
 * numeric code so other screens can follow. mPermissionType gates every edit action, and
 * loadSummaryRole must arrive before loadRolePermissions for the permission line to be built.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetMembersAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateNormalMember;
import com.lorbedor.presentation.ui.worksheet.event.role.EventUpdateNormalMemberPermission;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetMembersView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetApplyMemberViewholder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetMembersActivity extends BaseActivityV2 implements IWorkSheetMembersView {

    @Inject
    IWorkSheetMembersPresenter mPresenter;

    /**
     * Key sent with every presenter call and used by the check() filters on incoming bus events.
     */
    String mWorkSheetId;

    RecyclerView mRecyclerView;

    TextView mTvPermission;
    CommonEmptyLayout mLayoutFileNodeEmpty;

    private WorkSheetMembersAdapter mAdapter;

    /**
     * Every member known to this screen, passed to the contact picker as the list to shield.
     * showAddSuccess and agreeMemberSuceess dereference it directly, so it must be non-null by
     * then.
     */
    ArrayList<Contact> mAllMembers;

    /**
     * The same list object the adapter renders, so every change here must be followed by an
     * adapter refresh. Pending approval members are inserted at its head by
     * renderAllApprovalMembers.
     */
    ArrayList<Contact> mDataList = new ArrayList<>();
    ArrayList<Contact> mApkMembersDataList = new ArrayList<>();
    /**
     * Pending join requests; the adapter's approval size is kept equal to this list's size.
     */
    private ArrayList<Contact> mApprovalMembers = new ArrayList<>();
    private int mApprovalSize = 0;
    private SummaryRole mSummaryRole;//拿到权限集合

    String mEntityName;

    /**
     * mRole is sent with normal-member calls (load, add, remove), and mAdminRole with promotions
     * to admin.
     */
    SummaryRole mRole;
    SummaryRole mAdminRole;
    SummaryRole mNoticeRole;

    ApkEntity mApkEntity;

    /**
     * 1 or 2 enables editing (menu, permission editor, approval, remove); only 1 also offers the
     * charger action. After changeToChargerSuccess it becomes 2.
     */
    int mPermissionType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_role;
    }

    @Override
    protected void initInjector() {
        // The presenter must be injected before bindPresenter is used. Registering on the bus here
        // is matched by the unregister in onDestroy.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        refreshTitle();
        setEmptyLayout();
        // The adapter gets mApprovalMembers.size(), which is still 0 here. The real count arrives
        // later through setApprovalSize in renderAllApprovalMembers.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new WorkSheetMembersAdapter(mPresenter.getCurUser().contactId, mDataList, mApprovalMembers.size(), mPermissionType, mApkMembersDataList);
        // The APK name is only passed when there are APK members to show under it.
        if (!mApkMembersDataList.isEmpty() && mApkEntity != null) {
            mAdapter.setApkName(mApkEntity.apkName);
        }
        mAdapter.setOnWorkSheetMemberMoreAction(new WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction() {
            @Override
            public void onMemberMoreActionClick(Contact contact) {
                showMembersActionDialog(contact);
            }
        });
        mAdapter.setOnRecyclerItemClickListener(new WorkSheetNormalViewHolder.OnMemberItemClickListener() {
            @Override
            public void onMemberItemClick(Contact contact) {
                // Rows without a contactId do not open a detail page.
                if (!TextUtils.isEmpty(contact.contactId)) {
                    Bundler.contactDetailActivity(contact.contactId)
                            .start(WorkSheetMembersActivity.this);
                }
            }
        });
        mAdapter.setOnApprovalMemberActionListener(new WorkSheetApplyMemberViewholder.OnApprovalMemberActionListener() {
            @Override
            public void agreeApproval(Contact contact) {
                showMoreActionApproval(contact);
            }

            @Override
            public void refuseApproval(Contact contact) {
                // Refusing goes straight to the presenter, while agreeing first opens a role
                // choice sheet.
                mPresenter.refuseJoinWorksheet(mWorkSheetId, contact);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        showEmpty();
    }

    private void setEmptyLayout() {
        // Editors and other viewers get different empty-state hints.
        if (mPermissionType == 1 || mPermissionType == 2) {
            mLayoutFileNodeEmpty.setTitle(getString(R.string.add_user_hint));
        } else {
            mLayoutFileNodeEmpty.setTitle(getString(R.string.add_user_hint_no_permission));
        }
        RxViewUtil.clicks(mTvPermission).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The permission text is clickable for everyone, but only editors are taken to the
                // permission editor.
                if (mPermissionType == 1 || mPermissionType == 2) {
                    Bundler.editMemberPermissionFirstActivity(WorkSheetMembersActivity.class, null, mWorkSheetId).start(WorkSheetMembersActivity.this);
                }
            }
        });
    }

    /**
     * 同意加入后；弹出切换为管理员或者成员
     *
     * @param contact
     */
    private void showMoreActionApproval(final Contact contact) {
        // Non-editors cannot approve, so the sheet is not shown to them at all.
        if (!(mPermissionType == 1 || mPermissionType == 2)) {
            return;
        }
        new BottomSheet.Builder(this)
                .title(contact.fullName)
                .sheet(R.string.set_as_admin, R.string.set_as_admin)
                .sheet(R.string.set_as_member, R.string.set_as_member)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each sheet item uses its string id as its item id, so the switch matches
                        // on string resources.
                        switch (item.getItemId()) {
                            case R.string.set_as_admin:
                                mPresenter.agreeMemberToAdmin(mWorkSheetId, mAdminRole, contact);
                                break;
                            case R.string.set_as_member:
                                mPresenter.agreeMemberToNormal(mWorkSheetId, mRole, contact);
                                break;
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * Counts only members that are not pending approvals. For example, 5 entries including 2
     * approvals gives "(3)". If some approval member is no longer in mDataList, containsAll fails
     * and the full size is shown. A count of 0 adds no suffix.
     */
    private void refreshTitle() {
        int size = mDataList.size();
        if (mDataList.containsAll(mApprovalMembers)) {
            size = mDataList.size() - mApprovalMembers.size();
        }
        setTitle(res().getString(R.string.ordinary_member) + (size > 0 ? " (" + size + ")" : ""));
    }

    private void showMembersActionDialog(final Contact contact) {
        // The sheet opens for editors, or for anyone on their own row. For example, a type-0 user
        // on their own row sees only Quit, while type 1 on another user's row sees charger, admin
        // and remove.
        if (mPermissionType == 1
                || mPermissionType == 2
                || TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
            final BottomSheet.Builder builder = new BottomSheet.Builder(this);
            if (mPermissionType == 1) {
                builder.sheet(R.string.project_member_set_as_charge_user, R.string.project_member_set_as_charge_user);
            }
            if (mPermissionType == 1 || mPermissionType == 2) {
                builder.sheet(R.string.set_as_admin, R.string.set_as_admin);
                builder.sheet(R.string.remove, R.string.remove);
            }
            if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
                builder.sheet(R.string.quit, R.string.quit);
            }

            builder.title(contact.fullName).listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case R.string.set_as_admin:
                            changeToAdmin(contact);
                            break;
                        case R.string.remove:
                        // Remove and Quit do not remove anyone here. Both first ask the presenter
                        // for the user's owned row count, and the actual removal comes back
                        // through removeSuccess or the row-owner events below.
                        case R.string.quit:
                            mPresenter.getUserOwnRowCount(mWorkSheetId, contact, mRole);
                            break;
                        case R.string.project_member_set_as_charge_user
                                :
                            changeToCharger(contact);
                            break;
                    }
                }
            }).show();
        }
    }

    private void changeToAdmin(Contact contact) {
        // Status code 1 together with mAdminRole requests promotion to admin. The result returns
        // in changeToAdminSuccess.
        mPresenter.editUserRoleStatus(1, mWorkSheetId, mAdminRole, contact);
    }

    @Override
    public void changeToAdminSuccess(Contact contact) {
        // Matching relies on Contact equality. A promoted member leaves this list, and code 2
        // tells listeners the contact moved to admins.
        if (mDataList.contains(contact)) {
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 2));
            refreshTitle();
            showEmpty();
        }
    }

    @Override
    @Deprecated
    public void changeToNormalSuccess(Contact contact) {

    }

    @Override
    public void changeToNoticeSuccess(Contact contact) {
        // Same flow as the admin case, but code 4 marks a move to the notice role.
        if (mDataList.contains(contact)) {
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 4));
            refreshTitle();
            showEmpty();
        }
    }

    private void changeToCharger(Contact contact) {
        mPresenter.changeToCharger(mWorkSheetId, contact);
    }

    private void removeMember(Contact contact) {
        mPresenter.removeUser(mWorkSheetId, contact, mRole);
    }

    @Override
    public void showAddSuccess(List<Contact> contactList) {
        // New contacts go into both lists so the next picker shields them too. The cast requires
        // the presenter to pass an ArrayList. Code 0 carries the added list.
        mDataList.addAll(contactList);
        mAllMembers.addAll(contactList);
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateNormalMember((ArrayList<Contact>) contactList, null, 0));
        refreshTitle();
        showEmpty();
    }

    @Override
    public void removeSuccess(Contact contact) {
        if (mDataList.contains(contact)) {
            // When the removed contact is the current user, the screen posts an exit event and
            // closes without touching its lists. Otherwise the row is dropped and code 1 is
            // posted.
            if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
                MDEventBus.getBus().post(new EventExitWorksheet(mWorkSheetId));
                finish();
            } else {
                mDataList.remove(contact);
                mAdapter.notifyDataSetChanged();
                MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 1));
                refreshTitle();
                showEmpty();
            }
        }
    }

    @Override
    public void exitWorksheetSuccess() {

    }

    @Override
    public void changeToChargerSuccess(Contact contact) {
        if (mDataList.contains(contact)) {
            // The current user handed over the top role, so they drop to type 2 and the charger
            // option disappears from later sheets. Editing stays allowed. Code 3 is posted.
            mPermissionType = 2;
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 3));
            refreshTitle();
            showEmpty();
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Starts the data loads. Members come back to the view callbacks, and the permission data
        // arrives through loadSummaryRole and loadRolePermissions.
        mPresenter.getPageUserDetailNormal(mWorkSheetId, mRole, 2);
        mPresenter.getPermission(mWorkSheetId);
        mPresenter.setEntityName(mEntityName);
    }

    @Override
    public void loadSummaryRole(SummaryRole summaryRole) {
        mSummaryRole = summaryRole;
    }

    @Override
    public void renderAllApprovalMembers(ArrayList<Contact> contactList) {
        mApprovalMembers.clear();
        mApprovalMembers.addAll(contactList);
        // Approvals are prepended, so the adapter can treat the first approvalSize rows as pending
        // requests. The title is not refreshed here.
        mDataList.addAll(0, mApprovalMembers);
        mAdapter.setApprovalSize(mApprovalMembers.size());
        showEmpty();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mPermissionType == 1 || mPermissionType == 2) {
            // The add/edit menu exists only for editors, and its first item is relabelled as edit.
            getMenuInflater().inflate(R.menu.menu_task_members, menu);
            menu.getItem(0).setTitle(R.string.edit);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_members_add:
                // The picker is tagged with code 12, this class and the worksheet id.
                // onContactSelectResultEvent checks those same tags to accept only its own result.
                Bundler.addressBookSelectActivity(12, WorkSheetMembersActivity.class, mWorkSheetId)
                        .mShieldContactList(mAllMembers)
                        .start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops bus events from reaching this screen while its lists and roles
        // are being cleared.
        MDEventBus.getBus().unregister(this);
        if (mAllMembers != null) {
            mAllMembers.clear();
        }
        if (mDataList != null) {
            mDataList.clear();
        }
        if (mApprovalMembers != null) {
            mApprovalMembers.clear();
        }
        mAdminRole = null;
        mRole = null;
        mSummaryRole = null;
        mNoticeRole = null;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Ignores results meant for other screens and empty selections.
        if (event.check(WorkSheetMembersActivity.class, mWorkSheetId) && event.mSelectedContactList != null && !event.mSelectedContactList.isEmpty()) {
            mPresenter.addUsers(mWorkSheetId, mRole, event.mSelectedContactList);
        }
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> permissionList) {
        // First pass: every sub-permission whose id is in permissionList is marked. If a type has
        // several matches, the last one wins as that type's typePermissionId.
        if (mSummaryRole != null) {
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                for (SubPermission subPermission : permissionType.subPermissions) {
                    if (permissionList.contains(subPermission.permissionId)) {
                        subPermission.hasPermission = true;
                        permissionType.typePermissionId = subPermission.permissionId;
                        permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                    }
                }
            }
            // 没有选中任何权限的类型，给一个默认权限
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                if (permissionType.typePermissionId != 0)
                    continue;
                switch (permissionType.typeId) {
                    case 301:
                        for (SubPermission subPermission : permissionType.subPermissions) {
                            if (subPermission.permissionId == 301100) {
                                subPermission.hasPermission = true;
                                permissionType.typePermissionId = subPermission.permissionId;
                                permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                break;
                            }
                        }
                        break;
                    case 302:
                        for (SubPermission subPermission : permissionType.subPermissions) {
                            if (subPermission.permissionId == 302102) {
                                subPermission.hasPermission = true;
                                permissionType.typePermissionId = subPermission.permissionId;
                                permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                break;
                            }
                        }
                        break;
                    case 303:
                        for (SubPermission subPermission : permissionType.subPermissions) {
                            if (subPermission.permissionId == 303102) {
                                subPermission.hasPermission = true;
                                permissionType.typePermissionId = subPermission.permissionId;
                                permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                break;
                            }
                        }
                        break;
                    case 304:
                        for (SubPermission subPermission : permissionType.subPermissions) {
                            if (subPermission.permissionId == 304102) {
                                subPermission.hasPermission = true;
                                permissionType.typePermissionId = subPermission.permissionId;
                                permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                break;
                            }
                        }
                        break;
                }
            }
        }
        // Runs even when mSummaryRole was not yet loaded.
        updatePermission();
    }


    private void updatePermission() {
        // Joins every type's permission name with "、" and drops the trailing separator. For
        // example, names A and B become "A、B". Editors get a space and the edit label appended,
        // coloured from the label's first occurrence to the end.
        if (mSummaryRole == null) return;
        StringBuilder builder = new StringBuilder();
        for (PermissionType permissionType : mSummaryRole.permissionTypes) {
            builder.append(PermissionType.getPermissionNameFromId(this, permissionType.typePermissionId));
            builder.append("、");
        }
        if (builder.length() > 0) {
            StringBuilder stringBuilder = builder.replace(builder.length() - 1, builder.length(), "");
            if (mPermissionType == 1 || mPermissionType == 2) {
                stringBuilder.append(" ");
                stringBuilder.append(ResUtil.getStringRes(R.string.edit_permissions));
                SpannableString spannableString = new SpannableString(stringBuilder.toString());
                spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)),
                        stringBuilder.toString().indexOf(ResUtil.getStringRes(R.string.edit_permissions)),
                        spannableString.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvPermission.setText(spannableString);
            } else {
                mTvPermission.setText(stringBuilder);
            }
        }
    }

    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner owner) {
        // After all of a member's rows have been reassigned, the former owner is removed from the
        // worksheet.
        if (!owner.check(WorkSheetMembersActivity.class, mWorkSheetId)) {
            return;
        }
        removeMember(owner.oldOwner);
    }

    @Subscribe
    public void eventUpdateNormalMemberPermission(EventUpdateNormalMemberPermission event) {
        mSummaryRole = event.mSummaryRole;
        updatePermission();
    }

    /**
     * Removes the first contact with the given id. The break is required, because removing inside
     * a for-each and then iterating again would throw ConcurrentModificationException.
     */
    private void removeUser(ArrayList<Contact> contactList, String contactId) {
        for (Contact contact : contactList) {
            if (TextUtils.equals(contactId, contact.contactId)) {
                contactList.remove(contact);
                break;
            }
        }
    }

    private void moveAfterApprovals(String contactId) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (TextUtils.equals(contactId, mDataList.get(i).contactId)) {
                mDataList.add(mApprovalMembers.size(), mDataList.remove(i));
                break;
            }
        }
    }

    @Subscribe
    public void eventTransfer(EventUpdateRowOwner event) {
        // The null id means only the sender class is matched, not the worksheet.
        if (event.check(getClass(), null)) {
            mPresenter.removeUser(mWorkSheetId, event.mOldContact, mRole);
        }
    }

    @Override
    public void agreeMemberSuceess(Contact contact) {
        // When the event's object does not equal any list entry, the entry with the same contactId
        // is found and its status set to 1 instead. The member stays in mDataList but leaves the
        // approval prefix. Code 5 is posted.
        if (!mDataList.contains(contact)) {
            for (Contact contact1 : mDataList) {
                if (TextUtils.equals(contact.contactId, contact1.contactId)) {
                    contact1.status = 1;
                    break;
                }
            }
        }
        if (mApprovalMembers.contains(contact)) {
            mApprovalMembers.remove(contact);
            moveAfterApprovals(contact.contactId);
        }
        if (mAllMembers.indexOf(contact) != -1) {
            mAllMembers.get(mAllMembers.indexOf(contact)).status = 1;
        }
        refreshTitle();
        mAdapter.setApprovalSize(mApprovalMembers.size());
        MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 5));
    }

    @Override
    public void agreeMemberAdminSuceess(Contact contact) {
        // A member approved as admin leaves this screen entirely: they are removed from approvals
        // and rows, and code 2 is posted.
        if (mApprovalMembers.contains(contact)) {
            mApprovalMembers.remove(contact);
            removeUser(mDataList, contact.contactId);
        }
        MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 2));
        mAdapter.setApprovalSize(mApprovalMembers.size());
        showEmpty();
    }

    @Override
    public void refuseJoinWorksheetResult(boolean isRefuse, Contact contact) {
        // A refused request is removed from approvals, rows and mAllMembers, so the picker no
        // longer shields that contact. Code 6 is posted.
        if (mApprovalMembers.contains(contact)) {
            mApprovalMembers.remove(contact);
            removeUser(mDataList, contact.contactId);
        }
        removeUser(mAllMembers, contact.contactId);
        MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 6));

        refreshTitle();
        mAdapter.setApprovalSize(mApprovalMembers.size());
        showEmpty();
    }

    private void showEmpty() {
        // The empty view is shown only when both member lists are empty. Visibility is switched
        // only when it actually changes.
        if (mDataList == null || mDataList.isEmpty()) {
            if (mApkMembersDataList == null || mApkMembersDataList.isEmpty()) {
                if (mLayoutFileNodeEmpty.getVisibility() != View.VISIBLE) {
                    mLayoutFileNodeEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                return;
            }
        }
        if (mRecyclerView.getVisibility() != View.VISIBLE) {
            mLayoutFileNodeEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
