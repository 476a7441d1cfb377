/*
 * Lets the user keep or drop the current owners of a flow node and add more contacts, then hands
 * both lists back over the event bus. The injected current users all start checked and sit in a
 * two-column grid; a "select all" label flips every check and is refreshed whenever one item
 * changes. Added users sit in a flow layout; its add button opens the address book picker, whose
 * result comes back as a ContactSelectResultEvent filtered by class and mEventBusId. Saving posts
 * the checked current users, the added users, mClass and mEventBusId, then closes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.AddFlowNodeUserAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.CurrentWorkFlowNodeUserAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFlowUserList;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkFlowNodeUserActivity extends BaseActivityV2 {
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_remove_user)
    TextView mTvRemoveUser;
    @BindView(R.id.recycler_view_current)
    RecyclerView mRecyclerViewCurrent;
    @BindView(R.id.layout_current)
    ConstraintLayout mLayoutCurrent;
    @BindView(R.id.tv_add_user)
    TextView mTvAddUser;
    @BindView(R.id.recycler_view_add)
    NestedRecyclerView mRecyclerViewAdd;
    @BindView(R.id.layout_add_user)
    ConstraintLayout mLayoutAddUser;
    @BindView(R.id.tv_all_selected)
    TextView mTvAllSelected;

    /**
     * Filled from the intent by Bundler.inject when the extra is present; the initializer only
     * matters when the extra is absent, and setView still guards against a null value.
     */
    @Arg
    ArrayList<Contact> mCurrentUsersList = new ArrayList<>();

    @Arg
    String mProjectId;

    /**
     * Passed to the picker and put into the saved event, so one id ties together this screen, its
     * picker and whoever receives the result.
     */
    @Arg
    String mEventBusId;

    /**
     * Not used here except to be copied unchanged into EventSelectFlowUserList.
     */
    @Arg
    Class mClass;

    private CurrentWorkFlowNodeUserAdapter mCurrentUserAdapter;
    private AddFlowNodeUserAdapter mAddUserAdapter;

    /**
     * The same list object is held by mAddUserAdapter and handed to the picker as its
     * preselection, so it is always changed in place and never reassigned.
     */
    ArrayList<Contact> mAddedUsersList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_flownode_owner;
    }

    @Override
    protected void initInjector() {
        // Copies the intent extras into the @Arg fields; the bus registration made here is undone
        // in onDestroy.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }


    @Override
    protected void setView() {
        setTitle(R.string.change_flownode_owner_title);

        if(mCurrentUsersList == null) mCurrentUsersList = new ArrayList<>();
        // Every current owner starts checked, so saving without touching anything keeps them all;
        // that is why the label below starts as "cancel all" unless the list is empty.
        for(Contact currentUserInfo : mCurrentUsersList){
            currentUserInfo.isSelected = true;
        }
        refreshAllSelectedShow();

        // The decoration is given the same column count, 2, as the grid; change both together.
        mRecyclerViewCurrent.setLayoutManager(new GridLayoutManager(this, 2));
        mCurrentUserAdapter = new CurrentWorkFlowNodeUserAdapter(mCurrentUsersList);
        mRecyclerViewCurrent.setAdapter(mCurrentUserAdapter);
        // Spacing is 12dp converted to pixels for the current screen density.
        mRecyclerViewCurrent.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(12f), 2));


        mRecyclerViewAdd.setLayoutManager(new FlowLayoutManager());
        mRecyclerViewAdd.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4f)));
        mAddUserAdapter = new AddFlowNodeUserAdapter(mAddedUsersList);
        mRecyclerViewAdd.setAdapter(mAddUserAdapter);

        initClick();
    }

    private void initClick() {
        mCurrentUserAdapter.setOnCurrentFlowNodeUserListener(new CurrentWorkFlowNodeUserAdapter.OnCurrentFlowNodeUserListener() {
            @Override
            public void onItemSelectChanged(int position) {
                refreshAllSelectedShow();
            }
        });

        mAddUserAdapter.setOnAddFlowNodeUserListener(new AddFlowNodeUserAdapter.OnAddFlowNodeUserListener() {
            @Override
            public void onAddClick() {
                // A shallow copy of the current users is passed as the shield list, so they cannot
                // be picked a second time as new users.
                ArrayList<Contact> shieldContactList = new ArrayList<>(mCurrentUsersList);
                // The picker is told this class and mEventBusId so that onContactSelectResultEvent
                // can recognise its reply.
                Bundler.addressBookSelectActivity(16, SelectWorkFlowNodeUserActivity.class
                        , mEventBusId)
                        .mKnowledgeCompanyId(mProjectId)
                        .mShieldContactList(shieldContactList)
                        .mSelectedContactList(mAddedUsersList)
                        .mSelectMode(2)
                        .start(SelectWorkFlowNodeUserActivity.this);
            }

            @Override
            public void onContactDelete(int position, Contact contact) {
                // Removing by position and then calling notifyItemRemoved keeps the adapter in
                // step; the position must be the item's current index in mAddedUsersList.
                mAddedUsersList.remove(position);
                mAddUserAdapter.notifyItemRemoved(position);
            }
        });

        RxViewUtil.clicks(mTvAllSelected).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Toggles: if every current user is checked, all are cleared, otherwise all are
                // checked. With three users and one unchecked, isAllSelected is false, so all
                // three become checked and the label becomes "cancel all".
                boolean isAllSelectedNow = isAllSelected();
                makeCurrentAllSelected(!isAllSelectedNow);
            }
        });
    }

    private void makeCurrentAllSelected(boolean allSeleced){
        for(Contact currentUserInfo : mCurrentUsersList){
            currentUserInfo.isSelected = allSeleced;
        }
        // A full refresh is used because every item's check state may have changed.
        mCurrentUserAdapter.notifyDataSetChanged();
        refreshAllSelectedShow();
    }

    private void refreshAllSelectedShow(){
        boolean isAllSelectedNow = isAllSelected();
        int showRes = isAllSelectedNow ? R.string.cancel_all_check : R.string.check_all;
        mTvAllSelected.setText(showRes);
    }

    private boolean isAllSelected(){
        // An empty or null list counts as not all selected, so the label then reads "check all".
        if(mCurrentUsersList == null || mCurrentUsersList.isEmpty()) return false;
        boolean isAllSelectedNow = true;

        for(Contact currentUserInfo : mCurrentUsersList){
            if(!currentUserInfo.isSelected) isAllSelectedNow = false;
        }

        return isAllSelectedNow;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Only replies carrying this class and this mEventBusId are taken; events meant for other
        // screens are ignored.
        if (event.check(getClass(), mEventBusId)) {
            // Replaces the contents with the picker's whole selection, which started from this
            // same list, instead of appending to it.
            mAddedUsersList.clear();
            mAddedUsersList.addAll(event.mSelectedContactList);
            mAddUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_save){
            // Unchecked current users are left out; all added users are sent as they are.
            MDEventBus.getBus().post(new EventSelectFlowUserList(getCurrentSelectedList(), mAddedUsersList, mClass, mEventBusId));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new list on each call, keeping the original order of the checked users.
     */
    private ArrayList<Contact> getCurrentSelectedList(){
        ArrayList<Contact> selectedCurrentUserList = new ArrayList<>();
        for(Contact currentUserInfo : mCurrentUsersList){
            if(currentUserInfo.isSelected) selectedCurrentUserList.add(currentUserInfo);
        }
        return selectedCurrentUserList;
    }
}
