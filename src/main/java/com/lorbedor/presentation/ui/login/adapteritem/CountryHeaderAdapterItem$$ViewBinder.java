/*
 * Fills CountryHeaderAdapterItem's three view fields from a layout with Butter Knife and returns
 * an Unbinder that sets them back to null.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CountryHeaderAdapterItem$$ViewBinder<T extends CountryHeaderAdapterItem> implements ViewBinder<T> {
  
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // findRequiredView throws when an id is missing from source, so the layout must contain all
    // three ids, and the quoted field name shows up in that error.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mTvCountryHeaderPrefix = finder.castView(finder.findRequiredView(source, R.id.tv_country_header_prefix, "field 'mTvCountryHeaderPrefix'"), R.id.tv_country_header_prefix, "field 'mTvCountryHeaderPrefix'");
    // The dividers are kept as plain View, so no cast is needed.
    target.mTopDivider = finder.findRequiredView(source, R.id.top_divider, "field 'mTopDivider'");
    target.mBottomDivider = finder.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
  
  protected static class InnerUnbinder<T extends CountryHeaderAdapterItem> implements Unbinder {
    
    private T target;
    
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    
    /**
     * Clears only once, because a second call finds target already null and throws.
     */
    public final  void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
    
    /**
     * Nulls every bound field so the holder stops keeping its views.
     */
    protected void unbind(T target) {
      target.mTvCountryHeaderPrefix = null;
      target.mTopDivider = null;
      target.mBottomDivider = null;
    }
  }
}
