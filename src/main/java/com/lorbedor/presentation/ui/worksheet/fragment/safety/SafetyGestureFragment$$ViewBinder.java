/*
 * Binds SafetyGestureFragment's view fields from an inflated layout and returns an unbinder that
 * clears them again. Each id is looked up as a required view, cast to the field's type and
 * assigned directly to the package-private field. The returned InnerUnbinder holds the fragment
 * until unbind is called once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andrognito.patternlockview.PatternLockView;
import com.lorbedor.R;

public class SafetyGestureFragment$$ViewBinder<T extends SafetyGestureFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it is ready to clear whatever this method
    // assigns.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent. The description string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_btn, "field 'mTvSubBtn'");
    target.mTvSubBtn = finder.castView(view, R.id.tv_sub_btn, "field 'mTvSubBtn'");
    view = finder.findRequiredView(source, R.id.lock_view, "field 'mLockView'");
    target.mLockView = finder.castView(view, R.id.lock_view, "field 'mLockView'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.cb_one_free_validate, "field 'mCbOneFreeValidate'");
    target.mCbOneFreeValidate = finder.castView(view, R.id.cb_one_free_validate, "field 'mCbOneFreeValidate'");
    view = finder.findRequiredView(source, R.id.layout_one_hour_free_validate, "field 'mLayoutOneHourFreeValidate'");
    target.mLayoutOneHourFreeValidate = finder.castView(view, R.id.layout_one_hour_free_validate, "field 'mLayoutOneHourFreeValidate'");
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass binder can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SafetyGestureFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first call. That also releases
      // the binder's reference to the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets each field to null so the fragment no longer refers to the views after they are gone.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSubBtn = null;
      target.mLockView = null;
      target.mTvTips = null;
      target.mCbOneFreeValidate = null;
      target.mLayoutOneHourFreeValidate = null;
    }
  }
}
