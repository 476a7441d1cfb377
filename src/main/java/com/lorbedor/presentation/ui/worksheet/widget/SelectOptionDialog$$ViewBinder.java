/*
 * Fills SelectOptionDialog's four view fields from its custom view and clears them again. bind
 * finds each required view by id, casts it to the field's type and assigns it, then returns an
 * unbinder that holds the dialog. Unbinding nulls all four fields and drops the dialog, so a
 * second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectOptionDialog$$ViewBinder<T extends SelectOptionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The views are looked up as required, so each of these ids has to be present in the view
    // passed as source.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_range_hint, "field 'mTvRangeHint'");
    target.mTvRangeHint = finder.castView(view, R.id.tv_range_hint, "field 'mTvRangeHint'");
    view = finder.findRequiredView(source, R.id.tv_rang_error, "field 'mTvRangError'");
    target.mTvRangError = finder.castView(view, R.id.tv_rang_error, "field 'mTvRangError'");
    view = finder.findRequiredView(source, R.id.rl_range, "field 'mRlRange'");
    target.mRlRange = finder.castView(view, R.id.rl_range, "field 'mRlRange'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectOptionDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvRangeHint = null;
      target.mTvRangError = null;
      target.mRlRange = null;
    }
  }
}
