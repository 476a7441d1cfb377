/*
 * Shows a schedule's discussion comments in a RecyclerView, or a single empty-state row when there
 * are none. getItemCount and getItemViewType both test for an empty list, so that case yields one
 * TYPE_EMPTY row built as an EmptyViewHolder, while each comment becomes a ReplyViewHolder bound
 * to its DiscussionVM. The folder and action listeners are handed over when a holder is created,
 * so they have to be set before rows are first created to reach them. add and remove change the
 * list passed to the constructor and refresh the whole adapter.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = 1;

    private static final int TYPE_NORMAL = 2;

    /**
     * Replaced by the constructor's list, which the adapter then shares with its caller.
     */
    private List<DiscussionVM> mData = new ArrayList<>();

    private ReplyViewHolder.ReplyActionListener mActionListener;
    private OnFolderClickListener mOnFolderClickListener;

    public ScheduleCommentAdapter(List<DiscussionVM> data) {
        mData = data;
    }

    /**
     * A full refresh, as in add, because removing the last comment leaves the count at 1 (the
     * empty row) and the new last row has to hide its divider.
     */
    public void remove(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }

    public void add(int index, DiscussionVM data) {
        mData.add(index, data);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY:
                // The empty row shows a comment icon and the empty-schedule-comments text.
                return new EmptyViewHolder(parent, R.drawable.ic_task_comment_null, R.string.schedule_comment_empty, 0, 0);
            case TYPE_NORMAL:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
                v.setBackgroundColor(Color.TRANSPARENT);
                ReplyViewHolder replyViewHolder = new ReplyViewHolder(v, 2, "");
                // The current folder listener, even if still null, is fixed into the holder here;
                // setting it later does not reach existing holders.
                replyViewHolder.setOnFolderClickListener(mOnFolderClickListener);
                replyViewHolder.setTaskComment(true);
                // The action listener is only attached when set; holders created before
                // setActionListener keep none.
                if (mActionListener != null)
                    replyViewHolder.setActionListener(mActionListener);
                return replyViewHolder;
        }
        // Not reached in practice: getItemViewType only returns TYPE_EMPTY or TYPE_NORMAL.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-state holder needs no data, so only ReplyViewHolder rows are bound below.
        if (holder == null) return;

        if (holder instanceof ReplyViewHolder) {
            ((ReplyViewHolder) holder).bind(getItem(position));
            // The last comment hides its divider; with three comments, position 2 hides it and
            // positions 0 and 1 show it.
            if (position == mData.size() - 1) {
                ((ReplyViewHolder) holder).divider.setVisibility(View.GONE);
            } else {
                ((ReplyViewHolder) holder).divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no comments the count is still 1, so the empty-state row has a slot; one comment
        // also gives 1, but of TYPE_NORMAL.
        if (mData.size() == 0) {
            return 1;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on the position.
        return mData.size() == 0 ? TYPE_EMPTY : TYPE_NORMAL;
    }

    public DiscussionVM getItem(int position) {
        // Only called for comment rows; the empty row has no item to fetch.
        return mData.get(position);
    }

    public void setActionListener(ReplyViewHolder.ReplyActionListener actionListener) {
        mActionListener = actionListener;
    }

    public interface OnFolderClickListener {

        void onFolderClick(PostAttachmentFolder folder);
    }

    public void setOnFolderClickListener(OnFolderClickListener onFolderClickListener) {
        mOnFolderClickListener = onFolderClickListener;
    }

}
