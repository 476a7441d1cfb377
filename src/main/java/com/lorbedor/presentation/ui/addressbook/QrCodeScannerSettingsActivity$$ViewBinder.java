/*
 * Connects the settings activity's two view fields to views found in its layout and returns an
 * Unbinder that later clears them. bind looks each view up by id, casts it to the field's type and
 * stores it on the target, and the unbinder keeps the target only until its first unbind.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class QrCodeScannerSettingsActivity$$ViewBinder<T extends QrCodeScannerSettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QrCodeScannerSettingsActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sw_special_scan_enabled, "field 'mSwSpecialScanEnabled'");
    target.mSwSpecialScanEnabled = finder.castView(view, R.id.sw_special_scan_enabled, "field 'mSwSpecialScanEnabled'");
    return unbinder;
  }

  /**
   * Kept as a separate method so that a subclass binder can supply an unbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QrCodeScannerSettingsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes a second unbind throw instead of clearing the fields again.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwSpecialScanEnabled = null;
    }
  }
}
