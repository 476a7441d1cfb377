/*
 * Wires an OpinionBottomDialog to its layout with ButterKnife. bind looks up each view id in
 * source, casts it to the type of the matching dialog field, and assigns it. It attaches one
 * debounced click handler to the divider view, then returns an unbinder. The unbinder nulls every
 * field and detaches that handler. bind must run once the dialog's views exist, and unbind may run
 * only once, because a second call throws.
 */
package com.lorbedor.presentation.ui.workflow.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type parameter lets the same binder serve subclasses of OpinionBottomDialog, since every
 * field is reached through T.
 */
public class OpinionBottomDialog$$ViewBinder<T extends OpinionBottomDialog> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws if the id is absent from source. So a
   * layout that lacks any of these ids fails here, with the quoted description in the message,
   * instead of leaving a null field for later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first because it must hold the divider view that gets the click
    // listener below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView checks the found view against the requested type, so an id whose layout view is of
    // another class fails here with the same description string.
    target.mEtContent = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_feedback, "field 'mEtContent'"), R.id.et_feedback, "field 'mEtContent'");
    target.mTvCancel = finder.<DrawableBoundsTextView>castView(finder.<View>findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'"), R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvSubmit = finder.<DrawableBoundsTextView>castView(finder.<View>findRequiredView(source, R.id.tv_opinion_submit, "field 'mTvSubmit'"), R.id.tv_opinion_submit, "field 'mTvSubmit'");
    target.mLlApprovalBackTo = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_approval_back_to, "field 'mLlApprovalBackTo'"), R.id.ll_approval_back_to, "field 'mLlApprovalBackTo'");
    target.mTvBackName = finder.<DrawableBoundsTextView>castView(finder.<View>findRequiredView(source, R.id.tv_approve_back_name, "field 'mTvBackName'"), R.id.tv_approve_back_name, "field 'mTvBackName'");
    target.mTvAddSignature = finder.<DrawableBoundsTextView>castView(finder.<View>findRequiredView(source, R.id.tv_add_siganature_icon, "field 'mTvAddSignature'"), R.id.tv_add_siganature_icon, "field 'mTvAddSignature'");
    target.mIvSignature = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_addsignatur_grey_icon, "field 'mIvSignature'"), R.id.iv_addsignatur_grey_icon, "field 'mIvSignature'");
    // The cast type follows the field's declared type, not the id's prefix: tv_changer_icon is
    // bound as an ImageView.
    target.mIvDeleteSignature = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.tv_changer_icon, "field 'mIvDeleteSignature'"), R.id.tv_changer_icon, "field 'mIvDeleteSignature'");
    target.mRlSignature = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.rl_opinion_signature, "field 'mRlSignature'"), R.id.rl_opinion_signature, "field 'mRlSignature'");
    target.mLlSignature = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_approval_sign, "field 'mLlSignature'"), R.id.ll_approval_sign, "field 'mLlSignature'");
    // A Guideline is a ConstraintLayout helper. It is bound like any view, so the dialog can move
    // it in code.
    target.mGuideline = finder.<Guideline>castView(finder.<View>findRequiredView(source, R.id.guideline, "field 'mGuideline'"), R.id.guideline, "field 'mGuideline'");
    target.mClRoot = finder.<ConstraintLayout>castView(finder.<View>findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
    target.mTvUploadingText = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'"), R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvDescMust = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_opinion_desc_must, "field 'mTvDescMust'"), R.id.tv_opinion_desc_must, "field 'mTvDescMust'");
    target.mTvOption = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_opinion_option, "field 'mTvOption'"), R.id.tv_opinion_option, "field 'mTvOption'");
    target.mTvSignatureMust = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_sgin_right_red_point, "field 'mTvSignatureMust'"), R.id.tv_sgin_right_red_point, "field 'mTvSignatureMust'");
    target.mTvPwdRequired = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_inputpwd_required, "field 'mTvPwdRequired'"), R.id.tv_inputpwd_required, "field 'mTvPwdRequired'");
    target.mPwdName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_inputpwd_right, "field 'mPwdName'"), R.id.tv_inputpwd_right, "field 'mPwdName'");
    target.mEtPwd = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_inputpwd, "field 'mEtPwd'"), R.id.et_inputpwd, "field 'mEtPwd'");
    target.mIvClear = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_clear_btn, "field 'mIvClear'"), R.id.iv_clear_btn, "field 'mIvClear'");
    target.mLayoutEditContent = finder.<ConstraintLayout>castView(finder.<View>findRequiredView(source, R.id.layout_edit_contents, "field 'mLayoutEditContent'"), R.id.layout_edit_contents, "field 'mLayoutEditContent'");
    target.mLayoutPwd = finder.<ConstraintLayout>castView(finder.<View>findRequiredView(source, R.id.layout_pwd, "field 'mLayoutPwd'"), R.id.layout_pwd, "field 'mLayoutPwd'");
    target.mTvBatchDesc = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_batch_desc, "field 'mTvBatchDesc'"), R.id.tv_batch_desc, "field 'mTvBatchDesc'");
    target.mTvAddOrTransActionName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_plus_action_name, "field 'mTvAddOrTransActionName'"), R.id.tv_plus_action_name, "field 'mTvAddOrTransActionName'");
    // The avatar comes from the makeramen RoundedImageView library, so the layout must declare
    // that class at this id.
    target.mIvTransUser = finder.<RoundedImageView>castView(finder.<View>findRequiredView(source, R.id.iv_user_avatar, "field 'mIvTransUser'"), R.id.iv_user_avatar, "field 'mIvTransUser'");
    target.mTvTransName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_plus_name, "field 'mTvTransName'"), R.id.tv_plus_name, "field 'mTvTransName'");
    target.mIvHasDelegation = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_has_delegate, "field 'mIvHasDelegation'"), R.id.iv_has_delegate, "field 'mIvHasDelegation'");
    target.mLayoutTransContainer = finder.<ConstraintLayout>castView(finder.<View>findRequiredView(source, R.id.ll_add_or_trans_user, "field 'mLayoutTransContainer'"), R.id.ll_add_or_trans_user, "field 'mLayoutTransContainer'");
    target.mIvAddUser = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_plus, "field 'mIvAddUser'"), R.id.iv_plus, "field 'mIvAddUser'");
    target.mLayoutAddOrTransTop = finder.<ConstraintLayout>castView(finder.<View>findRequiredView(source, R.id.layout_add_or_transfer_top, "field 'mLayoutAddOrTransTop'"), R.id.layout_add_or_transfer_top, "field 'mLayoutAddOrTransTop'");
    target.mRecyclerViewTransUsers = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.recyclerview_trans_users, "field 'mRecyclerViewTransUsers'"), R.id.recyclerview_trans_users, "field 'mRecyclerViewTransUsers'");
    target.mLayoutAddOrTransContainer = finder.<ConstraintLayout>castView(finder.<View>findRequiredView(source, R.id.layout_add_or_transfer_user, "field 'mLayoutAddOrTransContainer'"), R.id.layout_add_or_transfer_user, "field 'mLayoutAddOrTransContainer'");
    target.mTopContainer = finder.<ConstraintLayout>castView(finder.<View>findRequiredView(source, R.id.cl_top_container, "field 'mTopContainer'"), R.id.cl_top_container, "field 'mTopContainer'");
    target.mTvUseTemplate = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_use_template, "field 'mTvUseTemplate'"), R.id.tv_use_template, "field 'mTvUseTemplate'");
    target.mTvContentHover = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_feedback_hovel, "field 'mTvContentHover'"), R.id.tv_feedback_hovel, "field 'mTvContentHover'");
    target.mLlSignatureContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_approval_sign_container, "field 'mLlSignatureContainer'"), R.id.ll_approval_sign_container, "field 'mLlSignatureContainer'");
    target.mRlAnxx = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.rl_anxx, "field 'mRlAnxx'"), R.id.rl_anxx, "field 'mRlAnxx'");
    target.mAnxxRecycleview = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.rv_anxx_image, "field 'mAnxxRecycleview'"), R.id.rv_anxx_image, "field 'mAnxxRecycleview'");
    target.mClFeedBackContainer = finder.<ConstraintLayout>castView(finder.<View>findRequiredView(source, R.id.cl_feedback_container, "field 'mClFeedBackContainer'"), R.id.cl_feedback_container, "field 'mClFeedBackContainer'");
    // The divider is kept only on the unbinder, not on the dialog, because the dialog needs just
    // the click while the unbinder must reach the view later to remove the listener. The
    // description names the method so a missing id reports which handler failed.
    unbinder.vDivider = finder.<View>findRequiredView(source, R.id.v_divider, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // the re-enable it posts, so a fast double tap calls onClick once.
    unbinder.vDivider.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The dialog's onClick takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    // The caller must keep this unbinder and call unbind when the dialog's views are torn down.
    // Otherwise the fields keep pointing at dead views.
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own InnerUnbinder that extends
   * unbind(T) with more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound dialog and the one view with a listener, which is everything unbind needs to
   * undo bind.
   */
  protected static class InnerUnbinder<T extends OpinionBottomDialog> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks this unbinder as used up.
     */
    private T target;

    /**
     * Package-private so bind can assign it directly; it stays null only if bind failed before the
     * click wiring.
     */
    View vDivider;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed; subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second unbind, or one after the target was cleared, throws instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the target reference is dropped, since unbind(T) needs the
      // target to reach them.
      unbind(target);
      this.target = null;
    }

    /**
     * Setting every bound field to null leaves the dialog with no view references once its layout
     * is gone, so those views can be garbage collected. Code that touches these fields after
     * unbind gets a NullPointerException.
     */
    protected void unbind(T target) {
      target.mEtContent = null;
      target.mTvCancel = null;
      target.mTvSubmit = null;
      target.mLlApprovalBackTo = null;
      target.mTvBackName = null;
      target.mTvAddSignature = null;
      target.mIvSignature = null;
      target.mIvDeleteSignature = null;
      target.mRlSignature = null;
      target.mLlSignature = null;
      target.mGuideline = null;
      target.mClRoot = null;
      target.mTvUploadingText = null;
      target.mTvDescMust = null;
      target.mTvOption = null;
      target.mTvSignatureMust = null;
      target.mTvPwdRequired = null;
      target.mPwdName = null;
      target.mEtPwd = null;
      target.mIvClear = null;
      target.mLayoutEditContent = null;
      target.mLayoutPwd = null;
      target.mTvBatchDesc = null;
      target.mTvAddOrTransActionName = null;
      target.mIvTransUser = null;
      target.mTvTransName = null;
      target.mIvHasDelegation = null;
      target.mLayoutTransContainer = null;
      target.mIvAddUser = null;
      target.mLayoutAddOrTransTop = null;
      target.mRecyclerViewTransUsers = null;
      target.mLayoutAddOrTransContainer = null;
      target.mTopContainer = null;
      target.mTvUseTemplate = null;
      target.mTvContentHover = null;
      target.mLlSignatureContainer = null;
      target.mRlAnxx = null;
      target.mAnxxRecycleview = null;
      target.mClFeedBackContainer = null;

      // Detaching the listener breaks the link from the view to the anonymous listener, which
      // captures target.
      vDivider.setOnClickListener(null);
    }
  }
}
