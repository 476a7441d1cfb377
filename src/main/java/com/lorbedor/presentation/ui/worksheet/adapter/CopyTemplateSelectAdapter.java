/*
 * Lists template controls, each as a CopyTemplateSelectViewholder whose checkbox changes are
 * reported to an OnCbCheckedChangeListener. The listener is handed over only when a holder is
 * created, so it should be set before the list is shown. setDataList swaps in a new list and
 * redraws every row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.CopyTemplateSelectViewholder;

import java.util.ArrayList;

public class CopyTemplateSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and empty to start; a null list is accepted and gives zero rows.
     */
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private CopyTemplateSelectViewholder.OnCbCheckedChangeListener mOnCbCheckedChangeListener;

    public CopyTemplateSelectAdapter() {
    }

    /**
     * The list is stored by reference rather than copied, so later changes to the caller's list
     * need another notify call to appear.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CopyTemplateSelectViewholder(parent, mOnCbCheckedChangeListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if( holder instanceof CopyTemplateSelectViewholder){
            ((CopyTemplateSelectViewholder)holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Holders that already exist keep the listener they were built with.
     */
    public void setOnCbCheckedChangeListener(CopyTemplateSelectViewholder.OnCbCheckedChangeListener listener) {
        this.mOnCbCheckedChangeListener = listener;
    }
}
