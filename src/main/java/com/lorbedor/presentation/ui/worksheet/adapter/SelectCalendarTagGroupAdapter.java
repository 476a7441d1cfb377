/*
 * Lists calendar time-config entries and binds each row with its own entry plus the full control
 * list and one selected id, which are the same for every row. The three values are fixed in the
 * constructor and no setter replaces the list, so showing other data means building a new adapter.
 * The click listener is read only when holders are created, so it has to be set before the list
 * lays out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCalendarTagGroupViewHolder;

import java.util.ArrayList;

public class SelectCalendarTagGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private ArrayList<WorkSheetCalendarViewTimeConfig> mDataList;
    private final ArrayList<WorksheetTemplateControl> mAllControls;
    private final String mSelectedId;

    public SelectCalendarTagGroupAdapter(ArrayList<WorkSheetCalendarViewTimeConfig> dataList, ArrayList<WorksheetTemplateControl> allControls,String selectedId){
        mDataList = dataList;
        mAllControls = allControls;
        mSelectedId = selectedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectCalendarTagGroupViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectCalendarTagGroupViewHolder){
            ((SelectCalendarTagGroupViewHolder) holder).bind(mDataList.get(position),mAllControls,mSelectedId);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
