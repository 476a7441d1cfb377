/*
 * Resolves tv_option and ll_bg from source into a QuickOptionItemViewHolder's mTvOption and mLlBg
 * and returns the unbinder that later sets both to null. The fields are valid only between these
 * two calls, and unbind may be called once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickOptionItemViewHolder$$ViewBinder<T extends QuickOptionItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QuickOptionItemViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, naming the quoted field in its message, so
    // the holder is never left with a missing view.
    view = finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'");
    target.mTvOption = finder.castView(view, R.id.tv_option, "field 'mTvOption'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  protected QuickOptionItemViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new QuickOptionItemViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QuickOptionItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind finds target null and throws IllegalStateException, so each binding can
      // be released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvOption = null;
      target.mLlBg = null;
    }
  }
}
