/*
 * Lists the work items of one workflow node under a single header row that shows the node name.
 * Row 0 is the header and row n shows item n - 1, so getItemCount adds one and every lookup
 * subtracts one. getItemViewType turns each item's node type, view time, log action, opinion and
 * owner into one of the status constants. That constant is passed to the row holder both when it
 * is created and when it is bound. setWorkItemEntities replaces the items and the header text
 * together and refreshes all rows.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressChildViewHolder;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressNodeNameViewHolder;

import java.util.ArrayList;

public class WorkflowProgressChildAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * 101 lies outside the status values, which run from 0 to 22 plus 1001, so the header never
     * shares a view type with a work item.
     */
    private static final int TYPE_NODE_NAME = 101;
    //审批已通过
    public static final int TYPE_APPROVE_PASS = 0;
    //审批已通过有意见
    public static final int TYPE_APPROVE_PASS_WITH_OPINION = 1;
    //审批已否决
    public static final int TYPE_APPROVE_VETO = 2;
    //审批已否决有意见
    public static final int TYPE_APPROVE_VETO_WITH_OPINION = 3;
    //审批中其他人未查看
    public static final int TYPE_PENDING_APPROVE_OTHER_NOT_VIEW = 4;
    //审批中其他人已查看
    public static final int TYPE_PENDING_APPROVE_OTHER_VIEWED = 5;
    //待审批
    public static final int TYPE_PENDING_APPROVE_ME = 6;
    //发起
    public static final int TYPE_INITIATE = 7;
    //编辑自己
    public static final int TYPE_EDIT_ME = 8;
    //编辑已编辑
    public static final int TYPE_EDIT_EDITED = 9;
    //编辑他人未编辑
    public static final int TYPE_EDIT_OTHER_NONE = 10;
    //自己查看未查看
    public static final int TYPE_VIEW_MINE = 12;
    //自己查看已查看
    public static final int TYPE_VIEW_MINE_VIEWED = 13;
    //他人查看未查看
    public static final int TYPE_VIEW_OTHER = 14;
    //他人查看已查看
    public static final int TYPE_VIEW_OTHER_VIEWED = 15;
    //转交后的意见状态
    public static final int TYPE_APPROVE_TRANSFER = 16;
    //代签
    public static final int TYPE_APPROVE_SIGNING = 17;
    //代签有意见
    public static final int TYPE_APPROVE_SIGNING_WITH_OPINION = 18;
    //免于审批
    public static final int TYPE_APPROVE_NO_APPROVAL_REQUIRED = 19;
    //转交有意见
    public static final int TYPE_APPROVE_TRANSFER_WITH_OPINION = 20;
    //转交
    public static final int TYPE_EDIT_TRANSFER = 21;
    //编辑已查看
    public static final int TYPE_EDIT_OTHER_VIEWED = 22;
    //审批新增审批人
    public static final int TYPE_APPROVAL_ADD_APPROVAL_USER = 1001;
    /**
     * mContext and mInflater are only handed on to each new WorkflowProgressChildViewHolder.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Compared with each item's contact id to tell the current user's rows from other people's.
     */
    private String mAccountId;
    private ArrayList<WorkItemEntity> mWorkItemEntities;
    private String mNodeName;
    /**
     * Fixed at construction and passed to every item holder on bind.
     */
    private final boolean mIsCurrentNode;

    public WorkflowProgressChildAdapter(Context context, LayoutInflater myInflater, String accountId, boolean isCurrentNode) {
        mContext = context;
        mAccountId = accountId;
        mInflater = myInflater;
        mIsCurrentNode = isCurrentNode;
    }

    /**
     * Both values are kept by reference; a null list still leaves the header row.
     */
    public void setWorkItemEntities(ArrayList<WorkItemEntity> workItemEntities, String nodeName) {
        mWorkItemEntities = workItemEntities;
        mNodeName = nodeName;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NODE_NAME) {
            return new WorkflowProgressNodeNameViewHolder(parent);
        } else {
            // Status rows get their type at creation, so RecyclerView reuses a holder only for
            // items with the same status.
            return new WorkflowProgressChildViewHolder(mContext, mInflater, parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The header reads mNodeName; an item row reads entity position - 1 and recomputes its
        // status with getItemViewType.
        if (holder instanceof WorkflowProgressNodeNameViewHolder) {
            ((WorkflowProgressNodeNameViewHolder) holder).bind(mNodeName);
        } else if (holder instanceof WorkflowProgressChildViewHolder) {
            ((WorkflowProgressChildViewHolder) holder).bind(mWorkItemEntities.get(position - 1), getItemViewType(position), mIsCurrentNode);
        }

    }

    @Override
    public int getItemCount() {
        int itemCount = mWorkItemEntities != null ? mWorkItemEntities.size() : 0;
        // The extra one is the header, so an empty or null list gives one row and three items give
        // four.
        itemCount++;
        return itemCount;
    }

    public WorkItemEntity getItem(int position) {
        // Position 0 gives index -1, which ArrayList.get rejects with an exception; that, a null
        // list or any other failure is caught, printed and turned into null, so callers get null
        // for the header.
        int dataPosition = position - 1;
        try {
            return mWorkItemEntities.get(dataPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_NODE_NAME;
        } else {
            // With a null list getItemCount is 1, so only position 0 is asked for and this read is
            // never reached.
            WorkItemEntity workItemEntity = mWorkItemEntities.get(position - 1);
            switch (workItemEntity.mNodeType) {
                // Node type 3: a missing view time or a missing log each count as not started; the
                // row is TYPE_EDIT_ME for the current user and TYPE_PENDING_APPROVE_OTHER_NOT_VIEW
                // for anyone else.
                case 3:
                    //编辑
                    if (TextUtils.isEmpty(workItemEntity.mViewTime) || workItemEntity.mWorkItemLog == null) {
                        if (TextUtils.equals(workItemEntity.mWorkItemAccount.contactId, mAccountId)) {
                            return TYPE_EDIT_ME;
                        } else {
                            return TYPE_PENDING_APPROVE_OTHER_NOT_VIEW;
                        }
                    } else {
                        // Operation type 0 overwrites the log's action with 0 on the entity
                        // itself, so it falls to the not-executed branch below; a log action of 1
                        // with operation type 0 yields TYPE_EDIT_ME or TYPE_EDIT_OTHER_NONE
                        // instead of TYPE_EDIT_EDITED, and the changed action stays on the entity.
                        if (workItemEntity.mOperationType == 0) {
                            workItemEntity.mWorkItemLog.mAction = 0;
                        }
                        if (workItemEntity.mWorkItemLog.mAction == 2) {//转交
                            return TYPE_EDIT_TRANSFER;
                        } else if (workItemEntity.mWorkItemLog.mAction == 3) {//查看
                            return TYPE_EDIT_OTHER_VIEWED;
                        } else  if (workItemEntity.mWorkItemLog.mAction != 1) {//编辑未执行
                            if (TextUtils.equals(mAccountId, workItemEntity.mWorkItemAccount.contactId)) {
                                return TYPE_EDIT_ME;
                            } else {
                                return TYPE_EDIT_OTHER_NONE;
                            }
                        } else {
                            return TYPE_EDIT_EDITED;
                        }
                    }
                case 4:
                    //审批
                    if (TextUtils.isEmpty(workItemEntity.mViewTime) && workItemEntity.mWorkItemLog == null) {
                        if (TextUtils.equals(workItemEntity.mWorkItemAccount.contactId,
                                mAccountId)) {//待审批自己
                            return TYPE_PENDING_APPROVE_ME;
                        } else {//待审批他人未查看
                            return TYPE_PENDING_APPROVE_OTHER_NOT_VIEW;
                        }
                    } else {
                        // Action 3 means viewed but not yet decided; the current user still sees
                        // the pending-for-me type. A null log here has a view time, so it counts
                        // as viewed too.
                        if (workItemEntity.mWorkItemLog == null || workItemEntity.mWorkItemLog.mAction == 3) {//查看
                            if (TextUtils.equals(mAccountId,
                                    workItemEntity.mWorkItemAccount.contactId)) {//待审批自己
                                return TYPE_PENDING_APPROVE_ME;
                            } else {//待审批其他人已查看
                                return TYPE_PENDING_APPROVE_OTHER_VIEWED;
                            }
                        } else if (workItemEntity.mWorkItemLog.mAction == 4) {//已通过
                            // An empty or null opinion selects the plain type and any text selects
                            // the WITH_OPINION variant; the same split applies to veto, transfer
                            // and signing.
                            if (TextUtils.isEmpty(workItemEntity.mOpinion)) {
                                return TYPE_APPROVE_PASS;
                            } else {
                                return TYPE_APPROVE_PASS_WITH_OPINION;
                            }
                        } else if (workItemEntity.mWorkItemLog.mAction == 5) {//已否决
                            if (TextUtils.isEmpty(workItemEntity.mOpinion)) {
                                return TYPE_APPROVE_VETO;
                            } else {
                                return TYPE_APPROVE_VETO_WITH_OPINION;
                            }
                        } else if (workItemEntity.mWorkItemLog.mAction == 8) {//转交
                            if (TextUtils.isEmpty(workItemEntity.mOpinion)) {
                                return TYPE_APPROVE_TRANSFER;
                            } else {
                                return TYPE_APPROVE_TRANSFER_WITH_OPINION;
                            }
                        } else if (workItemEntity.mWorkItemLog.mAction == 9) {//审批新增审批人
                            return TYPE_APPROVAL_ADD_APPROVAL_USER;
                        } else if (workItemEntity.mWorkItemLog.mAction == 16 || workItemEntity.mWorkItemLog.mAction == 17) {//审批代签
                            if (TextUtils.isEmpty(workItemEntity.mOpinion)) {
                                return TYPE_APPROVE_SIGNING;
                            } else {
                                return TYPE_APPROVE_SIGNING_WITH_OPINION;
                            }
                        } else if (workItemEntity.mWorkItemLog.mAction == 22) {//免于审批
                            return TYPE_APPROVE_NO_APPROVAL_REQUIRED;
                        } else {
                            return TYPE_INITIATE;
                        }
                    }
                case 5://传阅
                    // When an account object exists, its contact id overwrites the item's own
                    // mAccountId before the comparison; without one, the existing mAccountId is
                    // used.
                    if (workItemEntity.mWorkItemAccount != null) {
                        workItemEntity.mAccountId = workItemEntity.mWorkItemAccount.contactId;
                    }
                    // Circulated items pick one of four types from two tests: whether the row is
                    // the current user's and whether mViewTime is empty.
                    if (TextUtils.equals(workItemEntity.mAccountId, mAccountId)) {//自己
                        if (TextUtils.isEmpty(workItemEntity.mViewTime)) {//未查看
                            return TYPE_VIEW_MINE;
                        } else {//查看
                            return TYPE_VIEW_MINE_VIEWED;
                        }
                    } else {//其他人
                        if (TextUtils.isEmpty(workItemEntity.mViewTime)) {//未查看
                            return TYPE_VIEW_OTHER;
                        } else {//查看
                            return TYPE_VIEW_OTHER_VIEWED;
                        }
                    }
                // Node types 6 and 7 and any unlisted type, including 0, all show as
                // TYPE_INITIATE.
                case 6:
                    return TYPE_INITIATE;
                case 7:
                    return TYPE_INITIATE;
                default:
                    return TYPE_INITIATE;
            }
        }
    }
}
