/*
 * Shows and manages the admin list of one worksheet: the presenter loads members into
 * renderMembers, which fills mDataList behind the RecyclerView adapter. Adding, removing and role
 * changes are sent to the presenter, whose success callbacks edit mDataList and mAllMembers,
 * refresh the title and empty state, and post EventUpdateWorksheetAdmins so other screens can
 * follow. mPermissionType gates every editing action: types 1 and 2 may add, demote and remove,
 * only type 1 may set a charger, and demoting oneself switches the screen to type 3. The activity
 * stays registered on MDEventBus from initInjector until onDestroy, so picker results and
 * row-owner events reach it.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.WorkSheetAdminsAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetAdmins;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetAdminsView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetAdminsActivity extends BaseActivityV2 implements IWorkSheetAdminsView {

    /**
     * Supplied by the Dagger component in initInjector; every add, remove and role change goes
     * through it.
     */
    @Inject
    IWorkSheetAdminsPresenter mPresenter;

    @BindView(R.id.tv)
    TextView mTv;

    String mWorkSheetId;

    Contact mCharger;

    SummaryRole mMemberRole;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_file_node_empty)
    CommonEmptyLayout mLayoutFileNodeEmpty;
    private WorkSheetAdminsAdapter mAdapter;

    /**
     * Backing list handed to the adapter by reference, so every callback edits it in place and
     * then calls notifyDataSetChanged.
     */
    ArrayList<Contact> mDataList = new ArrayList<>();

    /**
     * Passed to the contact picker as the shield list so people already present cannot be picked
     * again; kept in step on add and remove.
     */
    ArrayList<Contact> mAllMembers;

    SummaryRole mNoticeRole;

    /**
     * 1 and 2 allow editing, anything else hides the add menu and the action sheet;
     * changePermissionStatus drops it to 3.
     */
    int mPermissionType;

    private MenuItem mAddItem;

    SummaryRole mRole;

    String mEntityName;
    ApkEntity mApkEntity;
    /**
     * Admins counted from the app package; when non-empty the screen is never shown as empty, even
     * with mDataList empty.
     */
    ArrayList<Contact> mAdminsFromApk = new ArrayList<>();
    @Override
    protected void initInjector() {
        // Injection must run before setView and initData, which both use mPresenter.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        // Registration is paired with the unregister in onDestroy; without it the @Subscribe
        // methods never fire.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_role;
    }

    @Override
    protected void setView() {
        refreshTitle();
        mTv.setText(R.string.tips_of_work_sheet_admins_permission);

        setEmptyLayout();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter receives the permission type once here, so later changes to mPermissionType
        // do not reach it.
        mAdapter = new WorkSheetAdminsAdapter(mDataList, mPermissionType, mAdminsFromApk);
        // The tip text is shown or hidden only here, against the list as it stands at setup; later
        // loads do not revisit it.
        if (mDataList.isEmpty()) {
            mTv.setVisibility(View.GONE);
        } else {
            mTv.setVisibility(View.VISIBLE);
        }

        if (!mAdminsFromApk.isEmpty() && mApkEntity != null) {
            mAdapter.setApkName(mApkEntity.apkName);
        }
        mAdapter.setOnWorkSheetMemberMoreAction(new WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction() {
            @Override
            public void onMemberMoreActionClick(Contact contact) {
                showMoreDialog(contact);
            }
        });
        mAdapter.setOnRecyclerItemClickListener(new WorkSheetNormalViewHolder.OnMemberItemClickListener() {
            @Override
            public void onMemberItemClick(Contact contact) {
                // Contacts without an id cannot open a detail screen, so the tap is ignored.
                if (!TextUtils.isEmpty(contact.contactId)) {
                    Bundler.contactDetailActivity(contact.contactId).start(WorkSheetAdminsActivity.this);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Sets the first empty or list state; renderMembers needs mAdapter, so setView must run
        // before members arrive.
        showEmpty();
    }

    private void setEmptyLayout() {
        // The empty hint tells editors to add users and tells others they cannot.
        if (mPermissionType == 1|| mPermissionType == 2) {
            mLayoutFileNodeEmpty.setTitle(getString(R.string.add_user_hint));
        } else {
            mLayoutFileNodeEmpty.setTitle(getString(R.string.add_user_hint_no_permission));
        }
    }

    private void showMoreDialog(Contact contact) {
        if (mPermissionType == 1|| mPermissionType == 2) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            if (mPermissionType == 1) {
                builder.sheet(R.string.project_member_set_as_charge_user, R.string.project_member_set_as_charge_user);
            }
            if (mPermissionType == 1 || mPermissionType == 2) {
                builder.sheet(R.string.set_as_member, R.string.set_as_member);
                // The current user sees Quit on their own row and Remove on anyone else's; both
                // lead to the same handling below.
                if (TextUtils.equals(mPresenter.getCurUser().contactId, contact.contactId)) {
                    builder.sheet(R.string.quit, R.string.quit);
                } else {
                    builder.sheet(R.string.remove, R.string.remove);
                }
            }
            builder.title(contact.fullName).listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The string ids double as item ids, so the chosen label decides the action.
                    switch (which) {
                        case R.string.project_member_set_as_charge_user:
                            changeToCharger(contact);
                            break;
                        case R.string.set_as_member:
                            changeToMember(contact);
                            break;

                        case R.string.quit:
                        case R.string.remove:
                            // Removal is not requested here; the presenter first gets the
                            // contact's row count, and the removeUser calls in this class come
                            // from the row-owner events below.
                            mPresenter.getUserOwnRowCount(mWorkSheetId, contact, mRole);
                            break;
                    }
                }
            }).show();
        }
    }

    private void refreshTitle() {
        // With 3 admins the title is the admin string followed by " (3)"; with none, no count is
        // added.
        setTitle(res().getString(R.string.admin) + (mDataList.size() > 0 ? " (" + mDataList.size() + ")" : ""));
    }

    private void changeToMember(Contact contact) {
        // The 2 passed here selects the member role change, sent with mMemberRole.
        mPresenter.editUserRoleStatus(2, mWorkSheetId, mMemberRole, contact);
    }

    private void removeAdmin(Contact contact) {
        mPresenter.removeUser(mWorkSheetId, contact, mRole);
    }

    private void changeToCharger(Contact contact) {
        mPresenter.changeToCharger(mWorkSheetId, contact);
    }

    @Override
    protected void initData() {
        mPresenter.setEntityName(mEntityName);
    }

    @Override
    public void renderMembers(SummaryRole role, WorkSheetMember member) {
        // A null or empty result leaves the list and title as they are.
        if (member == null || member.members.isEmpty()) {
            return;
        }
        mDataList.addAll(member.members);
        mAdapter.notifyDataSetChanged();
        refreshTitle();
        showEmpty();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mPermissionType == 1 || mPermissionType == 2) {
            getMenuInflater().inflate(R.menu.menu_task_members, menu);
            mAddItem = menu.getItem(0);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the contact picker with code 12 and this worksheet id; the picked contacts come
        // back through onContactSelectResultEvent.
        if (item.getItemId() == R.id.menu_members_add) {
            Bundler.addressBookSelectActivity(12, WorkSheetAdminsActivity.class, mWorkSheetId)
                    .mShieldContactList(mAllMembers)
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        if (mAllMembers != null) {
            mAllMembers.clear();
        }
        if (mDataList != null) {
            mDataList.clear();
        }
        mRole = null;
        mNoticeRole = null;
        mMemberRole = null;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Ignores picker results meant for another screen or another worksheet.
        if (!event.check(WorkSheetAdminsActivity.class, mWorkSheetId)) {
            return;
        }
        if (event.mSelectedContactList == null || event.mSelectedContactList.isEmpty()) {
            return;
        }
        mPresenter.addUsers(mWorkSheetId, mRole, event.mSelectedContactList);
    }

    @Override
    public void showAddSuccess(List<Contact> users) {
        mAllMembers.addAll(users);
        mDataList.addAll(users);
        mAdapter.notifyDataSetChanged();
        // The 0 marks an addition; remove, charger, member and notice changes post 1, 2, 3 and 4.
        MDEventBus.getBus().post(new EventUpdateWorksheetAdmins((ArrayList) users, null, 0));
        refreshTitle();
        showEmpty();

    }

    @Override
    public void removeSuccess(Contact contact) {
        // Callbacks for contacts no longer listed are dropped, so a repeated success does nothing.
        if (mDataList.contains(contact)) {
            // When the current user has left, the list is not edited; the exit event is posted and
            // the screen closes.
            if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
                //如果主动退出工作表 则关闭
                MDEventBus.getBus().post(new EventExitWorksheet(mWorkSheetId));
                finish();
            } else {
                mDataList.remove(contact);
                removeUser(mAllMembers, contact.contactId);
                mAdapter.notifyDataSetChanged();
                MDEventBus.getBus().post(new EventUpdateWorksheetAdmins(null, contact, 1));
                refreshTitle();
                showEmpty();
            }
        }
    }

    private void showEmpty() {
        // The empty layout is used only when both mDataList and mAdminsFromApk are empty;
        // visibility changes only when the state actually flips.
        if ((mDataList == null || mDataList.isEmpty()) && (mAdminsFromApk == null || mAdminsFromApk.isEmpty())) {
            if (mLayoutFileNodeEmpty.getVisibility() != View.VISIBLE) {
                mLayoutFileNodeEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            if (mRecyclerView.getVisibility() != View.VISIBLE) {
                mLayoutFileNodeEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @Deprecated
    public void changeToAdminSuccess(Contact contact) {

    }

    @Override
    public void changeToChargerSuccess(Contact contact) {
        if (mDataList.contains(contact)) {
            // After handing over the charger role the current user is left with type 2, so the
            // charger option no longer appears in the action sheet.
            mPermissionType = 2;
            mDataList.remove(contact);
            // mCharger is put at the top of the list in place of the contact that was removed.
            mDataList.add(0, mCharger);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetAdmins(null, contact, 2));
            refreshTitle();
            showEmpty();
        }
    }

    @Override
    public void changeToNormalSuccess(Contact contact) {
        if (mDataList.contains(contact)) {
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetAdmins(null, contact, 3));
            refreshTitle();
            //自己降级为普通成员后 无增加成员的权限
            if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
                changePermissionStatus();
            }
            showEmpty();
        }
    }

    private void changePermissionStatus() {
        mPermissionType = 3;
        // mAddItem is null when the menu was built without the add item, such as for types other
        // than 1 and 2.
        if (mAddItem!= null) {
            mAddItem.setVisible(false);
        }
        setEmptyLayout();
    }

    @Override
    public void changeToNoticeSuccess(Contact contact) {
        if (mDataList.contains(contact)) {
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetAdmins(null, contact, 4));
            refreshTitle();
            showEmpty();
        }
    }

    @Subscribe
    public void eventTransfer(EventUpdateRowOwner event) {
        // Checked against this class only, with no worksheet id, unlike the other event handlers.
        if (!event.check(getClass(), null)) {
            return;
        }
        mPresenter.removeUser(mWorkSheetId, event.mOldContact, mRole);
    }

    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner event) {
        if (!event.check(WorkSheetAdminsActivity.class, mWorkSheetId)) {
            return;
        }
        removeAdmin(event.oldOwner);
    }

    private void removeUser(ArrayList<Contact> datas, String contact) {
        // Removes the first contact with a matching id; returning right after the removal keeps
        // the for-each iterator from running on over the changed list and throwing
        // ConcurrentModificationException.
        for (Contact c : datas) {
            if (TextUtils.equals(contact, c.contactId)) {
                datas.remove(c);
                return;
            }
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
