/*
 * Binds the title text and the select-title row of the associated-controls screen on top of the
 * base load-more bindings. bind lets the base class bind its views first, then finds and casts
 * tv_title and ll_select_title into the activity's fields. The unbinder clears the base fields
 * first and then these two.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;

public class AssociatedControlsActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.AssociatedControlsActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the unbinder built by the createUnbinder override below, so that it is this
    // class's InnerUnbinder.
    InnerUnbinder<T> innerUnbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_select_title, "field 'mLlSelectTitle'");
    target.mLlSelectTitle = finder.castView(view, R.id.ll_select_title, "field 'mLlSelectTitle'");
    return innerUnbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.AssociatedControlsActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared before this screen's own two.
      super.unbind(target);

      target.mTvTitle = null;
      target.mLlSelectTitle = null;
    }
  }
}
