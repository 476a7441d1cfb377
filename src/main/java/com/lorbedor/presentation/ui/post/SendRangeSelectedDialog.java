/*
 * Shows the groups chosen as a post's send range in a bottom sheet with a count, and reports row
 * taps to the caller. The constructor copies each given group into a new PostGroupVM marked
 * selected, so selection flags set here do not touch the caller's list items. A tap is only
 * forwarded through OnSelectChangeCallback with the dialog, position and item, and the dialog
 * changes no state on its own. updateCountView is the public way to recount, show or hide the
 * count and redraw the list.
 */
package com.lorbedor.presentation.ui.post;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.adapter.SelectedGroupAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SendRangeSelectedDialog extends BottomSheetDialog {
    /**
     * Row height in dp, used to size the list in buildDialog.
     */
    private static final int ITEM_HEIGHT = 57;
    private static final int HEADER_HEIGHT = 48;

    private List<PostGroupVM> mSelectedGroupList = new ArrayList<>();
    private TextView mTvDialogCount;
    private RecyclerView mRvSelectedGroup;
    private SelectedGroupAdapter mSelectedGroupAdapter;
    private OnSelectChangeCallback mOnSelectChangeCallback;
    private Context mContext;

    public SendRangeSelectedDialog(Context context, List<PostGroupVM> selectedGroupList, OnSelectChangeCallback onSelectChangeCallback) {
        super(context);
        this.mContext = context;
        // Copy each group so the dialog keeps its own selection state
        for (PostGroupVM postGroupVM : selectedGroupList) {
            PostGroupVM selectedGroup = new PostGroupVM();
            // Only the underlying PostGroup is shared with the source item; the cast assumes
            // getData holds one.
            selectedGroup.setData(postGroupVM.getData());
            selectedGroup.setSelected(true);
            mSelectedGroupList.add(selectedGroup);
        }
        this.mOnSelectChangeCallback = onSelectChangeCallback;
        buildDialog();
    }

    private void buildDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_bottom_select_groups, null);
        mRvSelectedGroup = (RecyclerView) contentView.findViewById(R.id.rv_selected_group);
        mTvDialogCount = (TextView) contentView.findViewById(R.id.tv_selected_count);
        mRvSelectedGroup.setLayoutManager(new LinearLayoutManager(mContext));
        mSelectedGroupAdapter = new SelectedGroupAdapter(mContext, mSelectedGroupList);
        mRvSelectedGroup.setAdapter(mSelectedGroupAdapter);
        mSelectedGroupAdapter.setGroupItemClickListener((position, bean) -> {
            // With a null callback, row taps do nothing.
            if (mOnSelectChangeCallback != null) {
                mOnSelectChangeCallback.onGroupSelectStatusChanged(SendRangeSelectedDialog.this, position, bean);
            }
        });
        setContentView(contentView);

        // The content view has a parent only after setContentView, which is why the sheet behavior
        // is looked up here.
        View parent = (View)contentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        contentView.measure(0, 0);
        // Peek height is fixed in dp and does not depend on how many groups are listed.
        behavior.setPeekHeight(DisplayUtil.dp2Px(193f + 83f));
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);

        // The list grows with its items, up to 400dp
        int maxRecyclerViewHeight = DisplayUtil.dp2Px(400);
        // With 3 groups the list needs 171dp, which is under the cap, so the list is exactly that
        // tall. With 10 groups it needs 570dp, so the 400dp cap holds and the rest scrolls. Zero
        // groups give a list of zero height.
        if (maxRecyclerViewHeight > mSelectedGroupList.size() * DisplayUtil.dp2Px(ITEM_HEIGHT)) {
            maxRecyclerViewHeight = mSelectedGroupList.size() * DisplayUtil.dp2Px(ITEM_HEIGHT);
        }
        LinearLayout.LayoutParams recyclerParams =  new LinearLayout.LayoutParams(
                DisplayUtil.getScreenWidthPixel(),
                maxRecyclerViewHeight);
        mRvSelectedGroup.setLayoutParams(recyclerParams);
        // Every copy starts selected, so the first count is just the list size.
        mTvDialogCount.setText(String.valueOf(mSelectedGroupList.size()));
    }

    public void updateCountView() {
        // Counts the selected flags rather than removing items, so deselected groups stay listed.
        int selectedTotalCount = 0;
        for (PostGroupVM postGroupVM : mSelectedGroupList) {
            if (postGroupVM.isSelected()) {
                selectedTotalCount++;
            }
        }
        if (selectedTotalCount > 0) {
            mTvDialogCount.setText(String.valueOf(selectedTotalCount));
            mTvDialogCount.setVisibility(View.VISIBLE);
        } else {
            // At zero the count view is hidden rather than set to 0.
            mTvDialogCount.setVisibility(View.GONE);
        }
        // Redraws every row so a toggled item shows its new state.
        mSelectedGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the dialog as well so the receiver can call updateCountView on it.
     */
    public interface OnSelectChangeCallback {
        void onGroupSelectStatusChanged(SendRangeSelectedDialog dialog, int position, PostGroupVM postGroupVM);
    }
}
