/*
 * Binds the holder's @BindView fields to views in the inflated row and clears them again. bind
 * looks up each id in the source view, casts it to the field's type and assigns it. The returned
 * InnerUnbinder keeps the target so that a single unbind call can set every one of those fields
 * back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

/**
 * T is bounded by the holder type so that the generated code can write the package-private view
 * fields directly.
 */
public class WorkSheetCustomFilterItemsViewHolder$$ViewBinder<T extends WorkSheetCustomFilterItemsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, the exception
    // stops bind before any unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each findRequiredView call carries a field description that ButterKnife uses in its error
    // message when the id is absent from the source view, and castView then checks the view
    // against the declared type.
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvFilterRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_rule, "field 'mTvFilterRule'"), R.id.tv_filter_rule, "field 'mTvFilterRule'");
    target.mIvDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
    target.mRecyclerViewTextFlow = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'"), R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
    target.mRlTextFlowLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_text_flow_layout, "field 'mRlTextFlowLayout'"), R.id.rl_text_flow_layout, "field 'mRlTextFlowLayout'");
    target.mTvNumberValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number_value, "field 'mTvNumberValue'"), R.id.tv_number_value, "field 'mTvNumberValue'");
    target.mLlNumberLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_number_layout, "field 'mLlNumberLayout'"), R.id.ll_number_layout, "field 'mLlNumberLayout'");
    target.mTvOneLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_line, "field 'mTvOneLine'"), R.id.tv_one_line, "field 'mTvOneLine'");
    target.mTvBeforeAfterType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_before_after_type, "field 'mTvBeforeAfterType'"), R.id.tv_before_after_type, "field 'mTvBeforeAfterType'");
    target.mTvBeforeAfterValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_before_after_value, "field 'mTvBeforeAfterValue'"), R.id.tv_before_after_value, "field 'mTvBeforeAfterValue'");
    target.mLlBefroeAfterLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_befroe_after_layout, "field 'mLlBefroeAfterLayout'"), R.id.ll_befroe_after_layout, "field 'mLlBefroeAfterLayout'");
    target.mLlDateLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_date_layout, "field 'mLlDateLayout'"), R.id.ll_date_layout, "field 'mLlDateLayout'");
    target.mLlOneLine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_one_line, "field 'mLlOneLine'"), R.id.ll_one_line, "field 'mLlOneLine'");
    target.mLlFilterRule = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_filter_rule, "field 'mLlFilterRule'"), R.id.ll_filter_rule, "field 'mLlFilterRule'");
    target.mLlBeforeAfterType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_before_after_type, "field 'mLlBeforeAfterType'"), R.id.ll_before_after_type, "field 'mLlBeforeAfterType'");
    target.mLlBeforeAfterValue = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_before_after_value, "field 'mLlBeforeAfterValue'"), R.id.ll_before_after_value, "field 'mLlBeforeAfterValue'");
    target.mSbIncludeToday = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_include_today, "field 'mSbIncludeToday'"), R.id.sb_include_today, "field 'mSbIncludeToday'");
    target.mRlIncludeToday = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_include_today, "field 'mRlIncludeToday'"), R.id.rl_include_today, "field 'mRlIncludeToday'");
    target.mTvTimezone1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_timezone1, "field 'mTvTimezone1'"), R.id.tv_timezone1, "field 'mTvTimezone1'");
    target.mTvTimezone2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_timezone2, "field 'mTvTimezone2'"), R.id.tv_timezone2, "field 'mTvTimezone2'");
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so that a subclass binder can supply its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the one target it clears and drops that reference after the first unbind.
   */
  protected static class InnerUnbinder<T extends WorkSheetCustomFilterItemsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so bindings can be cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled lets the holder be released even while
      // this unbinder is still held.
      target = null;
    }

    /**
     * Sets every bound view field to null, in the same set that bind assigned, so the holder no
     * longer keeps the row's views alive.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvFilterRule = null;
      target.mIvDelete = null;
      target.mRecyclerViewTextFlow = null;
      target.mRlTextFlowLayout = null;
      target.mTvNumberValue = null;
      target.mLlNumberLayout = null;
      target.mTvOneLine = null;
      target.mTvBeforeAfterType = null;
      target.mTvBeforeAfterValue = null;
      target.mLlBefroeAfterLayout = null;
      target.mLlDateLayout = null;
      target.mLlOneLine = null;
      target.mLlFilterRule = null;
      target.mLlBeforeAfterType = null;
      target.mLlBeforeAfterValue = null;
      target.mSbIncludeToday = null;
      target.mRlIncludeToday = null;
      target.mTvTimezone1 = null;
      target.mTvTimezone2 = null;
    }
  }
}
