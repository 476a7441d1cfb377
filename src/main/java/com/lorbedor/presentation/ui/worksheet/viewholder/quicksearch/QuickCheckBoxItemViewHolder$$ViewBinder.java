/*
 * Finds tv_option and ll_bg in the given source, casts them into a QuickCheckBoxItemViewHolder's
 * mTvOption and mLlBg, and returns an unbinder that nulls both fields again. The holder's fields
 * are usable only between bind and unbind, and unbind works a single time.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickCheckBoxItemViewHolder$$ViewBinder<T extends QuickCheckBoxItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QuickCheckBoxItemViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If source lacks the id, findRequiredView throws with the quoted field name in its message,
    // so binding stops before any field is set.
    view = finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'");
    target.mTvOption = finder.castView(view, R.id.tv_option, "field 'mTvOption'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  protected QuickCheckBoxItemViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new QuickCheckBoxItemViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QuickCheckBoxItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again finds target already null and throws IllegalStateException, so each
      // binding is cleared only once.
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
