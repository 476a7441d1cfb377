/*
 * Binds and clears the two view fields of the text-cell view holder on top of the base binder.
 * bind runs the base binding first and reuses the unbinder it returns. It then looks up root_view
 * and tv_value as required views and casts them into mRootView and mTvValue. createUnbinder
 * supplies the subclass unbinder, so one unbind call clears the base fields and these two.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetTableViewControlTextViewHolder$$ViewBinder<T extends WorkSheetTableViewControlTextViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind creates the unbinder through the overridden createUnbinder, so the cast to
    // this subclass's InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTableViewControlTextViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then the two fields this binder set.
      super.unbind(target);
      target.mRootView = null;
      target.mTvValue = null;
    }
  }
}
