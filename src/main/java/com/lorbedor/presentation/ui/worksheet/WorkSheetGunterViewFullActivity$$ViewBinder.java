/*
 * Binds the three view fields of WorkSheetGunterViewFullActivity by resource id and later clears
 * them. bind looks up each required view and casts it to the field's type, failing with the field
 * name in the message if a view is missing, and returns an InnerUnbinder that holds the target.
 * unbind nulls the fields once and then drops the target, so a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetGunterViewFullActivity$$ViewBinder<T extends WorkSheetGunterViewFullActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.rl_add_record, "field 'mRlAddRecord'");
    target.mRlAddRecord = finder.castView(view, R.id.rl_add_record, "field 'mRlAddRecord'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetGunterViewFullActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected hook so a subclass can clear more fields; it runs while the target reference is
     * still held, before unbind sets it to null.
     */
    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mTvAddRecord = null;
      target.mRlAddRecord = null;
    }
  }
}
