/*
 * Shows a folder list with one filter header at position 0, followed by one row per
 * TaskOptionsInFolder. Every data position is shifted by one: getItemViewType marks position 0 as
 * the header, getItemCount adds one row, and onBindViewHolder reads the list at position-1. The
 * header binds only once setHeaderFilter has supplied a filter, and it shows the counts from
 * setCount alongside it. Both holder types receive the click listener when they are created, so it
 * has to be set before the first layout.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFilterHeadViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectOptionViewHolder;

import java.util.List;

/**
 * desc : 文件夹列表
 */
public class NewProjectOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 2;

    private List<TaskOptionsInFolder> mDataList;
    private TaskFilter mTaskTilter;
    /**
     * Starts as an empty count object, so the header can bind before setCount has been called.
     */
    private TwoTypeTaskCount mTwoTypeTaskCount = new TwoTypeTaskCount();
    private final boolean mProjectOrStage;
    private final boolean mIsFromProjectList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public NewProjectOptionAdapter(boolean projectOrStage, boolean isFromProjectList) {
        this.mProjectOrStage = projectOrStage;
        this.mIsFromProjectList = isFromProjectList;
        notifyDataSetChanged();
    }

    public void setDataList(List<TaskOptionsInFolder> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new ProjectFilterHeadViewHolder(parent, mOnRecyclerItemClickListener, mProjectOrStage);
        }
        return new ProjectOptionViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ProjectFilterHeadViewHolder) {
            // Until a filter arrives, the header holder is left unbound and shows only what its
            // layout holds.
            if (mTaskTilter != null) {
                ((ProjectFilterHeadViewHolder) holder).bind(mTaskTilter, mTwoTypeTaskCount, mIsFromProjectList);
            }
        } else if (holder instanceof ProjectOptionViewHolder) {
            ((ProjectOptionViewHolder) holder).bind(mDataList.get(position-1));
        }
    }

    @Override
    public int getItemCount() {
        // With no list only the header row exists; a list of 3 folders gives 4 rows.
        return mDataList != null ? mDataList.size()+1 : 1;
    }

    public void setHeaderFilter(TaskFilter taskTilter) {
        this.mTaskTilter = taskTilter;
        // The filter is shown only in the header, so only position 0 is refreshed.
        notifyItemChanged(0);
    }

    public void setCount(TwoTypeTaskCount twoTypeTaskCount) {
        this.mTwoTypeTaskCount = twoTypeTaskCount;
        // The counts appear only in the header, yet every row is refreshed here.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_ITEM;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
