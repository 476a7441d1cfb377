/*
 * Shows and edits the member list of a folder that is still being created, all in memory, with no
 * presenter and no network call. The list arrives in mMembers, is wrapped in a RootDetail by
 * initData and rendered by the FolderMemberAdapter built in setView. Tapping a member opens its
 * contact detail. The action icon opens a bottom sheet whose choice changes the member's
 * permission or drops the member, and the adapter is then refreshed. When the screen is destroyed,
 * the edited list is posted on the event bus as a CreateFolderMemberUpdateEvent.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.biz.ShareFolderBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.FolderMemberAdapter;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class ShareFolderMemberForCreateActivity extends BaseActivityV2 {

    /**
     * Menu item ids for the bottom sheet entries, matched by onMenuItemClick's switch; they are
     * not the permission codes themselves.
     */
    private static final int ACTION_SET_ADMIN = 2;
    private static final int ACTION_SET_EDITABLE = 3;
    private static final int ACTION_SET_READONLY = 4;
    private static final int ACTION_REMOVE = 5;

    /**
     * Filled by ShareFolderMemberForCreateActivityBundler.Parser.into from the "m_members" extra.
     * initData hands this same list to RootDetail, so every edit changes it in place.
     */
    ArrayList<FolderMember> mMembers;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    RelativeLayout emptyView;

    private FolderMemberAdapter mAdapter;
    private RootDetail mRootDetail;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_folder_member;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.members_folder);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        (mAdapter = new FolderMemberAdapter() {
            @Override
            public boolean showActionIcon(RootDetail detail, FolderMember member) {
                // Hides the action icon on the current user's own row, so the current user cannot
                // change their own permission here.
                return !TextUtils.equals(member.contactId, getApplicationComponent().globalEntity().getCurUserId());
            }
        }).setMemberActionClickListener(new FolderMemberAdapter.SimpleOnMemberClickListener() {
            @Override
            public void onClick(FolderMember member) {
                Bundler.contactDetailActivity(member.contactId).start(ShareFolderMemberForCreateActivity.this);
            }

            @Override
            public void onAction(FolderMember member) {
                showAction(member);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showAction(FolderMember member) {
        // Checks again for the current user before building the sheet, this time by comparing with
        // the current user's contactId.
        if (TextUtils.equals(member.contactId, getApplicationComponent().globalEntity().getCurUser().contactId)) {
            return;
        }
        // The sheet title shows the member's name followed by a readable form of the current
        // permission.
        BottomSheet.Builder builder = new BottomSheet.Builder(this)
                .title(String.format("%s (%s)", member.fullName, ShareFolderBiz.getPermissionDescription(member.permission)));
        // member permission: 2 = admin, 3 = editable, 4 = read-only
        switch (member.permission) {
            // Only the two roles the member does not already hold are offered. For example, a
            // member with permission 3 sees set-as-admin and set-as-read-only. A value outside 2
            // to 4 gets no role entries, only remove.
            case 4:
                builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                break;
            case 3:
                builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                break;
            case 2:
                builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                break;
        }
        // Remove is added for every member, whatever the permission.
        builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case ACTION_SET_ADMIN:
                        member.permission = 2;
                        break;
                    case ACTION_SET_EDITABLE:
                        member.permission = 3;
                        break;
                    case ACTION_SET_READONLY:
                        member.permission = 4;
                        break;
                    case ACTION_REMOVE:
                        member.permission = 4;
                        // Removing from mRootDetail.member edits the same list that onDestroy
                        // posts, so the removed member is missing from the event.
                        mRootDetail.member.remove(member);
                        break;
                }
                // The whole RootDetail is handed back to the adapter after each choice, so the row
                // shows its new permission or disappears.
                mAdapter.setData(mRootDetail);
                return true;
            }
        }).show();


    }

    @Override
    protected void initData() {
        // Relies on mAdapter having been built in setView. The RootDetail exists only on this
        // screen, and its member list is the incoming mMembers.
        mRootDetail = new RootDetail();
        mRootDetail.member = mMembers;
        mRootDetail.permission = 1;
        mAdapter.setData(mRootDetail);
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy and carries the list with all edits from this screen,
        // whether or not anything changed.
        MDEventBus.getBus().post(new CreateFolderMemberUpdateEvent(mRootDetail.member));
        super.onDestroy();
    }
}
