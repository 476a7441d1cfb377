/*
 * Shows a group's members as a selectable contact list, with pull-to-refresh, a fast scroller,
 * pinned initial headers and an optional select-all menu item. The group id, select mode and limit
 * come in as arguments; initInjector wires the presenter and the event bus, setView builds the
 * list only when isSelect accepts the mode, and initData starts the first load. The presenter
 * answers through updateGroupMemberForSelect or updateGroupMemberFailed, and both stop the
 * spinner. One member list is shared by the adapter, the select-all logic and the event handler,
 * which all work out selection state from it.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberSelectView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class GroupMemberSelectFragment extends BaseAddressBookFragment implements IGroupMemberSelectView {

    /**
     * Package-private so the view binder can assign these views and set them back to null on
     * unbind.
     */
    RecyclerView mRvGroupMember;
    RefreshLayout mRflGroupMember;
    RecyclerViewFastScroller mFastScroller;

    @Inject
    IGroupMemberSelectPresenter mGroupMemberPresenter;

    /**
     * Package-private so GroupMemberSelectFragmentBundler's Parser.into can write these argument
     * values; a field whose key is absent keeps its default (null, false or 0).
     */
    String mGroupId;

    boolean hasOperatePermission;

    int mSelectMode;

    int mMaxSelectableCount;

    private ContactAdapter mContactAdapter;
    private boolean isAllSelect = false;
    /**
     * The adapter keeps this exact list, so it is refilled in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private List<Contact> mGroupMemberSelectList = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        Bundler.inject(this);

        // Paired with the unregister in onDestroy; without this registration updateContactList
        // never receives SelectContactEvent.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGroupMemberPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_new;
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        mRvGroupMember.setLayoutManager(new LinearLayoutManager(mActivity));
        // Outside select mode no adapter is made and mContactAdapter stays null, which is why
        // updateContactList checks it.
        if(isSelect(mSelectMode)){
            mRvGroupMember.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial,
                    0).create());
            mContactAdapter = new ContactAdapter(mActivity, mGroupMemberSelectList, true);
            mRvGroupMember.setAdapter(mContactAdapter);
            // Each pull reloads the members of mGroupId; the subscription ends with the destroy
            // event.
            RxSwipeRefreshLayout.refreshes(mRflGroupMember)
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mGroupMemberPresenter.refreshCompanyGroupMemberForSelect(mGroupId);
                        }
                    });

            mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
                @Override
                public void onContactItemClick(int position, Contact contact) {
                    // The adapter's toString() goes along with the selection as a tag;
                    // updateContactList gives the same string to event.check and redraws the whole
                    // list only when that check fails, while here only the clicked row is redrawn.
                    selectContact(contact, mContactAdapter.toString());
                    mContactAdapter.notifyItemChanged(position);
                }
            });

            mFastScroller.setRecyclerView(mRvGroupMember);
            mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
                @Override
                public void onScroll(boolean touching) {
                    // The field is null after unbind; the refresh layout is disabled while the
                    // scroller is touched and enabled again on release.
                    if(mRflGroupMember != null){
                        mRflGroupMember.setEnabled(!touching);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        // The spinner starts only in select mode, where the request's result will stop it.
        if(isSelect(mSelectMode)){
            mRflGroupMember.postRefreshing(true);
            mGroupMemberPresenter.refreshCompanyGroupMemberForSelect(mGroupId);
        }
    }

    @Override
    public void updateGroupMemberForSelect(List<Contact> mGroupMembers) {
        // The list is refilled in place and checkContactList runs on the new contents before the
        // menu is rebuilt, so the select-all title reflects them.
        mGroupMemberSelectList.clear();
        mGroupMemberSelectList.addAll(mGroupMembers);
        checkContactList(mGroupMemberSelectList);
        mActivity.invalidateOptionsMenu();
        mContactAdapter.notifyDataSetChanged();
        mRflGroupMember.postRefreshing(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_select, menu);
        MenuItem allSelect = menu.findItem(R.id.action_select_all);
        // Example: mode 2 with a limit of 5 shows the item, while mode 2 with a limit of 1, or any
        // other mode, hides it. The title reads cancel when every member already counts as
        // selected.
        if (mSelectMode == 2 && mMaxSelectableCount != 1) {
            allSelect.setVisible(true);
            isAllSelect = checkIsAllSelect();
            allSelect.setTitle(isAllSelect ? R.string.cancel : R.string.check_all);
        } else {
            allSelect.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_select_all) {
            // Flipped here; the title changes only when the menu is next rebuilt, and isAllSelect
            // is then worked out again from the list.
            isAllSelect = !isAllSelect;
            selectAllContact(mGroupMemberSelectList, isAllSelect);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean checkIsAllSelect() {
        // An empty list never counts as all selected. Shielded contacts are skipped: with two
        // members, one selected and one shielded but unselected, the result is true.
        if (mGroupMemberSelectList.size() > 0) {
            for (Contact item : mGroupMemberSelectList) {
                if (!item.isSelected && !item.isShield) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void updateGroupMemberFailed() {
        // Only the spinner stops; the rows already shown stay as they were.
        mRflGroupMember.postRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus()
                .unregister(this);
    }

    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent event) {
        // Selection state is worked out again on every event, even when the adapter redraw below
        // is skipped.
        checkContactList(mGroupMemberSelectList);
        if(mContactAdapter != null && !event.check(mContactAdapter.toString())){
            mContactAdapter.notifyDataSetChanged();
        }
    }
}
