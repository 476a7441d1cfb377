/*
 * Binds the capital-amount field editor's link label, link row and two switch rows by id, after
 * the base binder has bound the shared views. It unbinds them again through its InnerUnbinder,
 * which clears the base fields first. Its fields must match the fragment's @BindView fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetCapitalMoneyFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast assumes the base bind returns the unbinder made by the createUnbinder override
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // A missing view makes findRequiredView throw, and its message names the quoted field.
    view = finder.findRequiredView(source, R.id.tv_relate, "field 'mTvRelate'");
    target.mTvRelate = finder.castView(view, R.id.tv_relate, "field 'mTvRelate'");
    view = finder.findRequiredView(source, R.id.ll_related, "field 'mLlRelated'");
    target.mLlRelated = finder.castView(view, R.id.ll_related, "field 'mLlRelated'");
    view = finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'");
    target.mRlInputMust = finder.castView(view, R.id.rl_input_must, "field 'mRlInputMust'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overrides the base factory so that unbind also clears this subclass's fields.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields first, then the four bound here.
      super.unbind(target);

      target.mTvRelate = null;
      target.mLlRelated = null;
      target.mRlInputMust = null;
      target.mLlNotAllowSame = null;
    }
  }
}
