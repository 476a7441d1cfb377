/*
 * Binds six view fields of WorkSheetViewDataSetActivity to views looked up by resource id, and
 * clears them again on unbind. bind fetches each id through the Finder as a required view, casts
 * it to the field's declared type, and returns an InnerUnbinder that holds the target. That
 * unbinder nulls the same six fields, so the activity must not use them after unbinding unless it
 * is bound again.
 */
package com.lorbedor.presentation.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetViewDataSetActivity$$ViewBinder<T extends WorkSheetViewDataSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, but Butter Knife's findRequiredView throws when an id is
    // absent, so a missing view ends binding before this object is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_filter_value, "field 'mTvFilterValue'");
    target.mTvFilterValue = (TextView) finder.castView(view, R.id.tv_filter_value, "field 'mTvFilterValue'");
    view = finder.findRequiredView(source, R.id.ll_select_filter, "field 'mLlSelectFilter'");
    target.mLlSelectFilter = (LinearLayout) finder.castView(view, R.id.ll_select_filter, "field 'mLlSelectFilter'");
    view = finder.findRequiredView(source, R.id.tv_show_hide_value, "field 'mTvShowHideValue'");
    target.mTvShowHideValue = (TextView) finder.castView(view, R.id.tv_show_hide_value, "field 'mTvShowHideValue'");
    view = finder.findRequiredView(source, R.id.ll_select_showhide, "field 'mLlSelectShowhide'");
    target.mLlSelectShowhide = (LinearLayout) finder.castView(view, R.id.ll_select_showhide, "field 'mLlSelectShowhide'");
    view = finder.findRequiredView(source, R.id.recycler_view_sort, "field 'mRecyclerViewSort'");
    target.mRecyclerViewSort = (RecyclerView) finder.castView(view, R.id.recycler_view_sort, "field 'mRecyclerViewSort'");
    view = finder.findRequiredView(source, R.id.ll_add_sort, "field 'mLlAddSort'");
    target.mLlAddSort = (LinearLayout) finder.castView(view, R.id.ll_add_sort, "field 'mLlAddSort'");
    return unbinder;
  }

  /**
   * Subclass hook: an overriding binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.WorkSheetViewDataSetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so the unbinder stops referencing the activity.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvFilterValue = null;
      target.mLlSelectFilter = null;
      target.mTvShowHideValue = null;
      target.mLlSelectShowhide = null;
      target.mRecyclerViewSort = null;
      target.mLlAddSort = null;
    }
  }
}
