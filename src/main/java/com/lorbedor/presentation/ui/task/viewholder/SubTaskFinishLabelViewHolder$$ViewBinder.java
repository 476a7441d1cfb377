/*
 * Binds the finish-label holder's mIvArrow field from the required iv_arrow view, cast to the
 * field's type, and returns an unbinder that can later null it. The unbinder drops its reference
 * to the holder after the first unbind, so each binding can be cleared only once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SubTaskFinishLabelViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubTaskFinishLabelViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvArrow = finder.castView(finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'"), R.id.iv_arrow, "field 'mIvArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubTaskFinishLabelViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; the call throws instead of touching the holder
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvArrow = null;
    }
  }
}
