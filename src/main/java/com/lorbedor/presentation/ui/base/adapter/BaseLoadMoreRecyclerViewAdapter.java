/*
 * Backs a RecyclerView list with an internal ArrayList plus, while showLoadMore is true, one extra
 * footer row at the last position. Data rows are created and bound by subclasses through
 * createHolder, bindView and getViewType, while the footer row uses a BaseLoadMoreFootViewHolder
 * whose progress, text and clickability the footer methods change. Attaching to a RecyclerView
 * installs a LoadMoreOnScrollListener that forwards onLoadMore to the listener's loadMore, and a
 * data observer that clears the loading flag on full data set changes. The scroll-listener methods
 * only act between attach and detach, and the footer methods only after a footer holder exists.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Action1;

public abstract class BaseLoadMoreRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer view type; getViewType must never return this value, or onCreateViewHolder would
     * build a footer holder for that row.
     */
    public final int TYPE_FOOT_VIEW = -100;
    /**
     * Decides whether the footer row counts in getItemCount and getItemViewType.
     */
    protected boolean showLoadMore;
    public Context mContext;
    private ArrayList<T> dataList;

    public LayoutInflater layoutInflater;

    public LoadMoreAdapterItemClickListener itemClickListener;

    private RecyclerView mRecyclerView;

    private LoadMoreOnScrollListener onScrollListener;

    public BaseLoadMoreFootViewHolder mFootViewHolder;

    private NotifyObserver mNotifyObserver;

    public BaseLoadMoreRecyclerViewAdapter(Context context) {
        dataList = new ArrayList<T>();
        showLoadMore = true;
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // Scroll-triggered loads reach only loadMore on the click listener, and the current_page
        // argument is not used.
        onScrollListener = new LoadMoreOnScrollListener(mRecyclerView) {
            @Override
            public void onLoadMore(int current_page) {
                if (itemClickListener != null) {
                    itemClickListener.loadMore();
                }
            }

        };

        mRecyclerView.addOnScrollListener(onScrollListener);
        onScrollListener.setLoading(false);
        // A new observer is made on each attach and dropped on detach, so detaching and attaching
        // again does not leave two registered.
        mNotifyObserver = new NotifyObserver();
        registerAdapterDataObserver(mNotifyObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // This removes only the scroll listener this adapter added.
        if (onScrollListener != null) {
            mRecyclerView.removeOnScrollListener(onScrollListener);
        }
        if (mNotifyObserver != null) {
            unregisterAdapterDataObserver(mNotifyObserver);
        }
        onScrollListener = null;
        mNotifyObserver = null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOT_VIEW) {
            // Only the most recently created or bound footer holder is kept. All footer state
            // methods act on that one holder.
            mFootViewHolder = getFootViewHolder(parent);
            return mFootViewHolder;
        } else {
            return createHolder(parent, viewType);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_FOOT_VIEW) {
            mFootViewHolder = (BaseLoadMoreFootViewHolder) viewHolder;
            ViewGroup footLayout = mFootViewHolder.getFootViewLayout();
            // setOnClickListener makes a view clickable, so the previous state is captured first
            // and restored after. On the first bind there is no listener yet, so the value is
            // true; on a later bind after showNoData a listener exists and the view is not
            // clickable, so false is restored and the footer stays disabled.
            boolean wasClickable = !footLayout.hasOnClickListeners() || footLayout.isClickable();
            mFootViewHolder.getFootViewLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click acts on mFootViewHolder as it is when the click fires, and does
                    // nothing while no listener is set.
                    if (itemClickListener != null) {
                        mFootViewHolder.showProgress();
                        itemClickListener.footViewClick();
                    }
                }
            });
            footLayout.setClickable(wasClickable);
        } else {

            // Listeners are looked up at event time and get getAdapterPosition, which reflects
            // inserts and removals since binding and is NO_POSITION (-1) once the row is gone.
            RxViewUtil.clicks(viewHolder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != itemClickListener) {
                        itemClickListener.itemClickListener(viewHolder, viewHolder.getAdapterPosition());
                    }
                }
            });
            RxViewUtil.longClicks(viewHolder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != itemClickListener) {
                        itemClickListener.itemLongClickListener(viewHolder, viewHolder.getAdapterPosition());
                    }
                }
            });
            // The cast holds because non-footer holders come from createHolder, which returns VH.
            bindView((VH) viewHolder, position);
        }
    }

    protected abstract void bindView(VH holder, int position);

    protected abstract VH createHolder(ViewGroup parent, int viewType);

    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Copies into the internal list instead of keeping the caller's list, so passing getDataList()
     * itself would clear it before the copy and leave it empty; the full notify also clears the
     * loading flag through NotifyObserver.
     */
    public void setData(List<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * The new item's list index equals its adapter position, because the footer, if shown, comes
     * after all data.
     */
    public void addData(T t) {
        dataList.add(t);
        notifyItemInserted(dataList.size() - 1);
    }

    /**
     * Replaces the contents with no notification, so the caller decides when the view refreshes.
     */
    public void setDataWithoutNotify(List<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
    }

    /**
     * A position outside the data throws IndexOutOfBoundsException; item-range notifications like
     * this one do not reach NotifyObserver.onChanged, so the loading flag is left as it was.
     */
    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    public void addData(List<T> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addData(List<T> dataList, Comparator<T> comparator) {
        this.dataList.addAll(dataList);
        // Sorts the whole merged list, so existing items may move as well.
        Collections.sort(this.dataList, comparator);
        notifyDataSetChanged();
    }

    public void addData(List<T> dataList, int position) {
        // Inserts the block before the item at position, so 0 prepends and getCount() appends.
        this.dataList.addAll(position, dataList);
        notifyDataSetChanged();
    }

    public void addData(T t, int position) {
        dataList.add(position, t);
        notifyDataSetChanged();
    }

    public void insertData(T t, int position) {
        dataList.add(position, t);
        notifyItemInserted(position);
    }

    public void replaceData(T t, int position) {
        dataList.remove(position);
        dataList.add(position, t);
        notifyItemChanged(position);
    }

    /**
     * toPos is an index into the list after removal: with [a, b, c], moveData(0, 2) removes a to
     * get [b, c], then inserts at 2 to give [b, c, a].
     */
    public void moveData(int fromPos, int toPos) {
        T t = dataList.remove(fromPos);
        dataList.add(toPos, t);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so 3 items give a count of 4.
        if (showLoadMore) {
            return getCount() + 1;
        } else {
            return getCount();
        }
    }

    public int getCount() {
        return dataList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (showLoadMore) {
            // With 3 items and the footer shown, position 3 returns TYPE_FOOT_VIEW and positions 0
            // to 2 go to getViewType.
            if (position == getItemCount() - 1)
                return TYPE_FOOT_VIEW;
            else
                return getViewType(position);
        } else
            return getViewType(position);
    }

    public abstract int getViewType(int position);

    /**
     * Removes only the scroll listener; the data observer stays registered and the listener field
     * keeps its value.
     */
    public void destroy() {
        if (onScrollListener != null)
            mRecyclerView.removeOnScrollListener(onScrollListener);
    }

    public void delete(T t) {
        int index = dataList.indexOf(t);
        // If t is missing, indexOf returns -1 and nothing is removed or notified.
        if (index < 0) {
            return;
        }
        dataList.remove(t);
        notifyItemRemoved(index);
    }

    public boolean isShowLoadMore() {
        return showLoadMore;
    }

    public ArrayList<T> getDataList() {
        return dataList;
    }

    /**
     * Swaps the backing list by reference with no notification; later data methods act on the
     * given list.
     */
    public void setDataList(ArrayList<T> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickListener(LoadMoreAdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Subclasses may override this to supply another footer layout; the holder it returns is what
     * the footer methods act on.
     */
    public BaseLoadMoreFootViewHolder getFootViewHolder(ViewGroup parent) {
        return new FootViewHolder(layoutInflater.inflate(R.layout.item_footview, parent, false));
    }

    /**
     * Empty hook; scroll-triggered loads go to the listener's loadMore, not here.
     */
    public void loadMore() {
    }

    public void setIsLoading(boolean isLoading) {
        // This does nothing if called before the adapter is attached or after it is detached,
        // because onScrollListener is null then.
        if (onScrollListener != null) {
            onScrollListener.setLoading(isLoading);
        }
    }

    public void footShowClickText() {
        if (mFootViewHolder != null)
            mFootViewHolder.showClickText();
    }

    /**
     * Disables footer clicks and shows fixed end-of-data text with the progress bar hidden.
     */
    public void showNoData() {
        if (mFootViewHolder != null) {
            mFootViewHolder.setClickable(false);
            mFootViewHolder.showText("已加载全部数据");
        }
    }

    /**
     * Makes the footer clickable again, so a click can retry through footViewClick.
     */
    public void showErrorText(String errorText) {
        if (mFootViewHolder != null) {
            mFootViewHolder.setClickable(true);
            mFootViewHolder.showText(errorText);
        }
    }

    /**
     * Needs at least one item; on an empty list get(-1) throws IndexOutOfBoundsException.
     */
    public T getLastData() {
        return dataList.get(dataList.size() - 1);
    }

    /**
     * Any exception from the footer holder is printed and swallowed instead of reaching the
     * caller.
     */
    public void showLoading() {
        try {
            if (mFootViewHolder != null) {
                mFootViewHolder.setClickable(true);
                mFootViewHolder.showProgress();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showLoading(boolean canLoading) {
        showLoading();
        setCanLoading(canLoading);
    }

    /**
     * Sets the two flags as a pair: true also clears loading, false also marks loading; nothing
     * happens while detached.
     */
    public void setCanLoading(boolean canLoading) {
        if (onScrollListener != null) {
            onScrollListener.setCanLoading(canLoading);
            onScrollListener.setLoading(!canLoading);
        }
    }

    /**
     * getItemCount changes by one at once, and this method sends no change notification itself.
     */
    public void setLoadMoreEnable(boolean enable) {
        this.showLoadMore = enable;
        setCanLoading(enable);
    }

    public void footShowProgress() {
        mFootViewHolder.showProgress();
    }

    public void setFootClickable(boolean clickable) {
        if (mFootViewHolder != null)
            mFootViewHolder.setClickable(clickable);
    }

    /**
     * Default footer: a LinearLayout wrapper from item_footview holding a progress bar and a text
     * view, with the wrapper as the click target.
     */
    class FootViewHolder extends BaseLoadMoreFootViewHolder {
        private LinearLayout ll_foot;
        private ProgressBar progressBar;
        private TextView tvLoad;

        public FootViewHolder(View itemView) {
            super(itemView);
            ll_foot = (LinearLayout) itemView.findViewById(R.id.ll_foot);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            tvLoad = (TextView) itemView.findViewById(R.id.tvLoad);
        }

        @Override
        public void setClickable(boolean clickable) {
            ll_foot.setClickable(clickable);
        }

        @Override
        public void setLoadText(String loadText) {
            tvLoad.setText(loadText);
        }

        @Override
        public void showProgress() {
            // Shows the bar with the loading text; showClickText and showText hide the bar again.
            progressBar.setVisibility(View.VISIBLE);
            tvLoad.setText(mContext.getString(R.string.loading));
        }

        @Override
        public void showClickText() {
            progressBar.setVisibility(View.GONE);
            tvLoad.setText(mContext.getString(R.string.reload));
        }

        @Override
        public void showText(String text) {
            progressBar.setVisibility(View.GONE);
            setLoadText(text);
        }

        @Override
        public ViewGroup getFootViewLayout() {
            return ll_foot;
        }
    }

    class NotifyObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            if (onScrollListener != null) {
                onScrollListener.setLoading(false);
            }
        }
    }
}
