/*
 * Renders one participant row of a workflow progress list: avatar, name, time, action text,
 * opinion, signature image and an optional countersign header. The constructor hides views once
 * according to approveType. bind then fills the row from a WorkItemEntity and overrides texts,
 * colours and tv_name's constraints according to actionType. Both switches share numeric codes;
 * for 6 and 12, for example, the constructor hides time and action and bind replaces the name with
 * a waiting message.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

public class WorkflowProgressChildViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;

    /**
     * Package-private so the binder class in this package can assign them during ButterKnife.bind
     * in the constructor.
     */
    TextView mTvName;
    TextView mTvTime;
    TextView mTvAction;
    TextView mTvNodeEditAction;
    DrawableBoundsTextView mTvValue;
    LinearLayout mLlCountersign;
    TextView mTvSingTitle;
    TextView mTvSingType;
    ConstraintLayout mConstraintLayout;
    ImageView mIvSignature;
    RelativeLayout mRlSignature;

    ImageView mIvAvatar;

    public WorkflowProgressChildViewHolder(Context context, LayoutInflater inflater, ViewGroup viewGroup, int approveType) {
        super(inflater.inflate(R.layout.item_workflow_progress_child, viewGroup, false));
        this.mContext = context;
        ButterKnife.bind(this, itemView);
        // bind sets both visibilities again from the item, so these lines only decide the state
        // before the first bind.
        mTvNodeEditAction.setVisibility(View.GONE);
        mLlCountersign.setVisibility(View.GONE);
        // bind never makes mTvTime or mTvAction visible again, so a holder built for one
        // approveType keeps them hidden for its lifetime. Codes 1, 3, 10, 11 and 18, and any code
        // not listed, keep the layout defaults.
        switch (approveType) {
            case 0://审批通过
            case 2:
            case 21://转交
            case 16:
            case 17:
                // Any mTvValue visibility chosen in this switch is replaced in bind by whether the
                // item has an opinion.
                mTvValue.setVisibility(View.GONE);
                break;
            case 13:
            case 15:
                mTvValue.setVisibility(View.VISIBLE);
                break;
            case 14:
            case 4://未查看
                mTvAction.setVisibility(View.GONE);
                mTvValue.setVisibility(View.GONE);
                break;
            case 6://待审批
            case 12://待查看
                mTvTime.setVisibility(View.GONE);
                mTvAction.setVisibility(View.GONE);
                mTvValue.setVisibility(View.GONE);
                break;
            case 7:
                mTvValue.setVisibility(View.GONE);
                break;
            case 8://待填写
                mTvAction.setVisibility(View.GONE);
                mTvValue.setVisibility(View.GONE);
                break;
            case 1:
                break;
            case 10:
                break;
            case 11:
                break;
            case 9://提交填写

                mTvValue.setVisibility(View.GONE);
                mTvNodeEditAction.setVisibility(View.VISIBLE);
                break;
            case 20:
                mTvValue.setVisibility(View.VISIBLE);
                break;
            case 22://已查看
                mTvValue.setVisibility(View.GONE);
                break;

            case 18:
                break;

            case 3:
                break;
            case 19:
                mTvAction.setVisibility(View.GONE);
                mTvValue.setVisibility(View.GONE);
                break;

        }

    }

    /**
     * Generic steps run first and the actionType switch runs last, so its texts and constraints
     * override them. Requires item.mWorkItemAccount to be non-null, and also item.mWorkItemLog for
     * actionTypes 2, 3, 16, 17, 18, 20 and 21.
     */
    public void bind(WorkItemEntity item, int actionType, boolean isFirst) {
        // A submit count of 0 hides the view and 2 shows it. actionType 9 later forces it visible
        // even at 0.
        mTvNodeEditAction.setVisibility(item.getSubmitCount() > 0 ? View.VISIBLE : View.GONE);
        // The header appears only on the row at layout position 0 of this list, and only when
        // item.mCountersign is true.
        mLlCountersign.setVisibility(getLayoutPosition() == 0 && item.mCountersign ? View.VISIBLE : View.GONE);
        if (item.mNodeType == 4) {
            // countersignType 3 gets the single-approval title and every other value gets the
            // countersign title, each followed by a colon.
            mTvSingTitle.setText((item.mCountersignType ==3?mContext.getString(R.string.single_approval):mContext.getString(R.string.countersign)) + ":");
            switch (item.mCountersignType) {
                case 1:
                    mTvSingType.setText(R.string.need_all_member_pass);
                    break;
                // default falls into case 2, so any countersignType other than 1, 3 or 4 (0, for
                // example) shows the one-member text.
                default:
                case 2:
                    mTvSingType.setText(R.string.need_one_member_pass);
                    break;
                case 3:
                    mTvSingType.setText(R.string.single_approval_hint);
                    break;
                case 4:
                    mTvSingType.setText(ResUtil.getStringRes(R.string.approval_percent_tips, item.condition));
                    break;
            }
        } else {
            // Concatenating the colon turns the CharSequence from getText into a plain String,
            // which drops any styling.
            mTvSingTitle.setText(mContext.getText(R.string.write) + ":");
            mTvSingType.setText(R.string.single_input_hint);

        }
        ImageLoader.displayCircleImage(mContext, item.mWorkItemAccount.avatar, R.drawable.default_avatar, mIvAvatar);

        // Visibility is set on every bind because holders are recycled. The text is replaced only
        // when the opinion is non-empty, and the view is hidden otherwise, so an earlier item's
        // text never shows.
        mTvValue.setVisibility(TextUtils.isEmpty(item.mOpinion) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.mOpinion)) {
            mTvValue.setText(item.mOpinion);
        }
        // The time string is read with the pattern yyyy-MM-dd HH:mm:ss before formatting. With no
        // show time, mTvTime keeps the text it already had.
        if (!TextUtils.isEmpty(item.getShowTime())) {
            mTvTime.setText(DateUtil.getFormattedDateStr(itemView.getContext(), DateUtil.getDateFromAPI(item.getShowTime(), "yyyy-MM-dd HH:mm:ss")));
        }
        // The signature row needs both a signature object and a non-empty key. The image itself is
        // loaded from the server field, not from key.
        if (item.mWorkFlowSignature != null && !TextUtils.isEmpty(item.mWorkFlowSignature.key)) {
            mRlSignature.setVisibility(View.VISIBLE);
            ImageLoader.displayImageWithGlide(mContext, item.mWorkFlowSignature.server, R.drawable.ic_default, mIvSignature);

        } else {
            mRlSignature.setVisibility(View.GONE);

        }
        mTvName.setText(item.mWorkItemAccount.fullName);
        // Re-anchors tv_name's top, left and right on every bind, so a top anchor set by case 6 or
        // 12 in an earlier bind goes back under the countersign header. Because clone copies the
        // current constraints, connections not named here are kept.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mConstraintLayout);

        constraintSet.connect(R.id.tv_name, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.tv_name, ConstraintSet.LEFT, R.id.iv_avatar, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.tv_name, ConstraintSet.TOP, R.id.ll_countersign, ConstraintSet.BOTTOM);
        constraintSet.applyTo(mConstraintLayout);
        // actionType codes without a case here keep the content filled in above.
        switch (actionType) {
            case 0:
            case 1:
                mTvAction.setText(mContext.getString(R.string.application_approved));
                // The node-edit count below is blue when getSubmitCount() is above 0 and
                // text_gray_3 at 0.
                mTvAction.setTextColor(Color.parseColor("#04AF50"));
                mTvNodeEditAction.setText(mContext.getString(R.string.edit_application_field_x, item.getSubmitCount()));
                mTvNodeEditAction.setTextColor(item.getSubmitCount() > 0 ? mContext.getResources().getColor(R.color.blue_lorbedor) : mContext.getResources()
                        .getColor(R.color.text_gray_3));
                break;
            case 4:
            case 14:
                // Overrides any time formatted above.
                mTvTime.setText(mContext.getString(R.string.not_viewed));
                break;
            case 5:
                mTvAction.setText(R.string.viewed_application);
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 6:
                // The set is cloned again so it starts from the constraints just applied. Tying
                // tv_name to both the avatar's top and bottom centres it vertically beside the
                // avatar.
                mTvName.setText(mContext.getString(R.string.waiting_for_your_approval) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                constraintSet.clone(mConstraintLayout);
                constraintSet.connect(R.id.tv_name, ConstraintSet.BOTTOM, R.id.iv_avatar, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.tv_name, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                constraintSet.connect(R.id.tv_name, ConstraintSet.LEFT, R.id.iv_avatar, ConstraintSet.RIGHT);
                constraintSet.connect(R.id.tv_name, ConstraintSet.TOP, R.id.iv_avatar, ConstraintSet.TOP);
                constraintSet.applyTo(mConstraintLayout);
                break;
            case 2:
            case 3:
                // An empty target name shows a plain veto. Otherwise the target name is formatted
                // into approval_back_to.
                if (TextUtils.isEmpty(item.mWorkItemLog.mActionTargetName)) {
                    mTvAction.setText(mContext.getString(R.string.veto_approved));
                } else {
                    mTvAction.setText(mContext.getString(R.string.approval_back_to, item.mWorkItemLog.mActionTargetName));
                }
                mTvAction.setTextColor(Color.parseColor("#FF0000"));

                break;
            case 8://等待我编辑
                mTvName.setText(mContext.getString(R.string.waiting_for_your_edit) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mTvTime.setText(mContext.getString(R.string.can_input_x_filed, item.mCanInputFiledCount));
                break;
            case 9:
                mTvAction.setText(mContext.getString(R.string.submit_input));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                // Forced visible even when the submit count is 0; the count then shows in
                // text_gray_3.
                mTvNodeEditAction.setVisibility(View.VISIBLE);
                mTvNodeEditAction.setText(mContext.getString(R.string.entered_x_filed, item.getSubmitCount()));
                mTvNodeEditAction.setTextColor(item.getSubmitCount() > 0 ? mContext.getResources().getColor(R.color.blue_lorbedor) : mContext.getResources()
                        .getColor(R.color.text_gray_3));
                break;
            case 7:
                // Hides the opinion even if one was set above. Trigger type 1 with mAppName
                // "Sales" gives the workflow_trigger_type_1 text followed by "(Sales)". Type -1
                // shows create_a_flow, and any other value leaves mTvAction unchanged.
                mTvValue.setVisibility(View.GONE);
                if (item.mTriggerType == 1) {
                    mTvAction.setText(mContext.getString(R.string.workflow_trigger_type_1) + "(" + item.mAppName + ")");
                } else if (item.mTriggerType == 2) {
                    mTvAction.setText(mContext.getString(R.string.workflow_trigger_type_2) + "(" + item.mAppName + ")");
                } else if (item.mTriggerType == -1) {
                    mTvAction.setText(R.string.create_a_flow);

                }
                break;
            case 17:
            case 18:
                // Overwrites the header's type text: countersignType 1 shows the all-members text,
                // and every other value, including 3 and 4, shows the one-member text.
                mTvSingType.setText(mContext.getString(item.mCountersignType == 1 ? R.string.need_all_member_pass : R.string.need_one_member_pass));
                // mAction 16 selects add_before_signing and any other value selects
                // by_applying_and_signing; the target name is appended with no separator.
                mTvAction.setText((item.mWorkItemLog.mAction == 16 ? mContext
                        .getString(R.string.add_before_signing) : mContext.getString(R.string.by_applying_and_signing))
                        + item.mWorkItemLog.mActionTargetName);
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 21:
                mTvAction.setText(mContext.getString(R.string.transfer) + item.mWorkItemLog.mActionTargetName + mContext.getString(R.string.write));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 19:
                mTvTime.setText(mContext.getString(R.string.no_approval_required));
                break;
            case 16:
            case 20:
                mTvAction.setText(mContext.getString(R.string.review) + item.mWorkItemLog.mActionTargetName);
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 13:
            case 15:
                mTvAction.setText(mContext.getString(R.string.view));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 12:

                mTvName.setText(mContext.getString(R.string.waiting_for_your_view) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                // Same centred layout as case 6, with the waiting-to-view message.
                constraintSet.clone(mConstraintLayout);
                constraintSet.connect(R.id.tv_name, ConstraintSet.BOTTOM, R.id.iv_avatar, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.tv_name, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                constraintSet.connect(R.id.tv_name, ConstraintSet.LEFT, R.id.iv_avatar, ConstraintSet.RIGHT);
                constraintSet.connect(R.id.tv_name, ConstraintSet.TOP, R.id.iv_avatar, ConstraintSet.TOP);
                constraintSet.applyTo(mConstraintLayout);
                break;
            case 22:
                mTvAction.setText(mContext.getString(R.string.viewed));
                mTvAction.setTextColor(Color.parseColor("#757575"));

                break;
            case 1001:
                mTvAction.setText(mContext.getString(R.string.add_approval_user));
                break;
        }
    }
}
