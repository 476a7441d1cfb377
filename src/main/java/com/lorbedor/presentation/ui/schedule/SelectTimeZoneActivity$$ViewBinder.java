/*
 * Binds SelectTimeZoneActivity's search field, divider, list and fast scroller by their layout
 * ids, and returns an unbinder that clears those fields again. Each lookup is required, so a
 * layout missing one of these ids fails at bind time rather than leaving a null field. The
 * unbinder works once and then drops its target.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class SelectTimeZoneActivity$$ViewBinder<T extends SelectTimeZoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = (RecyclerViewFastScroller) finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectTimeZoneActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the target was dropped on the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the four view fields so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.mEtSearch = null;
      target.mVDivider = null;
      target.mRecyclerView = null;
      target.mFastScroller = null;
    }
  }
}
