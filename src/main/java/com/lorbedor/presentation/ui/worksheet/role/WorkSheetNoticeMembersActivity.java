/*
 * Shows the members of one worksheet who are held under mNotifyRole, and lets the user add them,
 * remove them, change their role or quit, all through an injected presenter. Launch extras fill in
 * the worksheet id, the three roles, the permission type and the member lists. initData then asks
 * the presenter for permissions, and the results come back through loadSummaryRole,
 * loadRolePermissions and renderMembers. Actions picked in the bottom sheet go to the presenter,
 * and its success callbacks edit mDataList, refresh the adapter and title, and post
 * EventUpdateWorksheetNotifys on the event bus. The activity also listens on the bus for contact
 * picks and owner changes tagged with this class.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetNoticeMembersAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetNotifys;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetNoticeMemberView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetNoticeMembersActivity extends BaseActivityV2 implements IWorkSheetNoticeMemberView {

    /**
     * Members shown in the list. The adapter holds this same list instance, so every edit here
     * only needs notifyDataSetChanged to appear. The Parser in
     * WorkSheetNoticeMembersActivityBundler replaces it when the extras hold a list.
     */
    ArrayList<Contact> mDataList = new ArrayList<>();
    RecyclerView mRecyclerView;
    String mWorkSheetId;
    /**
     * Roles handed to the presenter: mAdminRole goes with set-as-admin, mNormalRole with
     * set-as-member, and mNotifyRole with add, remove and row-count requests.
     */
    SummaryRole mAdminRole;
    SummaryRole mNormalRole;
    SummaryRole mNotifyRole;
    /**
     * Decides which actions are offered: 1 adds the charge-user item, and 1 or 2 adds the admin,
     * member and remove items and the add menu. It drops to 2 after a successful hand-over of
     * charge.
     */
    int mPermissionType;
    /**
     * Passed to the contact picker as the shield list and kept in step with additions and
     * removals. showAddSuccess and removeSuccess edit it directly, so it has to be set by then.
     */
    ArrayList<Contact> mAllMembers;//所有成员

    @Inject
    IWorkSheetNoticeMemberPresenter mPresenter;
    private WorkSheetNoticeMembersAdapter mAdapter;
    /**
     * Set by loadSummaryRole; its permission types are marked by loadRolePermissions and read by
     * updatePermission.
     */
    private SummaryRole mSummaryRole;
    /**
     * Joined permission names given to the adapter; null until updatePermission first builds it.
     */
    private String mPermissionStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the fields from the launch extras; setView, initData and the event handlers read
        // mWorkSheetId, the roles and mPermissionType afterwards.
        Bundler.inject(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods get events for
        // the whole life of the activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        refreshTitle();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the permission type and string as they are at this moment; the string
        // is pushed again through setPermissionStr once permissions load.
        mAdapter = new WorkSheetNoticeMembersAdapter(mPresenter.getCurUser().contactId, mDataList, mPermissionType, mPermissionStr);
        mAdapter.setOnRecyclerItemClickListener(new WorkSheetNormalViewHolder.OnMemberItemClickListener() {
            @Override
            public void onMemberItemClick(Contact contact) {
                // A contact without an id opens nothing.
                if (!TextUtils.isEmpty(contact.contactId)) {
                    Bundler.contactDetailActivity(contact.contactId).start(WorkSheetNoticeMembersActivity.this);
                }
            }
        });
        mAdapter.setOnWorkSheetMemberMoreAction(new WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction() {
            @Override
            public void onMemberMoreActionClick(Contact contact) {
                showMoreDialog(contact);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 显示成员更多操作对话框
     * 权限类型为1时 可以设置为负责人
     * 权限类型为1或2时 可以设置为管理员 普通成员 移除成员
     * 当前用户本人 可以设置为成员 退出
     */
    private void showMoreDialog(final Contact contact) {
        // Each item uses its string resource as both label and id, so the listener's switch can
        // match on R.string values.
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        if (mPermissionType == 1) {
            builder.sheet(R.string.project_member_set_as_charge_user, R.string.project_member_set_as_charge_user);
        }
        if (mPermissionType == 1 || mPermissionType == 2) {
            builder.sheet(R.string.set_as_admin, R.string.set_as_admin);
            builder.sheet(R.string.set_as_member, R.string.set_as_member);
            builder.sheet(R.string.remove, R.string.remove);
        }
        // The current user's own row also gets set-as-member and quit, on top of any items added
        // above.
        if(TextUtils.equals(contact.contactId,mPresenter.getCurUser().contactId)){
            builder.sheet(R.string.set_as_member, R.string.set_as_member);
            builder.sheet(R.string.quit, R.string.quit);//退出
        }
        builder.title(contact.fullName)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.string.project_member_set_as_charge_user://设置为负责人
                                mPresenter.changeToCharger(mWorkSheetId, contact);
                                break;
                            // Quit and remove take the same path: the presenter first counts the
                            // rows this contact owns under mNotifyRole. removeSuccess later tells
                            // a quit apart by comparing the contact with the current user.
                            case R.string.quit:
                            case R.string.remove:
                                mPresenter.getUserOwnRowCount(mWorkSheetId, contact, mNotifyRole);
                                break;
                            case R.string.set_as_admin://设置为管理员
                                // Status 1 always pairs with mAdminRole, and status 2 with
                                // mNormalRole.
                                mPresenter.editUserRoleStatus(1, mWorkSheetId, mAdminRole, contact);
                                break;
                            case R.string.set_as_member://设置为成员
                                mPresenter.editUserRoleStatus(2, mWorkSheetId, mNormalRole, contact);
                                break;
                        }
                    }
                })
                .show();
    }

    private void refreshTitle() {
        // With three members this gives the push_member text plus " (3)"; an empty list shows the
        // text alone.
        setTitle(res().getString(R.string.push_member) + (mDataList.size() > 0 ? (" (" + mDataList.size() + ")") : ""));
    }

    private void removeNoticeMember(Contact removeContact) {
        // Used for removals that come from owner-change events; the result comes back through
        // removeSuccess.
        mPresenter.removeUser(mWorkSheetId, removeContact, mNotifyRole);
    }

    @Override
    protected void initData() {
        // Starts the load; results arrive through loadSummaryRole, loadRolePermissions and
        // renderMembers.
        mPresenter.getPermission(mWorkSheetId);
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> permissionIds) {
        // Marks each sub-permission whose id is in permissionIds and makes it the type's selected
        // one. When several match, the last one in the list wins. With no stored summary role, the
        // marking is skipped.
        if(mSummaryRole!=null){

            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                for (SubPermission subPermission : permissionType.subPermissions) {
                    if (permissionIds.contains(subPermission.permissionId)) {
                        subPermission.hasPermission = true;
                        permissionType.typePermissionId = subPermission.permissionId;
                        permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                    }
                }
            }
            // 未选中任何子权限的类型使用默认权限
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                // A type still at 0 found no match above, so one fixed sub-permission per known
                // type id is selected. Other type ids stay at 0, as does a known type whose fixed
                // id is not among its sub-permissions.
                if (permissionType.typePermissionId == 0) {
                    switch (permissionType.typeId) {
                        case 301:
                            for (SubPermission subPermission : permissionType.subPermissions) {
                                if (subPermission.permissionId == 301100) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    // Stops at the first match so only that one sub-permission is
                                    // marked.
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
        }
        updatePermission();
    }


    private void updatePermission() {
        // Collects one name per permission type, each followed by 、. For example, names A and B
        // give A、B、, and cutting the last character leaves A、B.
        StringBuilder permissionString = new StringBuilder();
        if (mSummaryRole != null) {
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                permissionString.append(PermissionType.getPermissionNameFromId(this, permissionType.typePermissionId)).append("、");
            }
        }

        // With no permission types nothing is appended, and mPermissionStr keeps its previous
        // value.
        if (permissionString.length() > 0) {
            mPermissionStr = permissionString.subSequence(0, permissionString.length() - 1).toString();
        }
        mAdapter.setPermissionStr(mPermissionStr);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadSummaryRole(SummaryRole summaryRole) {
        mSummaryRole = summaryRole;
    }

    @Override
    public void renderMembers(WorkSheetMember worksheetMember) {
        // A null result or an empty member list leaves the list as it is. Otherwise the members
        // are appended rather than replacing the list, so a second call adds them again.
        if (worksheetMember != null && !worksheetMember.members.isEmpty()) {
            mDataList.addAll(worksheetMember.members);
            mAdapter.notifyDataSetChanged();
            refreshTitle();
        }
    }

    @Override
    public void changeToChargerSuccess(Contact member) {
        // Contacts that are not in the list are ignored, so nothing is posted for them.
        if (mDataList.contains(member)) {
            // The current user drops to type 2, so the next bottom sheet no longer offers the
            // charge item; the adapter keeps the type it was built with.
            mPermissionType = 2;
            mDataList.remove(member);
            mAdapter.notifyDataSetChanged();
            // The last argument marks what happened in this file's posts: 0 added, 1 removed, 2
            // made charger, 3 made admin, 4 made member.
            MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, member, 2));
            refreshTitle();
        }
    }

    @Deprecated
    @Override
    public void changeToNoticeSuccess(Contact member) {

    }

    @Override
    public void changeToAdminSuccess(Contact member) {
        if (mDataList.contains(member)) {
            // A member moved to admin leaves this list.
            mDataList.remove(member);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, member, 3));
            refreshTitle();
        }
    }

    @Override
    public void changeToNormalSuccess(Contact member) {
        if (mDataList.contains(member)) {
            mDataList.remove(member);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, member, 4));
            refreshTitle();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only types 1 and 2 get the add-member menu.
        if (mPermissionType == 1 || mPermissionType == 2) {
            getMenuInflater().inflate(R.menu.menu_task_members, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_members_add) {
            // The arguments 12, this class and the worksheet id tag the picker, and
            // onContactSelectResultEvent accepts only events that check against the same class and
            // id. Current members go in as the shield list.
            Bundler.addressBookSelectActivity(12, WorkSheetNoticeMembersActivity.class, mWorkSheetId)
                    .mShieldContactList(mAllMembers)
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initInjector.
        MDEventBus.getBus().unregister(this);
        // Empties both lists and drops the roles once the activity is gone.
        if (mAllMembers != null) {
            mAllMembers.clear();
        }
        if (mDataList != null) {
            mDataList.clear();
        }
        mAdminRole = null;
        mNormalRole = null;
        mNotifyRole = null;
        mSummaryRole = null;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Skips picks made for another class or another worksheet.
        if (!event.check(WorkSheetNoticeMembersActivity.class, mWorkSheetId)) {
            return;
        }
        // A null or empty selection sends nothing to the presenter.
        if (event.mSelectedContactList == null || event.mSelectedContactList.isEmpty()) {
            return;
        }
        mPresenter.addUsers(mWorkSheetId, mNotifyRole, event.mSelectedContactList);
    }

    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner event) {
        if (!event.check(WorkSheetNoticeMembersActivity.class, mWorkSheetId)) {
            return;
        }
        // The old owner named in the event is removed from this role.
        removeNoticeMember(event.oldOwner);
    }

    private void removeUser(ArrayList<Contact> data, String contactId) {
        for (Contact contact : data) {
            if (TextUtils.equals(contactId, contact.contactId)) {
                // Stops right after removing, because a for-each loop that carries on after a
                // remove would throw ConcurrentModificationException. As a result, only the first
                // contact with the id is removed.
                data.remove(contact);
                break;
            }
        }
    }

    @Override
    public void showAddSuccess(List<Contact> data) {
        mDataList.addAll(data);
        // Keeps the picker's shield list in step with the shown members.
        mAllMembers.addAll(data);//更新全部成员
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateWorksheetNotifys((ArrayList<Contact>) data, null, 0));
        refreshTitle();
    }

    @Override
    public void removeSuccess(Contact contact) {
        if (mDataList.contains(contact)) {
            // Removing oneself counts as quitting: it posts EventExitWorksheet and closes the
            // screen without editing the lists.
            if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {//退出
                MDEventBus.getBus().post(new EventExitWorksheet(mWorkSheetId));
                finish();
            } else {
                mDataList.remove(contact);
                // Matched by contactId rather than by the contact object.
                removeUser(mAllMembers, contact.contactId);//更新全部成员
                mAdapter.notifyDataSetChanged();
                MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, contact, 1));
                refreshTitle();
            }
        }
    }

    @Subscribe
    public void eventTransfer(EventUpdateRowOwner event) {
        // Accepts only events tagged with this class and a null id.
        if (event.check(getClass(), null)) {
            mPresenter.removeUser(mWorkSheetId, event.mOldContact, mNotifyRole);
        }
    }
}
