/*
 * Binds the system screen's filter radio group onto the activity after the base message bindings,
 * and clears it on unbind. The parent binds and creates the unbinder first; unbinding runs the
 * parent's cleanup before nulling the field.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageSystemActivity$$ViewBinder<T extends MessageSystemActivity> extends MessageBaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView fails with the quoted field name if the layout has no view with id
    // rg_filter.
    target.mRgFilter = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'"), R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageSystemActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mRgFilter = null;
    }
  }
}
