/*
 * Shows the members of one shared folder, picked by mRootId, and lets the user change members'
 * permissions, remove members, transfer ownership, answer join requests and invite new people.
 * initData gives the root id to the presenter and asks it for the folder detail. The presenter
 * then calls back renderView, showLoading/hideLoading, refresh and updateMenuVisible. Choices made
 * on the address book screen come back as event-bus events; each handler drops events whose class
 * and mRootId are not this screen's before it calls the presenter. Most actions first check
 * mPresenter.getDetail(), which is null until the detail has loaded.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.ShareFolderBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.addressbook.event.KnowledgeAdminSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.FolderMemberAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IFolderMemberView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class FolderMemberActivity extends BaseActivityV2 implements IFolderMemberView {
    /**
     * Item ids for the bottom-sheet actions, matched again in the sheet's click listener, so every
     * value must be distinct.
     */
    private static final int ACTION_TRANSFER_OWNER = 1;
    private static final int ACTION_SET_ADMIN = 2;
    private static final int ACTION_SET_EDITABLE = 3;
    private static final int ACTION_SET_READONLY = 4;
    private static final int ACTION_REMOVE = 5;
    @Inject
    IFolderMemberPresenter mPresenter;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    /**
     * Identifies the folder; it is passed to the presenter and also used as the tag that
     * address-book result events must carry to be accepted here.
     */
    String mRootId;

    FolderMemberAdapter mAdapter;
    /**
     * Null until onCreateOptionsMenu runs, so updateMenuVisible must handle the presenter
     * reporting before the menu exists.
     */
    private MenuItem mAddMember;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        // Registering here lets the @Subscribe handlers receive address-book results while the
        // activity lives; the matching unregister is in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.members_folder);
        // Per row, the action icon shows for non-owner members when rootDetail.allowAdmin() holds,
        // and for the owner row only when the viewer is the owner; for example, an admin looking
        // at the owner row gets no icon.
        mAdapter = new FolderMemberAdapter() {
            @Override
            public boolean showActionIcon(RootDetail rootDetail, FolderMember member) {
                // permission 1 is the owner
                if (member.permission != 1) {
                    return rootDetail.allowAdmin();
                } else {
                    return rootDetail.isOwner();
                }
            }
        };
        // A row tap opens the contact's profile, the action icon opens the permission sheet, and
        // the agree/refuse buttons of a pending join request go straight to the presenter.
        mAdapter.setMemberActionClickListener(new FolderMemberAdapter.OnMemberClickListener() {
            @Override
            public void onClick(FolderMember member) {
                Bundler.contactDetailActivity(member.contactId).start(FolderMemberActivity.this);
            }

            @Override
            public void onAction(FolderMember member) {
                showAction(member);
            }

            @Override
            public void onApplyAgree(FolderMember member) {
                mPresenter.agreeMemberApplying(member);
            }

            @Override
            public void onApplyRefuse(FolderMember member) {
                mPresenter.refuseMemberApplying(member);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh reruns initData, which re-initialises the presenter with the same root
        // id and reloads the detail.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        initData();
                    }
                });
    }

    /**
     * Returns without showing anything until the detail has loaded, or when the viewer is neither
     * owner nor admin, so read-only viewers never get a menu.
     */
    private void showAction(final FolderMember member) {
        if (mPresenter.getDetail() == null || !(mPresenter.getDetail().isOwner() || mPresenter.getDetail().isAdmin())) {
            return;
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(this).title(String.format("%s (%s)", member.fullName, ShareFolderBiz.getPermissionDescription(member.permission)));
        // permission: 1 owner, 2 admin, 3 editable, 4 read-only
        if (TextUtils.equals(member.contactId, mPresenter.getCurUser().contactId)) {
            switch (member.permission) {
                case 1:
                    builder.sheet(ACTION_TRANSFER_OWNER, R.drawable.ic_transfer, R.string.give_another);
                    break;
                case 2:
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    break;
            }
        } else {
            switch (member.permission) {
                case 2:
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
                    break;
                case 3:
                    builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
                    break;
                case 4:
                    builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
                    break;
            }
        }
        // Ownership transfer and removal go through another screen or a confirmation first, while
        // permission changes call the presenter at once; returning true marks the click as
        // handled.
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case ACTION_TRANSFER_OWNER:
                        transferOwner();
                        break;
                    case ACTION_SET_ADMIN:
                        mPresenter.setAsAdmin(member);
                        break;
                    case ACTION_SET_EDITABLE:
                        mPresenter.setAsEditable(member);
                        break;
                    case ACTION_SET_READONLY:
                        mPresenter.setAsReadOnly(member);
                        break;
                    case ACTION_REMOVE:
                        showConfirmRemoveDialog(member);
                        break;
                }
                return true;
            }
        }).show();
    }

    /**
     * Removal happens only after the user confirms, and the confirm button uses the error colour.
     */
    private void showConfirmRemoveDialog(final FolderMember member) {
        new DialogBuilder(this)
                .title(R.string.make_sure_remove_member)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.common_error))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.removeFolderMember(member);
                    }
                })
                .show();
    }

    /**
     * Opens the address book in mode 13, tagged with this class and mRootId so
     * onTransferOwnerSelected can recognise the answer. The folder's project_id is passed as the
     * company id, and the current user goes in as the single shield-list entry.
     */
    private void transferOwner() {
        if (mPresenter.getDetail() == null) return;

        Bundler.addressBookSelectActivity(13, FolderMemberActivity.class, mRootId)
                .mKnowledgeCompanyId(mPresenter.getDetail().project_id)
                .mShieldContactList(CollectionUtil.singleItemArrayList(mPresenter.getCurUser()))
                .start(this);
    }

    /**
     * Ignores results meant for another screen or folder, and results without a contact, before
     * asking the presenter to change the owner.
     */
    @Subscribe
    public void onTransferOwnerSelected(KnowledgeAdminSelectResultEvent event) {
        if (!event.check(FolderMemberActivity.class, mRootId)) {
            return;
        }
        if (event.mContact == null) {
            return;
        }
        mPresenter.updateFolderOwner(event.mContact);
    }

    /**
     * init must come before getShareFolderDetail so the presenter knows which folder to load.
     */
    @Override
    protected void initData() {
        mPresenter.init(mRootId);
        mPresenter.getShareFolderDetail();
    }

    /**
     * The adapter receives the whole RootDetail and draws both the member list and the per-row
     * action icons from it.
     */
    @Override
    public void renderView(RootDetail rootDetail) {
        mAdapter.setData(rootDetail);
    }

    /**
     * Reloads the detail without calling init again, because the root id has not changed.
     */
    @Override
    public void refresh() {
        mPresenter.getShareFolderDetail();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Visibility is applied as soon as the item exists, because the presenter may already have
        // decided before the menu was built.
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        mAddMember = menu.findItem(R.id.menu_members_add);
        updateMenuVisible();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Before the detail loads, menu taps are ignored and reported as unhandled.
        if (mPresenter.getDetail() == null) {
            return false;
        }
        if (item.getItemId() == R.id.menu_members_add) {
            String title = null;
            // When the viewer cannot administer, the next screen gets a title saying the
            // invitation awaits approval. Otherwise the title stays null.
            if (!mPresenter.getDetail().allowAdmin()) {
                title = res().getString(R.string.invite_success_wait);
            }
            // Posted sticky so the address book screen can still read it after it subscribes. It
            // is posted before that screen starts.
            MDEventBus.getBus().postSticky(new InviteExtendExtraEvent(title, null));
            // Mode 7 invite, tagged with this class and mRootId; current members go in as the
            // shield list and the folder name as the source name.
            Bundler.addressBookSelectActivity(7, FolderMemberActivity.class, mRootId)
                    .mShieldContactList((ArrayList) mPresenter.getDetail().member)
                    .mSourceName(mPresenter.getDetail().root_name)
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onContactSelected(ContactSelectResultEvent event) {
        if (!event.check(FolderMemberActivity.class, mRootId)) {
            return;
        }
        // An empty selection means nothing to add, so the presenter is not called.
        if (event.mSelectedContactList.size() == 0) {
            return;
        }
        mPresenter.addMembersFromContact(event.mSelectedContactList);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no bus event reaches an activity that is being
        // torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void updateMenuVisible() {
        if (mAddMember == null) return;
        // Whether members can be added is decided entirely by the presenter.
        mAddMember.setVisible(mPresenter.allowAddMember());
    }

    @Subscribe
    public void onMoreInviteEvent(ContactSingleSelectResultEvent event) {
        // The single invited contact is wrapped in a one-item list because the presenter takes a
        // list.
        if (event.check(FolderMemberActivity.class, mRootId)) {
            mPresenter.addMembersFromExtendInvitation(CollectionUtil.singleItemArrayList(event.mSelectContact));
        }
    }
}
