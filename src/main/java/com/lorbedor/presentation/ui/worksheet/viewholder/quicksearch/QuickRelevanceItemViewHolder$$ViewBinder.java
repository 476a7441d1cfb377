/*
 * Fetches the two chip views for a QuickRelevanceItemViewHolder from source, casts them into
 * mTvOption and mLlBg, and returns an unbinder that nulls both fields. bind comes first, and
 * unbind can follow only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickRelevanceItemViewHolder$$ViewBinder<T extends QuickRelevanceItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QuickRelevanceItemViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If tv_option cannot be found, findRequiredView throws with the quoted field name, so binding
    // fails at once rather than later.
    view = finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'");
    target.mTvOption = finder.castView(view, R.id.tv_option, "field 'mTvOption'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  protected QuickRelevanceItemViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new QuickRelevanceItemViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QuickRelevanceItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so calling again throws and the fields are cleared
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
