/*
 * Binds the email field fragment's two switches and its uniqueness row after the base binder's
 * bind has run. The InnerUnbinder from createUnbinder later nulls those three fields. Every lookup
 * in bind needs a matching reset in unbind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorksheetEmailFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is absent. castView then checks
    // the view against SwitchButton.
    view = finder.findRequiredView(source, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    target.mSbSubmitConfirm = finder.castView(view, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    view = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = finder.castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first, then these three, so no view reference outlives the view.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mSbSubmitConfirm = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;

    }
  }
}
