/*
 * Renders one workflow to-do entry into a RecyclerView row. The constructor inflates the row
 * layout and binds its views, and bind(vm) then fills them from the wrapped entity. bind picks a
 * node type from the last entry of currentWorkFlowNodes, or from flowNodeType when that list is
 * empty, and passes it to renderFlowType. renderFlowType styles the status badge, shows or hides
 * the notice and read views, calls setHandleStatus for a finished-item label and sets the action
 * buttons. bind then fills the avatar, title, app and node names, app icon and colour, button
 * labels and the time, using getToDoDueTimeShow and getToDoDueTimeShowColor for due times.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.workflow.BtnMap;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkFlowUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * Rows are reused, so any view state a bind leaves untouched keeps the value from the previously
 * bound entry.
 */
public class SelectBatchViewholder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_status_and_type)
    DrawableBoundsTextView mTvStatusAndType;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    /**
     * Bound to the view with id check. bind and renderFlowType only ever hide it.
     */
    @BindView(R.id.check)
    ImageView mIvSelect;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_notify_content)
    TextView mTvNotifyContent;
    @BindView(R.id.iv_app)
    ImageView mIvApp;
    @BindView(R.id.rl_bg_app)
    RelativeLayout mRlBgApp;
    @BindView(R.id.tv_already_read)
    DrawableBoundsTextView mTvAlreadyRead;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.tv_handling)
    TextView mTvHandling;
    @BindView(R.id.ll_time_content)
    LinearLayout mLlTimeContent;
    @BindView(R.id.tv_handle_status)
    TextView mTvHandleStatus;
    @BindView(R.id.tv_stop_info)
    TextView mTvStopInfo;
    @BindView(R.id.recyclerview_controls)
    RecyclerView mRecyclerviewControls;
    @BindView(R.id.tv_handle)
    TextView mTvHandle;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_refuse)
    TextView mTvRefuse;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_node_name)
    TextView mTvNodeName;

    /**
     * Context of the parent RecyclerView, used for resources, string lookups, date formatting and
     * image loading.
     */
    private Context mContext;

    /**
     * Inflates against the parent with attachToRoot false. The parent's layout params are applied,
     * but attaching the row is left to the RecyclerView.
     */
    public SelectBatchViewholder( ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_workflow_todo_list, viewGroup, false));
        // This must follow super, which sets itemView; it fills the twenty annotated fields.
        ButterKnife.bind(this, itemView);
        this.mContext = viewGroup.getContext();
    }

    public void bind(NewWorkflowDetailInfoEntityVM vm) {
        NewWorkflowDetailInfoEntity entity = vm.getData();

        // Throws if entity is null; a missing mFlowNode leaves the badge text empty.
        mTvStatusAndType.setText(null != entity.mFlowNode ? entity.mFlowNode.mName : "");

        mIvSelect.setVisibility(View.GONE); //编辑选中状态

        //按当前最后一个节点的类型渲染
        ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes = entity.currentWorkFlowNodes;
        if (null != currentWorkFlowNodes) {
            WorkflowFlowNodeEntity tempEndNode = null;
            // An empty list yields no end node, which falls through to the entity's own
            // flowNodeType.
            if (entity.currentWorkFlowNodes.size() > 0) {
                tempEndNode = entity.currentWorkFlowNodes.get(entity.currentWorkFlowNodes.size() - 1);
            }

            if (null != tempEndNode) {
                // This runs after the badge text is set above, so a finished-state label from
                // setHandleStatus replaces the node name. When currentWorkFlowNodes is null this
                // call is skipped, and badge styling, notice visibility and read visibility keep
                // whatever the reused row last had.
                renderFlowType(entity, tempEndNode.mType, true);
            } else {
                renderFlowType(entity, entity.flowNodeType, true);
            }

            mTvHandling.setVisibility(View.GONE);
        }

        try {
            // A null mCreateAccount throws here. The catch logs it, and the avatar keeps the
            // previous row's image.
            ImageLoader.displayAvatar(mContext, entity.mCreateAccount.avatar, mIvAvatar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null and empty titles both fall back to the unnamed string resource.
        mTvContent.setText(TextUtils.isEmpty(entity.mTitle) ? mContext.getString(R.string.unnamed) : entity.mTitle);
        String appNameStr = "";
        String nodeNameStr = "";
        if (null != entity.mApp) {
            appNameStr = entity.mApp.name;
        }
        if (null != entity.process) {
            nodeNameStr = entity.process.mName;
        }
        // The app and node name labels are cleared to empty text when their source object is
        // missing, so a reused row does not show those names from an earlier entry.
        if (null != entity.mApp) {
            mTvAppName.setText(entity.mApp.name);
        } else {
            mTvAppName.setText("");
        }
        if (null != entity.process) {
            mTvNodeName.setText(entity.process.mName);
        } else {
            mTvNodeName.setText("");
        }


        // Reads the visibility that renderFlowType just set: visible for types 0, 5 and 12, hidden
        // for 3 and 4. An empty opinion or a missing workItem hides it again. A hidden view only
        // has its text cleared and stays hidden.
        if (mTvNotifyContent.getVisibility() == View.VISIBLE) {
            if (entity.workItem != null) {
                if (TextUtils.isEmpty(entity.workItem.mOpinion)) {
                    mTvNotifyContent.setText("");
                    mTvNotifyContent.setVisibility(View.GONE);
                } else {
                    mTvNotifyContent.setText(entity.workItem.mOpinion);
                }
            } else {
                mTvNotifyContent.setText("");
                mTvNotifyContent.setVisibility(View.GONE);
            }
        } else {
            mTvNotifyContent.setText("");
        }

        if (null == entity.mApp) {
            mIvApp.setImageDrawable(null);
            ImageUtil.tintDrawable(mRlBgApp.getBackground(), null);
        }
        try {
            // A null mApp clears the icon and the tint above and then throws inside the try. On
            // failure the old bitmap is kept.
            ImageLoader.displayImageWithGlide(mContext, entity.mApp.iconUrl, new ImageLoadGlideCallBack() {

                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Runs when the image load completes, after bind has returned. The callback
                    // reads entity.mApp captured from this bind.
                    mIvApp.setImageBitmap(bitmap);
                    if (!HomeAppUtils.isCustomIcon(entity.mApp.iconUrl)) {
                        // -1 is the int value of opaque white (Color.WHITE). Icons that
                        // HomeAppUtils reports as custom keep their own colours.
                        ImageUtil.changeImageColor(mIvApp, -1);
                    }
                }

                @Override
                public void onFailed() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Tints the shared background drawable with the app colour. A null mApp was untinted
            // above; an unparsable colour string is caught and the old tint stays.
            ImageUtil.changeDrawableColor(mRlBgApp.getBackground(), Color.parseColor(entity.mApp.getIconColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The nested controls list is hidden for every entry.
        mRecyclerviewControls.setVisibility(View.GONE);

        //处理同意和否决的名称的显示规则
        if (null != entity) {

            // getPassName and getRefuseName receive a null BtnMap when mFlowNode is absent. Any
            // exception is logged, and the labels keep their previous text. Whether these buttons
            // are shown is decided in renderFlowType.
            try {
                mTvAgree.setText(WorkFlowUtils.getPassName(null != entity.mFlowNode ? entity.mFlowNode.mBtnMap : (BtnMap) null));
                mTvRefuse.setText(WorkFlowUtils.getRefuseName(null != entity.mFlowNode ? entity.mFlowNode.mBtnMap : (BtnMap) null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String time;
        // When flowNodeType is 3 or 4 and workItem has a dueTime, the time shown is the due-time
        // text. Otherwise it is the first of completeDate, workItem receive time and create date,
        // in that order. For example, a type 4 entry with no dueTime but a completeDate shows the
        // formatted completeDate in gray.
        if (entity.flowNodeType == 3 || entity.flowNodeType == 4) {
            //填写&审核
            if (null != entity.workItem && !TextUtils.isEmpty(entity.workItem.dueTime)) {
                time = getToDoDueTimeShow(entity);
                // Text and colour are computed from the same dueTime against the current clock, so
                // overdue text and the red colour agree.
                int color = getToDoDueTimeShowColor(entity);
                try {
                    mTvTime.setTextColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                //有截止时间显示截止时间，没有就显示完成、接收或创建时间
                mTvTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                //完成
                if (!TextUtils.isEmpty(entity.completeDate)) {
                    // Dates are parsed with the pattern yyyy-MM-dd HH:mm:ss, and the receive-time
                    // and create-date branches below use the same pattern.
                    time = DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.completeDate, "yyyy-MM-dd HH:mm:ss"));
                } else if (null != entity.workItem) {
                    time = DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.workItem.mReceiveTime, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    time = DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.mCreateDate, "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else {
            // This is the same fallback as the 3/4 branch without a due time. The gray colour
            // resets any due-time colour left on a reused row, then the first available of
            // completeDate, receive time and create date is formatted.
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
            //完成
            if (!TextUtils.isEmpty(entity.completeDate)) {
                time = DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.completeDate, "yyyy-MM-dd HH:mm:ss"));
            } else if (null != entity.workItem) {
                time = DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.workItem.mReceiveTime, "yyyy-MM-dd HH:mm:ss"));
            } else {
                time = DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.mCreateDate, "yyyy-MM-dd HH:mm:ss"));
            }
        }
        // This text and the colour set above are what the row ends with; they replace whatever
        // renderFlowType wrote to mTvTime.
        mTvTime.setText(time);
    }

    /**
     * Styles the row for one node type: badge background and text colour, notice and read
     * visibility, finished-state label, and the handle, agree and refuse buttons. isBackMyCreate
     * chooses between icon variants for types 3, 4 and 5. Types other than 0, 3, 4, 5 and 12 match
     * no case, so those views keep the state from the previous bind.
     */
    private void renderFlowType(NewWorkflowDetailInfoEntity entity, int mFlowNodeType, boolean isBackMyCreate) {
        Drawable iconDrawable = mContext.getResources().getDrawable(R.drawable.ic_workflow_approval_white);

        // Hidden first. Only setHandleStatus or the type 5 branch can show it again.
        mTvHandleStatus.setVisibility(View.GONE);
        switch (mFlowNodeType) {
            case 0:
                iconDrawable = mContext.getResources().getDrawable(R.drawable.ic_workflow_worksheet);
                mTvStatusAndType.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_workflow_to_do_backmy_create));
                mTvStatusAndType.setTextColor(mContext.getResources().getColor(R.color.text_gray_75));
                //内容展示
                mTvNotifyContent.setVisibility(View.VISIBLE);
                mTvAlreadyRead.setVisibility(View.GONE);
                setHandleStatus(entity);
                break;
            case 3:
                iconDrawable = mContext.getResources().getDrawable(isBackMyCreate ? R.drawable.ic_edit_blue : R.drawable.ic_edit_white);
                mTvStatusAndType.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_workflow_status));
                mTvStatusAndType.setTextColor(mContext.getResources().getColor(R.color.text_gray_75));
                //内容展示
                mTvNotifyContent.setVisibility(View.GONE);
                mTvAlreadyRead.setVisibility(View.GONE);

                //完成后显示的状态
                setHandleStatus(entity);
                break;
            case 4:
                iconDrawable = mContext.getResources().getDrawable(isBackMyCreate ? R.drawable.ic_workflow_approval_light : R.drawable.ic_workflow_approval_white);
                mTvStatusAndType.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_workflow_status));
                mTvStatusAndType.setTextColor(mContext.getResources().getColor(R.color.text_gray_75));
                //内容展示
                mTvNotifyContent.setVisibility(View.GONE);
                mTvAlreadyRead.setVisibility(View.GONE);

                //完成后显示的状态
                setHandleStatus(entity);
                break;
            // Shows the read marker and, when workItem.mOperationType is 1, a handle-status line
            // with the looked text. Otherwise that line stays hidden, and its old text is cleared
            // only when workItem is null.
            case 5:
                iconDrawable = mContext.getResources().getDrawable(isBackMyCreate ? R.drawable.ic_workflow_notice_yellow : R.drawable.ic_workflow_notice_white);
                mTvStatusAndType.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_workflow_status));
                mTvStatusAndType.setTextColor(mContext.getResources().getColor(R.color.text_gray_75));
                //内容展示
                mTvNotifyContent.setVisibility(View.VISIBLE);
                mTvAlreadyRead.setVisibility(View.VISIBLE);
                mTvHandleStatus.setVisibility(View.GONE); //已读未读的状态
                if (null != entity.workItem) {
                    if (entity.workItem.mOperationType == 1) {
                        mTvHandleStatus.setVisibility(View.VISIBLE);
                        mTvHandleStatus.setText(R.string.work_flow_looked);
                        mTvHandleStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray_75));
                    }
                } else {
                    setHandleGone();
                }
                break;
            case 12:
                iconDrawable = mContext.getResources().getDrawable(R.drawable.ic_workflow_delay);
                mTvStatusAndType.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_workflow_to_do_delayed_my_create));
                mTvStatusAndType.setTextColor(mContext.getResources().getColor(R.color.workflow_delayed_text));
                //内容展示
                mTvNotifyContent.setVisibility(View.VISIBLE);
                mTvAlreadyRead.setVisibility(View.GONE);

                //完成后显示的状态
                setHandleStatus(entity);
                break;
        }

        mTvStopInfo.setVisibility(View.GONE);

        String time = "";
        if (!isBackMyCreate && (entity.flowNodeType == 3 || entity.flowNodeType == 4)) {
            //填写&审核
            if (null != entity.workItem && !TextUtils.isEmpty(entity.workItem.dueTime)) {
                time = getToDoDueTimeShow(entity);
                int color = getToDoDueTimeShowColor(entity);
                try {
                    mTvTime.setTextColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mTvTime.setText(time);

        //显示处理、同意、否决按钮
        if (null != entity.mFlowNode) {
            // With mOpenBatch true, the row offers agree and refuse and hides handle; with false
            // it is the reverse. A null mFlowNode leaves all three buttons as the previous bind
            // left them.
            mTvHandle.setVisibility(entity.mFlowNode.mOpenBatch ? View.GONE : View.VISIBLE);
            mTvAgree.setVisibility(entity.mFlowNode.mOpenBatch ? View.VISIBLE : View.GONE);
            mTvRefuse.setVisibility(entity.mFlowNode.mOpenBatch ? View.VISIBLE : View.GONE);

            mIvSelect.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces the badge text that bind set with a finished-state label chosen by
     * workItem.mOperationType and refined by mNodeType. Only operation 1 on node type 4 and
     * operation 4 also change the badge background; the others keep the background renderFlowType
     * set. Operation 1 with a node type other than 3 or 4 shows the handle-status line but leaves
     * the badge as it was. Any other operation, or no workItem, hides and clears that line.
     */
    private void setHandleStatus(NewWorkflowDetailInfoEntity entity) {
        if (null != entity.workItem) {

            //已审批 已否决 已签 已转交
            if (entity.workItem.mOperationType == 1) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                if (entity.workItem.mNodeType == 4) {
                    mTvStatusAndType.setText(R.string.application_approved);
                    mTvStatusAndType.setTextColor(mContext.getResources().getColor(R.color.file_color_excel));
                    mTvStatusAndType.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_workflow_to_do_status_pass));
                } else if (entity.workItem.mNodeType == 3) {
                    mTvStatusAndType.setText(R.string.workflow_inputed);
                    mTvStatusAndType.setTextColor(mContext.getResources().getColor(R.color.text_gray_75));
                }
            } else if (entity.workItem.mOperationType == 4) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                mTvStatusAndType.setText(R.string.veto_approved);
                mTvStatusAndType.setTextColor(mContext.getResources().getColor(R.color.schedule_red));
                mTvStatusAndType.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_workflow_to_do_status_refuse));//失败
            } else if (entity.workItem.mOperationType == 2) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                mTvStatusAndType.setText(R.string.signed);//签发
                mTvStatusAndType.setTextColor(mContext.getResources().getColor(R.color.text_gray_75));
            } else if (entity.workItem.mOperationType == 3) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                //转交模式
                if (entity.workItem.mNodeType == 3) {
                    mTvStatusAndType.setText(R.string.transferred);
                } else if (entity.workItem.mNodeType == 4) {
                    mTvStatusAndType.setText(R.string.transferred_for_approval);
                }
                mTvStatusAndType.setTextColor(mContext.getResources().getColor(R.color.text_gray_75));
            } else {
                setHandleGone();
            }
        } else {
            setHandleGone();
        }
    }

    /**
     * Hides the handle-status line and clears its text, so a reused row cannot show an old label.
     */
    private void setHandleGone() {
        mTvHandleStatus.setVisibility(View.GONE);
        mTvHandleStatus.setText("");
    }

    /**
     * Builds an overdue or remaining prefix followed by the whole days, hours and minutes between
     * now and workItem.dueTime; seconds are dropped and zero-valued units are omitted. For
     * example, a due time 1 day 2 h 30 min 45 s ahead gives a diff of 95,445,000 ms. That yields
     * day 1; the remainder 9,045,000 gives hour 2; the remainder 1,845,000 gives minute 30. The
     * text is the remaining prefix with 1 day, 2 hours and 30 minutes.
     */
    private String getToDoDueTimeShow(NewWorkflowDetailInfoEntity entity) {
        StringBuilder stringBuilder = new StringBuilder();
        Date date = DateUtil.getDateFromAPI(entity.workItem.dueTime);
        long diff = new Date().getTime() - date.getTime();
        // A due time equal to now counts as overtime. The sign is kept here before abs discards
        // it.
        boolean isOvertime = diff >= 0;
        diff = Math.abs(diff);
        long day = diff / 1000 / 60 / 60 / 24;
        diff -= day * 1000 * 60 * 60 * 24;
        long hour = diff / 1000 / 60 / 60;
        diff -= hour * 1000 * 60 * 60;
        long minute = diff / 1000 / 60;
        // Under one minute in either direction would leave only the prefix, so it is shown as one
        // minute.
        if (day == 0 && hour == 0 && minute == 0) {
            minute += 1;
        }

        if (isOvertime) {
            stringBuilder.append(ResUtil.getStringRes(R.string.workflow_due_time_overtime));
        } else {
            stringBuilder.append(ResUtil.getStringRes(R.string.workflow_due_time_surplus));
        }
        if (day > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_day, day));
        }
        if (hour > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_hour, hour));
        }
        if (minute > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_minute, minute));
        }
        return stringBuilder.toString();
    }

    /**
     * Returns gray when there is no entity or workItem. Otherwise the colour is red once now has
     * reached dueTime, the same boundary at which getToDoDueTimeShow says overtime. Before that,
     * it is yellow once executeTime has passed, and blue while executeTime is still ahead or
     * empty.
     */
    private int getToDoDueTimeShowColor(NewWorkflowDetailInfoEntity entity) {
        int color = ResUtil.getColorRes(R.color.text_gray_75);
        if (null == entity || null == entity.workItem) {
            return color;
        }
        Date date = DateUtil.getDateFromAPI(entity.workItem.dueTime);
        if (new Date().getTime() - date.getTime() >= 0) {
            color = ResUtil.getColorRes(R.color.red);
        } else if (!TextUtils.isEmpty(entity.workItem.executeTime)) {
            Date executeDate = DateUtil.getDateFromAPI(entity.workItem.executeTime);
            if (new Date().getTime() - executeDate.getTime() >= 0) {
                color = ResUtil.getColorRes(R.color.yellow_progress);
            } else {
                color = ResUtil.getColorRes(R.color.blue_lorbedor);
            }
        } else {
            color = ResUtil.getColorRes(R.color.blue_lorbedor);
        }
        return color;
    }

}
