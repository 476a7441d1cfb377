/*
 * Connects the scan screen's layout to QRCodeScannerActivity by finding 24 views by id and storing
 * each in the matching package-private field. It also returns an Unbinder that sets those same
 * fields back to null. Binding has to happen before the activity touches any of these views, and
 * no view may be used after unbinding.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Each findRequiredView call takes a description string that names the field in the error raised
 * when the id is missing from the layout.
 */
public class QRCodeScannerActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first through the overridable createUnbinder, and the same object is
    // returned after every field is set.
    QRCodeScannerActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_handle_input, "field 'mTvHandleInput'");
    target.mTvHandleInput = finder.castView(view, R.id.tv_handle_input, "field 'mTvHandleInput'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, R.id.tv_title2, "field 'mTvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_balanceTime, "field 'mTvBalanceTime'");
    target.mTvBalanceTime = finder.castView(view, R.id.tv_balanceTime, "field 'mTvBalanceTime'");
    view = finder.findRequiredView(source, R.id.iv_select_image, "field 'mIvSelectImage'");
    target.mIvSelectImage = finder.castView(view, R.id.iv_select_image, "field 'mIvSelectImage'");
    view = finder.findRequiredView(source, R.id.iv_lightOn, "field 'mIvLightOn'");
    target.mIvLightOn = finder.castView(view, R.id.iv_lightOn, "field 'mIvLightOn'");
    view = finder.findRequiredView(source, R.id.ll_right_top_action, "field 'mLlRightTopAction'");
    target.mLlRightTopAction = finder.castView(view, R.id.ll_right_top_action, "field 'mLlRightTopAction'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'mRlTime'");
    target.mRlTime = finder.castView(view, R.id.rl_time, "field 'mRlTime'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_desc2, "field 'mTvDesc2'");
    target.mTvDesc2 = finder.castView(view, R.id.tv_desc2, "field 'mTvDesc2'");
    view = finder.findRequiredView(source, R.id.ll_top_bar, "field 'mLlTopBar'");
    target.mLlTopBar = finder.castView(view, R.id.ll_top_bar, "field 'mLlTopBar'");
    view = finder.findRequiredView(source, R.id.et_scan, "field 'mEtScan'");
    // This field receives the hardware scanner's keystrokes in scanner mode.
    target.mEtScan = finder.castView(view, R.id.et_scan, "field 'mEtScan'");
    view = finder.findRequiredView(source, R.id.iv_settings, "field 'mIvSettings'");
    target.mIvSettings = finder.castView(view, R.id.iv_settings, "field 'mIvSettings'");
    view = finder.findRequiredView(source, R.id.tv_user_camera, "field 'mTvUserCamera'");
    target.mTvUserCamera = finder.castView(view, R.id.tv_user_camera, "field 'mTvUserCamera'");
    view = finder.findRequiredView(source, R.id.tv_other_tips, "field 'mTvOtherTips'");
    target.mTvOtherTips = finder.castView(view, R.id.tv_other_tips, "field 'mTvOtherTips'");
    view = finder.findRequiredView(source, R.id.tv_restart, "field 'mTvRestart'");
    target.mTvRestart = finder.castView(view, R.id.tv_restart, "field 'mTvRestart'");
    view = finder.findRequiredView(source, R.id.rl_restart, "field 'mRlRestart'");
    target.mRlRestart = finder.castView(view, R.id.rl_restart, "field 'mRlRestart'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'mRlConfirm'");
    target.mRlConfirm = finder.castView(view, R.id.rl_confirm, "field 'mRlConfirm'");
    view = finder.findRequiredView(source, R.id.tv_skip_v2, "field 'mTvSkipV2'");
    target.mTvSkipV2 = finder.castView(view, R.id.tv_skip_v2, "field 'mTvSkipV2'");
    view = finder.findRequiredView(source, R.id.rl_skip, "field 'mRlSkip'");
    target.mRlSkip = finder.castView(view, R.id.rl_skip, "field 'mRlSkip'");
    view = finder.findRequiredView(source, R.id.layout_bottom_action, "field 'mLayoutBottomAction'");
    target.mLayoutBottomAction = finder.castView(view, R.id.layout_bottom_action, "field 'mLayoutBottomAction'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /** Simplest unbinder, for view finding and setting directly into target */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity> implements Unbinder {
    /**
     * Cleared after the first unbind, which turns any second call into an error.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets each bound field back to null, in the same order it was bound; any later view access in
     * the activity would then meet null.
     */
    protected void unbind(T target) {
      target.mTvHandleInput = null;
      target.mFlContainer = null;
      target.mIvClose = null;
      target.mTvTitle = null;
      target.mTvTitle2 = null;
      target.mTvBalanceTime = null;
      target.mIvSelectImage = null;
      target.mIvLightOn = null;
      target.mLlRightTopAction = null;
      target.mRlTime = null;
      target.mTvDesc = null;
      target.mTvDesc2 = null;
      target.mLlTopBar = null;
      target.mEtScan = null;
      target.mIvSettings = null;
      target.mTvUserCamera = null;
      target.mTvOtherTips = null;
      target.mTvRestart = null;
      target.mRlRestart = null;
      target.mTvConfirm = null;
      target.mRlConfirm = null;
      target.mTvSkipV2 = null;
      target.mRlSkip = null;
      target.mLayoutBottomAction = null;
    }
  }
}
