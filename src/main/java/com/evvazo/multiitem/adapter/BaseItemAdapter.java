package com.evvazo.multiitem.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.adapter.holder.BaseViewHolderManager;
import com.evvazo.multiitem.item.LoadMoreManager;
import com.evvazo.multiitem.listener.OnItemClickListener;
import com.evvazo.multiitem.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型 RecyclerView adapter: 每种数据 class 用 register 注册一个 BaseViewHolderManager,
 * 由它创建与绑定 ViewHolder; 可在底部加一个加载更多 (enableLoadMore)
 */
public class BaseItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<Object> mDataItems = new ArrayList<>();

    private final List<Class<?>> mTypeClasses = new ArrayList<>();

    private final List<BaseViewHolderManager> mTypeManagers = new ArrayList<>();

    private LoadMoreManager mLoadMoreManager;

    private OnItemClickListener mOnItemClickListener;

    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * 为数据 class 注册 ViewHolder 的管理类
     */
    public <T> void register(@NonNull Class<T> cls, @NonNull BaseViewHolderManager<T> manager) {
        int index = mTypeClasses.indexOf(cls);
        if (index >= 0) {
            mTypeManagers.set(index, manager);
        } else {
            mTypeClasses.add(cls);
            mTypeManagers.add(manager);
        }
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(@NonNull OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * 设置数据列表 (adapter 直接使用这个列表, 移动与增删会改变它)
     */
    @SuppressWarnings("unchecked")
    public void setDataItems(@NonNull List<?> dataItems) {
        mDataItems = (List<Object>) dataItems;
        notifyDataSetChanged();
    }

    public List<Object> getDataList() {
        return mDataItems;
    }

    public void addDataItem(int position, Object item) {
        mDataItems.add(position, item);
        notifyItemInserted(position);
    }

    public void removeDataItem(int position) {
        mDataItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 把 fromPosition 的数据移到 toPosition
     */
    public void moveDataItem(int fromPosition, int toPosition) {
        mDataItems.add(toPosition, mDataItems.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 在列表底部加上加载更多
     */
    public void enableLoadMore(@NonNull LoadMoreManager loadMoreManager) {
        mLoadMoreManager = loadMoreManager;
        notifyDataSetChanged();
    }

    /**
     * 一页加载完成; 没有启用加载更多时不做什么
     *
     * @param loadAllCompleted 是否已经加载全部
     */
    public void setLoadCompleted(boolean loadAllCompleted) {
        if (mLoadMoreManager != null) {
            mLoadMoreManager.loadCompleted(loadAllCompleted);
        }
    }

    /**
     * 一页加载失败; 没有启用加载更多时不做什么
     */
    public void setLoadFailed() {
        if (mLoadMoreManager != null) {
            mLoadMoreManager.loadFailed();
        }
    }

    public Object getItem(int position) {
        if (position < mDataItems.size()) {
            return mDataItems.get(position);
        }
        return mLoadMoreManager;
    }

    private boolean isLoadMorePosition(int position) {
        return mLoadMoreManager != null && position == mDataItems.size();
    }

    @Override
    public int getItemCount() {
        return mDataItems.size() + (mLoadMoreManager == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {
            return mTypeManagers.size();
        }
        Class<?> cls = mDataItems.get(position).getClass();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            int index = mTypeClasses.indexOf(c);
            if (index >= 0) {
                return index;
            }
        }
        throw new IllegalStateException("No BaseViewHolderManager registered for " + cls.getName());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == mTypeManagers.size() && mLoadMoreManager != null) {
            return mLoadMoreManager.onCreateViewHolder(parent);
        }
        return mTypeManagers.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object item = getItem(position);
        BaseViewHolderManager manager = isLoadMorePosition(position)
                ? mLoadMoreManager : mTypeManagers.get(getItemViewType(position));
        holder.itemData = item;
        holder.viewHolderManager = manager;
        if (manager.isClickable()) {
            holder.itemView.setOnClickListener(mOnItemClickListener == null ? null : mOnItemClickListener.bind(holder));
            holder.itemView.setOnLongClickListener(mOnItemLongClickListener == null ? null : mOnItemLongClickListener.bind(holder));
        }
        manager.onBindViewHolder(holder, item);
    }
}
