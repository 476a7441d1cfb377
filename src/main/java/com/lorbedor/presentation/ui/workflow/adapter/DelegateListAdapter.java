/*
 * RecyclerView adapter that shows delegation entries from its own list and reports row taps to a
 * listener. setListData replaces all rows, while the two addData methods append and notify only
 * the inserted range. setCanLoading keeps a local load-more flag in step with the scroll listener
 * passed at construction, which may be null.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreOnScrollListener;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.DelegateListViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.List;

public class DelegateListAdapter extends RecyclerView.Adapter<DelegateListViewHolder> {

    /**
     * Callers' lists are copied in with addAll, so later changes to a caller's list object do not
     * alter the rows shown here.
     */
    private final List<DelegationListEntity> mData = new ArrayList<>();

    private final LoadMoreOnScrollListener mOnScrollListener;
    /**
     * Read in two ways: passed to each holder when it is created, and read again at click time in
     * onBindViewHolder.
     */
    private OnItemClickListener mListener;
    private boolean mCanLoadMore;

    public DelegateListAdapter(LoadMoreOnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public DelegateListAdapter(List<DelegationListEntity> datas, LoadMoreOnScrollListener onScrollListener) {
        mData.addAll(datas);
        mOnScrollListener = onScrollListener;
    }

    public void setListData(List<DelegationListEntity> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(List<DelegationListEntity> datas) {
        // Captured before appending, so it is the index of the first new row: with 5 rows and 3
        // new entries, rows 5 to 7 are reported as inserted.
        int startPosition = mData.size();
        mData.addAll(datas);
        notifyItemRangeInserted(startPosition, datas.size());
    }


    public void addData(DelegationListEntity data) {
        mData.add(data);
        // After the add, size minus one is the new entry's index, so 4 rows become 5 and position
        // 4 is reported.
        notifyItemInserted(mData.size() - 1);
    }


    /**
     * The flag is stored here even when there is no scroll listener, so isCanLoadMore still
     * answers.
     */
    public void setCanLoading(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
        if (mOnScrollListener != null) {
            mOnScrollListener.setCanLoading(canLoadMore);
            // The listener's loading flag is always set to the opposite of canLoadMore, so
            // enabling load-more also clears loading and disabling it marks loading.
            mOnScrollListener.setLoading(!canLoadMore);
        }
    }

    @Override
    public DelegateListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder gets the listener held at creation time, so a listener set later reaches only
        // holders created after that call.
        return new DelegateListViewHolder(parent, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull DelegateListViewHolder holder, int position) {
        holder.bind(mData.get(position));
        // Each bind subscribes to clicks on the row view again. The lambda keeps the position from
        // this bind and looks up the entry at click time.
        RxViewUtil.clicks(holder.itemView).subscribe(view -> {
            if (mListener != null) {
                // mListener is read when the tap happens, so setting or clearing it later still
                // affects rows that are already bound.
                mListener.onItemClickListener(mData.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public boolean isCanLoadMore() {
        return mCanLoadMore;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(DelegationListEntity entity, int position);

        void onFinishBtnListener(DelegationListEntity entity);
    }

}
