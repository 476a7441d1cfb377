/*
 * Fills the three view fields of WorkflowChildAnnexImageViewHolder from its inflated item view
 * when ButterKnife binds it, and returns an unbinder that clears those fields again.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkflowChildAnnexImageViewHolder$$ViewBinder<T extends WorkflowChildAnnexImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, and createUnbinder is the hook a subclass binder
    // would override to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field name is
    // used only in that error message; castView casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mDtvVedio'");
    target.mDtvVedio = finder.castView(view, R.id.tv_duration, "field 'mDtvVedio'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay'");
    target.mIvPlay = finder.castView(view, R.id.iv_play, "field 'mIvPlay'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkflowChildAnnexImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first call, so a second unbind throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvImage = null;
      target.mDtvVedio = null;
      target.mIvPlay = null;
    }
  }
}
