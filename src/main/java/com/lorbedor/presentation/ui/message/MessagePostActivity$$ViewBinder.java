/*
 * Binds the post message screen's filter radio group onto MessagePostActivity with ButterKnife, on
 * top of the views the base message binder already handles. bind lets the superclass bind its
 * fields and build the unbinder first, then adds mRgFilter; unbinding clears the base fields first
 * and then mRgFilter.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessagePostActivity$$ViewBinder<T extends MessagePostActivity> extends MessageBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because super.bind builds its unbinder through createUnbinder, which this
    // class overrides to return its own InnerUnbinder.
    MessagePostActivity$$ViewBinder.InnerUnbinder unbinder = (MessagePostActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error naming mRgFilter if the layout has no rg_filter view.
    view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
    target.mRgFilter = (RadioGroup) finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  @Override protected MessagePostActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MessagePostActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessagePostActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mRgFilter = null;
    }
  }
}
