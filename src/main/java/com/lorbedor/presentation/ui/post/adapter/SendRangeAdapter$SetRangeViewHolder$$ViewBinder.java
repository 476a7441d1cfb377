/*
 * Wires the expand flag, range name and due tips fields of a SendRangeAdapter.SetRangeViewHolder
 * to views in the given source, and returns an Unbinder that nulls them again. Each lookup is
 * required and cast to the field's type, and the field name goes with it for error reporting.
 * Unbinding works once per bind, because the InnerUnbinder forgets its target afterwards.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendRangeAdapter$SetRangeViewHolder$$ViewBinder<T extends SendRangeAdapter.SetRangeViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    target.mIvExpandFlag = finder.castView(finder.<View>findRequiredView(source, R.id.iv_expand_flag, "field 'mIvExpandFlag'"), R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    target.mTvSetRangeName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_set_range_name, "field 'mTvSetRangeName'"), R.id.tv_set_range_name, "field 'mTvSetRangeName'");
    target.mTvDueTips = finder.castView(finder.<View>findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'"), R.id.tv_due_tips, "field 'mTvDueTips'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendRangeAdapter.SetRangeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target is what makes the check above throw on a second unbind, rather than
      // nulling the fields twice.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvExpandFlag = null;
      target.mTvSetRangeName = null;
      target.mTvDueTips = null;
    }
  }
}
