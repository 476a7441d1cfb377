/*
 * Locates the two chip views of a QuickDateItemViewHolder in source, casts them into mTvOption and
 * mLlBg, and hands back an unbinder that clears both fields. Call bind before using the fields and
 * unbind at most once afterwards.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickDateItemViewHolder$$ViewBinder<T extends QuickDateItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QuickDateItemViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing tv_option makes findRequiredView throw with the field name shown in quotes, so a
    // mismatched layout fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'");
    target.mTvOption = finder.castView(view, R.id.tv_option, "field 'mTvOption'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  protected QuickDateItemViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new QuickDateItemViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QuickDateItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target has been cleared, any later unbind throws, so the bindings can be released
      // only once.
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
