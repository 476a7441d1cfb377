/*
 * Binds the view holder's name text and selection icon from a source view hierarchy, then returns
 * an unbinder that clears them. bind looks up each view by id, casts it and assigns the target
 * field; the returned InnerUnbinder keeps the target until unbind nulls both fields and drops its
 * reference.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectApprovalBackNodeViewHolder$$ViewBinder<T extends SelectApprovalBackNodeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Both ids must exist in the source layout; the quoted field name only labels the lookup in
    // the error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectApprovalBackNodeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled below, a second unbind call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
      target.mIvSelected = null;
    }
  }
}
