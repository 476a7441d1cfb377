/*
 * Attaches the title fragment's input-required row and divider view from its layout on top of the
 * base binder's fields, and releases them again on unbind. bind calls the base first, then looks
 * up each required id; InnerUnbinder nulls the two fields after the base ones are cleared.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetTitleFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  protected WorksheetTitleFiledFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new WorksheetTitleFiledFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base bind creates the unbinder through the overridden createUnbinder, so the cast to
    // this InnerUnbinder holds.
    WorksheetTitleFiledFragment$$ViewBinder.InnerUnbinder unbinder = (WorksheetTitleFiledFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // A missing id makes findRequiredView fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'");
    target.mRlInputMust = finder.castView(view, R.id.rl_input_must, "field 'mRlInputMust'");
    view = finder.findRequiredView(source, R.id.fengexian, "field 'mFengexian'");
    // mFengexian is declared as a plain View, so no cast is needed.
    target.mFengexian = view;
    return unbinder;
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first; these two are then nulled so no view outlives the
      // fragment's view.
      super.unbind(target);
      target.mRlInputMust = null;
      target.mFengexian = null;
    }
  }
}
