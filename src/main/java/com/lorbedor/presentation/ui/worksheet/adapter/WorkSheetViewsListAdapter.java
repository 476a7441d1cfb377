/*
 * Lists the worksheet's views, binding each WorkSheetView together with the shared
 * WorkSheetDetail. Rows that a non-admin should not see are collapsed rather than removed: when a
 * row is attached to the window, its height is set to 56dp or to 0. Each holder gets the listener
 * and the admin flag when it is created, so setOnViewActionListener must run before rows are laid
 * out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewsListViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class WorkSheetViewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public interface OnViewActionListener
    {
        void onItemLongClick(int position, View iV);

        void onSortLongClick(WorkSheetViewsListViewHolder holder);

        void onWorkSheetViewClick(int position, WorkSheetView workSheetView);

        void onWorkSheetViewShare(int position, WorkSheetView workSheetView);

        void onWorkSheetTabChange(int position, WorkSheetView workSheetView);
    }

    private final WorkSheetDetail mWorkSheetDetail;

    private ArrayList<WorkSheetView> mDataList;

    private OnViewActionListener mOnViewActionListener;

    /**
     * Fixed at construction. It is passed to every holder and also decides row height in
     * onViewAttachedToWindow.
     */
    private final boolean mIsAdminOrOwner;

    public WorkSheetViewsListAdapter(ArrayList<WorkSheetView> arrayList, boolean isAdminOrOwner, WorkSheetDetail workSheetDetail)
    {
        mDataList = arrayList;
        mIsAdminOrOwner = isAdminOrOwner;
        mWorkSheetDetail = workSheetDetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new WorkSheetViewsListViewHolder(parent, mOnViewActionListener, mIsAdminOrOwner);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof WorkSheetViewsListViewHolder) {
            ((WorkSheetViewsListViewHolder)holder)
                    .bind(mDataList.get(position), mWorkSheetDetail);
        }
    }

    @Override
    public int getItemCount()
    {
        return mDataList.size();
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener)
    {
        this.mOnViewActionListener = onViewActionListener;
    }

    /**
     * 附加到窗口时调整列表项的高度，非管理员看不到隐藏的视图
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        // The layout position can fall outside the list, for example when it is -1. The resulting
        // IndexOutOfBoundsException, or a missing LayoutParams, is caught below, and the row's
        // height is then left as it was.
        int position = holder.getLayoutPosition();
        try {
            WorkSheetView workSheetView = mDataList.get(position);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // A row keeps 56dp when the user is admin or owner, when its item is null, or when
            // isViewShowHide() is true. Only a non-null view with isViewShowHide() false, shown to
            // a non-admin, gets height 0, which hides it while keeping its position in the list.
            if ((workSheetView == null || workSheetView.isViewShowHide()) || mIsAdminOrOwner) {
                params.height = DisplayUtil.dp2Px(56.0f);
            }
            else {
                params.height = 0;
            }
            holder.itemView.setLayoutParams(params);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The base call runs after the height change, and it still runs when the adjustment
        // failed.
        super.onViewAttachedToWindow(holder);
    }
}
