/*
 * Shows one participant's step in a workflow's progress as a RecyclerView row: avatar, name,
 * action label, time, opinion text, countersign rule, signature image, and image and file
 * attachments. The constructor inflates the layout and binds views through ButterKnife. It builds
 * an image grid and a file list that share one annex click listener, hides or shows labels
 * according to the flowStatus it is given, and then records the resulting colours and visibilities
 * as defaults. bind runs for each item: it resets those defaults, fills the views from a
 * WorkItemEntity, and applies a per-status label, colour and name position, using ConstraintSet to
 * switch the name between a top-aligned and an avatar-centred layout. Tapping the avatar opens the
 * contact detail screen for the last bound item's contact.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowChildAnnexAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressV2Adapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class WorkflowProgressChildV2ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the generated ViewBinder can assign them. They are null until
     * ButterKnife.bind runs in the constructor.
     */
    ImageView mIvAvatar;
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
    TextView mTvTimeBehindTips;
    DrawableBoundsTextView mTvChaosongValue;
    ImageView mIvViewLog;

    RecyclerView mRvImageView;
    RecyclerView mRvFileView;

    /**
     * Created once per holder: the image adapter is built with 1 and the file adapter with 2. bind
     * only swaps their data.
     */
    WorkflowChildAnnexAdapter mImageAdapter;
    WorkflowChildAnnexAdapter mFileAdapter;
    /**
     * The last entity passed to bind. The avatar click listener reads it when tapped, so it
     * reflects the current row, and it is null before the first bind.
     */
    private WorkItemEntity mItemEntity;
    private Context mContext;
    private WorkflowProgressV2Adapter.OnAnnexItemClickListener mAnnexListener;
    /**
     * Captured at the end of the constructor, after the flowStatus switch, so they include that
     * status's choices. bind restores them on every call so a recycled holder does not keep one
     * row's colours or visibilities.
     */
    private ColorStateList mDefaultNameColors;
    private ColorStateList mDefaultActionColors;
    private int mDefaultActionVisibility;
    private int mDefaultTimeVisibility;

    public WorkflowProgressChildV2ViewHolder(Context context, final LayoutInflater inflater, final ViewGroup parent, final int flowStatus, WorkflowProgressV2Adapter.OnAnnexItemClickListener annexListener) {
        super(inflater.inflate(R.layout.item_workflow_progress_child_v2, parent, false));
        mContext = context;
        // Must run before any view field is touched, because every field below is filled by this
        // call.
        ButterKnife.bind(this, itemView);

        mAnnexListener = annexListener;
        // These views start hidden. Apart from mTvNodeEditAction, they are shown only by the
        // status switch below or by bind.
        mTvNodeEditAction.setVisibility(View.GONE);
        mLlCountersign.setVisibility(View.GONE);
        mTvTimeBehindTips.setVisibility(View.GONE);
        mTvChaosongValue.setVisibility(View.GONE);
        mIvViewLog.setVisibility(View.GONE);

        mImageAdapter = new WorkflowChildAnnexAdapter(1);
        mImageAdapter.setOnItemClickListener(mAnnexListener);
        // The same span count goes to the decoration and to the grid manager, so the 8dp gutters
        // match the number of columns.
        int spanCount = WorkSheetControlUtils.getGalleryColCountV2(context, 2);
        ItemDecorationAlbumColumns itemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8f), spanCount);
        GridLayoutManager imageLayoutManager = new GridLayoutManager(context, spanCount);
        mRvImageView.setLayoutManager(imageLayoutManager);
        mRvImageView.addItemDecoration(itemDecoration);
        mRvImageView.setAdapter(mImageAdapter);

        mFileAdapter = new WorkflowChildAnnexAdapter(2);
        mFileAdapter.setOnItemClickListener(mAnnexListener);

        LinearLayoutManager fileLayoutManager = new LinearLayoutManager(context);
        mRvFileView.setLayoutManager(fileLayoutManager);
        mRvFileView.setAdapter(mFileAdapter);

        // Sets per-status initial visibilities. For example, status 4 hides both action and value,
        // and status 10 hides the action and shows the tips. mTvValue's visibility chosen here is
        // recomputed from the opinion in every bind, so only the action, time and tips choices
        // carry into the captured defaults.
        switch (flowStatus) {
            case 0:
            case 2:
            case 16:
            case 17:
            case 21:
            case 22:
            case 23:
                mTvValue.setVisibility(View.GONE);
                break;
            case 4:
            case 14:
            case 19:
                mTvAction.setVisibility(View.GONE);
                mTvValue.setVisibility(View.GONE);
                break;
            case 9999:
            case 20:
            case 24:
                mTvValue.setVisibility(View.VISIBLE);
                break;
            case 1002:
            case 1003:
                mTvAction.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 7:
            case 8:
            case 12:
                mTvTime.setVisibility(View.GONE);
                mTvAction.setVisibility(View.GONE);
                mTvValue.setVisibility(View.GONE);
                break;
            case 9:
                mTvValue.setVisibility(View.GONE);
                mTvTimeBehindTips.setVisibility(View.VISIBLE);
                break;
            case 10:
                mTvAction.setVisibility(View.GONE);
                mTvTimeBehindTips.setVisibility(View.VISIBLE);
                break;
            case 13:
            case 15:
                mTvValue.setVisibility(View.VISIBLE);
                mTvAction.setVisibility(View.GONE);
                mTvTimeBehindTips.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // This must run after the switch, so the defaults record the status-adjusted visibilities
        // rather than the layout's.
        mDefaultNameColors = mTvName.getTextColors();
        mDefaultActionColors = mTvAction.getTextColors();
        mDefaultActionVisibility = mTvAction.getVisibility();
        mDefaultTimeVisibility = mTvTime.getVisibility();

        RxViewUtil.clicks(mIvAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Does nothing if nothing is bound yet, if the entity has no account, or if the
                // contact id is empty.
                if (mItemEntity == null || mItemEntity.mWorkItemAccount == null || TextUtils.isEmpty(mItemEntity.mWorkItemAccount.contactId)) {
                    return;
                }
                Bundler.contactDetailActivity(mItemEntity.mWorkItemAccount.contactId)
                        .start(itemView.getContext());
            }
        });
    }

    public void bind(WorkItemEntity itemEntity, int flowStatus, boolean isTrigger) {
        mItemEntity = itemEntity;

        // Node type 5 routes the opinion to mTvChaosongValue instead of mTvValue.
        boolean isChaosong = itemEntity.mNodeType == 5;

        // Example: a type 5 node with an opinion at layout position 1 shows the chaosong text, and
        // the same node at position 2 shows neither opinion view.
        mTvChaosongValue.setVisibility(isChaosong && !TextUtils.isEmpty(itemEntity.mOpinion) && getLayoutPosition() == 1 ? View.VISIBLE : View.GONE);
        mTvChaosongValue.setText(itemEntity.mOpinion);

        // The countersign row appears only at layout position 1, and only when the entity is
        // flagged as countersign.
        mLlCountersign.setVisibility(getLayoutPosition() == 1 && itemEntity.mCountersign ? View.VISIBLE : View.GONE);

        // For node type 4, a countersign type of 3 selects the single-approval title. The sub-text
        // is chosen by type: 1 means all members must pass, 3 gives the single-approval hint, 4
        // inserts the entity's condition into a percentage tip, and anything else means one member
        // must pass. Other node types get the write title and the single-input hint.
        if (itemEntity.mNodeType == 4) {
            String title = itemEntity.mCountersignType == 3 ? mContext.getString(R.string.single_approval) : mContext.getString(R.string.countersign);
            mTvSingTitle.setText(title + ":");
            switch (itemEntity.mCountersignType) {
                case 1:
                    mTvSingType.setText(R.string.need_all_member_pass);
                    break;
                case 3:
                    mTvSingType.setText(R.string.single_approval_hint);
                    break;
                case 4:
                    mTvSingType.setText(ResUtil.getStringRes(R.string.approval_percent_tips, itemEntity.condition));
                    break;
                default:
                    mTvSingType.setText(R.string.need_one_member_pass);
            }
        } else {
            mTvSingTitle.setText(mContext.getText(R.string.write) + ":");
            mTvSingType.setText(R.string.single_input_hint);
        }

        // With no account, a null address is passed, and default_avatar is the placeholder image.
        ImageLoader.displayCircleImage(mContext, itemEntity.mWorkItemAccount != null ? itemEntity.mWorkItemAccount.avatar : null, R.drawable.default_avatar, mIvAvatar);
        //审批备注
        mTvValue.setVisibility(!isChaosong && !TextUtils.isEmpty(itemEntity.mOpinion) ? View.VISIBLE : View.GONE);
        // Text is replaced only when there is an opinion. With no opinion, mTvValue was just
        // hidden, so any older text stays out of sight.
        if (!TextUtils.isEmpty(itemEntity.mOpinion)) {
            mTvValue.setText(itemEntity.mOpinion);
        }
        // The API time is parsed with the pattern yyyy-MM-dd HH:mm:ss before formatting. An empty
        // show time leaves the previous text in place.
        if (!TextUtils.isEmpty(itemEntity.getShowTime())) {
            mTvTime.setText(DateUtil.getFormattedDateStr(itemView.getContext(), DateUtil.getDateFromAPI(itemEntity.getShowTime(), "yyyy-MM-dd HH:mm:ss")));
        }

        //签名
        if (itemEntity.mWorkFlowSignature == null || TextUtils.isEmpty(itemEntity.mWorkFlowSignature.key)) {
            // The signature block shows only when the entity has a signature with a non-empty key.
            // The image itself is loaded from the signature's server field.
            mRlSignature.setVisibility(View.GONE);
        } else {
            mRlSignature.setVisibility(View.VISIBLE);
            ImageLoader.displayImageWithGlide(mContext, itemEntity.mWorkFlowSignature.server, R.drawable.ic_default, mIvSignature);
        }

        // Holds the principal's formatted string wrapped in parentheses, or an empty string when
        // there is no principal. It is appended after the account's name.
        String target = itemEntity.principal != null ? "(" + ResUtil.getStringRes(R.string.workflow_principal_s, itemEntity.principal.fullName) + ")" : "";

        String nameAction = (itemEntity.mWorkItemAccount != null ? itemEntity.mWorkItemAccount.fullName : "") + target;
        // For node type 0, the name becomes the creator-missing text when there is no account, or
        // when the account's contact id equals the user_undefined_id string.
        if (itemEntity.mNodeType == 0 && (itemEntity.mWorkItemAccount == null || itemEntity.mWorkItemAccount.contactId.equals(ResUtil.getStringRes(R.string.user_undefined_id)))) {
            nameAction = ResUtil.getStringRes(R.string.flow_creater_null);
        }
        mTvName.setText(nameAction);
        // Restores the default colour, because statuses 6, 8 and 12 turn the name blue.
        mTvName.setTextColor(mDefaultNameColors);

        //当前节点流转信息
        ConstraintSet set = new ConstraintSet();
        // Rebuilds the default name placement on every bind: to the right of the avatar, below the
        // countersign row, left of ll_action_right, left-biased and packed. Clearing the bottom
        // constraint undoes a centring applied by setNameCenter in an earlier bind.
        set.clone(mConstraintLayout);
        set.clear(R.id.tv_name, ConstraintSet.BOTTOM);
        set.setHorizontalBias(R.id.tv_name, 0);
        set.setHorizontalChainStyle(R.id.tv_name, ConstraintSet.CHAIN_PACKED);
        set.connect(R.id.tv_name, ConstraintSet.LEFT, R.id.iv_avatar, ConstraintSet.RIGHT);
        set.connect(R.id.tv_name, ConstraintSet.TOP, R.id.ll_countersign, ConstraintSet.BOTTOM);
        set.connect(R.id.tv_name, ConstraintSet.RIGHT, R.id.ll_action_right, ConstraintSet.LEFT);
        set.applyTo(mConstraintLayout);

        // Resets the log icon, action colour and action and time visibility before the log block
        // and the status switch decide them again.
        mIvViewLog.setVisibility(View.GONE);
        mTvAction.setTextColor(mDefaultActionColors);
        mTvAction.setVisibility(mDefaultActionVisibility);
        mTvTime.setVisibility(mDefaultTimeVisibility);
        // An entity with log ids gets the gray stage-saved action label, with action and time
        // forced visible. The log icon shows only when getLogIdCount is positive.
        if (itemEntity.logIds != null && itemEntity.logIds.size() > 0) {
            if (itemEntity.getLogIdCount() > 0) {
                mIvViewLog.setVisibility(View.VISIBLE);
            } else {
                mIvViewLog.setVisibility(View.GONE);
            }
            mTvAction.setText(R.string.flow_row_stage_save);
            mTvAction.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
            mTvAction.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
        }

        // Runs after the log block, so a status here can overwrite the stage-saved label. For
        // example, status 0 always sets the pass text in green.
        switch (flowStatus) {
            case 0:
            case 1:
                // Example: a log-id count of 0 and a submit count of 2 give the pass-with-edits
                // text and show the log icon.
                mTvAction.setText(itemEntity.getLogIdCount() > 0 || itemEntity.getSubmitCount() > 0 ? mContext.getString(R.string.row_work_flow_pass_edit_filed) : mContext.getString(R.string.row_work_flow_pass));
                mTvAction.setTextColor(ResUtil.getColorRes(R.color.green_progress));
                mIvViewLog.setVisibility(itemEntity.getLogIdCount() > 0 || itemEntity.getSubmitCount() > 0 ? View.VISIBLE : View.GONE);
                break;
            case 2:
            case 3:
                // Statuses 2, 3, 16–18, 20, 21 and 1001 read mWorkItemLog directly, so the entity
                // must carry one for them.
                if (!TextUtils.isEmpty(itemEntity.mWorkItemLog.mActionTargetName)) {
                    mTvAction.setText(mContext.getString(R.string.approval_back_to, itemEntity.mWorkItemLog.mActionTargetName));
                } else {
                    mTvAction.setText(mContext.getString(R.string.row_work_flow_refuse));
                }

                mTvAction.setTextColor(Color.parseColor("#FF0000"));
                break;
            case 4:
            case 14:
                mTvTime.setText(mContext.getString(R.string.not_viewed));
                break;
            case 5:
                mTvTime.setText(R.string.viewed);
                break;
            case 6:
                // With log ids present, the stage-saved label from above is kept and the waiting
                // prompt is skipped.
                if (itemEntity.logIds != null && itemEntity.logIds.size() > 0) {
                    break;
                }
                mTvName.setText(mContext.getString(R.string.waiting_for_your_approval) + "...");
                // The name colour is restored to its default earlier in each bind() call.
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                setNameCenter(set);
                break;
            case 7:
                mTvValue.setVisibility(View.GONE);
                // Trigger type 1 or 2 shows its label with the app name in parentheses, and -1
                // shows the create-flow text. Any other value leaves the action text as it was.
                if (itemEntity.mTriggerType == 1) {
                    mTvAction.setText(mContext.getString(R.string.workflow_trigger_type_1) + "(" + itemEntity.mAppName + ")");
                } else if (itemEntity.mTriggerType == 2) {
                    mTvAction.setText(mContext.getString(R.string.workflow_trigger_type_2) + "(" + itemEntity.mAppName + ")");
                } else if (itemEntity.mTriggerType == -1) {
                    mTvAction.setText(R.string.create_a_flow);
                }
                setNameCenter(set);
                set.applyTo(mConstraintLayout);
                break;
            case 8:
                if (itemEntity.logIds != null && itemEntity.logIds.size() > 0) {
                    break;
                }
                mTvName.setText(mContext.getString(R.string.waiting_for_your_edit) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                setNameCenter(set);
                break;
            case 9:
                mTvAction.setText(R.string.write);
                mTvAction.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mIvViewLog.setVisibility(itemEntity.getLogIdCount() > 0 || itemEntity.getSubmitCount() > 0 ? View.VISIBLE : View.GONE);
                break;
            case 10:
            case 22:
                // These statuses rely on mTvTimeBehindTips having been made visible by the
                // constructor switch for the status. bind itself never changes that view's
                // visibility.
                mTvTimeBehindTips.setText(mContext.getString(R.string.viewed));
                break;
            case 12:
                mTvName.setText(mContext.getString(R.string.waiting_for_your_view) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                setNameCenter(set);
                break;
            case 13:
            case 15:
                mTvTimeBehindTips.setText(mContext.getString(R.string.view));
                break;
            case 16:
            case 20:
                mTvAction.setText(mContext.getString(R.string.review) + itemEntity.mWorkItemLog.mActionTargetName);
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 17:
            case 18:
                // Replaces the countersign sub-text chosen earlier: type 1 means all members, and
                // anything else means one member. A log action of 16 gives the add-before-signing
                // text in gray. Any other action gives the applying-and-signing text in green.
                mTvSingType.setText(mContext.getString(itemEntity.mCountersignType == 1 ? R.string.need_all_member_pass : R.string.need_one_member_pass));
                mTvAction.setText(mContext.getString(itemEntity.mWorkItemLog.mAction == 16
                        ? R.string.add_before_signing : R.string.by_applying_and_signing) + itemEntity.mWorkItemLog.mActionTargetName);
                mTvAction.setTextColor(itemEntity.mWorkItemLog.mAction == 16 ? Color.parseColor("#757575") : ResUtil.getColorRes(R.color.green_progress));
                break;
            case 19:
                mTvTime.setText(mContext.getString(R.string.no_approval_required));
                break;
            case 21:
                // Builds the action text as the transfer label, the target name, then the write
                // label, in that order.
                mTvAction.setText(mContext.getString(R.string.transfer) + itemEntity.mWorkItemLog.mActionTargetName + mContext.getString(R.string.write));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 23:
                mTvAction.setText(R.string.replay_approval_after_revoke);
                mTvAction.setTextColor(Color.parseColor("#FB9341"));
                break;
            case 24:
                mTvAction.setText(R.string.replay_approval_after_revoke);
                mTvAction.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                break;
            case 1001:
                // A missing target name becomes an empty string, so only the add-approver label is
                // shown.
                String addedName = !TextUtils.isEmpty(itemEntity.mWorkItemLog.mActionTargetName) ? itemEntity.mWorkItemLog.mActionTargetName : "";
                mTvAction.setText(mContext.getString(R.string.add_approval_user) + addedName);
                break;
            case 1002:
            case 1003:
                mTvAction.setText(R.string.approval_user_be_removed);
                setNameCenter(set);
                break;
            case 9999:
                mTvAction.setText(R.string.revoke);
                mTvAction.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                break;
            default:
                break;
        }

        // Refreshed on every bind, whatever the status, so a recycled row never shows the previous
        // item's attachments.
        mImageAdapter.setData(itemEntity.mImageAnnexs);
        mFileAdapter.setData(itemEntity.mFileAnnexs);
    }

    /**
     * Clones the layout's current constraints into the given set, discarding whatever it held. It
     * then pins tv_name's top and bottom to the avatar's, which centres the name vertically beside
     * it, and applies the result at once.
     */
    private void setNameCenter(ConstraintSet set) {
        set.clone(mConstraintLayout);
        set.connect(R.id.tv_name, ConstraintSet.BOTTOM, R.id.iv_avatar, ConstraintSet.BOTTOM);
        set.connect(R.id.tv_name, ConstraintSet.RIGHT, R.id.ll_action_right, ConstraintSet.LEFT);
        set.connect(R.id.tv_name, ConstraintSet.LEFT, R.id.iv_avatar, ConstraintSet.RIGHT);
        set.connect(R.id.tv_name, ConstraintSet.TOP, R.id.iv_avatar, ConstraintSet.TOP);
        set.setHorizontalBias(R.id.tv_name, 0);
        set.setHorizontalChainStyle(R.id.tv_name, ConstraintSet.CHAIN_PACKED);
        set.applyTo(mConstraintLayout);
    }
}
