/*
 * Binds and clears the two views of a process-selection row for ButterKnife. bind looks up each
 * required view by id in the source, casts it and stores it in the holder's fields, then returns
 * an InnerUnbinder that keeps the holder. That unbinder's unbind nulls the same fields once and
 * drops its reference, so a second call throws.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowAppProcessViewHolder$$ViewBinder<T extends SelectWorkFlowAppProcessViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder that clears
    // extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_process_name, "field 'mTvProcessName'");
    target.mTvProcessName = (TextView) finder.castView(view, R.id.tv_process_name, "field 'mTvProcessName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  /** Creates a unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** An unbinder contract that can be invoked to unbind a view tree. */
  protected static class InnerUnbinder<T extends SelectWorkFlowAppProcessViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target below makes unbind one-shot: a repeated call hits this check instead of
      // touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /** Unbind the views. {@code target} always non-null. */
    protected void unbind(T target) {
      target.mTvProcessName = null;
      target.mIvSelected = null;
    }
  }
}
