/*
 * Binds the switch field of SetTaskCardViewContentActivity for ButterKnife: bind finds the view
 * with id sw_only_show_my_charge in the source, casts it to SwitchButton and stores it in
 * mSwOnlyShowMyCharge, and the unbinder nulls that field on unbind.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class SetTaskCardViewContentActivity$$ViewBinder<T extends SetTaskCardViewContentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mSwOnlyShowMyCharge = finder.<SwitchButton>castView(finder.<View>findRequiredView(source, R.id.sw_only_show_my_charge, "field 'mSwOnlyShowMyCharge'"), R.id.sw_only_show_my_charge, "field 'mSwOnlyShowMyCharge'");
    return unbinder;
  }

  /**
   * An overridable hook so a subclass binder can return an unbinder that clears its own fields
   * too.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetTaskCardViewContentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws IllegalStateException since the first one drops the target
      // reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mSwOnlyShowMyCharge = null;
    }
  }
}
