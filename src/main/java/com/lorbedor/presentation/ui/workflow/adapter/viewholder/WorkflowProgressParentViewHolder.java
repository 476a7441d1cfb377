/*
 * Shows one workflow node as a list row: a point marker, the receive time, a due-time or
 * elapsed-time line, an urge button and a nested non-scrolling list of the node's work items
 * handled by WorkflowProgressChildAdapter. The constructor inflates the layout, binds the views
 * through ButterKnife, gives the row its first styling and sends child-item taps and urge taps to
 * the ProgressItemClickListener. bind is called for each data item. It stores the bean that the
 * urge handler reads later, passes the work items and node name to the child adapter, and styles
 * the marker, background and time texts again, because the holder can be reused for another node.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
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
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressChildAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkFlowUtils;
import com.dalteza.utils.DateUtil;

import java.util.Date;

import rx.functions.Action1;

public class WorkflowProgressParentViewHolder extends RecyclerView.ViewHolder {
    public View mDrive;
    ImageView mIvPoint;
    RecyclerView mRecyclerView;

    TextView mTvReceiveTime;
    TextView mTvDueTime;
    TextView mTvUrge;

    /**
     * Fixed at construction, so bind takes the highlighted current-node path only when this is
     * true and isPreview is false.
     */
    private final boolean mCurrentNode;
    private WorkflowProgressChildAdapter mWorkflowProgressChildAdapter;
    private Context mContext;
    /**
     * Set by bind and read by the urge tap, so before the first bind the urge listener receives
     * null.
     */
    private WorkflowBean mBean;

    public WorkflowProgressParentViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, boolean currentNode, String flowInstanceId
            , final WorkflowProgressAdapter.ProgressItemClickListener itemClickListener) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // only used to resolve layout params.
        super(inflater.inflate(R.layout.item_workflow_progress_parent, parent, false));
        ButterKnife.bind(this, itemView);
        this.mContext = context;
        this.mCurrentNode = currentNode;

        // Vertical scrolling is turned off on the inner list so it lays out all its work items and
        // the outer list does the scrolling.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The current node gets a larger 19dp marker and a blue background, while other nodes get
        // a 13dp marker and a gray background; bind sets these again for each item.
        if (currentNode) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPoint.getLayoutParams();
            layoutParams.height = DisplayUtil.dip2px(context, 19);
            layoutParams.width = DisplayUtil.dip2px(context, 19);
            mIvPoint.setLayoutParams(layoutParams);

            ImageUtil.changeImageColor(mIvPoint, context.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_blue_bg_2);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPoint.getLayoutParams();
            layoutParams.height = DisplayUtil.dip2px(context, 13);
            layoutParams.width = DisplayUtil.dip2px(context, 13);
            mIvPoint.setLayoutParams(layoutParams);

            ImageUtil.changeImageColor(mIvPoint, context.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);

            // Called after setBackgroundResource so that the tint is applied to the newly set gray
            // drawable, not to the previous one.
            ImageUtil.changeDrawableColor(mRecyclerView.getBackground(), Color.parseColor("#f8f8f8"));
        }



        mWorkflowProgressChildAdapter = new WorkflowProgressChildAdapter(context, inflater, flowInstanceId, currentNode);
        mRecyclerView.setAdapter(mWorkflowProgressChildAdapter);
        // Decorations added with addItemDecoration build up on each call, so the divider is added
        // once here and not in bind.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(context).setMarginLeft(58).setStartSkipCount(1).setEndSkipCount(1).setColor(context.getResources().getColor(R.color.project_name_ddd)).build());

        mWorkflowProgressChildAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                if (itemClickListener != null) {
                    // Passes the child item at the tapped child position.
                    itemClickListener.onItemClick(mWorkflowProgressChildAdapter.getItem(position));
                }
            }
        });

        // The handler reads mBean when the tap happens, so it always reports the bean from the
        // most recent bind.
        RxViewUtil.clicks(mTvUrge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemClickListener != null) {
                    itemClickListener.onUrgeClick(mBean);
                }
            }
        });
    }

    public void bind(WorkflowBean bean, boolean isPreview) {
        mBean = bean;
        // Only the first row gets top padding: at layout position 0 the top is 16dp, and at
        // position 3 it is 0. The left and right padding are 16dp in every case.
        int position = getLayoutPosition();

        itemView.setPadding(DisplayUtil.dip2px(mContext, 16), position == 0 ? DisplayUtil.dip2px(mContext, 16) : 0, DisplayUtil.dip2px(mContext, 16), 0);

        // For multipleLevelType 1 or 2, the shown name is the string resource filled with the node
        // name and mSort. Every other type uses the bare node name.
        String nodeName = bean.multipleLevelType != 1 && bean.multipleLevelType != 2
                ? bean.mFlowNode.mName
                : ResUtil.getStringRes(R.string.flow_department_level_node_name,
                bean.mFlowNode.mName,
                bean.mSort);

        mWorkflowProgressChildAdapter.setWorkItemEntities(bean.mWorkItems, nodeName);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPoint.getLayoutParams();
        // First styling pass on the marker size, marker color and background. The block below then
        // overrides the background by node type for the current node, and recolors the marker for
        // every other node.
        if (mCurrentNode && !isPreview) {
            layoutParams.height = DisplayUtil.dip2px(mContext, 19);
            layoutParams.width = DisplayUtil.dip2px(mContext, 19);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_blue_bg_2);
        } else {
            layoutParams.height = DisplayUtil.dip2px(mContext, 13);
            layoutParams.width = DisplayUtil.dip2px(mContext, 13);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);
            ImageUtil.changeDrawableColor(mRecyclerView.getBackground(), Color.parseColor("#f8f8f8"));
        }

        // For the current node outside preview, node type 3, 4 or 5 picks its own background and
        // any other type falls back to gray. The receive time is shown in the highlight color.
        if (mCurrentNode && !isPreview) {
            switch (bean.mFlowNode.mType) {
                case 3:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_blue_bg_2);
                    break;
                case 4:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_workflow_approval_log_bg);
                    break;
                case 5:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_workflow_notify_log_bg);
                    break;
                default:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);
                    break;
            }
            mTvReceiveTime.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
        } else {

            // In this branch the marker color replaces the blue one set above, and the receive
            // time is shown in gray.
            layoutParams.height = DisplayUtil.dip2px(mContext, 13);
            layoutParams.width = DisplayUtil.dip2px(mContext, 13);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.company_cancel));
            mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);

            ImageUtil.changeDrawableColor(mRecyclerView.getBackground(), Color.parseColor("#f8f8f8"));

            mTvReceiveTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_75));
        }

        // Only the first work item's receive time is shown, converted from "yyyy-MM-dd HH:mm:ss"
        // to month, day and hour:minute. With no items the text is cleared.
        if (bean.mWorkItems != null && bean.mWorkItems.size() > 0) {
            Date date = DateUtil.getDate(bean.mWorkItems.get(0).mReceiveTime, "yyyy-MM-dd HH:mm:ss");
            String dateStr = DateUtil.getStr(date, "MM月dd日 HH:mm");
            mTvReceiveTime.setText(dateStr);
        } else {
            mTvReceiveTime.setText("");
        }

        // The due-time line is hidden when there are no work items. For node types 3 and 4 it
        // shows the formatted due text and color, or the time taken once the node is finished. All
        // other types hide it.
        if (bean.mWorkItems == null || bean.mWorkItems.size() <= 0) {
            mTvDueTime.setVisibility(View.GONE);
        } else {
            if (bean.mFlowNode.mType == 3 || bean.mFlowNode.mType == 4) {
                if (bean.hasDueTime()) {
                    String dueString = WorkFlowUtils.getFormatHasDueTimeString(bean);
                    // When WorkFlowUtils returns empty due text, the view is hidden and its old
                    // text is cleared, so a reused row does not show a stale value.
                    if (!TextUtils.isEmpty(dueString)) {
                        int color = WorkFlowUtils.getFormatHasDueTimeColor(bean);
                        mTvDueTime.setText(dueString);
                        mTvDueTime.setVisibility(View.VISIBLE);
                        mTvDueTime.setTextColor(color);
                    } else {
                        mTvDueTime.setText("");
                        mTvDueTime.setVisibility(View.GONE);
                    }
                } else {
                    // With no due time, the line is shown only for a finished node, as
                    // elapsed-time text in gray; an unfinished node hides it.
                    if (bean.isFinished()) {
                        String timeFinish = WorkFlowUtils.getInstance().getWorkFlowFinishTimeConsumString(bean);
                        mTvDueTime.setText(timeFinish);
                        mTvDueTime.setVisibility(View.VISIBLE);
                        mTvDueTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                    } else {
                        mTvDueTime.setVisibility(View.GONE);
                    }
                }
            } else {
                mTvDueTime.setVisibility(View.GONE);
            }
        }

    }
}
