/*
 * Shows one page per WorkSheetRowStage, each bound with the grouping control, its index and
 * whether it is the last stage. Page widths are set when a holder attaches to the window:
 * landscape uses a fixed 324dp, and portrait uses the screen width minus 24dp on each side. When
 * the view's nav-show flag is "1", empty stages collapse to zero width and are hidden. A single
 * OnRecordClickListener, set before holders are created, carries record clicks, load-more,
 * add-relevance and drag events out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRowStagePageViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageViewAddRelevanceViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class WorkSheetRowStagePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and replaceable; a null list gives zero rows in getItemCount.
     */
    public ArrayList<WorkSheetRowStage> mStages;
    private final WorkSheetView mWorkSheetView;
    private OnRecordClickListener mOnRecordClickListener;
    private WorksheetTemplateControl mViewGroupControl;
    private static final int TYPE_ITEM_STAGE = 1;
    private static final int TYPE_ADD_ITEM_STAGE = 2;
    /**
     * Chooses the fixed landscape width over the screen-derived one in onViewAttachedToWindow.
     */
    private final boolean mIsLandSpace;
    private final String mAppId;

    public WorkSheetRowStagePageAdapter(ArrayList<WorkSheetRowStage> stages, WorkSheetView workSheetView, boolean isLandSpace, String appId) {
        mStages = stages;
        mWorkSheetView = workSheetView;
        mIsLandSpace = isLandSpace;
        mAppId = appId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM_STAGE) {
            return new WorkSheetRowStagePageViewHolder(parent, mWorkSheetView, mOnRecordClickListener, mIsLandSpace, mAppId, viewType);
        } else if (viewType == TYPE_ADD_ITEM_STAGE) {
            return new WorkSheetStageViewAddRelevanceViewHolder(parent, mOnRecordClickListener, mIsLandSpace);
        } else {
            return new WorkSheetRowStagePageViewHolder(parent, mWorkSheetView, mOnRecordClickListener, mIsLandSpace, mAppId, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stage holders get the last-stage flag; the add-relevance holder instead gets true once
        // 50 or more stages exist.
        if (holder instanceof WorkSheetRowStagePageViewHolder) {
            ((WorkSheetRowStagePageViewHolder) holder).bind(mStages.get(position), mViewGroupControl, position, isEnd(position));
        } else if (holder instanceof WorkSheetStageViewAddRelevanceViewHolder) {
            ((WorkSheetStageViewAddRelevanceViewHolder) holder).bind(mViewGroupControl, mStages != null && mStages.size() >= 50);
        }
    }

    private boolean isEnd(int position) {
        // For example, with 4 stages only position 3 is the end.
        return position == mStages.size() - 1;
    }

    @Override
    public int getItemCount() {
        return mStages == null ? 0 : mStages.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Empty stages are hidden only when the view exists and its nav-show value is exactly "1".
        boolean isHideEmptyStage = mWorkSheetView != null && "1".equals(mWorkSheetView.getNavShow());
        // Any exception while sizing, such as an out-of-range layout position, is printed, and the
        // attach still proceeds to super.
        try {
            WorkSheetRowStage item = mStages.get(holder.getLayoutPosition());
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (isHideEmptyStage && (item.rowDatas == null || item.rowDatas.isEmpty())) {
                // Zero width together with GONE makes the empty stage take no space in the row.
                params.width = 0;
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                if (mIsLandSpace) {
                    params.width = DisplayUtil.dp2Px(324);
                } else {
                    // For example, on a 1080px screen where 24dp is 72px, a page is 1080 − 144 =
                    // 936px wide.
                    params.width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(24) * 2;
                }
            }

            // The params object is changed in place and set again so the new width takes effect.
            holder.itemView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the stage count are stages, the position equal to the count is the add
        // type, and anything beyond falls back to a stage.
        if (position < mStages.size()) {
            return TYPE_ITEM_STAGE;
        } else if (position == mStages.size()) {
            return TYPE_ADD_ITEM_STAGE;
        }

        return TYPE_ITEM_STAGE;
    }

    public void setOnRecordClickListener(OnRecordClickListener onRecordClickListener) {
        mOnRecordClickListener = onRecordClickListener;
    }

    public void setViewGroupControl(WorksheetTemplateControl viewGroupControl) {
        mViewGroupControl = viewGroupControl;
    }

    /**
     * Events from stage pages: a record tap with its overall and in-page positions, a load-more
     * request for a stage, the add-relevance tap, and a drag start with its holder, list, view and
     * starting position.
     */
    public interface OnRecordClickListener {
        void onRecordClick(WorksheetRecordListEntity item, int generalItemPosition, int pageItemPosition);
        void onLoadMore(WorkSheetRowStage item);
        void onAddRelevanceClick();

        void onDrag(BaseViewHolder virtualHolder, RecyclerView recyclerView, View itemView, int fromPosition);
    }
}
