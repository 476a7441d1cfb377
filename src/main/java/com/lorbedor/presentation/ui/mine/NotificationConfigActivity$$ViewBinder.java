/*
 * Binds NotificationConfigActivity's two SwitchButton fields to the sw_sound and sw_shake views
 * and returns an unbinder that clears them again. bind looks up each view by id as a required
 * view, passing the field name for error messages, and casts it to SwitchButton. InnerUnbinder
 * keeps the target until unbind is called.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class NotificationConfigActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.mine.NotificationConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the fields are assigned, and the same instance is returned to
    // the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mSwSound = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_sound, "field 'mSwSound'"), R.id.sw_sound, "field 'mSwSound'");
    target.mSwShake = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_shake, "field 'mSwShake'"), R.id.sw_shake, "field 'mSwShake'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.mine.NotificationConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields, while the final unbind() keeps the
     * once-only check.
     */
    protected void unbind(T target) {
      target.mSwSound = null;
      target.mSwShake = null;
    }
  }
}
