/*
 * Lists the option values of one control inside an outer record detail adapter. Each holder gets
 * the outer click listener and the control's position in the outer list, so events can be tied
 * back to that control. Binding passes the value along with the color, table-view, create-row and
 * edit-permission flags. setIsTableView only stores its flag; rows already bound keep the old look
 * until they are bound again.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetOptionValueViewHolder;

import java.util.ArrayList;

/**
 * 选项值列表Adapter
 */

public class WorkSheetOptionValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<SelectOptionValue> mValues = new ArrayList<>();
    private final boolean mShowColor;
    private final WorksheetTemplateControl mCustomControl;
    private final boolean mIsCreateRow;
    private final boolean mHasPermissionEdit;
    /**
     * 监听选项列表操作事件Listener
     */
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    /**
     * 外层Adapter中的Position
     */
    private final int mOutControlPosition;
    /**
     * Defaults to false until setIsTableView is called.
     */
    private boolean mIsTableView;

    public WorkSheetOptionValueAdapter(ArrayList<SelectOptionValue> values,
                                       boolean showColor,
                                       WorksheetTemplateControl customControl,
                                       boolean isCreateRow,
                                       boolean hasPermissionEdit,
                                       WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener,
                                       int outControlPosition) {
        mValues = values;
        mShowColor = showColor;
        mCustomControl = customControl;
        mIsCreateRow = isCreateRow;
        mHasPermissionEdit = hasPermissionEdit;
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        mOutControlPosition = outControlPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder carries the outer control position fixed at construction.
        return new WorkSheetOptionValueViewHolder(parent, mOnNormalOtherClickListener, mOutControlPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetOptionValueViewHolder) {
            ((WorkSheetOptionValueViewHolder) holder).bind(mValues.get(position), mShowColor, mIsTableView, mCustomControl
                    , mIsCreateRow, mHasPermissionEdit);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every position its own pool, so a holder is
        // never recycled into another position; 5 values need at least 5 holders.
        return position;
    }

    /**
     * 是否为表格视图
     *
     * @param isTableView
     */
    public void setIsTableView(boolean isTableView) {
        mIsTableView = isTableView;
    }
}
