/*
 * Shows navigation group entries as tabs, one WorkSheetNavGroupMoreLevelTabViewHolder per entry,
 * and tells each holder whether it is the final tab. The click listener reaches holders only when
 * they are created, so setOnRecyclerClickListener has to be called before the list first lays out;
 * holders made earlier keep the old (possibly null) listener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNavGroupMoreLevelTabViewHolder;

import java.util.ArrayList;

/**
 * 二级以上代码分组tab
 */

public class WorkSheetNavGroupMoreLevelTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 数据集合
     */
    public ArrayList<WorkSheetNavGroupShowName> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerViewClickListener;

    public WorkSheetNavGroupMoreLevelTabAdapter(ArrayList<WorkSheetNavGroupShowName> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetNavGroupMoreLevelTabViewHolder(parent, mOnRecyclerViewClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The second argument is true only for the final index, e.g. with 3 entries only position
        // 2 gets true.
        if (holder instanceof WorkSheetNavGroupMoreLevelTabViewHolder) {
            ((WorkSheetNavGroupMoreLevelTabViewHolder) holder).bind(mDataList.get(position)
                    , position == mDataList.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerViewClickListener) {
        mOnRecyclerViewClickListener = onRecyclerViewClickListener;
    }

}
