/*
 * Filters collected records by app id and search word when data is set, then shows at most six as
 * WorkBenchRecordCollectionViewHolder rows unless limiting is turned off. The filter and the
 * search word are applied only inside setData, so set them first and then call setData again to
 * re-filter. The time flag is read when holders are created, and the click listener is passed on
 * every bind.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.presentation.ui.home.viewholder.WorkBenchRecordCollectionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkBenchRecordCollectionAdapter extends RecyclerView.Adapter<WorkBenchRecordCollectionViewHolder> {

    private List<RecordCollectionBean> mData;
    private MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener mListener;
    private String mFilterAppId;
    private String mSearchWord;
    private boolean isLimitedNum = true;
    private boolean isShowTime = false;

    @Override
    public WorkBenchRecordCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkBenchRecordCollectionViewHolder(parent, isShowTime);
    }

    @Override
    public void onBindViewHolder(WorkBenchRecordCollectionViewHolder holder, int position) {
        holder.bind(mData.get(position), mListener);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : isLimitedNum ? Math.min(mData.size(), 6) : mData.size();
    }

    /**
     * Three cases. With no app id and no word, the caller's list is kept as it is. With no app id
     * but a word, only records whose title contains the word are kept. With an app id, records
     * must match it exactly, and their title must also contain the word when the word is non-null.
     * Matching uses String.contains, so it is case-sensitive. An empty-string word passes every
     * title when an app id is set.
     */
    public boolean setData(List<RecordCollectionBean> data) {
        ArrayList<RecordCollectionBean> datas = new ArrayList<>();
        if (TextUtils.isEmpty(mFilterAppId)) {
            if (!TextUtils.isEmpty(mSearchWord)) {
                // The list must be non-null in both filtering branches. In the unfiltered branch a
                // null list gives zero rows.
                for (RecordCollectionBean bean : data) {
                    if (bean.title.contains(mSearchWord)) {
                        datas.add(bean);
                    }
                }
                mData = datas;
            } else {
                mData = data;
            }
        } else {
            for (RecordCollectionBean bean : data) {
                if (bean.appId.equals(mFilterAppId) && (mSearchWord == null || bean.title.contains(mSearchWord))) {
                    datas.add(bean);
                }
            }
            mData = datas;
        }
        notifyDataSetChanged();
        // Returns whether any record remains after filtering.
        return mData != null && mData.size() > 0;
    }

    public void setWorkBenchClickListener(MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener listener) {
        mListener = listener;
    }

    /**
     * Read only in onCreateViewHolder, so holders that already exist keep the previous value.
     */
    public void setShowTime(boolean isShow) {
        this.isShowTime = isShow;
    }

    /**
     * Does not notify. Call setData afterwards so the new row count is shown.
     */
    public void setIsLimitNum(boolean isLimited) {
        this.isLimitedNum = isLimited;
    }

    public void setFilterAppId(String filterAppId) {
        mFilterAppId = filterAppId;
    }

    public void setSearchWord(String searchWord) {
        mSearchWord = searchWord;
    }
}
