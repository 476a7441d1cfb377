/*
 * Shows one step of a worksheet row's workflow inside a list and forwards taps to a shared
 * listener. The constructor inflates the step layout, binds the views, sets up a horizontal avatar
 * list and subscribes click streams on the row and on seven action views. Each tap reads mOutPos
 * and mEntity at that moment, so the data a tap reports comes from the most recent bind. bind
 * takes the step entity plus the enclosing workflow entity and derives completed, revoked and
 * inner-step flags that decide which sections and buttons show, then fills times, durations and
 * approver avatars. The private helpers turn millisecond gaps into day, hour and minute text and
 * choose the due-time colour.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.RowApprovalUser;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.worksheet.adapter.RowWorkFlowApprovalUserAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.RowWorkFlowListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkFlowUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class RowWorkFlowMoreNodeListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv_current_item_name)
    TextView mTvCurrentItemName;
    @BindView(R.id.view_current_item)
    ConstraintLayout mViewCurrentItem;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.rv_approval_member)
    RecyclerView mRvApprovalMember;
    @BindView(R.id.view_approval_users)
    ConstraintLayout mViewApprovalUsers;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv_handle_start_time)
    TextView mTvHandleStartTime;
    @BindView(R.id.view_handle_start_time)
    ConstraintLayout mViewHandleStartTime;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv_remind_time)
    TextView mTvRemindTime;
    @BindView(R.id.view_remind_time)
    ConstraintLayout mViewRemindTime;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv_complete_time)
    TextView mTvCompleteTime;
    @BindView(R.id.view_complete_time)
    ConstraintLayout mViewCompleteTime;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.tv_duration_time)
    TextView mTvDurationTime;
    @BindView(R.id.view_duration_time)
    ConstraintLayout mViewDurationTime;
    @BindView(R.id.tv_pass)
    TextView mTvPass;
    @BindView(R.id.btn_pass)
    LinearLayout mBtnPass;
    @BindView(R.id.tv_refuse)
    TextView mTvRefuse;
    @BindView(R.id.btn_refuse)
    LinearLayout mBtnRefuse;
    @BindView(R.id.tv_return)
    TextView mTvReturn;
    @BindView(R.id.btn_return)
    LinearLayout mBtnReturn;
    @BindView(R.id.btn_handle)
    TextView mBtnHandle;
    @BindView(R.id.btn_revoke)
    TextView mBtnRevoke;
    @BindView(R.id.btn_urge)
    TextView mBtnUrge;
    @BindView(R.id.view_btn_list)
    ConstraintLayout mViewBtnList;
    @BindView(R.id.uncompleted_tips)
    TextView mUncompletedTips;
    @BindView(R.id.btn_replay_approval)
    LinearLayout mLlBtnReplayApproval;

    /**
     * Position of the enclosing outer item, stored by bind and passed back with every click
     * together with this holder's own layout position.
     */
    private int mOutPos;
    /**
     * The step entity from the latest bind, not the enclosing workflow; it is handed to the
     * listener on each click.
     */
    private NewWorkflowDetailInfoEntity mEntity;
    /**
     * Adapter for the approver avatars, created once in the constructor and refilled after layout
     * on every bind.
     */
    private final RowWorkFlowApprovalUserAdapter mAdapter;
    private final Context mContext;

    public RowWorkFlowMoreNodeListViewHolder(ViewGroup parent, final RowWorkFlowListAdapter.OnRowWorkFlowItemClickListener onRowWorkFlowItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_workflow_list_flownode, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Avatars run in a single sideways row, which is why bind works out how many fit from the
        // list's measured width.
        mRvApprovalMember.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new RowWorkFlowApprovalUserAdapter();
        mRvApprovalMember.setAdapter(mAdapter);
        // Each subscription captures the listener once but reads the position and entity only when
        // the tap happens, so a recycled holder reports the data of its current bind; a null
        // listener turns every tap into a no-op.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null)
                    onRowWorkFlowItemClickListener.onInnerItemClick(mOutPos, mEntity, getLayoutPosition());
            }
        });
        // Pass, refuse, handle, revoke, urge, return and replay each go to their own listener
        // method with the same three arguments as the row click.
        RxViewUtil.clicks(mBtnPass).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null)
                    onRowWorkFlowItemClickListener.onPassClick(mOutPos, mEntity, getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mBtnRefuse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null)
                    onRowWorkFlowItemClickListener.onRefuseClick(mOutPos, mEntity, getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mBtnHandle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null)
                    onRowWorkFlowItemClickListener.onGoHandleClick(mOutPos, mEntity, getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mBtnRevoke).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null)
                    onRowWorkFlowItemClickListener.onRevokeClick(mOutPos, mEntity, getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mBtnUrge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null)
                    onRowWorkFlowItemClickListener.onUrgeClick(mOutPos, mEntity, getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mBtnReturn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null)
                    onRowWorkFlowItemClickListener.onReturnClick(mOutPos, mEntity, getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mLlBtnReplayApproval).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null)
                    onRowWorkFlowItemClickListener.onReplayApprovalClick(mOutPos, mEntity, getLayoutPosition());
            }
        });
    }

    public void bind(final NewWorkflowDetailInfoEntity entity, boolean showUncompletedTips, int outPos, NewWorkflowDetailInfoEntity mEntity) {
        this.mOutPos = outPos;
        // The field takes the step entity; from here on, the bare name mEntity refers to the
        // enclosing workflow parameter, which hides the field of the same name inside this method.
        this.mEntity = entity;
        // A step counts as completed once it has any non-empty complete date; revoked, derived
        // below, comes from the outer workflow's status being 6.
        boolean completed = !TextUtils.isEmpty(entity.completeDate);
        final boolean isInnerItem = entity.isInnerItem();
        // Replay needs outer status 6, a non-empty list of current work items and an inner step,
        // checked left to right so a null list is never read.
        boolean showReplay = mEntity.status == 6 && mEntity.mCurrentWorkItems != null && !mEntity.mCurrentWorkItems.isEmpty() && isInnerItem;
        boolean isCurrentUser = false;
        // Any exception while comparing the creator's contact id with the signed-in user's id,
        // such as a missing creator account, is printed and leaves isCurrentUser false, which only
        // affects when the button bar shows.
        try {
            isCurrentUser = entity.mCreateAccount.contactId.equals((new GlobalEntity().getCurUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //渲染当前步骤名称
        boolean revoked = mEntity.status == 6;
        // The current step name is hidden both for finished steps and for revoked workflows.
        mViewCurrentItem.setVisibility(completed || revoked ? View.GONE : View.VISIBLE);
        mTvCurrentItemName.setText(completed && !revoked ? "" : (entity.mFlowNode != null ? entity.mFlowNode.mName : ""));

        String unCompletedTips = WorkSheetControlUtils.getRowWorkFlowUnCompleteTips(entity, mContext);
        // The pending-work tip appears only when the caller asks for it and the step is neither
        // completed nor revoked; inner steps get the blue colour and others the grey one.
        mUncompletedTips.setVisibility(!completed && showUncompletedTips && !revoked ? View.VISIBLE : View.GONE);
        mUncompletedTips.setText(completed ? "" : unCompletedTips);
        mUncompletedTips.setTextColor(ResUtil.getColorRes(isInnerItem ? R.color.blue_lorbedor : R.color.text_gray_9e));

        //渲染审批人列表
        mViewApprovalUsers.setVisibility(!completed && !revoked ? View.VISIBLE : View.GONE);
        // Posted so that the list has been laid out and its measured width is known, instead of
        // reading a width that may still be zero during bind.
        mRvApprovalMember.post(new Runnable() {
            @Override
            public void run() {
                // Any exception during sizing or filling is swallowed, and the avatar list keeps
                // whatever data it had before.
                try {
                    final int total = mRvApprovalMember.getMeasuredWidth();
                    int userAvatarWidth = 32;
                    // Example: a 1000 px list with 32 dp avatars converting to 96 px gives 10
                    // columns; 14 approvers then show 9 avatars plus a more slot counting 5, while
                    // 8 approvers show all 8 with a more count of 0.
                    final int COLUMNS = total / DisplayUtil.dp2Px(userAvatarWidth);
                    ArrayList<RowApprovalUser> userEntities = entity.getApprpvalNoRemovedUsers();
                    final int moreCount;
                    int maxCount;

                    if (userEntities.size() > COLUMNS) {
                        maxCount = COLUMNS - 1; //加上更多的位置
                        moreCount = userEntities.size() - maxCount;
                    } else {
                        maxCount = userEntities.size();
                        moreCount = 0;
                    }

                    // limit keeps the first maxCount approvers in their original order, and toList
                    // emits them as one list that replaces the adapter data along with the
                    // overflow count.
                    Observable.from(userEntities).limit(maxCount).toList().subscribe(new Action1<List<RowApprovalUser>>() {
                        @Override
                        public void call(List<RowApprovalUser> userEntities) {
                            mAdapter.setDataList((ArrayList<RowApprovalUser>) userEntities, moreCount);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });

        //渲染处理开始时间
        boolean showHandleStartTime = !completed && !revoked && (isInnerItem || mEntity.getCurrentsSize() > 1);
        // The start time shows for unfinished, unrevoked steps that are inner or belong to a
        // workflow with more than one current item.
        mViewHandleStartTime.setVisibility(showHandleStartTime ? View.VISIBLE : View.GONE);
        if (showHandleStartTime) {
            String startTime = "";
            if (entity.workItem != null)
                startTime = entity.workItem.mReceiveTime;
            // Falls back to the receive time of the outer workflow's first current work item when
            // the step's own work item has none.
            if ((TextUtils.isEmpty(startTime)) && mEntity != null && mEntity.mCurrentWorkItems != null && mEntity.mCurrentWorkItems.size() > 0) {
                startTime = mEntity.mCurrentWorkItems.get(0).mReceiveTime;
            }
            // An empty start time stays empty rather than being parsed.
            String time = !TextUtils.isEmpty(startTime) ? DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(startTime, "yyyy-MM-dd HH:mm:ss")) : "";
            mTvHandleStartTime.setText(time);
        }

        //渲染催办时间
        boolean showRemindTime = entity.workItem != null && !TextUtils.isEmpty(entity.workItem.dueTime);
        // The due-time row needs an inner, pending, unrevoked step whose work item has a non-empty
        // due time; otherwise the text is cleared so a recycled row shows no old value.
        boolean show = !completed && !revoked && isInnerItem && (showRemindTime);
        mViewRemindTime.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // getToDoDueTimeShow reads entity.workItem.dueTime without its own checks; show being
            // true already guarantees a work item with a non-empty due time.
            String text = getToDoDueTimeShow(entity);
            mTvRemindTime.setText(text);
            int color = getToDoDueTimeShowColor(entity);
            try {
                mTvRemindTime.setTextColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mTvRemindTime.setText("");
        }

        //渲染完成时间
        mViewCompleteTime.setVisibility(completed || revoked ? View.VISIBLE : View.GONE);
        String time = "";
        // A revoked workflow shows its revoke date in the completion slot; otherwise the
        // completion date is used, and a null date leaves the text empty.
        if (!revoked) {
            if (entity.completeDate != null)
                time = DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.completeDate, "yyyy-MM-dd HH:mm:ss"));
        } else if (entity.mRevokeDate != null) {
            time = DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.mRevokeDate, "yyyy-MM-dd HH:mm:ss"));
        }
        mTvCompleteTime.setText(time);
        //渲染耗时
        mViewDurationTime.setVisibility(completed || revoked ? View.VISIBLE : View.GONE);
        // Duration runs from the step's create date to its completion date, or to its revoke date
        // when revoked.
        String durationTime = getDurationTimeShow(entity, revoked);
        mTvDurationTime.setText(durationTime);
        //渲染分批操作的通过
        boolean isNodeEntityBatchProcess = entity.mFlowNode != null && entity.mFlowNode.mType == 4;
        boolean isOpenBatch = entity.mFlowNode != null && entity.mFlowNode.mOpenBatch;

        // The pass button needs an inner, uncompleted step with a batch node that has batch mode
        // open; since showPassBtn implies a non-null flow node, later expressions starting with
        // showPassBtn can read entity.mFlowNode.
        boolean showPassBtn = !completed && isInnerItem && isNodeEntityBatchProcess && isOpenBatch;
        mBtnPass.setVisibility(showPassBtn ? View.VISIBLE : View.GONE);
        mTvPass.setText(WorkFlowUtils.getPassName(entity != null && entity.mFlowNode != null ? entity.mFlowNode.mBtnMap : null));
        //设置 通过，退回，拒绝，按钮的显示
        if (showPassBtn && !TextUtils.isEmpty(entity.mFlowNode.mBtnMap.mRefuseBtnName)) {
            mBtnRefuse.setVisibility(View.VISIBLE);
            mBtnReturn.setVisibility(View.GONE);
            mTvRefuse.setText(WorkFlowUtils.getRefuseName(entity != null && entity.mFlowNode != null ? entity.mFlowNode.mBtnMap : null));
        } else {
            mBtnRefuse.setVisibility(View.GONE);
            // When isPrivateAndVersionLowVersion reports true for 4.1.0, return visibility depends
            // on isCallBack; otherwise it depends on the callback type not being -1; both paths
            // also require the pass button.
            if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mContext, "4.1.0"))
                mBtnReturn.setVisibility(showPassBtn && !completed && entity.mFlowNode.isCallBack ? View.VISIBLE : View.GONE);
            else
                mBtnReturn.setVisibility(showPassBtn && isInnerItem && entity.mFlowNode.mCallBackType != -1 ? View.VISIBLE : View.GONE);
            mTvReturn.setText(WorkFlowUtils.getReturnName(entity != null && entity.mFlowNode != null ? entity.mFlowNode.mBtnMap : null));
        }

        //渲染去处理按钮
        mBtnHandle.setVisibility(!completed && isInnerItem && !revoked ? View.VISIBLE : View.GONE);
        // Flow node type 3 switches the handle button to the edit label and the user heading to
        // the input-user label; every other type uses the handle and approver wording.
        mBtnHandle.setText(entity.flowNodeType == 3 ? ResUtil.getStringRes(R.string.goto_edit) : ResUtil.getStringRes(R.string.goto_handle));
        mTv2.setText(entity.flowNodeType == 3 ? R.string.input_user : R.string.approval_user);

        //渲染撤销按钮，催办按钮
        mViewBtnList.setVisibility(!completed && (isInnerItem || isCurrentUser) || revoked ? View.VISIBLE : View.GONE);
        // The button bar above shows for a pending step that is inner or was created by the
        // current user, or for any revoked workflow, since && binds before ||. Revoke and urge are
        // hidden while the pass button shows or the step is inner and pending, and urge also once
        // revoked.
        mBtnRevoke.setVisibility(entity.mAllowRevoke && !showPassBtn && !(!completed && isInnerItem) ? View.VISIBLE : View.GONE);
        mBtnUrge.setVisibility(entity.mAllowUrge && !showPassBtn && !(!completed && isInnerItem) && !revoked ? View.VISIBLE : View.GONE);

        //渲染任务撤回后，重新发起审批的按钮
        mLlBtnReplayApproval.setVisibility(showReplay ? View.VISIBLE : View.GONE);
        // Revoke gets a 10 dp left margin only when the handle button is visible, so this must run
        // after the handle visibility is set above.
        ViewGroup.MarginLayoutParams layoutMargin = (ViewGroup.MarginLayoutParams) mBtnRevoke.getLayoutParams();
        layoutMargin.setMargins(mBtnHandle.getVisibility() == View.VISIBLE ? DisplayUtil.dp2Px(10) : 0, 0, 0, 0);
        mBtnRevoke.setLayoutParams(layoutMargin);

    }


    /**
     * When a needed date is missing the duration stays 0, which getDateDiff still renders as one
     * minute.
     */
    private String getDurationTimeShow(NewWorkflowDetailInfoEntity entity, boolean revoked) {
        StringBuilder sb = new StringBuilder();
        long duration = 0;
        if (!revoked) {
            if (entity.mCreateDate != null && entity.completeDate != null) {
                Date date1 = DateUtil.getDateFromAPI(entity.mCreateDate);
                Date date2 = DateUtil.getDateFromAPI(entity.completeDate);
                duration = date2.getTime() - date1.getTime();
            }
        } else {
            if (entity.mCreateDate != null && entity.mRevokeDate != null) {
                Date date1 = DateUtil.getDateFromAPI(entity.mCreateDate);
                Date date2 = DateUtil.getDateFromAPI(entity.mRevokeDate);
                duration = date2.getTime() - date1.getTime();
            }
        }
        return getDateDiff(duration, sb);
    }

    //计算时间差,不到1分钟显示为1分钟
    private String getDateDiff(long duration, StringBuilder sb) {
        // The sign is dropped, so an end before the start gives the same text as the reverse gap.
        duration = Math.abs(duration);
        // Example: 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second; seconds are discarded
        // and each non-zero unit is appended in day, hour, minute order, so exactly 2 days gives
        // only the day text.
        long days = duration / 1000 / 60 / 60 / 24;
        long hours = (duration - days * 24 * 60 * 60 * 1000) / 1000 / 60 / 60;
        long minutes = (duration - days * 24 * 60 * 60 * 1000 - hours * 60 * 60 * 1000) / 1000 / 60;

        if (days == 0 && hours == 0 && minutes == 0) {
            minutes = 1;
        }

        if (days > 0) {
            sb.append(ResUtil.getStringRes(R.string.d_day, days));
        }

        if (hours > 0) {
            sb.append(ResUtil.getStringRes(R.string.d_hour, hours));
        }

        if (minutes > 0) {
            sb.append(ResUtil.getStringRes(R.string.d_minute, minutes));
        }
        return sb.toString();
    }

    /**
     * Parses the due time with the single-argument date parser and measures it against the current
     * clock.
     */
    private String getToDoDueTimeShow(NewWorkflowDetailInfoEntity entity) {
        StringBuilder sb = new StringBuilder();
        Date date2 = DateUtil.getDateFromAPI(entity.workItem.dueTime);
        Date date3 = new Date();
        return getToDoDueTimeShow(date2, date3, sb);
    }

    private String getToDoDueTimeShow(Date date2, Date date3, StringBuilder sb) {
        // A non-negative difference means the due time has passed, which adds the overtime prefix.
        // Example: due in 30 minutes gives just the 30-minute text; overdue by 2 h 5 min gives the
        // overtime text, then 2 hours, then 5 minutes.
        long left = date3.getTime() - date2.getTime();

        left = Math.abs(left);
        long days = left / 1000 / 60 / 60 / 24;
        long hours = (left - days * 24 * 60 * 60 * 1000) / 1000 / 60 / 60;
        long minutes = (left - days * 24 * 60 * 60 * 1000 - hours * 60 * 60 * 1000) / 1000 / 60;
        if (days == 0 && hours == 0 && minutes == 0) {
            minutes = 1;
        }
        if (date3.getTime() - date2.getTime() >= 0) {
            sb.append(ResUtil.getStringRes(R.string.workflow_due_time_overtime));
        }
        if (days > 0) {
            sb.append(ResUtil.getStringRes(R.string.d_day, days));
        }

        if (hours > 0) {
            sb.append(ResUtil.getStringRes(R.string.d_hour, hours));
        }

        if (minutes > 0) {
            sb.append(ResUtil.getStringRes(R.string.d_minute, minutes));
        }
        return sb.toString();
    }

    /**
     * Red when the due time is now or already past, otherwise the main text colour, which is also
     * returned when there is no entity or work item.
     */
    private int getToDoDueTimeShowColor(NewWorkflowDetailInfoEntity entity) {
        int color = ResUtil.getColorRes(R.color.text_main);
        if (entity != null && entity.workItem != null) {
            Date date2 = DateUtil.getDateFromAPI(entity.workItem.dueTime);
            Date date3 = new Date();
            color = date3.getTime() - date2.getTime() >= 0 ? ResUtil.getColorRes(R.color.red) : ResUtil.getColorRes(R.color.text_main);
        }
        return color;
    }
}
