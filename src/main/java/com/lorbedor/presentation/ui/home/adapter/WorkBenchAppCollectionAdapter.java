/*
 * Shows HomeApp entries as WorkBenchAppCollectionViewHolder rows, all using one layout type fixed
 * at construction. setData copies the items into an owned list and reports whether any exist.
 * getItemCount shows at most six unless limiting is turned off. The click listener and the
 * recent-app flag are passed on every bind, so changing either one takes effect at the next
 * rebind.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.home.viewholder.WorkBenchAppCollectionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkBenchAppCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list that is never null. setData copies the elements into it, so later edits to the
     * caller's list do not change what is shown.
     */
    private ArrayList<HomeApp> mDatas = new ArrayList<>();
    private MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener mClickListener;
    /**
     * Passed to every holder. The viewType argument from RecyclerView is not used, because every
     * row gets this value.
     */
    private int mViewType;
    private boolean isRecentApp = true;
    private boolean isLimited = true;

    public WorkBenchAppCollectionAdapter(int viewType) {
        mViewType = viewType;
    }

    /**
     * The argument must be non-null, since addAll on null throws. Returns whether at least one
     * item was stored.
     */
    public boolean setData(List<HomeApp> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return mDatas != null && mDatas.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkBenchAppCollectionViewHolder(parent, mViewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WorkBenchAppCollectionViewHolder) holder).bind(mDatas.get(position), mClickListener, isRecentApp);
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            // For example, ten apps give six rows while limited and ten rows when unlimited.
            return isLimited ? Math.min(mDatas.size(), 6) : mDatas.size();
        } else {
            return 0;
        }
    }

    public void setWorkBenchClickListener(MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setIsRecentApp(boolean isRecentApp) {
        this.isRecentApp = isRecentApp;
    }

    /**
     * Does not notify. Call setData afterwards so the new row count is shown.
     */
    public void setIsNeedLimitNum(boolean isLimit) {
        this.isLimited = isLimit;
    }
}
