/*
 * Lists worksheet reports on the base load-more adapter and adds one footer row after the data.
 * getCount and getViewType define the rows: positions below the data size are reports, and the
 * single position at the end is the footer. The full-screen listener is handed to each report
 * holder when it is created, so set it before rows are built.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetReportListFootViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetReportListViewHolder;

public class WorkSheetReportListAdapter extends BaseLoadMoreRecyclerViewAdapter<WorkSheetReport, RecyclerView.ViewHolder> {
    private static final int ITEM_LIST = 1;
    private static final int ITEM_FOOT = 2;

    private OnReportListOtherClickActionListener mOnReportListOtherClickActionListener;

    public WorkSheetReportListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int realPosition) {
        if (holder instanceof WorkSheetReportListViewHolder) {
            ((WorkSheetReportListViewHolder) holder).bind(getDataList().get(realPosition));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_LIST:
                return new WorkSheetReportListViewHolder(parent, mOnReportListOtherClickActionListener);
            case ITEM_FOOT:
                return new WorkSheetReportListFootViewHolder(parent);
            default:
                // getViewType only produces the two types above.
                return null;
        }
    }


    @Override
    public int getCount() {
        // The extra 1 is the footer, so an empty list still shows one row.
        return getDataList().size() + 1;
    }

    @Override
    public int getViewType(int position) {
        if (position < getDataList().size()) {
            return ITEM_LIST;
        } else {
            return ITEM_FOOT;
        }
    }

    public void setOnReportListOtherClickActionListener(OnReportListOtherClickActionListener onReportListOtherClickActionListener) {
        mOnReportListOtherClickActionListener = onReportListOtherClickActionListener;
    }

    /**
     * Callback for a report row's full-screen action, receiving the report that was tapped.
     */
    public interface OnReportListOtherClickActionListener {
        void onFullScreenClick(WorkSheetReport report);
    }
}
