/*
 * Binds the views of InputWorkSheetDateValueFragment and later releases them. bind looks up each
 * required view by id in source and casts it into the matching fragment field. It then returns an
 * InnerUnbinder that holds the fragment. Calling unbind on that object nulls the same fields and
 * drops its reference, so the fragment can call it once when its view is destroyed.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class InputWorkSheetDateValueFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and captures the target; createUnbinder is the
    // hook a subclass can override to return its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a view by id in source, then casts it to the field's declared type; the
    // quoted field name only describes the failure when the view is absent or of another type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = (TextView) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.et_days, "field 'mEtDays'");
    target.mEtDays = (EditText) finder.castView(view, R.id.et_days, "field 'mEtDays'");
    view = finder.findRequiredView(source, R.id.ll_days, "field 'mLlDays'");
    target.mLlDays = (LinearLayout) finder.castView(view, R.id.ll_days, "field 'mLlDays'");
    view = finder.findRequiredView(source, R.id.tv_custom_date, "field 'mTvCustomDate'");
    target.mTvCustomDate = (TextView) finder.castView(view, R.id.tv_custom_date, "field 'mTvCustomDate'");
    view = finder.findRequiredView(source, R.id.ll_custom_date, "field 'mLlCustomDate'");
    target.mLlCustomDate = (LinearLayout) finder.castView(view, R.id.ll_custom_date, "field 'mLlCustomDate'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_between_layout, "field 'mLlBetweenLayout'");
    target.mLlBetweenLayout = (LinearLayout) finder.castView(view, R.id.ll_between_layout, "field 'mLlBetweenLayout'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
    // ll_start_time and ll_end_time are cast to RelativeLayout, unlike the other ll_ ids, so the
    // layout must declare those two as RelativeLayout.
    target.mLlStartTime = (RelativeLayout) finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'");
    target.mLlEndTime = (RelativeLayout) finder.castView(view, R.id.ll_end_time, "field 'mLlEndTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a repeated unbind throws instead of
      // silently nulling fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the fragment keeps no views after unbinding; a
     * field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mBtnConfirm = null;
      target.mEtDays = null;
      target.mLlDays = null;
      target.mTvCustomDate = null;
      target.mLlCustomDate = null;
      target.mTvStartTime = null;
      target.mTvEndTime = null;
      target.mLlBetweenLayout = null;
      target.mLlRoot = null;
      target.mLlStartTime = null;
      target.mLlEndTime = null;
    }
  }
}
