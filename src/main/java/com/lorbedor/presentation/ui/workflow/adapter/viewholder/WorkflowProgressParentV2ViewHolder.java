/*
 * Shows one node of a workflow progress list: its name and work items in a nested list, the time
 * it was received, a due or elapsed time, a point marking whether it is active, and, for an empty
 * node, the reason and origin users. The constructor builds both nested lists, their adapters and
 * the click handlers once; bind fills them for each node and stores the bean and entity. The click
 * handlers read those stored values, so a click acts on the node bound last, and bind must run
 * before the first click.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkFlowDebugOriginUserAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressChildV2Adapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressV2Adapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkFlowUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;

import rx.functions.Action1;

/*
 * 工作流进度item
 * */
public class WorkflowProgressParentV2ViewHolder extends RecyclerView.ViewHolder {

    public View mDrive;
    ImageView mIvPoint;
    RecyclerView mRecyclerView;
    TextView mTvReceiveTime;
    TextView mTvDueTime;
    DrawableBoundsTextView mTvAction; //操作
    TextView mTvNullReason;
    RecyclerView mRecyclerViewOriginUsers;
    ConstraintLayout mLayoutNodeNull;
    ConstraintLayout mTop;
    ConstraintLayout mLayoutContainer;

    private Context mContext;
    private WorkflowProgressChildV2Adapter mWorkflowProgressChildAdapter;
    private final boolean mCurrentNode;

    private WorkflowBean mBean;
    /**
     * Kept so the child adapter's click handler can flip its isExpand flag; the change lives on
     * this entity object and is fed back to the child adapter on the next bind.
     */
    private NewWorkflowDetailInfoEntity mEntity;

    private final WorkFlowDebugOriginUserAdapter mOriginUserAdapter;

    public WorkflowProgressParentV2ViewHolder(Context context,
                                              LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean isCurrentNode,
                                              String projectId,
                                              WorkflowProgressV2Adapter.ProgressItemClickListener itemClickListener,
                                              WorkflowProgressV2Adapter.OnAnnexItemClickListener onAnnexItemClickListener) {
        super(inflater.inflate(R.layout.item_workflow_progress_parent_v2, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = context;
        mCurrentNode = isCurrentNode;
        // Returning false keeps the nested list from scrolling vertically by itself, leaving
        // vertical drags to the enclosing list; the origin users list below gets the same
        // treatment.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewOriginUsers.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mOriginUserAdapter = new WorkFlowDebugOriginUserAdapter();
        mRecyclerViewOriginUsers.setAdapter(mOriginUserAdapter);
        // Initial point: sized 19 through dip2px for a current node and 13 otherwise, blue either
        // way; bind recomputes both size and color later.
        ConstraintLayout.LayoutParams pointParams = (ConstraintLayout.LayoutParams) mIvPoint.getLayoutParams();
        if (isCurrentNode) {
            pointParams.height = DisplayUtil.dip2px(mContext, 19);
            pointParams.width = DisplayUtil.dip2px(mContext, 19);
            ImageUtil.changeImageColor(mIvPoint, context.getResources().getColor(R.color.blue_lorbedor));
        } else {
            pointParams.height = DisplayUtil.dip2px(mContext, 13);
            pointParams.width = DisplayUtil.dip2px(mContext, 13);
            ImageUtil.changeImageColor(mIvPoint, context.getResources().getColor(R.color.blue_lorbedor));
        }
        mIvPoint.setLayoutParams(pointParams);
        mWorkflowProgressChildAdapter = new WorkflowProgressChildV2Adapter(context, inflater, projectId, isCurrentNode);
        mWorkflowProgressChildAdapter.setOnAnnexItemClickListener(onAnnexItemClickListener);
        mRecyclerView.setAdapter(mWorkflowProgressChildAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(context).setMarginLeft(16).setMarginRight(16).setStartSkipCount(1).setEndSkipCount(1).setColor(context.getResources().getColor(R.color.divider_gray)).build());
        mWorkflowProgressChildAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // 102: expand/fold row
                if (mWorkflowProgressChildAdapter.getItemViewType(position) == 102) {
                    // Flips the flag on the stored entity before passing it to the adapter, so a
                    // later bind with the same entity keeps the folded or expanded state.
                    mEntity.isExpand = !mEntity.isExpand;
                    mWorkflowProgressChildAdapter.setExpand(mEntity.isExpand);
                } else {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(mWorkflowProgressChildAdapter.getItem(position));
                }
            }
        });
        // Reports a tap on the action text with whichever bean was bound last; before any bind
        // that is null.
        RxViewUtil.clicks(mTvAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (itemClickListener != null)
                            itemClickListener.onActionClick(mBean);
                    }
                });
    }

    /**
     * Fills every part of the row from bean and entity and stores both for the click handlers; the
     * point, the receive time color and the container border also depend on mCurrentNode and
     * isPrevNodeFinished.
     */
    public void bind(WorkflowBean bean, boolean isPrevNodeFinished, boolean isLastNode, boolean isSingleNode, boolean isNodeFirst, NewWorkflowDetailInfoEntity entity, int whole, int current) {
        mBean = bean;
        mEntity = entity;
        int position = getLayoutPosition();
        // Only the row at layout position 0 gets a top padding of 16 through dip2px; every row
        // gets 16 on the left and right and none at the bottom.
        itemView.setPadding(DisplayUtil.dip2px(mContext, 16), position == 0 ? DisplayUtil.dip2px(mContext, 16) : 0, DisplayUtil.dip2px(mContext, 16), 0);
        // For multipleLevelType 1 or 2 the name is the flow_department_level_node_name string
        // formatted with the node name and mSort; for any other type it is the plain node name, so
        // type 0 shows the name alone.
        String nodeName = bean.multipleLevelType == 1 || bean.multipleLevelType == 2 ? ResUtil.getStringRes(R.string.flow_department_level_node_name, bean.mFlowNode.mName, bean.mSort) : bean.mFlowNode.mName;

        mWorkflowProgressChildAdapter.setWorkItemEntities(bean.mWorkItems, nodeName, entity.isExpand, mBean);
        ConstraintLayout.LayoutParams pointParams = (ConstraintLayout.LayoutParams) mIvPoint.getLayoutParams();
        // A node counts as active only when this holder is the current node, the previous node is
        // not finished and the entity is missing or unfinished. Example: current true, previous
        // unfinished, entity unfinished gives 19; a finished previous node gives 13.
        if (mCurrentNode && !isPrevNodeFinished && (entity == null || !entity.isFinished())) {
            pointParams.height = DisplayUtil.dip2px(mContext, 19);
            pointParams.width = DisplayUtil.dip2px(mContext, 19);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
        } else {
            pointParams.height = DisplayUtil.dip2px(mContext, 13);
            pointParams.width = DisplayUtil.dip2px(mContext, 13);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
        }

        // Same test as above. For an inactive node this branch runs after the blue was set, so the
        // point ends up in project_name_ddd and the receive time in text_gray_9e; an active node
        // keeps the blue point and gets blue receive time text.
        if (mCurrentNode && !isPrevNodeFinished && (entity == null || !entity.isFinished())) {
            mTvReceiveTime.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
        } else {
            pointParams.height = DisplayUtil.dip2px(mContext, 13);
            pointParams.width = DisplayUtil.dip2px(mContext, 13);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.project_name_ddd));
            mTvReceiveTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_9e));
        }

        // The receive time of the first work item stands for the whole node; with no items the
        // text is cleared.
        if (bean.mWorkItems != null && bean.mWorkItems.size() > 0) {
            //时间还原成日期
            String workReceiveTime = DateUtil.getStr(DateUtil.getDate(bean.mWorkItems.get(0).mReceiveTime, "yyyy-MM-dd HH:mm:ss"), "MM\u6708dd\u65e5 HH:mm");
            mTvReceiveTime.setText(workReceiveTime);
        } else {
            mTvReceiveTime.setText("");
        }

        // The due line shows only for nodes that have work items and flow node type 3, 4 or 0.
        // With a due time it shows the formatted text in its computed color, or hides when that
        // text is empty; without one, a finished node shows the time taken in gray; any other node
        // hides the line.
        if (bean.mWorkItems != null && bean.mWorkItems.size() > 0) {
            if (bean.mFlowNode.mType == 3 || bean.mFlowNode.mType == 4 || bean.mFlowNode.mType == 0) {
                if (bean.hasDueTime()) {
                    String formatString = WorkFlowUtils.getFormatHasDueTimeString(bean);
                    if (!TextUtils.isEmpty(formatString)) {
                        int color = WorkFlowUtils.getFormatHasDueTimeColor(bean);
                        mTvDueTime.setText(formatString);
                        mTvDueTime.setVisibility(View.VISIBLE);
                        mTvDueTime.setTextColor(color);
                    } else {
                        mTvDueTime.setText("");
                        mTvDueTime.setVisibility(View.GONE);
                    }
                } else if (bean.isFinished()) {
                    String formatString = WorkFlowUtils.getInstance().getWorkFlowFinishTimeConsumString(bean);
                    mTvDueTime.setText(formatString);
                    mTvDueTime.setVisibility(View.VISIBLE);
                    mTvDueTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_9e));
                } else {
                    mTvDueTime.setVisibility(View.GONE);
                }
            } else {
                mTvDueTime.setVisibility(View.GONE);
            }
        } else {
            mTvDueTime.setVisibility(View.GONE);
        }

        if (isNodeFirst && isSingleNode && isLastNode && !entity.isFinished()) {
            mTvAction.setVisibility(View.GONE);
        } else {
            mTvAction.setVisibility(View.GONE);
        }

        // The empty-node block shows the reason from WorkFlowUtils and the origin users read from
        // debugEventDump.
        if (mBean.showNodeNullLayout()) {
            mLayoutNodeNull.setVisibility(View.VISIBLE);
            String nullReason = WorkFlowUtils.getNodeNullReason(mBean);
            mTvNullReason.setText(nullReason);
            ArrayList<Contact> originUser = WorkFlowUtils.getOriginUsersByEvent(mBean.debugEventDump);
            mOriginUserAdapter.setDataList(originUser);
        } else {
            mLayoutNodeNull.setVisibility(View.GONE);
        }

        // A blue border marks the current node unless the entity status is 6; a current node with
        // status 6 gets the plain white background like any other node.
        if (mCurrentNode && mEntity.status != 6) {
            mLayoutContainer.setBackground(ResUtil.getDrawableRes(R.drawable.shape_white_bg_blue_border));
        } else {
            mLayoutContainer.setBackground(ResUtil.getDrawableRes(R.drawable.shape_white_bg));
        }
    }

}
