/*
 * Binds the fragment's title text and title-selection row on top of the views bound by
 * BaseLoadMoreFragment$$ViewBinder, and returns an unbinder that clears both layers. Each view is
 * looked up by id and then cast. The description string names the field in the error Butter Knife
 * raises when the view is missing.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment$$ViewBinder;

public class RecentlyFragment$$ViewBinder<T extends RecentlyFragment> extends BaseLoadMoreFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast expects super.bind to return the InnerUnbinder built by the createUnbinder override
    // below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_select_title, "field 'mLlSelectTitle'");
    target.mLlSelectTitle = (LinearLayout) finder.castView(view, R.id.ll_select_title, "field 'mLlSelectTitle'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecentlyFragment> extends BaseLoadMoreFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base class's fields are cleared first, then this fragment's two views.
      super.unbind(target);
      target.mTvTitle = null;
      target.mLlSelectTitle = null;
    }
  }
}
