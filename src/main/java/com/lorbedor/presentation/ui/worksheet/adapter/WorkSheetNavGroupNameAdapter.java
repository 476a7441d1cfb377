/*
 * Backs a searchable, pageable list of navigation group names. Each row is a
 * WorkSheetNavGroupNameViewHolder bound with its entry and the current highlight keywords, so
 * changing the keywords rebinds every row. Load-more state is kept both here and in the shared
 * LoadMoreOnScrollListener, and setCanLoading updates the two together. One Gson instance is made
 * per adapter and shared by all holders. The item click listener is passed only at holder
 * creation, so set it before the first layout.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreOnScrollListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNavGroupNameViewHolder;

import java.util.ArrayList;

/**
 * 工作表下代码分组列表对应的Adapter
 */

public class WorkSheetNavGroupNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 数据集合
     */
    public ArrayList<WorkSheetNavGroupShowName> mDataList = new ArrayList<>();

    /**
     * 加载更多滚动监听
     */
    private final LoadMoreOnScrollListener mOnScrollListener;

    /**
     * Created once in the constructor and handed to every holder, so rows do not each build their
     * own.
     */
    private final Gson mGson;

    public interface OnGroupItemClickListenter {
        /**
         * 点击节点
         * @param v
         * @param position
         */
        void onItemNextLevelClick(View v, int position);

        /**
         * 点击文字详情
         * @param v
         * @param position
         */
        void onItemDetailClick(View v, int position);
    }

    /**
     * Read only in onCreateViewHolder, so changing it later does not affect holders that already
     * exist.
     */
    private OnGroupItemClickListenter mOnRecyclerItemClickListener;

    /**
     * 是否可以加载更多
     */
    private boolean mCanLoadMore;

    /**
     * 高亮关键词
     */
    private String mKeyWords;

    public WorkSheetNavGroupNameAdapter(ArrayList<WorkSheetNavGroupShowName> dataList, LoadMoreOnScrollListener onScrollListener) {
        mDataList = dataList;
        mOnScrollListener = onScrollListener;
        mGson = new Gson();
    }

    /**
     * 设置是否还可以加载更多
     * @param canLoadMore
     */
    public void setCanLoading(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;

        // The scroll listener is optional; without it only the local flag changes.
        if (mOnScrollListener != null) {
            mOnScrollListener.setCanLoading(canLoadMore);
            // The loading flag is set to the opposite of canLoadMore: true gives loading=false,
            // and false gives loading=true.
            mOnScrollListener.setLoading(!canLoadMore);
        }
    }

    /**
     * 设置关键词
     * @param KeyWords
     */
    public void setKeyWords(String KeyWords) {
        mKeyWords = KeyWords;
        // A full refresh is needed because any row's highlighted text may change with the new
        // keywords.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetNavGroupNameViewHolder(parent, mOnRecyclerItemClickListener, mGson);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetNavGroupNameViewHolder) {
            ((WorkSheetNavGroupNameViewHolder) holder).bind(mDataList.get(position), mKeyWords);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    public boolean isCanLoadMore() {
        return mCanLoadMore;
    }

    public void setOnItemClickListener(OnGroupItemClickListenter onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

}
