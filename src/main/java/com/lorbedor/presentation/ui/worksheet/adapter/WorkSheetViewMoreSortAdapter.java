/*
 * Shows a list of sort conditions, one row per WorkSheetFilterItem. Each row receives its item, a
 * flag telling it whether more than one condition exists, and the complete template control list.
 * The listener is handed to each holder when the holder is created, so setOnItemActionListener
 * must be called before the list first lays out rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewMoreSortViewHolder;

import java.util.ArrayList;

public class WorkSheetViewMoreSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public interface OnItemActionListener
    {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    /**
     * Holds the caller's list by reference. The constructor or setSortItems replaces it, and
     * setSortItems also triggers a full refresh.
     */
    public ArrayList<WorkSheetFilterItem> mSortItems = new ArrayList<>();

    public ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    private OnItemActionListener mOnItemActionListener;

    public void setSortItems(ArrayList<WorkSheetFilterItem> sortItems)
    {
        mSortItems = sortItems;
        notifyDataSetChanged();
    }

    public WorkSheetViewMoreSortAdapter(ArrayList<WorkSheetFilterItem> sortItems,
                                        ArrayList<WorksheetTemplateControl> worksheetTemplateControls)
    {
        mSortItems = sortItems;
        mAllControls = worksheetTemplateControls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The listener is captured at creation time, so a listener set later never reaches holders
        // that already exist.
        return new WorkSheetViewMoreSortViewHolder(parent, mOnItemActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof WorkSheetViewMoreSortViewHolder) {
            ((WorkSheetViewMoreSortViewHolder)holder).bind(mSortItems.get(position), mSortItems.size() > 1, mAllControls);
        }
    }

    @Override
    public int getItemCount()
    {
        return mSortItems.size();
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener)
    {
        this.mOnItemActionListener = onItemActionListener;
    }
}
