/*
 * Binds five views from the job-selection layout into SelectJobFragment's fields: the list, its
 * fast scroller, an icon, an error message text and the empty-state container. It returns an
 * unbinder that sets them back to null. SelectJobFragment reaches this binder through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class SelectJobFragment$$ViewBinder<T extends SelectJobFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout lacking any of these ids makes bind fail with the field
    // named in the message; the fragment can therefore use these fields without null checks.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_error_message, "field 'mTvErrorMessage'");
    target.mTvErrorMessage = finder.castView(view, R.id.tv_error_message, "field 'mTvErrorMessage'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectJobFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulling these references lets the detached view hierarchy be released while the fragment
      // object lives on.
      target.mRecyclerView = null;
      target.mFastScroller = null;
      target.mIvIcon = null;
      target.mTvErrorMessage = null;
      target.mLlEmpty = null;
    }
  }
}
