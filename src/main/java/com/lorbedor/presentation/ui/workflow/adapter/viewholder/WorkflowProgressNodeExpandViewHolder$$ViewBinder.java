/*
 * Connects the expand row holder's three view fields to views found by id in its row, and clears
 * them on unbind. bind creates the unbinder first, then finds each required view, casts it to the
 * field's type and assigns it; the unbinder keeps the holder until its single unbind() call.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkflowProgressNodeExpandViewHolder$$ViewBinder<T extends WorkflowProgressNodeExpandViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_expand, "field 'mTvExpand'");
    target.mTvExpand = (DrawableBoundsTextView) finder.castView(view, R.id.tv_expand, "field 'mTvExpand'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = (ConstraintLayout) finder.castView(view, R.id.root, "field 'mRoot'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkflowProgressNodeExpandViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() on the same unbinder throws here, because the first call nulls target
      // after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the three fields; unbind() reaches it only while target is still set.
     */
    protected void unbind(T target) {
      target.mTvExpand = null;
      target.mIvArrow = null;
      target.mRoot = null;
    }
  }
}
