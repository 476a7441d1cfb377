/*
 * Connects DateTimeSoltV2ViewHolder's seven view fields to views found by id in the source. Each
 * field is looked up with findRequiredView and cast with castView to TextView or LinearLayout. The
 * returned unbinder holds the target and clears the same fields when unbind() is called.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DateTimeSoltV2ViewHolder$$ViewBinder<T extends DateTimeSoltV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that a subclass overriding createUnbinder can
    // supply its own unbinding logic.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Because the lookup is required, a missing id fails here with the field name in the message
    // instead of leaving a null field for the holder to use later.
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
    target.mLlStartTime = (LinearLayout) finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'");
    target.mLlEndTime = (LinearLayout) finder.castView(view, R.id.ll_end_time, "field 'mLlEndTime'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = (TextView) finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the holder only until unbind() runs.
   */
  protected static class InnerUnbinder<T extends DateTimeSoltV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind() may be called only once; target is set to null after clearing, so a second call
      // fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields assigned in bind(), so adding a view to one method means adding it
     * to the other.
     */
    protected void unbind(T target) {
      target.mTvStartDate = null;
      target.mTvStartTime = null;
      target.mLlStartTime = null;
      target.mTvEndDate = null;
      target.mTvEndTime = null;
      target.mLlEndTime = null;
      target.mTvDuration = null;
    }
  }
}
