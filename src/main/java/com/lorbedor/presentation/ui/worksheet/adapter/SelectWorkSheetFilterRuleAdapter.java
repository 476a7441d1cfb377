/*
 * Lists filter rule type ids and marks the selected one. Each holder gets its type id plus the
 * shared selected type, the control and the rule type. setSelectedType and setFilterTypes replace
 * that shared state and redraw every row, so both can be called while the list is showing.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterRuleViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetFilterRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Integer> mFilterTypes = new ArrayList<>();
    private OnRecyclerItemClickListener mRecyclerClickListener;
    private WorksheetTemplateControl mControl;
    private int mSelectedType;//已选择的
    private int mRuleType;//规则类型：筛选，过滤

    /**
     * Stores the list as given. The control and rule type stay fixed for the adapter's life, since
     * no setter changes them.
     */
    public SelectWorkSheetFilterRuleAdapter(ArrayList<Integer> filterTypes, int selectedType, WorksheetTemplateControl control, int type) {
        this.mFilterTypes = filterTypes;
        this.mSelectedType = selectedType;
        this.mControl = control;
        this.mRuleType = type;
        notifyDataSetChanged();
    }

    public void setSelectedType(int type){
        mSelectedType=type;
        notifyDataSetChanged();
    }

    public void setFilterTypes(ArrayList<Integer> types){
        mFilterTypes=types;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Holders keep the listener current at creation, so setOnRecyclerItemClickListener must
        // run before rows are first built.
        return new SelectWorkSheetFilterRuleViewHolder(viewGroup, mRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof SelectWorkSheetFilterRuleViewHolder){
            ((SelectWorkSheetFilterRuleViewHolder)viewHolder).bind(mFilterTypes.get(i),mSelectedType,mControl,mRuleType);
        }

    }

    @Override
    public int getItemCount() {
        // A null list, including one passed to setFilterTypes, counts as empty.
        return mFilterTypes ==null ? 0:mFilterTypes.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mRecyclerClickListener = listener;
    }
}
