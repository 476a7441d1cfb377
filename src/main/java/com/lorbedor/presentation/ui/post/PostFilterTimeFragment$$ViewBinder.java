/*
 * Binds the time-filter fragment's seven view fields to views found by resource id in a source,
 * and returns an unbinder that later nulls those same fields. bind looks up each view with
 * findRequiredView and then casts it with castView. Both calls carry a text naming the target
 * field, which appears in any lookup or cast error. The unbinder keeps the target only until its
 * first unbind call.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostFilterTimeFragment$$ViewBinder<T extends PostFilterTimeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so a subclass's createUnbinder choice holds even
    // though the fields are assigned afterwards.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout that lacks one of these ids fails here instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.fl_header, "field 'mFlHeader'");
    target.mFlHeader = (FrameLayout) finder.castView(view, R.id.fl_header, "field 'mFlHeader'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
    view = finder.findRequiredView(source, R.id.fl_start_date, "field 'mFlStartDate'");
    target.mFlStartDate = (FrameLayout) finder.castView(view, R.id.fl_start_date, "field 'mFlStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.fl_end_date, "field 'mFlEndDate'");
    target.mFlEndDate = (FrameLayout) finder.castView(view, R.id.fl_end_date, "field 'mFlEndDate'");
    view = finder.findRequiredView(source, R.id.tv_clear_date, "field 'mTvClearDate'");
    target.mTvClearDate = (TextView) finder.castView(view, R.id.tv_clear_date, "field 'mTvClearDate'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    return unbinder;
  }

  /**
   * Hook for subclasses: they can return their own InnerUnbinder subclass, which can override
   * unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostFilterTimeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing a
      // fragment twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields bind assigns; a field added to bind but not here would keep
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.mFlHeader = null;
      target.mTvStartDate = null;
      target.mFlStartDate = null;
      target.mTvEndDate = null;
      target.mFlEndDate = null;
      target.mTvClearDate = null;
      target.mIvBack = null;
    }
  }
}
