/*
 * Fills CountryItemAdapterItem's initial, code and name text views and its divider from a layout
 * with Butter Knife, and returns an Unbinder that clears them again.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CountryItemAdapterItem$$ViewBinder<T extends CountryItemAdapterItem> implements ViewBinder<T> {
  
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from source, and castView then narrows the found
    // view to the field's TextView type.
    target.mTvInitial = finder.castView(finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'"), R.id.tv_initial, "field 'mTvInitial'");
    target.mTvCountryDistrictNumber = finder.castView(finder.findRequiredView(source, R.id.tv_country_district_number, "field 'mTvCountryDistrictNumber'"), R.id.tv_country_district_number, "field 'mTvCountryDistrictNumber'");
    target.mTvCountryName = finder.castView(finder.findRequiredView(source, R.id.tv_country_name, "field 'mTvCountryName'"), R.id.tv_country_name, "field 'mTvCountryName'");
    // The divider is kept as a plain View, so no cast is needed.
    target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
  
  protected static class InnerUnbinder<T extends CountryItemAdapterItem> implements Unbinder {
    
    private T target;
    
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    
    /**
     * Allowed once, because target is nulled afterwards and a second call throws.
     */
    public final  void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
    
    /**
     * Nulls all four fields so the holder no longer keeps views from the layout.
     */
    protected void unbind(T target) {
      target.mTvInitial = null;
      target.mTvCountryDistrictNumber = null;
      target.mTvCountryName = null;
      target.mDivider = null;
    }
  }
}
