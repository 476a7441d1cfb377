/*
 * Binds the five extra views of WorksheetNumberFiledFragment after the views bound for
 * BaseFiledFragment, and clears them on unbind. bind lets the parent binder fill the inherited
 * fields first, then looks up each view by id and casts it to its field's type. The nested
 * InnerUnbinder clears the parent fields first, then these five. The field lists in bind and
 * unbind must be kept in step.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetNumberFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on createUnbinder below returning this class's InnerUnbinder; any other
    // unbinder type from the parent makes it fail.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field in the
    // message.
    view = finder.findRequiredView(source, R.id.tv_unit_preview, "field 'mTvUnitPreview'");
    target.mTvUnitPreview = finder.castView(view, R.id.tv_unit_preview, "field 'mTvUnitPreview'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'mTvPoint'");
    target.mTvPoint = finder.castView(view, R.id.tv_point, "field 'mTvPoint'");
    view = finder.findRequiredView(source, R.id.ll_point, "field 'mLlPoint'");
    target.mLlPoint = finder.castView(view, R.id.ll_point, "field 'mLlPoint'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returning the subclass unbinder means its unbind also clears the fields bound here.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Inherited fields are cleared before this fragment's own views, releasing the old view
      // hierarchy.
      super.unbind(target);
      target.mTvUnitPreview = null;
      target.mTvUnit = null;
      target.mTvPoint = null;
      target.mLlPoint = null;
      target.mLlNotAllowSame = null;
    }
  }
}
