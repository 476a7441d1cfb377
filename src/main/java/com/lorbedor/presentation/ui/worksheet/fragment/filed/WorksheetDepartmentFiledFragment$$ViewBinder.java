/*
 * Finds the department field fragment's own views in the inflated hierarchy and stores them in its
 * package-private fields, after the base binder's bind has run. The InnerUnbinder that
 * createUnbinder returns later sets those same six fields back to null. A view can be added only
 * by pairing a lookup in bind with a matching reset in unbind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetDepartmentFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the base bind to return this file's InnerUnbinder, so that unbinding also
    // clears the fields set below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id.
    // mDivider is kept as a plain View, so no cast follows.
    view = finder.findRequiredView(source, R.id.fengexian, "field 'mDivider'");
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.rb_single, "field 'mRbSingle'");
    // castView converts the found view to the field's declared type, here
    // DrawableBoundsRadioButton, and uses the same description if that fails.
    target.mRbSingle = finder.castView(view, R.id.rb_single, "field 'mRbSingle'");
    view = finder.findRequiredView(source, R.id.rb_multi, "field 'mRbMulti'");
    target.mRbMulti = finder.castView(view, R.id.rb_multi, "field 'mRbMulti'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_multi_select, "field 'mLlMultiSelect'");
    target.mLlMultiSelect = finder.castView(view, R.id.ll_multi_select, "field 'mLlMultiSelect'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base unbind runs first and clears the shared fields. Then this class clears its own, so
     * the fragment holds no view references.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mDivider = null;
      target.mRbSingle = null;
      target.mRbMulti = null;
      target.mRadioGroup = null;
      target.mLlMultiSelect = null;
      target.mLlNotAllowSame = null;

    }
  }
}
