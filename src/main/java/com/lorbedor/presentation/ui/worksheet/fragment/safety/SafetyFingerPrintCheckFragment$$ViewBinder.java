/*
 * Binds the views of SafetyFingerPrintCheckFragment's layout to its fields and later clears them.
 * bind() looks up each view by id in the given source, casts it to the field's type and assigns
 * it; the returned Unbinder sets the same fields back to null. The fields are written directly, so
 * they must stay non-private, and every id must exist in the layout.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SafetyFingerPrintCheckFragment$$ViewBinder<T extends SafetyFingerPrintCheckFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the field when the id is absent, and castView
    // throws when the view has a different type.
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSubBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_btn, "field 'mTvSubBtn'"), R.id.tv_sub_btn, "field 'mTvSubBtn'");
    target.mIvFingerprint = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_fingerprint, "field 'mIvFingerprint'"), R.id.iv_fingerprint, "field 'mIvFingerprint'");
    target.mLayoutFingerPrint = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_finger_print, "field 'mLayoutFingerPrint'"), R.id.layout_finger_print, "field 'mLayoutFingerPrint'");
    target.mCbOneFreeValidate = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_one_free_validate, "field 'mCbOneFreeValidate'"), R.id.cb_one_free_validate, "field 'mCbOneFreeValidate'");
    target.mLayoutOneHourFreeValidate = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_one_hour_free_validate, "field 'mLayoutOneHourFreeValidate'"), R.id.layout_one_hour_free_validate, "field 'mLayoutOneHourFreeValidate'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SafetyFingerPrintCheckFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound view so the fragment keeps no references to views after unbinding.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSubBtn = null;
      target.mIvFingerprint = null;
      target.mLayoutFingerPrint = null;
      target.mCbOneFreeValidate = null;
      target.mLayoutOneHourFreeValidate = null;
    }
  }
}
