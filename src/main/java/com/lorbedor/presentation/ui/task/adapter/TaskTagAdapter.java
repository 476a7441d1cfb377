/*
 * Lists task tags and, while a keyword is set, switches to a search mode that shows an "add" row
 * first, followed by the non-color tags whose names contain the keyword. getItemCount,
 * getItemViewType and onBindViewHolder all branch on isSearchMode, so their offsets for the add
 * row agree. Click handling goes through one TaskTagClickListener that is given to each holder
 * when it is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.ui.task.viewholder.AddTaskTagViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskTagViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, held by reference rather than copied.
     */
    private List<TaskTagVM> mAllTagVMList = new ArrayList<>();
    /**
     * This list is rebuilt from mAllTagVMList on every setSearchKeyword call.
     */
    private List<TaskTagVM> mSearchedTagVMList = new ArrayList<>();
    private boolean isSearchMode = false;
    private String mSearchKeyword;

    private TaskTagClickListener mTagClickListener;

    private static final int ITEM_TYPE_TAG = 0;
    private static final int ITEM_TYPE_ADD = 1;

    public TaskTagAdapter(List<TaskTagVM> taskTagVMList) {
        mAllTagVMList = taskTagVMList;
    }

    @Override
    public int getItemViewType(int position) {
        // In search mode, position 0 is the add row even when no tag matches.
        if (isSearchMode && position == 0) {
            return ITEM_TYPE_ADD;
        }
        return ITEM_TYPE_TAG;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_ADD:
                AddTaskTagViewHolder addTaskTagViewHolder = new AddTaskTagViewHolder(parent);
                // The listener is attached only at creation, so setTagClickListener must be called
                // before the first holders are made.
                addTaskTagViewHolder.setTagClickListener(mTagClickListener);
                return addTaskTagViewHolder;
            default:
                TaskTagViewHolder taskTagViewHolder = new TaskTagViewHolder(parent);
                taskTagViewHolder.setTagClickListener(mTagClickListener);
                return taskTagViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        switch (itemType) {
            case ITEM_TYPE_ADD:
                final AddTaskTagViewHolder viewHolder = (AddTaskTagViewHolder) holder;
                viewHolder.bind(mSearchKeyword);
                break;
            case ITEM_TYPE_TAG:
                final TaskTagViewHolder taskTagViewHolder = (TaskTagViewHolder) holder;
                TaskTagVM taskTagVM;
                if (isSearchMode) {
                    // Subtracting one skips the add row. For example, two matches give three rows,
                    // and positions 1 and 2 map to indices 0 and 1.
                    taskTagVM = mSearchedTagVMList.get(position - 1);
                } else {
                    taskTagVM = mAllTagVMList.get(position);
                }
                taskTagViewHolder.bind(taskTagVM);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (isSearchMode) {
            // The extra row is the add row at position 0.
            return mSearchedTagVMList.size() + 1;
        }
        return mAllTagVMList.size();
    }

    public void setSearchKeyword(String keyword) {
        mSearchKeyword = keyword;
        mSearchedTagVMList.clear();
        // A null or empty keyword leaves search mode with the filtered list already cleared, and
        // the full list is shown again.
        isSearchMode = !TextUtils.isEmpty(mSearchKeyword);
        if (isSearchMode) {
            for (TaskTagVM taskTagVM : mAllTagVMList) {
                // String.contains matches a case-sensitive substring, and color tags are never
                // offered in search results.
                if (!taskTagVM.isColorTag() && taskTagVM.getTagName().contains(keyword)) {
                    mSearchedTagVMList.add(taskTagVM);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setTagClickListener(TaskTagClickListener tagClickListener) {
        mTagClickListener = tagClickListener;
    }
}
