/*
 * Connects SelectTextScanInputTypeActivity's three option rows and their check icons to views from
 * the layout, and clears them again. bind looks up each view by id in source, casts it to the
 * field's type and assigns it, then returns an InnerUnbinder holding the target. Calling unbind()
 * on that object nulls the same six fields, and only one call is allowed.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectTextScanInputTypeActivity$$ViewBinder<T extends SelectTextScanInputTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first through the overridable createUnbinder, so a subclass can supply
    // its own unbind logic.
    SelectTextScanInputTypeActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup carries a description naming the field, which the finder uses when the required
    // view is missing or has the wrong type.
    target.mIvNotLimit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_not_limit, "field 'mIvNotLimit'"), R.id.iv_not_limit, "field 'mIvNotLimit'");
    target.mLlNotLimit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_limit, "field 'mLlNotLimit'"), R.id.ll_not_limit, "field 'mLlNotLimit'");
    target.mIvOneDCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one_d_code, "field 'mIvOneDCode'"), R.id.iv_one_d_code, "field 'mIvOneDCode'");
    target.mLlOneDCode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_one_d_code, "field 'mLlOneDCode'"), R.id.ll_one_d_code, "field 'mLlOneDCode'");
    target.mIvQrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mLlQrCode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_qr_code, "field 'mLlQrCode'"), R.id.ll_qr_code, "field 'mLlQrCode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectTextScanInputTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here rather than nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same fields that bind assigns, so the activity keeps no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mIvNotLimit = null;
      target.mLlNotLimit = null;
      target.mIvOneDCode = null;
      target.mLlOneDCode = null;
      target.mIvQrCode = null;
      target.mLlQrCode = null;
    }
  }
}
