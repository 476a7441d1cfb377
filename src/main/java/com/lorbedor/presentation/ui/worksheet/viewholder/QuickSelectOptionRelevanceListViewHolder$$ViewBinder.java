/*
 * Binds the holder's mTvName checkbox from the tv_name view of the row and returns an Unbinder
 * that clears it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

public class QuickSelectOptionRelevanceListViewHolder$$ViewBinder<T extends QuickSelectOptionRelevanceListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Fails at lookup if tv_name is missing or is not a DrawableBoundsCheckBox, so after bind the
    // holder never has a null or wrongly typed field.
    target.mTvName = (DrawableBoundsCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickSelectOptionRelevanceListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only one unbind per bind is allowed; the target is dropped afterwards, so a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
    }
  }
}
