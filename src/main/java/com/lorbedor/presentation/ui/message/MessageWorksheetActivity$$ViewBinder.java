/*
 * Binds MessageWorksheetActivity's filter RadioGroup from the rg_filter view, layered on the base
 * activity's binder. Binding runs the base class first, and unbinding clears the base fields
 * before nulling mRgFilter.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageWorksheetActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.message.MessageWorksheetActivity> extends com.lorbedor.presentation.ui.message.MessageBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The superclass binds the MessageBaseActivity views first, and its unbinder is reused for
    // this subclass.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // findRequiredView throws if the layout has no rg_filter, so the layout must contain that id.
    target.mRgFilter = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'"), R.id.rg_filter, "field 'mRgFilter'");

    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.message.MessageWorksheetActivity> extends com.lorbedor.presentation.ui.message.MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Cleared after the base unbind so the activity no longer holds the view.
      target.mRgFilter = null;
    }
  }
}
