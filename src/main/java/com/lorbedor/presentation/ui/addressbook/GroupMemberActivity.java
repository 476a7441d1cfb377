/*
 * Shows the members of a chat or group, lets the user act on single members and invites new ones
 * through a contact picker. initInjector fills the presenter and the intent fields, registers on
 * the event bus and hands any passed GroupDetail to the presenter. setView builds the adapter only
 * once the presenter holds a detail, and initData either has the presenter load the detail by
 * mGroupId or starts a member refresh. The presenter answers through the IGroupMemberView methods,
 * which replace or extend mGroupMemberList, the list shared with the adapter. Picker results come
 * back as bus events filtered by this class and group id, and onDestroy posts a change event when
 * the presenter reports changes.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupMemberAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class GroupMemberActivity extends BaseActivityV2 implements IGroupMemberView {

    /**
     * Constants kept only in source. CHAT selects the chat title, a remove-only action sheet and
     * picker type 14. GROUP selects the group title, the invitation-aware sheet and picker type 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int CHAT = 0;
        int GROUP = 1;
    }

    RecyclerView mRecyclerView;
    CommonEmptyLayout mCel;
    RefreshLayout mRefreshLayout;
    /**
     * Holds a Type value read from the intent; when the key is absent it keeps the int default 0,
     * which is Type.CHAT.
     */
    int mType;
    //群id
    String mGroupId;
    /**
     * Not read in this class except when it is passed back, unchanged, in the
     * EventGroupMemberChanged posted from onDestroy.
     */
    String mId;
    //传入界面
    Class mClass;

    //群详情
    GroupDetail mGroupDetail;

    /**
     * Set in initInjector and used by almost every other method here, so injection must finish
     * before setView or initData run.
     */
    @Inject
    IGroupMemberPresenter mPresenter;

    /**
     * The adapter receives this exact list, so updates change it in place and then notify the
     * adapter; assigning a new list would leave the adapter showing stale data.
     */
    private final List<IGroupMember> mGroupMemberList = new ArrayList<>();
    private GroupMemberAdapter mGroupMemberAdapter;

    /**
     * Order matters: Dagger sets mPresenter, Bundler then fills mGroupDetail and the other intent
     * fields, and only then can setGroupDetail be called. Registering on the bus here is paired
     * with the unregister in onDestroy.
     */
    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);

        MDEventBus.getBus().register(this);

        // This may be null when the caller passed only a group id; initData then asks the
        // presenter to load the detail.
        mPresenter.setGroupDetail(mGroupDetail);
    }

    @Override
    public void setView() {
        // Rebuilds the options menu so that the invite item's visibility reflects the group detail
        // now held by the presenter.
        invalidateOptionsMenu();
        setTitle(mType == Type.CHAT ? R.string.chat_member : R.string.group_member);

        // Without a detail, no adapter, swipe handler or item listeners are set up on this pass.
        if (mPresenter.getGroupDetail() == null) return;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Admin rights depend only on inGroupAuth == 1, because the type test passes for both
        // defined types. For example, GROUP with inGroupAuth 0 produces a non-admin adapter.
        boolean isAdmin = (mType == Type.CHAT || mType == Type.GROUP) && mPresenter.getGroupDetail().inGroupAuth == 1;
        mGroupMemberAdapter = new GroupMemberAdapter(this, mGroupMemberList, isAdmin, mPresenter.getCurrentUserId(), mType);
        mRecyclerView.setAdapter(mGroupMemberAdapter);

        // Each swipe gesture triggers a presenter refresh. The subscription is bound to the
        // destroy event, so it ends with the activity.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.refreshGroupMember();
            }
        });

        mGroupMemberAdapter.setOnItemClickListener(new OnItemClickListener<IGroupMember>() {
            @Override
            public void onItemClick(IGroupMember item, int position) {
                // Only GroupMemberVM entries open the contact detail screen, using the wrapped
                // member's contactId; other kinds of entries in the list ignore clicks.
                if (item instanceof GroupMemberVM) {
                    Bundler.contactDetailActivity(((GroupMemberVM) item).getData().contactId)
                            .start(GroupMemberActivity.this);
                }
            }
        });
        // Agree and refuse on a pending join request both pass the member's contactId to the
        // presenter.
        mGroupMemberAdapter.setPendingGroupMemberClick(new GroupMemberAdapter.OnPendingGroupMemberClickListener() {
            @Override
            public void onAgreeClick(GroupMember item, int position) {
                mPresenter.agreeJoinGroup(item.contactId);
            }

            @Override
            public void onRefuseClick(GroupMember item, int position) {
                mPresenter.refuseJoinGroup(item.contactId);
            }
        });
        mGroupMemberAdapter.setMoreOperateClickListener(new GroupMemberAdapter.OnGroupMemberMoreOperateClickListener() {
            @Override
            public void onMoreOperateClick(GroupMemberVM item, int position) {
                showMoreOperate(item);
            }
        });
    }

    @Override
    public void initData() {
        // When neither the intent nor the presenter supplies a detail, the detail is loaded by
        // mGroupId. Returning here also skips the search callback registration below for this
        // call.
        if (mGroupDetail == null && mPresenter.getGroupDetail() == null) {
            mPresenter.initGroupDetail(mGroupId);
            return;
        } else {
            //如果有值直接请求数据
            mRefreshLayout.postRefreshing(true);
            mPresenter.refreshGroupMember();
        }

        // A submitted query and debounced typing both start a search with the text. Closing the
        // search passes null.
        addSearchCallback(new SearchCallback() {
            @Override
            public void onSearchTextSubmit(String query) {
                mPresenter.searchGroupMember(query);
            }

            @Override
            public void onSearchTextDebounceSubmit(String newText) {
                mPresenter.searchGroupMember(newText);
            }

            @Override
            public void onSearchClose() {
                mPresenter.searchGroupMember(null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The activity unregisters before anything else, so no more bus events reach it during
        // teardown. The change event carries mClass and mId exactly as they were received in the
        // intent.
        MDEventBus.getBus().unregister(this);
        if (mPresenter.isDataChanged()) {
            EventGroupMemberChanged event = new EventGroupMemberChanged(mClass, mId);
            MDEventBus.getBus().post(event);
        }
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        // This layout provides the recycler_view, refresh_layout and cel views that the view
        // binder assigns.
        return R.layout.layout_recycler_view_with_empty;
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    /**
     * Replaces the whole list and stops the refresh spinner. An empty result hides the refresh
     * layout and shows mCel; any other size reverses this.
     */
    @Override
    public void updateGroupMember(List<IGroupMember> memberList) {
        mGroupMemberList.clear();
        mGroupMemberList.addAll(memberList);
        mGroupMemberAdapter.notifyDataSetChanged();
        mRefreshLayout.postRefreshing(false);

        if (memberList.size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            mCel.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mCel.setVisibility(View.GONE);
        }
    }

    /**
     * Appends without clearing. Unlike updateGroupMember, it does not stop the spinner or switch
     * the empty layout.
     */
    @Override
    public void addGroupMember(List<? extends IGroupMember> memberList) {
        mGroupMemberList.addAll(memberList);
        mGroupMemberAdapter.notifyDataSetChanged();
    }

    /**
     * Sheet entries depend on the type and the member. In GROUP, a member with groupMemberStatus 2
     * gets re-invite and cancel invite. Any other member gets cancel admin when groupUserRole is
     * 1, otherwise set as admin, plus remove. Every other type offers only remove.
     */
    @Override
    public void showMoreOperate(final GroupMemberVM groupMemberVM) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this)
                .title(groupMemberVM.getData().fullName);
        if (mType == Type.GROUP) {
            if (groupMemberVM.getData().groupMemberStatus == 2) {
                //未加入
                builder.sheet(R.id.action_re_invite, R.string.re_invite_schedule);
                builder.sheet(R.id.action_cancel_invite, R.string.cancel_invite);
            } else {
                //已加入
                if (groupMemberVM.getData().groupUserRole == 1) {
                    builder.sheet(R.id.action_cancel_admin, R.string.cancel_admin);
                } else {
                    builder.sheet(R.id.action_set_as_admin, R.string.set_as_admin);
                }
                builder.sheet(R.id.action_remove_member, R.string.remove_member);
            }
        } else {
            builder.sheet(R.id.action_remove_member, R.string.remove_member);
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.action_re_invite:
                        mPresenter.reInvite(groupMemberVM);
                        break;
                    case R.id.action_cancel_admin:
                        mPresenter.cancelAdmin(groupMemberVM);
                        break;
                    case R.id.action_cancel_invite:
                    // Cancelling an invitation and removing a member both go through the same
                    // presenter call.
                    case R.id.action_remove_member:
                        mPresenter.removeMember(groupMemberVM);
                        break;
                    case R.id.action_set_as_admin:
                        mPresenter.setAsAdmin(groupMemberVM);
                        break;
                }
            }
        }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_member, menu);
        // The invite item is hidden only when a detail exists, isPost and isForbidInvite are both
        // true, and inGroupAuth is not 1; in every other case it is shown.
        menu.findItem(R.id.menu_invite).setVisible(mPresenter.getGroupDetail() == null || !mPresenter.getGroupDetail().isPost || !mPresenter.getGroupDetail().isForbidInvite
                || mPresenter.getGroupDetail().inGroupAuth == 1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_invite && mPresenter.getGroupDetail() != null) {
            // Collects the raw GroupMember of every current member and passes the list as
            // mShieldContactList to the picker.
            ArrayList<GroupMember> memberList = new ArrayList<>();
            for (IGroupMember member : mGroupMemberList) {
                if (member instanceof GroupMemberVM) {
                    memberList.add(((GroupMemberVM) member).getData());
                }
            }
            // Picker type 2 is used for GROUP and 14 for any other type. The class and group id
            // passed here are the values that the result events are later checked against.
            int groupType = mType == Type.GROUP ? 2 : 14;
            Bundler.addressBookSelectActivity(groupType, GroupMemberActivity.class, mPresenter.getGroupDetail().groupId)
                    .mSourceName(mPresenter.getGroupDetail().groupName)
                    .mShieldContactList(memberList)
                    .start(GroupMemberActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    @Override
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Results from picker sessions opened for another class or another group id are ignored.
        if (!event.check(GroupMemberActivity.class, mPresenter.getGroupDetail().groupId)) return;
        mPresenter.addMembers(event.mSelectedContactList);
    }

    @Subscribe
    @Override
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event) {
        if (!event.check(GroupMemberActivity.class, mPresenter.getGroupDetail().groupId)) return;
        // A single-select result is routed to the presenter's invitation path, not to addMembers.
        mPresenter.addMemberFromInvitation(event.mSelectContact);
    }
}
