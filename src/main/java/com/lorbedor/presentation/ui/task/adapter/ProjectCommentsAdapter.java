/*
 * Shows task comments as reply rows, or a single empty-state placeholder when there are none.
 * getItemCount and getItemViewType both branch on whether mData is empty, so one TYPE_EMPTY row
 * stands in for an empty list. Comment rows use the item_comment layout with a ReplyViewHolder in
 * task-comment mode, and the divider is hidden under the last comment. mData is the caller's list:
 * remove and add change it in place, and getData hands the same list back.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProjectCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This initial list is replaced by the one passed to the constructor.
     */
    private List<DiscussionVM> mData = new ArrayList<>();
    private final String mFolderId;

    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_NORMAL = 2;

    private ReplyViewHolder.ReplyActionListener mActionListener;

    public ProjectCommentsAdapter(List<DiscussionVM> data, String folderId) {
        this.mData = data;
        this.mFolderId = folderId;
    }

    public void remove(int position) {
        mData.remove(position);
        // Removing the last comment turns the row count from 1 into the placeholder's 1, so the
        // whole list is refreshed then instead of reporting an item removal.
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * The whole list is refreshed because adding the first comment replaces the placeholder row,
     * and adding at the end changes which row hides its divider.
     */
    public void add(int position, DiscussionVM data) {
        mData.add(position, data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY:
                return new EmptyViewHolder(parent, R.drawable.ic_task_comment_null, R.string.project_comment_empty, 0, 0);
            case TYPE_NORMAL:
                // 使用item_comment布局，ReplyViewHolder
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
                // A fully transparent ARGB value clears whatever background the item_comment
                // layout sets.
                view.setBackgroundColor(0x00000000);
                ReplyViewHolder holder = new ReplyViewHolder(view, 4, mFolderId);
                // 区分任务动态
                holder.setTaskComment(true);
                // The listener is attached only when a holder is created, so setActionListener
                // must be called before the first comment rows appear.
                if (mActionListener != null) {
                    holder.setActionListener(mActionListener);
                }
                return holder;
            default:
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders fall through here, so they need no binding.
        if (holder != null && holder instanceof ReplyViewHolder) {
            ReplyViewHolder replyVH = (ReplyViewHolder) holder;
            replyVH.bind(getItem(position));
            // Holders are recycled, so the divider is set both ways; with 3 comments, positions 0
            // and 1 show it and position 2 hides it.
            if (position == mData.size() - 1) {
                replyVH.divider.setVisibility(View.GONE);
            } else {
                replyVH.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, which getItemViewType turns into the placeholder.
        return mData.size() == 0 ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.size() == 0)
            return TYPE_EMPTY;
        else return TYPE_NORMAL;
    }

    public DiscussionVM getItem(int position) {
        return mData.get(position);
    }

    public List<DiscussionVM> getData() {
        return mData;
    }

    public void setActionListener(ReplyViewHolder.ReplyActionListener actionListener) {
        this.mActionListener = actionListener;
    }

}
