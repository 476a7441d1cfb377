/*
 * Lists selectable options as radio or checkbox rows, optionally followed by one extra add-option
 * row. Positions below the option count map to option holders, and the single position after them
 * maps to the add-option holder, which appears only after setShowAddBtn(true, name). When a row
 * attaches to the window, options that are hidden or deleted and not selected collapse to zero
 * height, so they stay in the data but take no space.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectRowRadioOptionAddOptionViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectRowRadioOptionViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class SelectRowRadioOptionAdapter extends RecyclerView.Adapter {

    /**
     * Two view types: -1 for option rows and -2 for the trailing add-option row.
     */
    private static final int ITEM_OPTION = -1;
    private static final int ITEM_ADD_OPTION = -2;
    private ArrayList<TaskProjectOption> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private boolean mShowColor;
    private final boolean mIsCheckBox;
    private boolean mShowAddOption;
    private String mAddOptionName;
    private final int mHeight;
    private final WorksheetTemplateControl mControl;

    public SelectRowRadioOptionAdapter(ArrayList<TaskProjectOption> list, boolean isShowColor, boolean isCheckBox, WorksheetTemplateControl control) {
        this.mDataList = list;
        this.mShowColor = isShowColor;
        this.mIsCheckBox = isCheckBox;
        this.mHeight = DisplayUtil.dp2Px(48);
        this.mControl = control;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than ITEM_ADD_OPTION gets an option holder. Both holder types receive the
        // listener current at creation, so the listener must be set before rows are first built.
        if (viewType != ITEM_ADD_OPTION) {
            return new SelectRowRadioOptionViewHolder(parent, mOnRecyclerItemClickListener);
            
        }
        return new SelectRowRadioOptionAddOptionViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectRowRadioOptionViewHolder) {
            ((SelectRowRadioOptionViewHolder) holder).bind(mDataList.get(position), mShowColor, mIsCheckBox);
        } else if (holder instanceof SelectRowRadioOptionAddOptionViewHolder) {
            ((SelectRowRadioOptionAddOptionViewHolder) holder).bind(mAddOptionName);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Positions at or past the option count belong to the add-option row, whose layout is left
        // untouched.
        int position = holder.getLayoutPosition();
        if (position < mDataList.size()) {
            TaskProjectOption option = mDataList.get(position);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A selected option stays visible even when flagged hidden. For example, hided=true
            // with isSelected=false gives height 0, while the same option with isSelected=true
            // wraps its content. Resetting to WRAP_CONTENT matters because a recycled holder may
            // still carry a zero height from a collapsed row.
            if (!option.isSelected && (option.hided || option.apiHide || option.mIsDelete)) {
                params.height = 0;
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            holder.itemView.setLayoutParams(params);
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        // Adds one row when the add button is shown. With 3 options and mShowAddOption true this
        // returns 4, and position 3 is the add row.
        return (mShowAddOption ? 1 : 0) + (mDataList == null ? 0 : mDataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount, this reads mDataList without a null check, so the list must be
        // non-null whenever rows exist.
        if (position < mDataList.size()) {
            return ITEM_OPTION;
        }
        return ITEM_ADD_OPTION;
    }

    public void setShowAddBtn(boolean showAdd, String activityName) {
        this.mShowAddOption = showAdd;
        this.mAddOptionName = activityName;
        // Needs a full refresh because the row count changes by one when the flag toggles.
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
