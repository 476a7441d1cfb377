/*
 * Lets the user choose where a post is shared, with mSelectedGroupList as the single record of the
 * choice. The presenter loads the ranges; updateSelectableRange applies the preselection extras,
 * which Bundler.inject copies in during initInjector, and then rebuilds the adapter. After that,
 * clicks in the list or in the selected-items dialog edit mSelectedGroupList. After each edit,
 * updateSelectedView copies the list back onto every item's selected flag, and the bottom bar and
 * confirm menu item are refreshed. Confirming posts a SelectRangeResultEvent on MDEventBus and
 * finishes; backing out with nothing chosen posts EventSelectRangeCancel.
 */
package com.lorbedor.presentation.ui.post;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lighters.library.expanddrag.callback.ExpandCollapseListener;
import com.lorbedor.R;
import com.lorbedor.app.views.utils.LinearLayoutManagerWithSmoothScroller;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.SendRangeAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.EventSelectRangeCancel;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.listener.OnGroupRangeItemClickListener;
import com.lorbedor.presentation.ui.post.model.SetRange;
import com.lorbedor.presentation.ui.post.view.ISelectPostRangeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@SuppressWarnings("deprecation")
public class SelectPostRangeActivity extends BaseActivityV2 implements
        ISelectPostRangeView {

    /**
     * These view fields stay non-private because the Butter Knife view binder assigns them
     * directly from the layout.
     */
    RecyclerView mRvSendRange;
    TextView mTvSelectedTitle;
    TextView mTvSelectedCount;
    LinearLayout mLlBottomSelected;

    /**
     * These preselection fields are also non-private because the bundler's Parser.into writes them
     * from the intent extras; they are only read in updateSelectableRange.
     */
    String mDefaultSharGroupId;//预选中分享到的圈子id
    ArrayList<String> mSelectGroupIdList;//预选中的圈子id列表
    /**
     * Project ids to preselect. They are matched only against items whose id is empty, comparing
     * by project id.
     */
    ArrayList<String> mSelectProjectIdList;
    boolean mIsSelectMySelf;//是否默认选中仅自己可见

    @Inject ISelectPostRangePresenter mSelectPostRangePresenter;
    private SendRangeAdapter mSendRangeAdapter;
    /**
     * The adapter holds this list, so it is cleared and refilled in place rather than replaced.
     */
    private List<SetRange> mSetRangeList = new ArrayList<>();
    /**
     * The selection in click order. contains and remove use PostGroupVM.equals, so membership
     * depends on that equality.
     */
    private List<PostGroupVM> mSelectedGroupList = new ArrayList<>();

    @Override
    protected IPresenter bindPresenter() {
        return mSelectPostRangePresenter;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mSelectPostRangePresenter first; Bundler.inject then copies the intent
        // extras into the preselection fields.
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_post_range;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_share_area);
        // This first adapter has the still-empty list and no click listener; updateSelectableRange
        // replaces it once ranges arrive.
        mSendRangeAdapter = new SendRangeAdapter(this, mSetRangeList);
        mRvSendRange.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));
        mRvSendRange.setAdapter(mSendRangeAdapter);
        mSendRangeAdapter.setExpandCollapseListener(new ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {
                // The adapter converts the expanded index to a parent position with
                // getParentPositionByIndex, so the opened header scrolls into view.
                mRvSendRange.smoothScrollToPosition(mSendRangeAdapter.getParentPositionByIndex(position));
            }

            @Override
            public void onListItemCollapsed(int position) {

            }
        });

        // Clicks on the bottom bar open the selected-items dialog, and bindToDestroyEvent ends the
        // subscription when the activity is destroyed. Whether the bar reacts at all is controlled
        // by the clickable flag set in updateBottomSelectedView.
        RxViewUtil.clicks(mLlBottomSelected)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSelectedGroups();
                    }
                });
        // With an empty selection, this shows the plain title, hides the count and makes the bar
        // unclickable.
        updateBottomSelectedView();
    }

    @Override
    protected void initData() {
        mSelectPostRangePresenter.getSelectableRange();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        MenuItem menuItem = menu.findItem(R.id.action_confirm);
        // The confirm icon is hidden while nothing is selected. Every selection change calls
        // invalidateOptionsMenu, which re-runs this check.
        menuItem.setVisible(mSelectedGroupList != null && mSelectedGroupList.size() > 0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            confirmSelectResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void confirmSelectResult() {
        final ArrayList<String> groupIdStrings = new ArrayList<>();
        final ArrayList<String> projectIdStrings = new ArrayList<>();
        final ArrayList<PostGroupVM> groupList = new ArrayList<>();
        final ArrayList<PostGroupVM> projectList = new ArrayList<>();
        // When the only selection is the myself item, both id lists stay empty and the final
        // boolean alone carries the choice.
        if (!isSelectedMySelf()) {
            for (PostGroupVM postGroupVM : mSelectedGroupList) {
                // type 1: project, type 0: group
                if (postGroupVM.getType() == 1) {
                    // Projects are reported by project id and groups by id. Items of any other
                    // type are left out of both lists.
                    projectIdStrings.add(postGroupVM.getProjectId());
                    projectList.add(postGroupVM);
                } else if (postGroupVM.getType() == 0) {
                    groupIdStrings.add(postGroupVM.getId());
                    groupList.add(postGroupVM);
                }
            }
        }
        // The event carries both the id lists and the full view models, and it is posted before
        // finish closes the screen.
        MDEventBus.getBus().post(new SelectRangeResultEvent(groupIdStrings, projectIdStrings, groupList, projectList, isSelectedMySelf()));
        finish();
    }

    @Override
    public void updateSelectableRange(List<SetRange> setRangeList) {
        mSetRangeList.clear();
        mSetRangeList.addAll(setRangeList);

        // Four preselection passes run in order: myself, group ids, project ids, then the default
        // group. Each pass skips ranges with isDue set, marks matching items selected and adds
        // them to mSelectedGroupList at most once. Here the myself item is recognised by an empty
        // id and an empty project id, and break keeps only the first such item per range.
        if (mIsSelectMySelf) {
            for (SetRange setRange : setRangeList) {
                if (setRange.isDue) {
                    continue;
                }
                for (PostGroupVM postGroupVM : setRange.getChildItemList()) {
                    if (TextUtils.isEmpty(postGroupVM.getId()) && TextUtils.isEmpty(postGroupVM.getProjectId())) {
                        postGroupVM.setSelected(true);
                        if (!mSelectedGroupList.contains(postGroupVM)) {
                            mSelectedGroupList.add(postGroupVM);
                        }
                        break;
                    }
                }
            }
        }

        if (mSelectGroupIdList != null && !mSelectGroupIdList.isEmpty()) {
            for (SetRange setRange : setRangeList) {
                if (setRange.isDue) {
                    continue;
                }
                for (PostGroupVM postGroupVM : setRange.getChildItemList()) {
                    for (String groupId : mSelectGroupIdList) {
                        // This break only leaves the id loop, so every item in the range is still
                        // compared against the list.
                        if (postGroupVM.getId() != null && postGroupVM.getId().equals(groupId)) {
                            postGroupVM.setSelected(true);
                            if (!mSelectedGroupList.contains(postGroupVM)) {
                                mSelectedGroupList.add(postGroupVM);
                            }
                            break;
                        }
                    }
                }
            }
        }

        if (mSelectProjectIdList != null && !mSelectProjectIdList.isEmpty()) {
            for (SetRange setRange : setRangeList) {
                if (setRange.isDue) {
                    continue;
                }
                for (PostGroupVM postGroupVM : setRange.getChildItemList()) {
                    for (String projectId : mSelectProjectIdList) {
                        // An empty id is what marks an item as a project here. Such items must
                        // have a non-null project id, because equals is called on it.
                        if (TextUtils.isEmpty(postGroupVM.getId()) && postGroupVM.getProjectId().equals(projectId)) {
                            postGroupVM.setSelected(true);
                            if (!mSelectedGroupList.contains(postGroupVM)) {
                                mSelectedGroupList.add(postGroupVM);
                            }
                            break;
                        }
                    }
                }
            }
        }

        // The default group is preselected here and cannot be deselected later, because both click
        // paths ignore it.
        if (!TextUtils.isEmpty(mDefaultSharGroupId)) {
            for (SetRange setRange : setRangeList) {
                if (setRange.isDue) {
                    continue;
                }
                for (PostGroupVM postGroupVM : setRange.getChildItemList()) {
                    if (postGroupVM.getId() != null && postGroupVM.getId().equals(mDefaultSharGroupId)) {
                        postGroupVM.setSelected(true);
                        if (!mSelectedGroupList.contains(postGroupVM)) {
                            mSelectedGroupList.add(postGroupVM);
                        }
                        break;
                    }
                }
            }
        }

        // A fresh adapter is built so that the click listener, which is only set here, is attached
        // to the loaded data.
        mSendRangeAdapter = new SendRangeAdapter(SelectPostRangeActivity.this, mSetRangeList);
        mSendRangeAdapter.setGroupItemClickListener(new OnGroupRangeItemClickListener() {
            @Override
            public void onGroupItemClick(int position, PostGroupVM groupVM) {
                if (!TextUtils.isEmpty(groupVM.getId()) && groupVM.getId().equals(mDefaultSharGroupId)) {
                    return;
                }
                // isSelected is read as the item's state after the click: selected means add,
                // otherwise remove.
                if (groupVM.isSelected()) {
                    // type 2: only visible to myself
                    if (groupVM.getType() == 2 || isSelectedMySelf()) {
                        mSelectedGroupList.clear();
                    }
                    mSelectedGroupList.add(groupVM);
                } else {
                    mSelectedGroupList.remove(groupVM);
                }
                // This rewrites every item's flag from the list, so items cleared above lose their
                // selected state on screen.
                updateSelectedView();
                updateBottomSelectedView();
                invalidateOptionsMenu();
            }
        });
        mSendRangeAdapter.setExpandCollapseListener(new ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {
                mRvSendRange.smoothScrollToPosition(mSendRangeAdapter.getParentPositionByIndex(position));
            }

            @Override
            public void onListItemCollapsed(int position) {

            }
        });
        mRvSendRange.setAdapter(mSendRangeAdapter);

        updateBottomSelectedView();
        invalidateOptionsMenu();
    }

    @Override
    public void updateBottomSelectedView() {
        // There are three states: empty shows the plain title; myself alone shows the myself
        // title; otherwise the bar shows the count and opens the dialog when tapped.
        if (mSelectedGroupList.size() <= 0) {
            mLlBottomSelected.setClickable(false);
            mTvSelectedTitle.setText(getString(R.string.already_selected));
            mTvSelectedCount.setVisibility(View.GONE);
            return;
        }

        if (isSelectedMySelf()) {
            mLlBottomSelected.setClickable(false);
            mTvSelectedTitle.setText(getString(R.string.myself));
            mTvSelectedCount.setVisibility(View.GONE);
            return;
        }

        mLlBottomSelected.setClickable(true);
        mTvSelectedTitle.setText(getString(R.string.already_selected));
        mTvSelectedCount.setVisibility(View.VISIBLE);
        mTvSelectedCount.setText(String.valueOf(mSelectedGroupList.size()));
    }

    private boolean isSelectedMySelf() {
        // Myself counts only as the sole selection with type 2, so a type-2 item among other items
        // would not match.
        return mSelectedGroupList.size() == 1 && mSelectedGroupList.get(0).getType() == 2;
    }

    @Override
    public void showSelectedGroups() {
        // Unlike the list click path, this callback flips the item's flag itself before updating
        // the list.
        SendRangeSelectedDialog sendRangeSelectedDialog = new SendRangeSelectedDialog(this, mSelectedGroupList, new SendRangeSelectedDialog.OnSelectChangeCallback() {
            @Override
            public void onGroupSelectStatusChanged(SendRangeSelectedDialog dialog, int position, PostGroupVM groupVM) {
                if (!TextUtils.isEmpty(groupVM.getId()) && groupVM.getId().equals(mDefaultSharGroupId)) {
                    return;
                }
                // The dialog refreshes its own count right after the flag flips, before the
                // activity's list changes.
                groupVM.setSelected(!groupVM.isSelected());
                dialog.updateCountView();

                if (groupVM.isSelected()) {
                    mSelectedGroupList.add(groupVM);
                } else {
                    mSelectedGroupList.remove(groupVM);
                }
                updateSelectedView();
                updateBottomSelectedView();
                invalidateOptionsMenu();
            }
        });
        sendRangeSelectedDialog.show();
    }

    @Override
    public void updateSelectedView() {
        // All ranges are walked, including isDue ones, so their flags also follow
        // mSelectedGroupList.
        for (SetRange setRange : mSetRangeList) {
            for (PostGroupVM postGroupVM : setRange.getChildItemList()) {
                if (mSelectedGroupList.contains(postGroupVM)) {
                    postGroupVM.setSelected(true);
                } else {
                    postGroupVM.setSelected(false);
                }
            }
        }
        // A full refresh is used because any number of items may have changed.
        mSendRangeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The cancel event is posted only when nothing is selected.
        if (!isSelectedMySelf() && mSelectedGroupList.isEmpty()) {
            MDEventBus.getBus().post(new EventSelectRangeCancel());
        }
        super.onBackPressed();
    }
}
