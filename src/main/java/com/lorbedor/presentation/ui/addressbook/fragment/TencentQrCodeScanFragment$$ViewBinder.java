/*
 * Binds the scan view of a TencentQrCodeScanFragment for Butter Knife and clears it again. bind
 * looks up R.id.scan_view in the source, casts it to ScanCodeDetectView and stores it in the
 * fragment. It returns an unbinder that later sets that field back to null.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.tencent.scanlib.ui.ScanCodeDetectView;

public class TencentQrCodeScanFragment$$ViewBinder<T extends TencentQrCodeScanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the layout has no scan_view rather than leaving mScanView null,
    // and the description string names the field in that error.
    target.mScanView = (ScanCodeDetectView) finder.castView((View) finder.findRequiredView(source, R.id.scan_view, "field 'mScanView'"), R.id.scan_view, "field 'mScanView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TencentQrCodeScanFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first unbind, a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mScanView = null;
    }
  }
}
