/*
 * Lists filter items as plain rows for picking a text field. Each row is bound with its item, the
 * full control list and the id of the currently selected field. The row count is the list size, or
 * 0 for a null list.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.QuickSearchSelectTextFiledViewHolder;

import java.util.ArrayList;

public class QuickSearchSelectTextFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private ArrayList<WorkSheetFilterItem> mDataList;
    private final ArrayList<WorksheetTemplateControl> mAllControls ;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Fixed at construction, so showing a different selection needs a new adapter.
     */
    private final String mSelectedId;

    public QuickSearchSelectTextFiledAdapter(ArrayList<WorkSheetFilterItem> items,
                                             ArrayList<WorksheetTemplateControl> allControls,
                                             String selectedId){
        mDataList = items;
        mAllControls = allControls;
        mSelectedId = selectedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listener is passed in at creation, so it must be set before rows are laid out.
        return new QuickSearchSelectTextFiledViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof QuickSearchSelectTextFiledViewHolder){
            ((QuickSearchSelectTextFiledViewHolder) holder).bind(mDataList.get(position),mAllControls,mSelectedId);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Has no effect on holders already created.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener){
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
