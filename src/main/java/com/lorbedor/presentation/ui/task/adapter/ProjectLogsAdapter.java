/*
 * Shows project log entries, each with an icon chosen by type, the author's name followed by
 * formatted content, and a timestamp, or a single empty-state row when there are no entries. Both
 * the view type and the item count depend on whether mFolderLogs is empty, and setData and addAll
 * change that list and then refresh the whole view.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.task.viewholder.EmptyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskActivityViewHolder;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectLogsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_NORMAL = 2;

    private Context mContext;
    /**
     * The constructor replaces this initial list with its argument, so the adapter shares the
     * caller's list and setData clears it.
     */
    private List<ProjectLog> mFolderLogs = new ArrayList<>();

    public ProjectLogsAdapter(Context context, List<ProjectLog> projectLogs) {
        mFolderLogs = projectLogs;
        mContext = context;
    }

    public void setData(List<ProjectLog> projectLogs) {
        mFolderLogs.clear();
        mFolderLogs.addAll(projectLogs);
        notifyDataSetChanged();
    }

    public void addAll(List<ProjectLog> projectLogs) {
        mFolderLogs.addAll(projectLogs);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY:
                return new EmptyViewHolder(parent, R.drawable.ic_task_log_null, R.string.project_log_empty, 0, 0);
            case TYPE_NORMAL:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_log, parent, false);
                return new TaskActivityViewHolder(view, null, null);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-state holder needs no binding.
        if (holder instanceof TaskActivityViewHolder) {
            onBindNormalViewHolder((TaskActivityViewHolder) holder, position);
        }

    }

    private void onBindNormalViewHolder(TaskActivityViewHolder holder, int position) {
        ProjectLog fileComment = getItem(position);
        // The type is turned into text and parsed back to an int, so a non-numeric value throws
        // NumberFormatException.
        holder.imgIcon.setImageResource(TaskBiz.getActImgResByType(Integer.parseInt(String.valueOf(fileComment.type))));
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(fileComment.associated_full_name).append(" ").append(new MDStringFormatter(fileComment.content).format());
        holder.tvContent.insertGif(sb);
        // Lets the clickable spans in the formatted content respond to taps.
        holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvTime.setText(DateUtil.getDateStrFromAPI(fileComment.create_time, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so that the empty-state row is shown.
        return mFolderLogs.size() == 0 ? 1 : mFolderLogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on whether the list is empty, so all rows in a given state share one type.
        return mFolderLogs.size() == 0 ? TYPE_EMPTY : TYPE_NORMAL;
    }


    public ProjectLog getItem(int position) {
        return mFolderLogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so an id follows the row's place in the list rather than
        // its log entry.
        return position;
    }
}
