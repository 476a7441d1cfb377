/*
 * Assigns the two radio buttons and the radio group of SelectCoverShowModeActivity from views
 * found by id in the source. It returns an unbinder that clears the same three fields. A missing
 * id or a view of another class fails against the named field.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class SelectCoverShowModeActivity$$ViewBinder<T extends SelectCoverShowModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRbFit = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_fit, "field 'mRbFit'"), R.id.rb_fit, "field 'mRbFit'");
    target.mRbFullShow = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_full_show, "field 'mRbFullShow'"), R.id.rb_full_show, "field 'mRbFullShow'");
    target.mRgMode = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_mode, "field 'mRgMode'"), R.id.rg_mode, "field 'mRgMode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, and the null check makes a second unbind throw instead of doing
   * nothing.
   */
  protected static class InnerUnbinder<T extends SelectCoverShowModeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same fields that bind sets, and a subclass may override it to clear more.
     */
    protected void unbind(T target) {
      target.mRbFit = null;
      target.mRbFullShow = null;
      target.mRgMode = null;
    }
  }
}
