/*
 * Paged list of worksheet record search results. Each row is a WorkSheetHistoryListViewHolder
 * whose title flag and line count come from its view type. Every row is bound with its record and
 * the current total search count. setSearchCount replaces that total and rebinds all rows so that
 * each one shows the new figure.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetHistoryListViewHolder;

public class WorksheetRecordSearchAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, WorkSheetHistoryListViewHolder>
{
    /**
     * Each constant maps in createHolder to a title flag and a line count, with 4 lines for the
     * plain types. The values do not follow line order: the LINE_3 types are 6 and 7.
     */
    private final int TYPE_HAS_TITLE = 0;
    private final int TYPE_HAS_TITLE_LINE_1 = 1;
    private final int TYPE_HAS_TITLE_LINE_2 = 2;
    private final int TYPE_HAS_TITLE_LINE_3 = 6;
    private final int TYPE_NORMAL = 3;
    private final int TYPE_NORMAL_LINE_1 = 4;
    private final int TYPE_NORMAL_LINE_2 = 5;
    private final int TYPE_NORMAL_LINE_3 = 7;

    private final WorkSheetView mWorkSheetView;

    /**
     * Starts at 0 until setSearchCount is called, and is passed to every bind.
     */
    private int mSearchCount = 0;

    private final String mAppId;

    public WorksheetRecordSearchAdapter(Context context, WorkSheetView workSheetView, String appId)
    {
        super(context);
        mWorkSheetView = workSheetView;
        mAppId = appId;
    }

    @Override
    protected void bindView(WorkSheetHistoryListViewHolder holder, int position)
    {
        holder.bindSearchData(getItem(position), mSearchCount);
    }

    @Override
    protected WorkSheetHistoryListViewHolder createHolder(ViewGroup parent, int viewType)
    {
        switch (viewType) {
            case TYPE_HAS_TITLE_LINE_1:
            {
                // Every holder gets the same view and app id. The last two constructor arguments
                // are passed as null in every case.
                return new WorkSheetHistoryListViewHolder(parent, true, 1, mWorkSheetView, mAppId, null, null);
            }
            case TYPE_HAS_TITLE_LINE_2:
            {
                return new WorkSheetHistoryListViewHolder(parent, true, 2, mWorkSheetView, mAppId, null, null);
            }
            case TYPE_NORMAL_LINE_1:
            {
                return new WorkSheetHistoryListViewHolder(parent, false, 1, mWorkSheetView, mAppId, null, null);
            }
            case TYPE_NORMAL_LINE_2:
            {
                return new WorkSheetHistoryListViewHolder(parent, false, 2, mWorkSheetView, mAppId, null, null);
            }
            case TYPE_NORMAL_LINE_3:{
                return new WorkSheetHistoryListViewHolder(parent, false, 3, mWorkSheetView, mAppId, null, null);
            }
            case TYPE_HAS_TITLE_LINE_3:{
                return new WorkSheetHistoryListViewHolder(parent, true, 3, mWorkSheetView, mAppId, null, null);
            }
            case TYPE_HAS_TITLE:
            {
                return new WorkSheetHistoryListViewHolder(parent, true, 4, mWorkSheetView, mAppId, null, null);
            }
        }
        // Reached for TYPE_NORMAL and for any unlisted type. It builds a holder with no title and
        // 4 lines.
        return new WorkSheetHistoryListViewHolder(parent, false, 4, mWorkSheetView, mAppId, null, null);
    }

    @Override
    public int getViewType(int position)
    {
        WorksheetRecordListEntity bean = getItem(position);
        // mLines values of 1, 2 and 3 map to their line types. Any other value, such as 0 or 5,
        // gives TYPE_NORMAL and so a four-line holder. The type is always one of the NORMAL
        // variants, so rows are created with the title flag off.
        if (bean.mLines == 2) {
            return TYPE_NORMAL_LINE_2;
        }
        else if (bean.mLines == 1) {
            return TYPE_NORMAL_LINE_1;
        }
        else if (bean.mLines == 3) {
            return TYPE_NORMAL_LINE_3;
        }
        return TYPE_NORMAL;
    }

    public void setSearchCount(int totalCount)
    {
        mSearchCount = totalCount;
        // Every visible row shows the count, so the whole list is refreshed.
        notifyDataSetChanged();
    }
}
