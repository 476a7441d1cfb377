/*
 * Holds a mutable list of tasks for a RecyclerView, binding each one to a TaskViewHolder and
 * deciding per row whether a folder name header is shown. Mutators change mData and then notify
 * RecyclerView. addByProject keeps tasks of one folder together by inserting next to the first
 * matching row.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<Task> mData = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private boolean isSortByFolder;

    public TaskListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void addAll(List<Task> tasks) {
        // The old size is the first inserted index: 5 rows plus 3 new gives
        // notifyItemRangeInserted(5, 3).
        int size = mData.size();
        mData.addAll(tasks);
        notifyItemRangeInserted(size, tasks.size());
    }

    public void add(int position, Task task) {
        mData.add(position, task);
        notifyItemInserted(position);
    }

    public void addByProject(Task task) {

        // A task without a folder keeps index 0 and goes to the top; otherwise -1 means no row of
        // the same folder has been found yet.
        int index = 0;
        if (task.folder != null) {
            index = -1;
            for (int i = 0; i < getItemCount(); i++) {
                Task task1 = mData.get(i);
                if (task1.folder == null) {
                    continue;
                }
                //找到相同的project 插入到相同的位置
                if (task1.folder.equals(task.folder)) {
                    index = i;
                    break;
                }
            }
        }

        if (index != -1) {
            mData.add(index, task);
        } else {

            mData.add(mData.size(), task);
        }
        notifyDataSetChanged();
    }

    public void replace(int position, Task task) {
        mData.set(position, task);
        // A full refresh also rebinds the row after this one, whose header flag depends on the row
        // before it.
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public Task getItem(int position) {
        return mData.get(position);
    }

    public void setData(List<Task> tasks) {
        mData.clear();
        mData.addAll(tasks);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskViewHolder(parent, mLayoutInflater, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        holder.bind(getItem(position), isShowFolderName(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private boolean isShowFolderName(int pos) {
        // The header shows on the first row and wherever folder_id changes from the row before; a
        // missing folder counts as an empty id, so ids A, A, B, none give true, false, true, true.
        if (!isSortByFolder) return false;
        if (pos == 0) return true;

        String previousFolderFolderId = getItem(pos - 1).folder == null ? "" : getItem(pos - 1).folder.folder_id;
        String currentFolderFolderId = getItem(pos).folder == null ? "" : getItem(pos).folder.folder_id;
        return !TextUtils.equals(previousFolderFolderId, currentFolderFolderId);
    }

    @Override
    public void onViewRecycled(@NonNull TaskViewHolder holder) {
        super.onViewRecycled(holder);
        // Hands the avatar view to ImageLoader.glideClear before the holder is reused for another
        // task.
        ImageLoader.glideClear(holder.itemView.getContext(), holder.mIvAvatar);
    }

    public List<Task> getData() {
        // Returns the live list, so edits made through it skip the notify calls.
        return mData;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    /**
     * Nothing is rebound here; the caller must refresh the rows for the header flag to change.
     */
    public void setSortByFolder(boolean sortByFolder) {
        isSortByFolder = sortByFolder;
    }
}
