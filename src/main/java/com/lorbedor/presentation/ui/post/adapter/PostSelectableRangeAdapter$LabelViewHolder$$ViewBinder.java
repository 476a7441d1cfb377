/*
 * Wires the label TextView of a row into a LabelViewHolder and later clears it. bind looks up the
 * view with id tv_label in the source, casts it and stores it in mTvLabel, then returns an
 * InnerUnbinder holding the holder; calling unbind on that object nulls the field.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostSelectableRangeAdapter$LabelViewHolder$$ViewBinder<T extends PostSelectableRangeAdapter.LabelViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.tv_label, "field 'mTvLabel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostSelectableRangeAdapter.LabelViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already null and throws, so each Unbinder can be used once
      // only.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvLabel = null;
    }
  }
}
