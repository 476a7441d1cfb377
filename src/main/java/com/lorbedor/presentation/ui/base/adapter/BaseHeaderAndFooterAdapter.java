/*
 * Adds at most one header at adapter position 0 and one footer after the list rows, each stored
 * under key 0 of its own SparseArray. The rows run: header, then list items, then footer, and
 * getItemViewType marks the ends with two reserved view types. Adding or removing a view also
 * adjusts the base class counters, because the base bind and click code index the list by adapter
 * position minus its header counter. The notifyHF methods take list indexes and add one when a
 * header is present, so callers need not account for it.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import java.util.List;

/**
 * RecyclerView的adapter
 */
public abstract class BaseHeaderAndFooterAdapter<T extends IListItem>
        extends BaseAdapter<T> {

    /**
     * 保证只有一个header view
     */
    private static final int HEADER_VIEW_TYPE = 0x1101;

    /**
     * 保证只有一个footer view
     */
    private static final int FOOTER_VIEW_TYPE = 0x1102;

    /**
     * Only key 0 is ever used, so size() is 0 or 1 and serves as the header count in every
     * position calculation.
     */
    private SparseArray<View> mHeaderViews = null;

    private SparseArray<View> mFooterViews = null;

    public BaseHeaderAndFooterAdapter(Context context, List<T> list) {
        super(context, list);
        this.mFooterViews = new SparseArray<>();
        this.mHeaderViews = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The reserved view types are checked first, so an item whose getType equals one of them
        // would get a header or footer holder.
        if (viewType == HEADER_VIEW_TYPE) {
            // Wraps the single stored header view; the same View instance backs that holder each
            // time one is created.
            return new BaseHeaderAndFooterViewHolder(mHeaderViews.get(0));
        } else if (viewType == FOOTER_VIEW_TYPE) {
            return new BaseHeaderAndFooterViewHolder(mFooterViews.get(0));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < mHeaderViews.size()) {
            // A header is refreshed only when it is a CommonEmptyLayout; other headers and the
            // footer are not rebound.
            if (holder instanceof BaseHeaderAndFooterViewHolder && mHeaderViews.get(0) instanceof CommonEmptyLayout) {
                ((BaseHeaderAndFooterViewHolder) holder).refreshView((CommonEmptyLayout)mHeaderViews.get(0));
            }
        } else if (position >= mHeaderViews.size() && position < mList.size() + mHeaderViews.size()) {
            // With a header, position 1 passes 0; the base class still computes index 1 - 1 = 0
            // from the adapter position, so both header counters must agree.
            super.onBindViewHolder(holder, position - mHeaderViews.size());
        }
    }

    /**
     * 添加一个HeaderView
     *
     * @param view
     */
    public void addHeaderView(View view) {
        // A second header is rejected; removeHeaderView must come first.
        if (mHeaderViews.size() != 0) {
            throw new RuntimeException("The header view is added, must remove it.");
        }
        addHeaderViewSize();
        mHeaderViews.put(0, view);
        // A count of 1 means the header is the only row, with an empty list and no footer, so the
        // whole adapter is refreshed instead of inserting one item.
        if (getItemCount() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(0);
        }
    }

    /**
     * 移除HeaderView
     */
    public void removeHeaderView(View headerView) {
        // The argument is not used; whichever header is stored gets removed, with an animated
        // removal at position 0.
        if (mHeaderViews.size() > 0) {
            removeHeaderViewSize();
            mHeaderViews.remove(0);
            notifyItemRemoved(0);
        }
    }

    /**
     * 移除HeaderView
     */
    public void removeHeaderView() {
        // Same removal, but it refreshes every row instead of animating.
        if (mHeaderViews.size() > 0) {
            removeHeaderViewSize();
            mHeaderViews.remove(0);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取Header View
     */
    public View getHeaderView() {
        if (mHeaderViews.size() > 0) {
            return mHeaderViews.get(0);
        } else {
            return null;
        }
    }

    /**
     * 添加一个Footer View
     *
     * @param view
     */
    public void addFooterView(View view) {
        if (mFooterViews.size() != 0) {
            throw new RuntimeException("The footer view is added, must remove it.");
        }
        addFooterViewSize();
        // Read before the put, so the count still excludes the footer: with a header and 5 items
        // this gives 6, the index the footer will take.
        int position = getItemCount();
        mFooterViews.put(0, view);
        notifyItemInserted(position);
    }

    /**
     * 移除FooterView
     */
    public void removeFooterView(View footerView) {
        if (mFooterViews.size() > 0) {
            removeFooterViewSize();
            // Notified before the view is dropped, so getItemCount() - 1 still points at the
            // footer row: 7 rows give position 6.
            notifyItemRemoved(getItemCount() - 1);
            mFooterViews.remove(0);
        }
    }

    /**
     * 获取Footer View
     */
    public View getFooterView() {
        if (mFooterViews.size() > 0) {
            return mFooterViews.get(0);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the base class, this does not guard against a null list.
        return mList.size() + mHeaderViews.size() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header and 3 items, position 0 is the header, 1 to 3 are items, and 4 is the
        // footer.
        if (position < mHeaderViews.size()) {
            return HEADER_VIEW_TYPE;
        } else if (position < mHeaderViews.size() + mList.size()) {
            return mList.get(position - mHeaderViews.size()).getType();
        } else {
            return FOOTER_VIEW_TYPE;
        }
    }

    /**
     * @param position
     * @see RecyclerView.Adapter#notifyItemChanged(int)
     */
    public void notifyHFItemChanged(int position) {
        // Takes a list index; with a header, list index 2 is notified as adapter position 3.
        if (mHeaderViews.size() > 0) {
            notifyItemChanged(position + 1);
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * @param position
     * @see RecyclerView.Adapter#notifyItemChanged(int, Object)
     */
    public void notifyHFItemChanged(int position, Object payload) {
        if (mHeaderViews.size() > 0) {
            notifyItemChanged(position + 1, payload);
        } else {
            notifyItemChanged(position, payload);
        }
    }

    /**
     * @param positionStart
     * @param itemCount
     * @see RecyclerView.Adapter#notifyItemRangeChanged(int, int)
     */
    public void notifyHFItemRangeChanged(int positionStart, int itemCount) {
        if (mHeaderViews.size() > 0) {
            // Only the start shifts; the count of changed rows stays the same.
            notifyItemRangeChanged(positionStart + 1, itemCount);
        } else {
            notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    /**
     * @param positionStart
     * @param itemCount
     * @param payload
     * @see RecyclerView.Adapter#notifyItemRangeChanged(int, int, Object)
     */
    public void notifyHFItemRangeChanged(int positionStart, int itemCount, Object payload) {
        if (mHeaderViews.size() > 0) {
            notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        } else {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    /**
     * @param position
     * @see RecyclerView.Adapter#notifyItemInserted(int)
     */
    public void notifyHFItemInserted(int position) {
        if (mHeaderViews.size() > 0) {
            notifyItemInserted(position + 1);
        } else {
            notifyItemInserted(position);
        }
    }

    /**
     * @param fromPosition
     * @param toPosition
     * @see RecyclerView.Adapter#notifyItemMoved(int, int)
     */
    public void notifyHFItemMoved(int fromPosition, int toPosition) {
        if (mHeaderViews.size() > 0) {
            // Both ends shift by one so the move stays between list rows.
            notifyItemMoved(fromPosition + 1, toPosition + 1);
        } else {
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * @param positionStart
     * @param itemCount
     * @see RecyclerView.Adapter#notifyItemRangeInserted(int, int)
     */
    public void notifyHFItemRangeInserted(int positionStart, int itemCount) {
        if (mHeaderViews.size() > 0) {
            notifyItemRangeInserted(positionStart + 1, itemCount);
        } else {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    /**
     * @param position
     * @see RecyclerView.Adapter#notifyItemRemoved(int)
     */
    public void notifyHFItemRemoved(int position) {
        if (mHeaderViews.size() > 0) {
            notifyItemRemoved(position + 1);
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * @param positionStart
     * @param itemCount
     * @see RecyclerView.Adapter#notifyItemRangeRemoved(int, int)
     */
    public void notifyHFItemRangeRemoved(int positionStart, int itemCount) {
        if (mHeaderViews.size() > 0) {
            notifyItemRangeRemoved(positionStart + 1, itemCount);
        } else {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * Holder for the header and footer views; it keeps an empty-layout reference only when the
     * wrapped view is a CommonEmptyLayout.
     */
    private static final class BaseHeaderAndFooterViewHolder
            extends RecyclerView.ViewHolder {

        private CommonEmptyLayout mEmptyLayout;

        public BaseHeaderAndFooterViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof CommonEmptyLayout) {
                mEmptyLayout = (CommonEmptyLayout) itemView;
            }
        }

        /**
         * Copies the empty option from the given layout; here the argument is the header view
         * itself, which is also the wrapped view.
         */
        public void refreshView(CommonEmptyLayout emptyLayout) {
            if (mEmptyLayout != null) {
                mEmptyLayout.setEmptyOption(emptyLayout.getEmptyOption());
            }
        }
    }
}
