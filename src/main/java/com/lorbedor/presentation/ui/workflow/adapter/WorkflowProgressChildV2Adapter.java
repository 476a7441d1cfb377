/*
 * Builds the rows for one workflow node's progress list: row 0 is the node-name header, then one
 * row per work item, and for node type 5 an optional expand/collapse row at the end. getItemCount
 * and getItemViewType apply the same rule, where node type 5 shows at most 5 items while
 * collapsed, so a position past the shown items is always the expand row. getItemViewType turns
 * each item's node type, log action, view time, opinion and handler account into a status code.
 * onCreateViewHolder passes that code to WorkflowProgressChildV2ViewHolder, and onBindViewHolder
 * passes it again with the item. Call setWorkItemEntities or setExpand to replace the data or
 * change its shape; both redraw the whole list.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressChildV2ViewHolder;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressNodeExpandViewHolder;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressNodeNameV2ViewHolder;

import java.util.ArrayList;

public class WorkflowProgressChildV2Adapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Status codes returned by getItemViewType and given to WorkflowProgressChildV2ViewHolder,
     * both when it is created and when it is bound. The values are not contiguous, and 101 and 102
     * belong to the header and expand rows, so a new code must not reuse those two.
     */
    public static final int TYPE_APPROVE_PASS = 0;
    public static final int TYPE_APPROVE_PASS_WITH_OPINION = 1;
    public static final int TYPE_APPROVE_VETO = 2;
    public static final int TYPE_APPROVE_VETO_WITH_OPINION = 3;
    public static final int TYPE_PENDING_APPROVE_OTHER_NOT_VIEW = 4;
    public static final int TYPE_PENDING_APPROVE_OTHER_VIEWED = 5;
    public static final int TYPE_PENDING_APPROVE_ME = 6;
    public static final int TYPE_INITIATE = 7;
    public static final int TYPE_EDIT_ME = 8;
    public static final int TYPE_EDIT_EDITED = 9;
    public static final int TYPE_EDIT_OTHER_NONE = 10;
    public static final int TYPE_VIEW_MINE = 12;
    public static final int TYPE_VIEW_MINE_VIEWED = 13;
    public static final int TYPE_VIEW_OTHER = 14;
    public static final int TYPE_VIEW_OTHER_VIEWED = 15;
    public static final int TYPE_APPROVE_TRANSFER = 16;
    public static final int TYPE_APPROVE_SIGNING = 17;
    public static final int TYPE_APPROVE_SIGNING_WITH_OPINION = 18;
    public static final int TYPE_APPROVE_NO_APPROVAL_REQUIRED = 19;
    public static final int TYPE_APPROVE_TRANSFER_WITH_OPINION = 20;
    public static final int TYPE_EDIT_TRANSFER = 21;
    public static final int TYPE_EDIT_OTHER_VIEWED = 22;
    public static final int TYPE_AFTER_PASS_REVOKE_APPROVAL_NODE = 23;
    public static final int TYPE_REPLAY_APPROVAL_AFTER_REVOKE = 24;//审批节点重新审批时展示审批撤销记录的布局（头像节点名称说明icon + log）

    public static final int TYPE_APPROVAL_ADD_APPROVAL_USER = 1001;
    public static final int TYPE_APPROVAL_USER_REMOVED = 1002;
    public static final int TYPE_Edit_USER_REMOVED = 1003;
    public static final int TYPE_APPROVAL_REVOKE = 9999;
    /**
     * Returned only for position 0, which is the header row holding mNodeName.
     */
    private static final int TYPE_NODE_NAME = 101;

    public static final int TYPE_EXPAND = 102;

    private Context mContext;
    private LayoutInflater mInflater;
    private String mAccountId;
    private ArrayList<WorkItemEntity> mWorkItemEntities;
    private String mNodeName;
    /**
     * Fixed for the adapter's lifetime and passed unchanged to every child row's bind.
     */
    private final boolean mIsCurrentNode;
    private boolean mIsExpand;

    private WorkflowBean mBean;
    private WorkflowProgressV2Adapter.OnAnnexItemClickListener mAnnexListener;

    public WorkflowProgressChildV2Adapter(Context context, LayoutInflater inflater, String id, boolean isCurrentNode) {
        mContext = context;
        mAccountId = id;
        mInflater = inflater;
        mIsCurrentNode = isCurrentNode;
    }

    /**
     * Replaces the items, node name, expand state and bean together, then refreshes every row. The
     * list is kept as given, not copied.
     */
    public void setWorkItemEntities(ArrayList<WorkItemEntity> entities, String name, boolean isExpand, WorkflowBean bean) {
        mWorkItemEntities = entities;
        mBean = bean;
        mNodeName = name;
        mIsExpand = isExpand;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes 101 and 102 get their own holders. Every other code builds a child holder with the
        // code itself, so the holder's layout follows the item's status.
        if (viewType == TYPE_NODE_NAME) {
            return new WorkflowProgressNodeNameV2ViewHolder(parent);
        } else if (viewType == TYPE_EXPAND) {
            return new WorkflowProgressNodeExpandViewHolder(parent);
        }
        return new WorkflowProgressChildV2ViewHolder(mContext, mInflater, parent, viewType, mAnnexListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof WorkflowProgressNodeNameV2ViewHolder) {
            ((WorkflowProgressNodeNameV2ViewHolder) holder).bind(mNodeName);
        } else if (holder instanceof WorkflowProgressChildV2ViewHolder) {
            ((WorkflowProgressChildV2ViewHolder) holder).bind(mWorkItemEntities.get(position - 1), getItemViewType(position), mIsCurrentNode);
        } else if (holder instanceof WorkflowProgressNodeExpandViewHolder) {
            ((WorkflowProgressNodeExpandViewHolder) holder).bind(mIsExpand);
        }
    }

    @Override
    public int getItemCount() {
        // Example for node type 5 with 8 items: collapsed gives 1 + 5 + 1 = 7 rows, and expanded
        // gives 1 + 8 + 1 = 10. With 3 items there is no expand row: 1 + 3 = 4. Any other node
        // type gives 1 + size.
        int size = mWorkItemEntities != null ? mWorkItemEntities.size() : 0;
        int showCount = 0;
        int isShowExpanded = 0;
        if (mBean != null && mBean.mFlowNode != null && mBean.mFlowNode.mType == 5) {//是否展示可折叠布局
            showCount = mIsExpand ? size : Math.min(size, 5);
            isShowExpanded = size > 5 ? 1 : 0;
            return 1 + showCount + isShowExpanded;
        }
        return 1 + size;
    }

    /**
     * Uses the same position - 1 offset as binding. A null list or an out-of-range position, such
     * as the header or expand row, is caught and yields null.
     */
    public WorkItemEntity getItem(int position) {
        WorkItemEntity entity = null;
        try {
            entity = mWorkItemEntities.get(position - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_NODE_NAME;
        }
        // The cap mirrors getItemCount. Example, collapsed with 8 items: typeCount is 5, positions
        // 1 to 5 are items and position 6 is TYPE_EXPAND. Expanded, position 9 is TYPE_EXPAND.
        int typeCount = mWorkItemEntities != null ? mWorkItemEntities.size() : 0;
        if (mBean != null && mBean.mFlowNode != null && mBean.mFlowNode.mType == 5 && !mIsExpand) {
            typeCount = Math.min(typeCount, 5);
        }
        if (position > typeCount) {
            return TYPE_EXPAND;
        }
        WorkItemEntity entity = mWorkItemEntities.get(position - 1);
        // The code is chosen by the item's mNodeType. Types 5, 4 and 3 each map to their own
        // family of codes, and anything else counts as initiate.
        switch (entity.mNodeType) {
            case 5:
                if (entity.mWorkItemAccount != null) {
                    // Side effect: the item's mAccountId is overwritten with its account's
                    // contactId before it is compared with the current account.
                    entity.mAccountId = entity.mWorkItemAccount.contactId;
                }
                if (TextUtils.equals(entity.mAccountId, mAccountId)) {
                    if (TextUtils.isEmpty(entity.mViewTime)) {
                        return TYPE_VIEW_MINE;
                    } else {
                        return TYPE_VIEW_MINE_VIEWED;
                    }
                } else {
                    if (TextUtils.isEmpty(entity.mViewTime)) {
                        return TYPE_VIEW_OTHER;
                    } else {
                        return TYPE_VIEW_OTHER_VIEWED;
                    }
                }
            case 4:
                // Action 10 is tested first, so a removed approver shows as removed no matter what
                // else the item holds.
                if (entity.mWorkItemLog != null && entity.mWorkItemLog.mAction == 10)
                    return TYPE_APPROVAL_USER_REMOVED;
                //特殊处理没有查看状态，没有渲染状态的审批节点，变成待审批节点
                if (TextUtils.isEmpty(entity.mViewTime) && entity.mWorkItemLog == null) {
                    if (!TextUtils.equals(entity.mWorkItemAccount.contactId, mAccountId)) {
                        return TYPE_PENDING_APPROVE_OTHER_NOT_VIEW;
                    } else {
                        return TYPE_PENDING_APPROVE_ME;
                    }
                }
                // From here on mWorkItemLog is null only when a view time is set; such an item
                // is shown as viewed and pending.
                if (entity.mWorkItemLog == null || entity.mWorkItemLog.mAction == 3) {
                    if (TextUtils.equals(mAccountId, entity.mWorkItemAccount.contactId)) {
                        return TYPE_PENDING_APPROVE_ME;
                    } else {
                        return TYPE_PENDING_APPROVE_OTHER_VIEWED;
                    }
                } else if (entity.mWorkItemLog.mAction == 4) {
                    if (TextUtils.isEmpty(entity.mOpinion)) {
                        return TYPE_APPROVE_PASS;
                    }else {
                        return TYPE_APPROVE_PASS_WITH_OPINION;
                    }
                } else if (entity.mWorkItemLog.mAction == 5) {
                    if (TextUtils.isEmpty(entity.mOpinion)) {
                        return TYPE_APPROVE_VETO;
                    }else {
                        return TYPE_APPROVE_VETO_WITH_OPINION;
                    }
                } else if (entity.mWorkItemLog.mAction == 13) {
                    return TYPE_AFTER_PASS_REVOKE_APPROVAL_NODE;
                } else if (entity.mWorkItemLog.mAction == 22) {
                    return TYPE_APPROVE_NO_APPROVAL_REQUIRED;
                } else if (entity.mWorkItemLog.mAction == 16 || entity.mWorkItemLog.mAction == 17) {
                    if (TextUtils.isEmpty(entity.mOpinion)) {
                        return TYPE_APPROVE_SIGNING;
                    }else {
                        return TYPE_APPROVE_SIGNING_WITH_OPINION;
                    }
                } else if (entity.mWorkItemLog.mAction == 8) {
                    if (TextUtils.isEmpty(entity.mOpinion)) {
                        return TYPE_APPROVE_TRANSFER;
                    }else {
                        return TYPE_APPROVE_TRANSFER_WITH_OPINION;
                    }
                } else if (entity.mWorkItemLog.mAction == 9) {
                    return TYPE_APPROVAL_ADD_APPROVAL_USER;
                } else if (entity.mWorkItemLog.mAction == 10) {
                    return TYPE_APPROVAL_USER_REMOVED;
                }
                // Any log action not matched above falls back to TYPE_INITIATE.
                return TYPE_INITIATE;
            case 3:
                // Same removed-user check as for node type 4, but it returns the edit variant.
                if (entity.mWorkItemLog != null && entity.mWorkItemLog.mAction == 10)
                    return TYPE_Edit_USER_REMOVED;
                //特殊处理没有查看状态，没有渲染状态的填写节点，变成待填写节点
                if (TextUtils.isEmpty(entity.mViewTime) && entity.mWorkItemLog == null) {
                    if (!TextUtils.equals(entity.mWorkItemAccount.contactId, mAccountId)) {
                        //节点未读，节点处理人不是当前人，展示其他的
                        return TYPE_PENDING_APPROVE_OTHER_NOT_VIEW;
                    } else {
                        return TYPE_EDIT_ME;
                    }
                }
                // A log-less item that reaches here has a view time. It is shown as the current
                // user's edit or as another user's viewed edit.
                if (entity.mWorkItemLog == null) {
                    if (TextUtils.equals(mAccountId, entity.mWorkItemAccount.contactId)) {
                        return TYPE_EDIT_ME;
                    } else {
                        return TYPE_EDIT_OTHER_VIEWED;
                    }
                }
                //没有标记 OperationType 的节点，本地先标记为待提交
                if (entity.mOperationType == 0) {
                    entity.mWorkItemLog.mAction = 0;
                }
                if (entity.mWorkItemLog.mAction == 2) {
                    return TYPE_EDIT_TRANSFER;
                } else if (entity.mWorkItemLog.mAction == 3) {
                    return TYPE_EDIT_OTHER_VIEWED;
                } else if (entity.mWorkItemLog.mAction == 22) {
                    return TYPE_APPROVE_NO_APPROVAL_REQUIRED;
                } else if (entity.mWorkItemLog.mAction == 19) {
                    return TYPE_REPLAY_APPROVAL_AFTER_REVOKE;
                } else if (mBean.mOperationType == 9999) {
                    //撤销
                    return TYPE_APPROVAL_REVOKE;
                } else if (entity.mWorkItemLog.mAction != 1) {
                    //其他人自己未处理
                    if (TextUtils.equals(mAccountId, entity.mWorkItemAccount.contactId)) {
                        return TYPE_EDIT_ME;
                    } else {
                        return TYPE_EDIT_OTHER_NONE;
                    }
                } else {
                    //其他人已经填过
                    return TYPE_EDIT_EDITED;
                }
            // Node type 0 and any unlisted node type are shown as the initiator row.
            case 0:
            default:
                return TYPE_INITIATE;
        }
    }

    /**
     * Changes how many rows getItemCount and getItemViewType report, so the whole list is
     * refreshed.
     */
    public void setExpand(boolean isExpand) {
        mIsExpand = isExpand;
        notifyDataSetChanged();
    }

    /**
     * The listener is handed to child holders only when they are created. Set it before the list
     * first lays out, or holders already made keep the old value.
     */
    public void setOnAnnexItemClickListener(WorkflowProgressV2Adapter.OnAnnexItemClickListener listener) {
        mAnnexListener = listener;
    }
}
