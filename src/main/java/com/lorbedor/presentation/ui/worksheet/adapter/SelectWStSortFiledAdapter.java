/*
 * Shows worksheet controls as sort field choices. Each holder gets its control together with the
 * currently selected control id, the sort order string and the default-sort flag. The selection
 * comes from the constructor or setSelected, and the rows come from setDataList, which triggers
 * the redraw.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWStSortFiledViewHolder;

import java.util.ArrayList;

public class SelectWStSortFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private String mSelectControlId;//已选的字段
    private String mAsncStr;//已选的排序
    private boolean mIsDefaultSort = false;//是否使用默认排序

    /**
     * Starts with an empty list, so rows appear only after setDataList.
     */
    public SelectWStSortFiledAdapter( String controlId, String sortType,  boolean isDefaultSort) {
        this.mSelectControlId = controlId;
        this.mAsncStr = sortType;
        this.mIsDefaultSort = isDefaultSort;


    }

    public void setDataList(ArrayList<WorksheetTemplateControl> list) {
        this.mDataList = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWStSortFiledViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row receives the same three selection values alongside its own control.
        if (holder instanceof SelectWStSortFiledViewHolder) {
            ((SelectWStSortFiledViewHolder) holder).bind(mDataList.get(position), mSelectControlId, mAsncStr, mIsDefaultSort);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener mOnRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = mOnRecyclerItemClickListener;
    }

    /**
     * Only stores the new selection and issues no notify. Bound rows show it once they are
     * rebound, for instance after setDataList.
     */
    public void setSelected(String controlId, String sortType) {
        this.mSelectControlId = controlId;
        this.mAsncStr = sortType;
    }
}
