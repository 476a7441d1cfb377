/*
 * Copies each view of a worksheet control row from a layout into the matching package-private
 * fields of a WorkSheetRecordNormalControlV2ViewHolder, and clears them again. bind looks up each
 * view by resource id in source through the Finder, casts it to the field's type and assigns it.
 * It then returns an InnerUnbinder that keeps the target until unbind nulls those same fields. The
 * two lists must name the same fields, so a view added to one needs the matching line in the
 * other.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;

/**
 * Generic over T so that subclasses of the view holder can reuse the same field wiring.
 */
public class WorkSheetRecordNormalControlV2ViewHolder$$ViewBinder<T extends WorkSheetRecordNormalControlV2ViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id that is missing from the inflated layout throws
   * instead of leaving a null field. castView throws if the view found there is not of the field's
   * type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvCountryCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode'"), R.id.tv_country_code, "field 'mTvCountryCode'");
    target.mLlCountryCode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_country_code, "field 'mLlCountryCode'"), R.id.ll_country_code, "field 'mLlCountryCode'");
    target.mTvNegativeNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'"), R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    target.mTvPrefix = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_prefix, "field 'mTvPrefix'"), R.id.tv_prefix, "field 'mTvPrefix'");
    target.mRlLeft = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'"), R.id.rl_left, "field 'mRlLeft'");
    target.mEtControlValue = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'"), R.id.et_control_value, "field 'mEtControlValue'");
    target.mTvLookMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'"), R.id.tv_look_more, "field 'mTvLookMore'");
    target.mIvQrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvRightArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'"), R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvEmailOrPhone = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'"), R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'");
    target.mTvSuffix = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_suffix, "field 'mTvSuffix'"), R.id.tv_suffix, "field 'mTvSuffix'");
    target.mIvSummaryRefresh = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_summary_refresh, "field 'mIvSummaryRefresh'"), R.id.iv_summary_refresh, "field 'mIvSummaryRefresh'");
    target.mRlRight = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'"), R.id.rl_right, "field 'mRlRight'");
    target.mLinearLayout2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLayout2, "field 'mLinearLayout2'"), R.id.linearLayout2, "field 'mLinearLayout2'");
    target.mNumberSeekBar = (NumberTickSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.number_seek_bar, "field 'mNumberSeekBar'"), R.id.number_seek_bar, "field 'mNumberSeekBar'");
    target.mTvNumberValue = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_number_value, "field 'mTvNumberValue'"), R.id.tv_number_value, "field 'mTvNumberValue'");
    target.mLlNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_number, "field 'mLlNumber'"), R.id.ll_number, "field 'mLlNumber'");
    target.mLinearLayout3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLayout3, "field 'mLinearLayout3'"), R.id.linearLayout3, "field 'mLinearLayout3'");
    // The divider field is declared as a plain View, so the found view is assigned without a
    // castView step.
    target.mEtNumberProgressDivider = (View) finder.findRequiredView(source, R.id.et_number_progress_divider, "field 'mEtNumberProgressDivider'");
    target.mIvMask = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_mask, "field 'mIvMask'"), R.id.iv_mask, "field 'mIvMask'");
    target.mNumIntervalDown = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.num_interval_down, "field 'mNumIntervalDown'"), R.id.num_interval_down, "field 'mNumIntervalDown'");
    target.mNumIntervalUp = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.num_interval_up, "field 'mNumIntervalUp'"), R.id.num_interval_up, "field 'mNumIntervalUp'");
    target.mLayoutNumInterval = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_num_interval, "field 'mLayoutNumInterval'"), R.id.layout_num_interval, "field 'mLayoutNumInterval'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so that a subclass can return its own unbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the one target whose fields were set. A null target marks the bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends WorkSheetRecordNormalControlV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException because the first call set target to null. Final,
     * so subclasses can only change what unbind(T) clears, not this guard.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every view field assigned in bind, in the same order, so that the holder drops its
     * references to the layout.
     */
    protected void unbind(T target) {
      target.mTvCountryCode = null;
      target.mLlCountryCode = null;
      target.mTvNegativeNumber = null;
      target.mTvPrefix = null;
      target.mRlLeft = null;
      target.mEtControlValue = null;
      target.mTvLookMore = null;
      target.mIvQrCode = null;
      target.mIvRightArrow = null;
      target.mIvEmailOrPhone = null;
      target.mTvSuffix = null;
      target.mIvSummaryRefresh = null;
      target.mRlRight = null;
      target.mLinearLayout2 = null;
      target.mNumberSeekBar = null;
      target.mTvNumberValue = null;
      target.mLlNumber = null;
      target.mLinearLayout3 = null;
      target.mEtNumberProgressDivider = null;
      target.mIvMask = null;
      target.mNumIntervalDown = null;
      target.mNumIntervalUp = null;
      target.mLayoutNumInterval = null;
    }
  }
}
