/*
 * Drives a time zone picker list. Position 0 is a header that holds a nested list of common zones
 * plus a tab label, and positions 1..n map to mDataList[position - 1]. getItemViewType chooses
 * header or row, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it in.
 * setDataList and setCommonDataList swap lists and refresh everything. The search flag hides the
 * common list, changes the tab label and tightens the rule for the check mark. The same offset by
 * one is used for the fast-scroller bubble text.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class SelectTimeZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    private ArrayList<LocalTimeZone> mDataList = new ArrayList<>();
    private ArrayList<LocalTimeZone> mCommonDataList = new ArrayList<>();
    private final RecyclerView.RecycledViewPool mRecyclerViewPool;

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemClickListener onCommonRecyclerItemClickListener;

    private static final int ITEM_HEADER = 1;
    private static final int ITEM_DATA_LIST = 2;

    private boolean mIsSearch;

    /**
     * The adapter uses the passed list itself rather than a copy.
     */
    public SelectTimeZoneAdapter(ArrayList<LocalTimeZone> mDataList, RecyclerView.RecycledViewPool mRecyclerViewPool) {
        this.mDataList = mDataList;
        this.mRecyclerViewPool = mRecyclerViewPool;
    }

    public void setCommonDataList(ArrayList<LocalTimeZone> mCommonDataList) {
        this.mCommonDataList = mCommonDataList;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<LocalTimeZone> mDataList, boolean isSearch) {
        // A null list keeps the current data, but the search flag is still updated and a refresh
        // still happens.
        if (mDataList != null)
        this.mDataList = mDataList;
        mIsSearch = isSearch;
        notifyDataSetChanged();
    }

    /**
     * Takes an adapter position, so it is offset by the header. Position 3 reads mDataList[2], and
     * position 0 would ask for index -1 and throw.
     */
    public LocalTimeZone getItemData(int position) {
        return mDataList.get(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unrecognised view type falls back to a normal row holder.
        if (viewType == ITEM_HEADER) {
            return new SelectTimeZoneHeaderViewHolder(parent);
        } else if (viewType == ITEM_DATA_LIST) {
            // The row click listener is handed over at creation. Holders that already exist keep
            // whichever listener was set when they were built.
            return new SelectTimeZoneViewHolder(parent, onRecyclerItemClickListener);
        }
        return new SelectTimeZoneViewHolder(parent, onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectTimeZoneViewHolder) {
            ((SelectTimeZoneViewHolder) holder).bind(mDataList.get(position - 1), mIsSearch);
        } else if (holder instanceof SelectTimeZoneHeaderViewHolder) {
            ((SelectTimeZoneHeaderViewHolder) holder).bind(mCommonDataList, mIsSearch);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so an empty data list still shows the header.
        return mDataList.size() + 1;
    }

    protected class SelectTimeZoneHeaderViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.recycler_view_common)
        RecyclerView mRecyclerViewCommon;
        @BindView(R.id.tv_tab)
        TextView mTvTab;

        private TimeZoneCommonListAdapter mAdapter;
        private final Context mContext;

        public SelectTimeZoneHeaderViewHolder(ViewGroup parent) {
            // Inflating with a null root means the layout's root layout_ attributes are not
            // applied. The base holder gets no listeners.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_time_zone_header, null), null, null);
            mContext = parent.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bind(ArrayList<LocalTimeZone> commonDataList, boolean isSearch) {
            mRecyclerViewCommon.setVisibility(isSearch ? View.GONE : View.VISIBLE);
            mTvTab.setText(isSearch ? R.string.search_result : R.string.all_timezone);
            // A new nested adapter is built on every bind and filled from the outer
            // mCommonDataList, which is the same list onBindViewHolder passes in.
            mAdapter = new TimeZoneCommonListAdapter();
            mAdapter.setCommonDataList(mCommonDataList);
            mRecyclerViewCommon.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerViewCommon.setAdapter(mAdapter);
            // Reads the common-list listener at bind time, so a listener set later takes effect at
            // the next header bind.
            mAdapter.setOnCommonListItemClickListener(onCommonRecyclerItemClickListener);
        }
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Position 0 is the header and positions past the list have no item, so both return "".
        // Position 3 reads mDataList[2].
        if (pos <= 0 || pos > mDataList.size()) {
            return "";
        } else {
            // Setting 3 uses the English initial. Settings 1 and 2 and any other value use
            // firstChineseChar.
            switch (LanguageUtil.getTimeZoneShowLanguage()) {
                case 1:
                    return mDataList.get(pos - 1).firstChineseChar;
                case 2:
                    return mDataList.get(pos - 1).firstChineseChar;
                case 3:
                    return mDataList.get(pos - 1).firstEnChar;
                default:
                    return mDataList.get(pos - 1).firstChineseChar;
            }
        }
    }

    // 获取常用数据列表
    public ArrayList<LocalTimeZone> getCommonDataList() {
        return mCommonDataList;
    }

    public ArrayList<LocalTimeZone> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header. Every other position is a data row.
        if (position == 0) {
            return ITEM_HEADER;
        }
        return ITEM_DATA_LIST;
    }

    public void setOnCommonListItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onCommonRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * Must be set before rows are created, because the listener is passed only into new
     * SelectTimeZoneViewHolder instances.
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
