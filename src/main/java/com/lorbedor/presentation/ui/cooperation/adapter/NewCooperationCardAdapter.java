/*
 * Shows a list of cooperation cards and chooses a schedule, task, post or knowledge holder for
 * each item from its mDataType. Click listeners are handed to each holder when it is created, so
 * the setters must be called before the list first lays out. Holders already created keep the
 * listener they were given. Binding passes the item at the position to whichever holder class was
 * created for it.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationKnowledgeCardViewHolder;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationPostCardViewHolder;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationScheduleCardViewHolder;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationTaskCardViewHolder;

import java.util.ArrayList;

public class NewCooperationCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SCHEDULE = 1;
    private static final int TYPE_TASK = 2;
    private static final int TYPE_POST = 3;
    private static final int TYPE_KNOWLEDGE = 4;

    /**
     * Public and swapped by reference; getItemCount calls size() on it, so it must never be null.
     */
    public ArrayList<CooperationModelCardData> mDataList = new ArrayList<>();

    private OnScheduleCardClickListener mOnScheduleCardClickListener;
    private OnTaskCardClickListener mOnTaskCardClickListener;
    private OnPostCardClickListener mOnPostCardClickListener;
    private OnKnowledgeCardClickListener mOnKnowledgeCardClickListener;

    /**
     * Replaces the list and redraws every row, since the type at any position may change.
     */
    public void setDataList(ArrayList<CooperationModelCardData> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list as is, so later edits to that same list show only after a notify
     * call.
     */
    public NewCooperationCardAdapter(ArrayList<CooperationModelCardData> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SCHEDULE:
                // The holder receives the listener field's current value, which is null if the
                // matching setter has not run yet.
                return new CooperationScheduleCardViewHolder(parent, mOnScheduleCardClickListener);
            case TYPE_TASK:
                return new CooperationTaskCardViewHolder(parent, mOnTaskCardClickListener);
            case TYPE_POST:
                return new CooperationPostCardViewHolder(parent, mOnPostCardClickListener);
            case TYPE_KNOWLEDGE:
                return new CooperationKnowledgeCardViewHolder(parent, mOnKnowledgeCardClickListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch follows the holder's class rather than the view type; each bind receives the
        // full card data at this position.
        if (holder instanceof CooperationScheduleCardViewHolder) {
            CooperationScheduleCardViewHolder viewHolder1 = (CooperationScheduleCardViewHolder) holder;
            viewHolder1.bind(mDataList.get(position));

        } else if (holder instanceof CooperationTaskCardViewHolder) {
            CooperationTaskCardViewHolder viewHolder2 = (CooperationTaskCardViewHolder) holder;
            viewHolder2.bind(mDataList.get(position));

        } else if (holder instanceof CooperationPostCardViewHolder) {
            CooperationPostCardViewHolder viewHolder3 = (CooperationPostCardViewHolder) holder;
            viewHolder3.bind(mDataList.get(position));

        } else if (holder instanceof CooperationKnowledgeCardViewHolder) {
            CooperationKnowledgeCardViewHolder viewHolder4 = (CooperationKnowledgeCardViewHolder) holder;
            viewHolder4.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // mDataType uses the same numbers as the TYPE_ constants; e.g. 3 maps to TYPE_POST and a
        // post holder, while any value other than 2, 3 or 4 falls back to the schedule card.
        switch (mDataList.get(position).mDataType) {
            case TYPE_TASK:
                return TYPE_TASK;
            case TYPE_POST:
                return TYPE_POST;
            case TYPE_KNOWLEDGE:
                return TYPE_KNOWLEDGE;
            default:
                return TYPE_SCHEDULE;
        }
    }

    public void setOnKnowledgeCardClickListener(OnKnowledgeCardClickListener onKnowledgeCardClickListener) {
        this.mOnKnowledgeCardClickListener = onKnowledgeCardClickListener;
    }

    public void setOnPostCardClickListener(OnPostCardClickListener onPostCardClickListener) {
        this.mOnPostCardClickListener = onPostCardClickListener;
    }

    public void setOnScheduleCardClickListener(OnScheduleCardClickListener onScheduleCardClickListener) {
        this.mOnScheduleCardClickListener = onScheduleCardClickListener;
    }

    public void setOnTaskCardClickListener(OnTaskCardClickListener ontaskCardClickListener) {
        this.mOnTaskCardClickListener = ontaskCardClickListener;
    }

    /**
     * Each card type has its own listener, and all four share onMoreClick with the tapped View and
     * onReload.
     */
    public interface OnScheduleCardClickListener {
        void onMoreClick(View v);
        void onReload();
    }

    public interface OnTaskCardClickListener {
        void onAddTaskClick();

        void onMoreClick(View v);

        /**
         * 任务完成或者取消完成
         */
        void onTaskFinishClick(int pos, boolean isFinish);

        /**
         * 查看更多
         */
        void onMoreTaskClick();
        void onReload();
    }

    public interface OnPostCardClickListener {
        void onMoreClick(View v);

        void onReload();
    }

    public interface OnKnowledgeCardClickListener {
        void onMoreClick(View v);

        void onReload();
    }

}
