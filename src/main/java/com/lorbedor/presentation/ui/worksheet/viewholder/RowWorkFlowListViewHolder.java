/*
 * Renders one workflow instance as a list row: process name, creator avatar and name, creation
 * time, a completion badge and a nested non-scrolling list of current flow nodes. The constructor
 * inflates the layout, binds the views and attaches one node adapter to the nested list. bind then
 * fills every view from a single entity and passes the entity's current nodes to that adapter.
 * Completion means status 6 with pending work items, or a non-empty completeDate. The badge text
 * and styling follow getEntityStatus, which prefers the instance log's status outside statuses 2
 * and 6.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.DividerItemDecoration;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.presentation.ui.worksheet.adapter.RowWorkFlowListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.RowWorkFlowMoreNodeListAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

public class RowWorkFlowListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_creater)
    RoundedImageView mIvCreater;
    @BindView(R.id.guideline_left)
    Guideline mGuidelineLeft;
    @BindView(R.id.tv_process_name)
    TextView mTvProcessName;
    @BindView(R.id.tv_creater)
    TextView mTvCreater;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.uncompleted_tips)
    TextView mUncompletedTips;
    @BindView(R.id.tv_complete_status_text)
    DrawableBoundsTextView mTvCompleteStatusText;
    @BindView(R.id.view_complete_status_show)
    ConstraintLayout mViewCompleteStatusShow;
    @BindView(R.id.top)
    ConstraintLayout mTop;
    @BindView(R.id.recycler_view_flownode)
    RecyclerView mRecyclerViewFlownode;
    @BindView(R.id.tv_todo_flownodes_num)
    TextView mTvTodoFlownodesNum;

    /**
     * The entity from the latest bind; each call overwrites it.
     */
    private NewWorkflowDetailInfoEntity mEntity;

    private final Context mContext;

    /**
     * Created once per holder and reused on every bind, which replaces its data through
     * setDataList.
     */
    private final RowWorkFlowMoreNodeListAdapter mFlowNodesAdapter;

    public RowWorkFlowListViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener, RowWorkFlowListAdapter.OnRowWorkFlowItemClickListener onRowWorkFlowItemClickListener) {
        // The view is inflated with attachToRoot false so the RecyclerView attaches the row
        // itself; ButterKnife.bind must run before any bound field is used.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_workflow_list, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Vertical scrolling is turned off so the nested node list never scrolls on its own inside
        // the outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecyclerViewFlownode.setLayoutManager(linearLayoutManager);
        mFlowNodesAdapter = new RowWorkFlowMoreNodeListAdapter(onRowWorkFlowItemClickListener);
        mRecyclerViewFlownode.setAdapter(mFlowNodesAdapter);
        mRecyclerViewFlownode.addItemDecoration(new DividerItemDecoration(mContext, 1, true));
    }


    public void bind(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity, int position) {
        this.mEntity = newWorkflowDetailInfoEntity;
        // A null process shows an empty name rather than failing.
        mTvProcessName.setText(newWorkflowDetailInfoEntity.process != null ? newWorkflowDetailInfoEntity.process.mName : "");
        boolean isMineCreated;
        // Any exception along the creator chain, such as a null mCreateAccount or contactId, is
        // caught and treated as not created by the current user.
        try {
            isMineCreated = newWorkflowDetailInfoEntity.mCreateAccount.contactId.equals(new GlobalEntity().getCurUserId());
        } catch (Exception e) {
            isMineCreated = false;
            e.printStackTrace();
        }

        // When mCreateAccount is null the access throws before displayAvatar runs, so the image
        // view is not updated on this bind.
        try {
            ImageLoader.displayAvatar(mContext, newWorkflowDetailInfoEntity.mCreateAccount.avatar, mIvCreater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If mCreateAccount is null, the fallback branch here shows an empty creator name.
        mTvCreater.setText(isMineCreated ? ResUtil.getStringRes(R.string.me) : (newWorkflowDetailInfoEntity.mCreateAccount != null ? newWorkflowDetailInfoEntity.mCreateAccount.fullName : ""));
        // mCreateDate must match the pattern yyyy-MM-dd HH:mm:ss to be parsed before formatting.
        String createTimeText = DateUtil.getFormattedDateStr(mContext,
                DateUtil.getDateFromAPI(newWorkflowDetailInfoEntity.mCreateDate,
                        "yyyy-MM-dd HH:mm:ss"));
        createTimeText = mContext.getString(R.string.wkflow_create_time_show, createTimeText);
        mTvCreateTime.setText(createTimeText);

        // True only for status 6 with at least one current work item; status 6 with an empty list
        // gives false.
        boolean hasCurrent = newWorkflowDetailInfoEntity.status == 6 && newWorkflowDetailInfoEntity.mCurrentWorkItems != null && !newWorkflowDetailInfoEntity.mCurrentWorkItems.isEmpty();

        // Example: an empty completeDate with status 2 gives false, so the badge hides and the
        // tips may show. A status 6 entity with pending items counts as complete even without a
        // completeDate.
        boolean hasComplete = !TextUtils.isEmpty(newWorkflowDetailInfoEntity.completeDate) || hasCurrent;

        boolean mIsInnerItem = newWorkflowDetailInfoEntity.isInnerItem();

        final String uncompletedTips = WorkSheetControlUtils.getRowWorkFlowUnCompleteTips(newWorkflowDetailInfoEntity, mContext);
        mUncompletedTips.setVisibility(!hasComplete && newWorkflowDetailInfoEntity.getCurrentsSize() <= 1 ? View.VISIBLE : View.GONE);
        // The text is cleared when complete so a recycled row keeps no tips from an earlier bind.
        mUncompletedTips.setText(hasComplete ? "" : uncompletedTips);
        mUncompletedTips.setTextColor(ResUtil.getColorRes(mIsInnerItem ? R.color.blue_lorbedor : R.color.text_gray_9e));
        mViewCompleteStatusShow.setVisibility(hasComplete ? View.VISIBLE : View.GONE);
        // Example: status 5 with an instanceLog of status 4 gives realStatus 4, so the text reads
        // work_flow_stop and the refuse styling applies.
        int realStatus = getEntityStatus(newWorkflowDetailInfoEntity);
        String statusString = getStringByStatus(realStatus);
        mTvCompleteStatusText.setText(hasComplete ? statusString : "");
        Drawable backGroundDrawable;
        Drawable drawable;
        // Only 2 and 6 have their own styling; every other realStatus, including 0 or unlisted
        // values, gets the refuse background and close icon.
        if (realStatus == 2) {
            backGroundDrawable = mContext.getDrawable(R.drawable.bg_row_workflow_complete_pass);
            drawable = mContext.getDrawable(R.drawable.btn_edit_ok3);
        } else if (realStatus == 6) {
            backGroundDrawable = mContext.getDrawable(R.drawable.shape_100_bd);
            drawable = null;
        } else {
            backGroundDrawable = mContext.getDrawable(R.drawable.bg_row_workflow_complete_refuse);
            drawable = mContext.getDrawable(R.drawable.btn_close_white);
        }

        // When no background drawable was obtained, the row keeps its previous background.
        if (backGroundDrawable != null) {
            mViewCompleteStatusShow.setBackground(backGroundDrawable);
        }
        // For realStatus 6 the null clears any icon left from an earlier bind.
        mTvCompleteStatusText.setCompoundDrawables(drawable, null, null, null);

        mFlowNodesAdapter.setDataList(newWorkflowDetailInfoEntity.mCurrents, position,
                newWorkflowDetailInfoEntity.getCurrentsSize() > 1, newWorkflowDetailInfoEntity);

        mTvTodoFlownodesNum.setVisibility(newWorkflowDetailInfoEntity.getCurrentsSize() > 1 ? View.VISIBLE : View.GONE);

        // The count text is set whatever the visibility; with three current nodes it shows 3, and
        // the uncompleted tips stay hidden.
        mTvTodoFlownodesNum.setText(ResUtil.getStringRes(R.string.row_workflow_todo_num, String.valueOf(newWorkflowDetailInfoEntity.getCurrentsSize())));

    }

    // Unless passed (2) or revoked (6), the instance log's status is used when present
    private int getEntityStatus(NewWorkflowDetailInfoEntity entity) {
        // Example: status 3 with a null instanceLog returns 3, and status 6 returns 6 even when a
        // log exists.
        return entity.status != 2 && entity.status != 6 && entity.instanceLog != null ? entity.instanceLog.status : entity.status;
    }

    /**
     * Maps a resolved status to badge text. Statuses 3 and 4 share the stop text, and unlisted
     * values such as 0 or 1 give an empty string.
     */
    private String getStringByStatus(int status) {
        switch (status) {
            case 2:
                return mContext.getString(R.string.row_work_flow_pass);
            case 5:
                return mContext.getString(R.string.row_work_flow_refuse);
            case 3:
            case 4:
                return mContext.getString(R.string.work_flow_stop);
            case 6:
                return mContext.getString(R.string.process_revoke);
            default:
                return "";
        }
    }
}
