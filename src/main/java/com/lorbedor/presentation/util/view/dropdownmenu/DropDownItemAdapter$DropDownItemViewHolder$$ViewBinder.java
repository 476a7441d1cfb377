/*
 * Binds the holder's mText field to the R.id.drb_text view under the given source, cast to
 * DrawableBoundsRadioButton, and returns an Unbinder that sets that field back to null.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class DropDownItemAdapter$DropDownItemViewHolder$$ViewBinder<T extends DropDownItemAdapter.DropDownItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks this id, findRequiredView fails with an error that names the field, so a
    // row layout without it is caught at bind time.
    view = finder.findRequiredView(source, R.id.drb_text, "field 'mText'");
    target.mText = (DrawableBoundsRadioButton) finder.castView(view, R.id.drb_text, "field 'mText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DropDownItemAdapter.DropDownItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared afterwards, a second unbind call hits this exception instead of
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mText = null;
    }
  }
}
