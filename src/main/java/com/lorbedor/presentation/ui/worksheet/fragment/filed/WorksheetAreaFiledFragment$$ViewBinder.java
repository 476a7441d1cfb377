/*
 * Binds the area-field fragment's radio buttons, radio group and not-allow-same row from its
 * layout on top of the base binder's fields, and clears them on unbind. bind calls the superclass
 * first and returns that call's unbinder, and createUnbinder supplies this class's InnerUnbinder,
 * so one unbind call clears both the base fields and these five fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetAreaFiledFragment$$ViewBinder<T extends WorksheetAreaFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The superclass binds the shared fields first, and its unbinder is returned unchanged, so the
    // area fields join the same unbind cycle.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks the id, so each of
    // these five ids must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.rb_province, "field 'mRbProvince'");
    target.mRbProvince = finder.castView(view, R.id.rb_province, "field 'mRbProvince'");
    view = finder.findRequiredView(source, R.id.rb_province_city, "field 'mRbProvinceCity'");
    target.mRbProvinceCity = finder.castView(view, R.id.rb_province_city, "field 'mRbProvinceCity'");
    view = finder.findRequiredView(source, R.id.rb_province_city_county, "field 'mRbProvinceCityCounty'");
    target.mRbProvinceCityCounty = finder.castView(view, R.id.rb_province_city_county, "field 'mRbProvinceCityCounty'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetAreaFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared before these, in the same order bind sets them.
      super.unbind(target);
      target.mRbProvince = null;
      target.mRbProvinceCity = null;
      target.mRbProvinceCityCounty = null;
      target.mRadioGroup = null;
      target.mLlNotAllowSame = null;
    }
  }
}
