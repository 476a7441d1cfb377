/*
 * Connects the views of SafetyGestureConfigFragment's layout to its fields. bind() finds each
 * required view by id, casts it and writes it into the target, and the Unbinder it returns clears
 * those fields. Fields are assigned directly, so they cannot be private.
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

public class SafetyGestureConfigFragment$$ViewBinder<T extends SafetyGestureConfigFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Any missing id makes findRequiredView throw, so the layout must contain all six views.
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSubBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_btn, "field 'mTvSubBtn'"), R.id.tv_sub_btn, "field 'mTvSubBtn'");
    // The lock_view id must refer to a PatternLockView, or castView throws with the field name in
    // its message.
    target.mLockView = (PatternLockView) finder.castView((View) finder.findRequiredView(source, R.id.lock_view, "field 'mLockView'"), R.id.lock_view, "field 'mLockView'");
    target.mTvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
    target.mCbOneFreeValidate = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_one_free_validate, "field 'mCbOneFreeValidate'"), R.id.cb_one_free_validate, "field 'mCbOneFreeValidate'");
    target.mLayoutOneHourFreeValidate = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_one_hour_free_validate, "field 'mLayoutOneHourFreeValidate'"), R.id.layout_one_hour_free_validate, "field 'mLayoutOneHourFreeValidate'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SafetyGestureConfigFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call, since target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets back to null exactly the fields that bind() assigned.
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
