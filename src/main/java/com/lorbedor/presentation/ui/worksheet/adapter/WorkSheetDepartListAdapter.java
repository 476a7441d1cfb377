/*
 * Shows one row per selected department, each bound with the same worksheet control. A long-click
 * listener is handed to every viewholder when it is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDepartListViewHolder;

import java.util.ArrayList;

public class WorkSheetDepartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<SelectDepartment> mDataList = new ArrayList<SelectDepartment>();
    private final WorksheetTemplateControl mControl;

    /**
     * The list is kept by reference and no redraw is triggered here, so the caller's later edits
     * appear only when the RecyclerView next binds or is notified.
     */
    public WorkSheetDepartListAdapter(ArrayList<SelectDepartment> datalist, WorksheetTemplateControl control) {
        this.mDataList = datalist;
        this.mControl = control;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The long-click listener current at creation is captured, so set it before the list is
        // first laid out.
        return new WorkSheetDepartListViewHolder(parent, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetDepartListViewHolder) {
            ((WorkSheetDepartListViewHolder) holder).bind(mDataList.get(position), mControl);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and shows no rows.
        if (mDataList == null) {
            return 0;
        } else {
            return mDataList.size();
        }
    }

    private OnRecyclerItemLongClickListener mItemLongClickListener;

    public void setOnItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.mItemLongClickListener = onRecyclerItemLongClickListener;
    }
}
