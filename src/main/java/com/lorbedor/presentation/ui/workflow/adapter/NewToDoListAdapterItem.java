/*
 * Renders one workflow row, to-do or done, from a NewWorkflowDetailInfoEntityVM by refilling the
 * bound views each time bind runs on a recycled row. bind sets the status label text first and
 * then calls renderFlowType. renderFlowType styles that label by node type and may overwrite its
 * text through setHandleStatus. It also sets the notify, read and handle-status visibility,
 * chooses the time text and sets the batch controls. mToDoType and mIsCompleted, fixed at
 * construction, pick the branches, and the batch flag and selection copied in bind drive the
 * agree, refuse and radio views. Clicks go to an optional OnActionListener with the entity and its
 * list index.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkFlowUtils;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class NewToDoListAdapterItem extends BaseAdapterItem<NewWorkflowDetailInfoEntityVM> {


    @BindView(R.id.tv_status_and_type)
    DrawableBoundsTextView mTvStatusAndType;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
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
     * Batch selection mode copied from bind's isBatch. When it is true, agree and refuse are
     * hidden and the select radio is shown, but only on mToDoType 4 rows with a flow node.
     */
    private boolean mIsTaskAllSel = false;
    private boolean mIsSelected = false;
    /**
     * Index of the view model in the list at bind time, found with indexOf, so it is -1 if the
     * list does not contain it. Only the long-click callback reads it.
     */
    private int position = -1;
    /**
     * Only the value 4 turns on the handle, agree, refuse and select controls at the end of
     * renderFlowType. Every other value hides all four.
     */
    private final int mToDoType;
    /**
     * True selects the done-list rendering throughout bind and renderFlowType: status-based
     * labels, backgrounds and colours, plus completion or operation times instead of countdowns.
     */
    private final boolean mIsCompleted;


    private OnActionListener mOnActionListener;
    /**
     * One controls adapter per item, reused across binds. Its data list is replaced whenever the
     * bound entity has controls.
     */
    private final WorkFlowItemAbstractAdapter mAdapter;

    /**
     * Without a listener, clicks and long clicks do nothing until setOnActionListener is called,
     * because every callback checks for null first.
     */
    public NewToDoListAdapterItem(int mToDoType, boolean mIsCompleted) {
        this.mToDoType = mToDoType;
        this.mIsCompleted = mIsCompleted;
        mAdapter = new WorkFlowItemAbstractAdapter();

    }

    public NewToDoListAdapterItem(int mToDoType, boolean mIsCompleted, OnActionListener onActionListener) {
        this.mToDoType = mToDoType;
        this.mIsCompleted = mIsCompleted;
        this.mOnActionListener = onActionListener;
        mAdapter = new WorkFlowItemAbstractAdapter();

    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.mOnActionListener = onActionListener;
    }

    /**
     * Order matters here. The label text set early can be replaced by setHandleStatus inside
     * renderFlowType. The mTvNotifyContent visibility read further down is the one renderFlowType
     * has just set. entity is dereferenced with no null check, so each view model passed in must
     * hold data.
     */
    @Override
    public void bind(List<NewWorkflowDetailInfoEntityVM> newWorkflowDetailInfoEntityVMS, NewWorkflowDetailInfoEntityVM entityVM, int position, boolean isBatch) {

        final NewWorkflowDetailInfoEntity entity = entityVM.getData();

        mIsTaskAllSel = isBatch;
        mIsSelected = entityVM.isSelected();
        this.position = newWorkflowDetailInfoEntityVMS.indexOf(entityVM);
        // Click handlers are subscribed on every bind and capture this bind's entity and list. The
        // index is looked up when the click happens, so a click after the list has shifted reports
        // the entity's current position.
        RxViewUtil.clicks(mTvAlreadyRead).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onReadClick(entity, newWorkflowDetailInfoEntityVMS.indexOf(entityVM));
                }
            }
        });
        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onAgreeClick(entity, newWorkflowDetailInfoEntityVMS.indexOf(entityVM));
                }
            }
        });
        RxViewUtil.clicks(mTvRefuse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onRefuseClick(entity, newWorkflowDetailInfoEntityVMS.indexOf(entityVM));
                }
            }
        });
        // Done rows of node type 0 show a status word from getStringByStatus. For example, status
        // 3 with an instanceLog whose status is 5 resolves to 5 and shows the work_flow_refuse
        // string.
        if (mIsCompleted && entity.flowNodeType == 0) {
            mTvStatusAndType.setText(getStringByStatus((getEntityStatus(entity))));
        } else {

            // Otherwise the label is the name of the last current node, with the handling string
            // appended only on pending type-0 rows. With no current nodes, status 6 shows
            // process_revoke and any other status falls back to mFlowNode's name with the same
            // suffix rule.
            if ((entity.currentWorkFlowNodes != null && !entity.currentWorkFlowNodes.isEmpty())) {
                WorkflowFlowNodeEntity workflowFlowNodeEntity = entity.currentWorkFlowNodes.get(entity.currentWorkFlowNodes.size() - 1);
                mTvStatusAndType.setText((workflowFlowNodeEntity.mName + ((!mIsCompleted && entity.flowNodeType == 0) ? ResUtil.getStringRes(R.string.handling) : "")));
            } else {

                if (entity.status == 6) {
                    mTvStatusAndType.setText(ResUtil.getStringRes(R.string.process_revoke));
                } else {
                    mTvStatusAndType.setText((entity.mFlowNode.mName + ((!mIsCompleted && entity.flowNodeType == 0) ? ResUtil.getStringRes(R.string.handling) : "")));
                }

            }
        }


        // Rows with a non-zero node type are styled by that type with isMine false. Type-0 rows
        // count as the user's own: when done they are styled as type 3, and when pending by the
        // last current node's type.
        if (entity.flowNodeType != 0) {
            renderFlowType(entity, entity.flowNodeType, false);
            mTvHandling.setVisibility(View.GONE);
        } else {
            if (mIsCompleted) {
                renderFlowType(entity, 3, true);
            } else {
                // When currentWorkFlowNodes is null on a pending type-0 row, the row's own node
                // type is rendered.
                if (entity.currentWorkFlowNodes != null) {
                    WorkflowFlowNodeEntity workflowFlowNodeEntity = null;
                    if (entity.currentWorkFlowNodes.size() > 0) {
                        workflowFlowNodeEntity = entity.currentWorkFlowNodes.get(entity.currentWorkFlowNodes.size() - 1);
                    }
                    if (workflowFlowNodeEntity != null) {
                        renderFlowType(entity, workflowFlowNodeEntity.mType, true);
                    } else {
                        renderFlowType(entity, entity.flowNodeType, true);
                    }
                    mTvHandling.setVisibility(View.GONE);
                } else {
                    renderFlowType(entity, entity.flowNodeType, true);
                    mTvHandling.setVisibility(View.GONE);
                }
            }

        }

        // Any exception while loading, such as one from a null mCreateAccount, clears the avatar
        // rather than leaving the previous row's image.
        try {
            ImageLoader.displayAvatar(mView.getContext(), entity.mCreateAccount.avatar, mIvAvatar);
        } catch (Exception e) {
            e.printStackTrace();
            mIvAvatar.setImageDrawable(null);
        }


        // A null or empty title shows the unnamed string.
        mTvContent.setText(TextUtils.isEmpty(entity.mTitle) ? getString(R.string.unnamed) : entity.mTitle);

        String appName = "";
        String flowName = "";
        if (entity.mApp != null) {
            appName = entity.mApp.name;
        }
        if (entity.process != null) {
            flowName = entity.process.mName;
        }
        // A missing app or process clears its name view, so a recycled row does not keep the old
        // text.
        if (entity.mApp != null) {
            mTvAppName.setText(entity.mApp.name);
        } else {
            mTvAppName.setText("");
        }
        if (entity.process != null) {
            mTvNodeName.setText(entity.process.mName);
        } else {
            mTvNodeName.setText("");
        }

        // renderFlowType has just set this visibility: types 0, 5 and 12 make it visible, while
        // types 3 and 4 hide it. A visible view is hidden again when there is no workItem or no
        // opinion. For any other node type, the visibility comes from the row's previous bind.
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


        // The entity is stored as a tag before loading, so the asynchronous callback can drop a
        // bitmap that arrives after this view was rebound to another entity. Clearing the image
        // first stops the old icon from showing in the meantime.
        mIvApp.setTag(R.id.iv_app, entity);
        mIvApp.setImageDrawable(null);
        try {
            // A null mApp throws here and is caught, which leaves the icon empty.
            ImageLoader.displayImageWithGlide(mView.getContext(), entity.mApp.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onFailed() {

                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (mIvApp.getTag(R.id.iv_app) != entity) {
                        return;
                    }
                    mIvApp.setImageBitmap(bitmap);
                    // Icons that HomeAppUtils does not treat as custom are recoloured white after
                    // they are set.
                    if (!HomeAppUtils.isCustomIcon(entity.mApp.iconUrl)) {
                        ImageUtil.changeImageColor(mIvApp, Color.WHITE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (entity.mApp == null) {
            ImageUtil.tintDrawable(mRlBgApp.getBackground(), null);
        }
        try {
            // The app color string must be in a form that Color.parseColor accepts; a null app is
            // untinted above, and a bad color is caught and leaves the previous tint.
            ImageUtil.changeDrawableColor(mRlBgApp.getBackground(), Color.parseColor(entity.mApp.getIconColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout manager and the shared adapter are set again on each bind that has controls.
        // Rows without controls only hide the list and keep the adapter's previous data.
        if (entity.controls != null && entity.controls.size() > 0) {
            mRecyclerviewControls.setVisibility(View.VISIBLE);
            mRecyclerviewControls.setLayoutManager(new LinearLayoutManager(mView.getContext()));
            mRecyclerviewControls.setAdapter(mAdapter);
            mAdapter.setDataList(entity.controls);
        } else {
            mRecyclerviewControls.setVisibility(View.GONE);
        }

        // Touches on the nested list are passed on to the row view so the row still reacts to
        // them. The row's onTouchEvent result decides whether the list consumes the event.
        mRecyclerviewControls.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mView.onTouchEvent(event);
            }
        });

        if (entity != null) {
            try {
                // The button labels come from the flow node's button map, or from WorkFlowUtils
                // given null when there is no flow node. An exception leaves the labels from the
                // previous bind.
                mTvAgree.setText(WorkFlowUtils.getPassName(entity.mFlowNode != null ? entity.mFlowNode.mBtnMap : null));
                mTvRefuse.setText(WorkFlowUtils.getRefuseName(entity.mFlowNode != null ? entity.mFlowNode.mBtnMap : null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Styles the status label for flowType and sets the visibility of the notify, read and
     * handle-status views. isMine is true only for type-0 rows passed in from bind. Types other
     * than 0, 3, 4, 5 and 12 skip the switch and keep the styling left by the previous bind. After
     * the switch it sets the stop info, the time text and the batch controls.
     */
    private void renderFlowType(NewWorkflowDetailInfoEntity entity, int flowType, boolean isMine) {
        Drawable statusDrawable = mView.getContext().getResources().getDrawable(R.drawable.ic_workflow_approval_white);

        // This is only a default before the switch. Cases 0, 3, 4 and 12 may override it through
        // setHandleStatus, and case 5 may override it on its own.
        mTvHandleStatus.setVisibility(mIsCompleted ? View.VISIBLE : View.GONE);
        switch (flowType) {
            case 0:
                mView.getContext().getResources().getDrawable(R.drawable.ic_workflow_worksheet);
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(R.drawable.bg_workflow_to_do_backmy_create));
                mTvStatusAndType.setTextColor(getColor(R.color.text_gray_75));
                mTvNotifyContent.setVisibility(View.VISIBLE);
                mTvAlreadyRead.setVisibility(View.GONE);
                setHandleStatus(entity);
                break;
            // Notice rows: done lists get a status-based background and icon, while pending ones
            // use shape_workflow_status. The read button shows only while the row is pending.
            case 5:
                int itemTypeNumber = R.drawable.ic_workflow_notice_white;
                int itemBackground;
                if (mIsCompleted) {
                    itemBackground = getDrawableByStatus(getEntityStatus(entity));
                    itemTypeNumber = getIconDrawableByStatus(getEntityStatus(entity));
                } else {
                    if (mIsCompleted) {
                        itemTypeNumber = R.drawable.ic_workflow_notice_gray;
                    } else {
                        if (isMine) {
                            itemTypeNumber = R.drawable.ic_workflow_notice_yellow;
                        }
                    }
                    itemBackground = R.drawable.shape_workflow_status;
                }
                if (itemTypeNumber != -1) {
                    mView.getContext().getResources().getDrawable(itemTypeNumber);
                }
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(itemBackground));
                mTvStatusAndType.setTextColor(mIsCompleted ? getColor(R.color.text_gray_75) : getColor(R.color.text_gray_75));
                mTvNotifyContent.setVisibility(View.VISIBLE);
                mTvAlreadyRead.setVisibility(mIsCompleted ? View.GONE : View.VISIBLE);
                mTvHandleStatus.setVisibility(mIsCompleted ? View.VISIBLE : View.GONE);
                //set handle status when notice
                if (entity.workItem != null) {
                    // Operation type 1 forces the handle status to be visible with
                    // work_flow_looked, even on pending lists. Other operation types keep the
                    // visibility chosen above, and a missing workItem hides and clears it.
                    if (entity.workItem.mOperationType == 1) {//已通过
                        mTvHandleStatus.setVisibility(View.VISIBLE);
                        mTvHandleStatus.setText(R.string.work_flow_looked);
                        mTvHandleStatus.setTextColor(getColor(R.color.text_gray_75));
                    }
                } else {
                    setHandleGone();
                }
                break;
            // Approval rows: done lists get a status-based background and the
            // workflow_approval_text colour, while pending ones use shape_workflow_status in gray.
            // Notify and read are hidden before setHandleStatus may rewrite the label.
            case 4:
                int itemTypeNumberV2 = R.drawable.ic_workflow_approval_white;
                int itemBackgroundV2;
                if (mIsCompleted) {
                    itemBackgroundV2 = getDrawableByStatus(getEntityStatus(entity));
                    itemTypeNumberV2 = getIconDrawableByStatus(getEntityStatus(entity));
                } else {
                    if (mIsCompleted) {
                        itemTypeNumberV2 = R.drawable.ic_workflow_approval_gray;
                    } else {
                        if (isMine) {
                            itemTypeNumberV2 = R.drawable.ic_workflow_approval_light;
                        }
                    }
                    itemBackgroundV2 = R.drawable.shape_workflow_status;
                }
                if (itemTypeNumberV2 != -1) {
                    mView.getContext().getResources().getDrawable(itemTypeNumberV2);
                }
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(itemBackgroundV2));
                mTvStatusAndType.setTextColor(mIsCompleted ? getColor(R.color.workflow_approval_text) : getColor(R.color.text_gray_75));
                mTvNotifyContent.setVisibility(View.GONE);
                mTvAlreadyRead.setVisibility(View.GONE);
                setHandleStatus(entity);
                break;
            // Type 12 always uses the delayed background and colour, whatever the list or
            // ownership.
            case 12:
                mView.getContext().getResources().getDrawable(R.drawable.ic_workflow_delay);
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(R.drawable.bg_workflow_to_do_delayed_my_create));
                mTvStatusAndType.setTextColor(getColor(R.color.workflow_delayed_text));
                mTvNotifyContent.setVisibility(View.VISIBLE);
                mTvAlreadyRead.setVisibility(View.GONE);
                setHandleStatus(entity);
                break;
            // Input rows follow the same pattern as type 4, using the workflow_input_text colour
            // on done lists. Type-0 rows on done lists are routed here from bind.
            case 3:
                int itemTypeNumberV3 = R.drawable.ic_edit_white;
                int itemBackgroundV3;
                if (mIsCompleted) {
                    itemTypeNumberV3 = getIconDrawableByStatus(getEntityStatus(entity));
                    itemBackgroundV3 = getDrawableByStatus(getEntityStatus(entity));
                } else {
                    if (mIsCompleted) {
                        itemTypeNumberV3 = R.drawable.ic_edit_gray2;
                    } else {
                        if (isMine) {
                            itemTypeNumberV3 = R.drawable.ic_edit_blue;
                        }
                    }
                    itemBackgroundV3 = R.drawable.shape_workflow_status;
                }
                if (itemTypeNumberV3 != -1) {
                    mView.getContext().getResources().getDrawable(itemTypeNumberV3);
                }
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(itemBackgroundV3));
                mTvStatusAndType.setTextColor(mIsCompleted ? getColor(R.color.workflow_input_text) : getColor(R.color.text_gray_75));
                mTvNotifyContent.setVisibility(View.GONE);
                mTvAlreadyRead.setVisibility(View.GONE);
                setHandleStatus(entity);
                break;
            default:
                break;
        }

        // On done lists for the user's own rows, the label colour follows the resolved status.
        // Stop info shows only when the raw status is 3 or 4 and an instanceLog exists. For
        // example, status 4 with cause 40001 and a node name shows the stop prefix, the node name
        // and the error_40001 string.
        if (mIsCompleted && isMine) {
            mTvStatusAndType.setTextColor(getTextColoByStatus(getEntityStatus(entity)));
            if (!(entity.status == 4 || entity.status == 3)) {
                mTvStopInfo.setVisibility(View.GONE);
            } else {
                if (entity.instanceLog != null) {
                    mTvStopInfo.setVisibility(View.VISIBLE);
                    setTopInfo(entity);
                } else {
                    mTvStopInfo.setVisibility(View.GONE);
                }
            }
        } else {
            mTvStopInfo.setVisibility(View.GONE);
        }
        String msg = "";
        // The countdown shows only on pending lists for rows that are not the user's own, with
        // node type 3 or 4 and a non-empty dueTime. getToDoDueTimeShow reads dueTime without its
        // own check, so this condition is what guarantees it has a value.
        if (!mIsCompleted && !isMine
                && (entity.flowNodeType == 3 || entity.flowNodeType == 4)
                && !TextUtils.isEmpty(entity.workItem != null ? entity.workItem.dueTime : "")) {
            msg = getToDoDueTimeShow(entity);
            int color = getToDoDueTimeShowColor(entity);
            try {
                mTvTime.setTextColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
            // Otherwise the time is one API timestamp in yyyy-MM-dd HH:mm:ss form. Own done rows
            // with a completion date use that date. Done rows with a workItem use its operation
            // time, and others' pending rows use its receive time. Everything else uses the
            // creation date.
            if (mIsCompleted && isMine
                    && !TextUtils.isEmpty(entity.completeDate)) { //显示完成时间
                msg = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.completeDate, "yyyy-MM-dd HH:mm:ss"));
            } else if (mIsCompleted && entity.workItem != null) { //工作流程已办列表
                msg = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.workItem.mOperationTime, "yyyy-MM-dd HH:mm:ss"));
            } else if (!mIsCompleted && !isMine && entity.workItem != null) { //待办列表审批流程
                msg = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.workItem.mReceiveTime, "yyyy-MM-dd HH:mm:ss"));
            } else if (!mIsCompleted && isMine) { //待办列表我发起的
                msg = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.mCreateDate, "yyyy-MM-dd HH:mm:ss"));
            } else {
                msg = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.mCreateDate, "yyyy-MM-dd HH:mm:ss"));
            }
        }

        mTvTime.setText(msg);
        // With batch open, handle is hidden, agree shows unless selection mode is on, and refuse
        // also needs a refuse button name. With batch closed, only handle shows. The radio shows
        // only in selection mode, and its image comes from getRadioImg.
        if (mToDoType == 4) {
            if (entity.mFlowNode != null) {
                mTvHandle.setVisibility(entity.mFlowNode.mOpenBatch ? View.GONE : View.VISIBLE);
                mTvAgree.setVisibility(entity.mFlowNode.mOpenBatch ? (mIsTaskAllSel ? View.GONE : View.VISIBLE) : View.GONE);
                mTvRefuse.setVisibility(entity.mFlowNode.mOpenBatch ? (mIsTaskAllSel ? View.GONE : (TextUtils.isEmpty(entity.mFlowNode.mBtnMap.mRefuseBtnName) ? View.GONE : View.VISIBLE)) : View.GONE);
                mIvSelect.setVisibility(mIsTaskAllSel ? View.VISIBLE : View.GONE);
                mIvSelect.setImageResource(getRadioImg(mIsSelected, entity.mFlowNode.mOpenBatch));
                // The long click reports the position field saved at bind time. The click
                // handlers, by contrast, look the index up when they fire.
                RxViewUtil.longClicks(mView).subscribe(aVoid -> {
                    if (mOnActionListener != null) {
                        mOnActionListener.onLongClick(entity, position);
                    }
                });

            } else {
                mTvHandle.setVisibility(View.GONE);
                mTvAgree.setVisibility(View.GONE);
                mTvRefuse.setVisibility(View.GONE);
                mIvSelect.setVisibility(View.GONE);
                mView.setOnLongClickListener(null);
            }

        } else {
            mTvHandle.setVisibility(View.GONE);
            mTvAgree.setVisibility(View.GONE);
            mTvRefuse.setVisibility(View.GONE);
            mIvSelect.setVisibility(View.GONE);
        }

    }

    /**
     * 待办截止时间的显示文字（已超时/剩余 天、小时、分钟）
     *
     * @return String
     */
    private String getToDoDueTimeShow(NewWorkflowDetailInfoEntity entity) {
        // Splits the absolute gap between now and dueTime into days, hours and minutes and drops
        // the seconds. For example, a gap of 90,061,000 ms gives 1 day, 1 hour and 1 minute. A due
        // time in the future takes the surplus prefix, and a past or equal one takes the overtime
        // prefix.
        StringBuilder sb = new StringBuilder();
        Date toDate = DateUtil.getDateFromAPI(entity.workItem.dueTime);
        long subtract = new Date().getTime() - toDate.getTime();
        long diff = Math.abs(subtract);
        long day = diff / 1000 / 60 / 60 / 24;
        long hour = (diff - day * 24 * 60 * 60 * 1000) / 1000 / 60 / 60;
        long minute = (diff - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / 1000 / 60;

        // A gap under one minute would print no unit at all, so it is shown as one minute.
        if (day == 0 && hour == 0 && minute == 0) {
            minute = 1;
        }
        if (subtract >= 0) {
            sb.append(ResUtil.getStringRes(R.string.workflow_due_time_overtime));
        } else {
            sb.append(ResUtil.getStringRes(R.string.workflow_due_time_surplus));
        }
        // Zero units are skipped, so a gap of exactly 2 days prints only the day part after the
        // prefix.
        if (day > 0) {
            sb.append(ResUtil.getStringRes(R.string.d_day, day));
        }
        if (hour > 0) {
            sb.append(ResUtil.getStringRes(R.string.d_hour, hour));
        }
        if (minute > 0) {
            sb.append(ResUtil.getStringRes(R.string.d_minute, minute));
        }
        return sb.toString();
    }

    /**
     * 待办计时的颜色
     */
    private int getToDoDueTimeShowColor(NewWorkflowDetailInfoEntity entity) {
        // Red once dueTime has passed. Before that it is yellow_progress if executeTime is set and
        // has already passed, and blue_lorbedor otherwise. It stays gray when there is no entity
        // or workItem.
        int color = ResUtil.getColorRes(R.color.text_gray_75);
        if (entity != null && entity.workItem != null) {
            Date toDate = DateUtil.getDateFromAPI(entity.workItem.dueTime);
            long subtract = new Date().getTime() - toDate.getTime();
            if (subtract >= 0) {
                color = ResUtil.getColorRes(R.color.red);
            } else {
                if (!TextUtils.isEmpty(entity.workItem.executeTime)) {
                    Date toDate2 = DateUtil.getDateFromAPI(entity.workItem.executeTime);
                    long subtract2 = new Date().getTime() - toDate2.getTime();
                    if (subtract2 >= 0) {
                        color = ResUtil.getColorRes(R.color.yellow_progress);
                    } else {
                        color = ResUtil.getColorRes(R.color.blue_lorbedor);
                    }
                } else {
                    color = ResUtil.getColorRes(R.color.blue_lorbedor);
                }
            }
        }
        return color;
    }

    /**
     * Rewrites the label from the workItem's operation and node types and shows the handle status;
     * for some outcomes it also sets the colour and background. Operation types other than 1 to 4,
     * or a missing workItem, hide and clear the handle status. Operation type 1 or 3 with a node
     * type other than 3 or 4 keeps the label text set earlier in bind.
     */
    private void setHandleStatus(NewWorkflowDetailInfoEntity entity) {
        if (entity.workItem != null) {
            if (entity.workItem.mOperationType == 1) {//已通过
                mTvHandleStatus.setVisibility(View.VISIBLE);
                if (entity.workItem.mNodeType == 4) {
                    mTvStatusAndType.setText(R.string.application_approved);
                    mTvStatusAndType.setTextColor(getColor(R.color.file_color_excel));
                    mTvStatusAndType.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_workflow_to_do_status_pass));
                } else if (entity.workItem.mNodeType == 3) {//申请已审批--被填写
                    mTvStatusAndType.setText(R.string.workflow_inputed);
                    mTvStatusAndType.setTextColor(getColor(R.color.text_gray_75));
                }
            } else if (entity.workItem.mOperationType == 4) {//已否决

                mTvHandleStatus.setVisibility(View.VISIBLE);
                mTvStatusAndType.setText(R.string.veto_approved);
                mTvStatusAndType.setTextColor(getColor(R.color.schedule_red));
                mTvStatusAndType.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_workflow_to_do_status_refuse));
            } else if (entity.workItem.mOperationType == 2) {//已签名
                mTvHandleStatus.setVisibility(View.VISIBLE);
                mTvStatusAndType.setText(R.string.signed);
                mTvStatusAndType.setTextColor(getColor(R.color.text_gray_75));
            } else if (entity.workItem.mOperationType == 3) {//已转交
                mTvHandleStatus.setVisibility(View.VISIBLE);

                if (entity.workItem.mNodeType == 3) {//申请已转交
                    mTvStatusAndType.setText(R.string.transferred);
                } else if (entity.workItem.mNodeType == 4) {//转审批已转交
                    mTvStatusAndType.setText(R.string.transferred_for_approval);
                }

                mTvStatusAndType.setTextColor(getColor(R.color.text_gray_75));
            } else {
                setHandleGone();
            }
        } else {
            setHandleGone();
        }

    }

    /**
     * Uses the instance log's status unless the row status is 2 or there is no log. For example,
     * status 3 with a log status of 6 gives 6, while status 2 always stays 2.
     */
    private int getEntityStatus(NewWorkflowDetailInfoEntity entity) {
        if (entity.status != 2 && entity.instanceLog != null) {
            return entity.instanceLog.status;
        } else {
            return entity.status;
        }
    }

    /**
     * Statuses 3, 4 and 6 share the stop string. Any other status gives an empty label.
     */
    private String getStringByStatus(int status) {
        switch (status) {
            case 2:
                return getString(R.string.work_flow_pass);
            case 3:
            case 4:
            case 6:
                return getString(R.string.work_flow_stop);
            case 5:
                return getString(R.string.work_flow_refuse);
        }
        return "";
    }

    /**
     * Builds the stop text. When the cause is not 40007 and nodeName is non-empty, the prefix
     * string, the node name and a full-width comma come before the cause description. Otherwise
     * only the description is shown.
     */
    private void setTopInfo(NewWorkflowDetailInfoEntity entity) {
        String desStr = getStringByErrorCode(entity.instanceLog.cause);
        StringBuilder result = new StringBuilder();
        if (entity.instanceLog.cause != 40007 && !TextUtils.isEmpty(entity.instanceLog.nodeName)) {
            result.append(ResUtil.getStringRes(R.string.work_flow_stop_info_v2));
            if (!TextUtils.isEmpty(entity.instanceLog.nodeName)) {
                result.append(entity.instanceLog.nodeName);
                result.append("，");
            }
            result.append(desStr);
        } else {
            result.append(desStr);
        }

        mTvStopInfo.setText(result.toString());
    }

    /**
     * Maps a stop cause to the error_ string resource with the same number. A code not listed
     * yields an empty string, so setTopInfo may show only the prefix and node name.
     */
    private String getStringByErrorCode(int code) {
        String result = "";
        switch (code) {
            case 20026:
                result = ResUtil.getStringRes(R.string.error_20026);
                break;
            case 40001:
                result = ResUtil.getStringRes(R.string.error_40001);
                break;
            case 40002:
                result = ResUtil.getStringRes(R.string.error_40002);
                break;
            case 40003:
                result = ResUtil.getStringRes(R.string.error_40003);
                break;
            case 40004:
                result = ResUtil.getStringRes(R.string.error_40004);
                break;
            case 40005:
                result = ResUtil.getStringRes(R.string.error_40005);
                break;
            case 40006:
                result = ResUtil.getStringRes(R.string.error_40006);
                break;
            case 40007:
                result = ResUtil.getStringRes(R.string.error_40007);
                break;
            case 30001:
                result = ResUtil.getStringRes(R.string.error_30001);
                break;
            case 30002:
                result = ResUtil.getStringRes(R.string.error_30002);
                break;
            case 30003:
                result = ResUtil.getStringRes(R.string.error_30003);
                break;
            case 30004:
                result = ResUtil.getStringRes(R.string.error_30004);
                break;
            case 1111:
                result = ResUtil.getStringRes(R.string.error_1111);
                break;
            case 1112:
                result = ResUtil.getStringRes(R.string.error_1112);
                break;
            case 1113:
                result = ResUtil.getStringRes(R.string.error_1113);
                break;
            case 1114:
                result = ResUtil.getStringRes(R.string.error_1114);
                break;
            case 1115:
                result = ResUtil.getStringRes(R.string.error_1115);
                break;
            case 2000:
                result = ResUtil.getStringRes(R.string.error_2000);
                break;
            case 20001:
                result = ResUtil.getStringRes(R.string.error_20001);
                break;
            case 20002:
                result = ResUtil.getStringRes(R.string.error_20002);
                break;
            case 20003:
                result = ResUtil.getStringRes(R.string.error_20003);
                break;
            case 20004:
                result = ResUtil.getStringRes(R.string.error_20004);
                break;
            case 20005:
                result = ResUtil.getStringRes(R.string.error_20005);
                break;
            case 20006:
                result = ResUtil.getStringRes(R.string.error_20006);
                break;
            case 20007:
                result = ResUtil.getStringRes(R.string.error_20007);
                break;
            case 20008:
                result = ResUtil.getStringRes(R.string.error_20008);
                break;
            case 20009:
                result = ResUtil.getStringRes(R.string.error_20009);
                break;
            case 20010:
                result = ResUtil.getStringRes(R.string.error_20010);
                break;
            case 20011:
                result = ResUtil.getStringRes(R.string.error_20011);
                break;
            case 20012:
                result = ResUtil.getStringRes(R.string.error_20012);
                break;
            case 20013:
                result = ResUtil.getStringRes(R.string.error_20013);
                break;
            case 20014:
                result = ResUtil.getStringRes(R.string.error_20014);
                break;
            case 20015:
                result = ResUtil.getStringRes(R.string.error_20015);
                break;
            case 20016:
                result = ResUtil.getStringRes(R.string.error_20016);
                break;
            case 20017:
                result = ResUtil.getStringRes(R.string.error_20017);
                break;
            case 20018:
                result = ResUtil.getStringRes(R.string.error_20018);
                break;
            case 20019:
                result = ResUtil.getStringRes(R.string.error_20019);
                break;
            case 20020:
                result = ResUtil.getStringRes(R.string.error_20020);
                break;
            case 20021:
                result = ResUtil.getStringRes(R.string.error_20021);
                break;
            case 20022:
                result = ResUtil.getStringRes(R.string.error_20022);
                break;
            case 20023:
                result = ResUtil.getStringRes(R.string.error_20023);
                break;
            case 20024:
                result = ResUtil.getStringRes(R.string.error_20024);
                break;
            case 20025:
                result = ResUtil.getStringRes(R.string.error_20025);
                break;
            case 10000:
                result = ResUtil.getStringRes(R.string.error_10000);
                break;
            case 10001:
                result = ResUtil.getStringRes(R.string.error_10001);
                break;
            case 10002:
                result = ResUtil.getStringRes(R.string.error_10002);
                break;
            case 10003:
                result = ResUtil.getStringRes(R.string.error_10003);
                break;
            case 10004:
                result = ResUtil.getStringRes(R.string.error_10004);
                break;
            case 10005:
                result = ResUtil.getStringRes(R.string.error_10005);
                break;
            case 10006:
                result = ResUtil.getStringRes(R.string.error_10006);
                break;
            case 10007:
                result = ResUtil.getStringRes(R.string.error_10007);
                break;
            case 10008:
                result = ResUtil.getStringRes(R.string.error_10008);
                break;
            case 10009:
                result = ResUtil.getStringRes(R.string.error_10009);
                break;
            case 9999:
                result = ResUtil.getStringRes(R.string.error_9999);
                break;
            case 7777:
                result = ResUtil.getStringRes(R.string.error_7777);
                break;
        }
        return result;
    }

    /**
     * Green for 2 and red for 5. Gray for everything else, including 3, 4 and 6.
     */
    private int getTextColoByStatus(int status) {
        switch (status) {
            case 2:
                return ResUtil.getColorRes(R.color.green_progress);
            case 3:
            case 4:
            case 6:
                return ResUtil.getColorRes(R.color.text_gray_75);
            case 5:
                return ResUtil.getColorRes(R.color.schedule_red);
            default:
                return ResUtil.getColorRes(R.color.text_gray_75);
        }
    }

    /**
     * 设置已办不显示处理状态
     */
    private void setHandleGone() {
        mTvHandleStatus.setVisibility(View.GONE);
        mTvHandleStatus.setText("");

    }

    public int getColor(int resId) {
        return mView.getContext().getResources().getColor(resId);
    }

    public Drawable getDrawable(int resId) {
        return mView.getContext().getResources().getDrawable(resId);
    }

    /**
     * Background for a done row by resolved status: 2 gets the pass background, 5 the refuse
     * background, and any other status the stopped one.
     */
    private int getDrawableByStatus(int status) {
        switch (status) {
            case 2:
                return R.drawable.bg_workflow_to_do_status_pass;
            case 5:
                return R.drawable.bg_workflow_to_do_status_refuse;
            default:
                return R.drawable.bg_workflow_to_do_status_stoped;
        }
    }

    /**
     * Returns -1 for statuses other than 2 and 5, and the callers check for -1 before loading a
     * drawable.
     */
    private int getIconDrawableByStatus(int status) {
        switch (status) {
            case 2:
                return R.drawable.btn_edit_ok3;
            case 5:
                return R.drawable.btn_close_white;
        }
        return -1;
    }

    /**
     * Rows with batch open show the radio on or off by their selection. Rows without batch always
     * get the disabled radio, whatever their selection.
     */
    private int getRadioImg(boolean isSelected, boolean isOpenBatch) {
        if (isOpenBatch) {
            if (isSelected) {
                return R.drawable.ic_card_radio_on_blue;
            } else {
                return R.drawable.btn_radio_button_off;
            }
        } else {
            return R.drawable.ic_card_radio_off_disabled;
        }
    }

    /**
     * Layout inflated for each row. It must contain every id bound by the fields above, or binding
     * fails.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_new_workflow_todo_list;
    }

    @Override
    public void setViews() {

    }

    /**
     * Row callbacks, each given the raw entity and its list index. The read, agree and refuse
     * callbacks compute the index when the click happens, while the long click passes the index
     * saved at bind.
     */
    public interface OnActionListener {

        void onReadClick(NewWorkflowDetailInfoEntity entity, int position);

        void onAgreeClick(NewWorkflowDetailInfoEntity entity, int position);

        void onRefuseClick(NewWorkflowDetailInfoEntity entity, int position);

        void onLongClick(NewWorkflowDetailInfoEntity entity, int position);
    }
}
