/*
 * Shows related record rows in pages of 50. setRelationControls and setDataList supply the
 * controls and settings that every row binding receives. setRelationControls does not notify, so
 * it should be called before setDataList, which redraws. The visible count is currentPage*pageNum
 * capped at the list size, and page 0 shows every row. loadMore raises the page and reports only
 * the newly revealed rows as inserted.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelevanceRowViewHolder;

import java.util.ArrayList;

public class WorkSheetRelevanceRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean mHasPermissionEdit;
    private ArrayList<WorksheetTemplateControl> mRelationControls = new ArrayList<>();
    /**
     * 关联字段的控件，用来显示关于记录的数据
     */
    private ArrayList<WorksheetTemplateControl> mRelevanceFiledControls = new ArrayList<>();
    /**
     * Passed to holders both at creation and at every bind, so a holder created before
     * setRelationControls still gets the current value when it is bound.
     */
    private int mOutPosition;

    private String mSourceEntityName;

    /**
     * 行是否可点击
     */
    private boolean mCanRowClick;

    private boolean mIsAddRecord;

    /**
     * 当前页面
     */
    private int currentPage = 1;
    /**
     * Rows revealed per page.
     */
    private int pageNum = 50;

    private String mAppId;

    private WorkSheetView mWorkSheetView;

    /**
     * 关联控件
     */
    private WorksheetTemplateControl mRelevanceControl;

    /**
     * 是否是子记录里的控件
     */
    private final boolean mIsSunRelevance;


    /**
     * 监听关联列表操作事件Listener
     */
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;

    public ArrayList<WorkSheetRelevanceRowData> mDataList = new ArrayList<>();

    public WorkSheetRelevanceRowAdapter(WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener, boolean isSunRelevance) {
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mIsSunRelevance = isSunRelevance;
    }

    public void setDataList(ArrayList<WorkSheetRelevanceRowData> dataList, boolean hasPermissionEdit, ArrayList<WorksheetTemplateControl> relevanceFiledControls, WorkSheetView workSheetView, String appId, boolean canRowClick
            , boolean isAddRecord, int index) {
        // Rows are copied into the adapter's own list, and the visible page is reset to index; a
        // null dataList leaves the list empty.
        mDataList.clear();
        currentPage = index;
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        mHasPermissionEdit = hasPermissionEdit;
        mRelevanceFiledControls = relevanceFiledControls;
        mWorkSheetView = workSheetView;
        mAppId = appId;
        mCanRowClick = canRowClick;
        mIsAddRecord = isAddRecord;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The outer position given here is the value held when the holder is created.
        return new WorkSheetRelevanceRowViewHolder(parent, mOnRelevanceRowActionListener, mOutPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetRelevanceRowViewHolder) {
            ((WorkSheetRelevanceRowViewHolder) holder).bind(mDataList.get(position), mHasPermissionEdit, mRelationControls
                    , mOutPosition, mSourceEntityName, mRelevanceFiledControls, mRelevanceControl
                    , mWorkSheetView, mAppId, mIsSunRelevance, mCanRowClick, mIsAddRecord);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 120 rows, page 1 shows 50, page 3 shows min(150, 120) = 120, and page 0
        // shows all 120.
        return currentPage == 0 ? mDataList.size() : Math.min(currentPage * pageNum, mDataList.size());
    }

    public void setRelationControls(ArrayList<WorksheetTemplateControl> relationControls, int outPosition, String sourceEntityName, WorksheetTemplateControl relevanceControl) {
        mOutPosition = outPosition;
        mSourceEntityName = sourceEntityName;
        // A clone is stored rather than the passed object; relevanceControl must not be null
        // because clone() is called on it.
        mRelevanceControl = relevanceControl.clone();
        // A null relationControls keeps the previous list instead of clearing it.
        if (relationControls != null) {
            mRelationControls.clear();
            mRelationControls.addAll(relationControls);
        }
    }

    /**
     * 加载更多数据
     *
     * @param index 加载下一页
     * @return 是否还有更多
     */
    public boolean loadMore(int index) {
        // Proceeds only for a non-zero index while rows remain hidden beyond the current page;
        // e.g. 70 rows on page 1 pass, since 70 > 50.
        if (index != 0 && mDataList != null && mDataList.size() > pageNum * currentPage) {
            int startCount = currentPage * pageNum;
            currentPage = index;
            // Only the rows actually added are reported as inserted; with 70 rows and page 1
            // going to 2, only 20 are new.
            notifyItemRangeInserted(startCount, getItemCount() - startCount);
            // Reports whether rows remain hidden after the new page; 70 rows on page 2 gives 70 >
            // 100, which is false.
            return mDataList.size() > currentPage * pageNum;
        }
        // Returns false for index 0 or when every row is already shown, and nothing is notified.
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // A separate view type per position keeps holders from being recycled across rows.
        return position;
    }
}
