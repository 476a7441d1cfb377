/*
 * Finds the two views a QucikSearchNormalViewHolder needs in its item layout, casts them into the
 * holder's mTvOption and mLlBg fields, and returns an unbinder that later sets those fields back
 * to null. bind must run before the holder touches either field, and the returned unbinder may be
 * used only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QucikSearchNormalViewHolder$$ViewBinder<T extends QucikSearchNormalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QucikSearchNormalViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if tv_option is missing from source, and the quoted field name goes
    // into the error message, so a layout without this id cannot be bound at all.
    view = finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'");
    target.mTvOption = finder.castView(view, R.id.tv_option, "field 'mTvOption'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  protected QucikSearchNormalViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new QucikSearchNormalViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QucikSearchNormalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind reaches the already nulled target and throws, so each binding is released
      // exactly once, and nulling target drops this unbinder's reference to the holder.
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
