/*
 * Binds the single DrawableBoundsRadioButton field of MostCommonViewHolder to the view with id
 * btn_most_common, and clears it later. bind finds the required view, casts it, assigns it and
 * returns an InnerUnbinder that remembers the target. unbind nulls the field and forgets the
 * target, and a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class MostCommonViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.post.viewholder.MostCommonViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder, which a subclass can override to supply its own
    // InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_most_common, "field 'mBtnMostCommon'");
    target.mBtnMostCommon = (DrawableBoundsRadioButton) finder.castView(view, R.id.btn_most_common, "field 'mBtnMostCommon'");
    return unbinder;
  }

  protected com.lorbedor.presentation.ui.post.viewholder.MostCommonViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.viewholder.MostCommonViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so this check makes the unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBtnMostCommon = null;
    }
  }
}
