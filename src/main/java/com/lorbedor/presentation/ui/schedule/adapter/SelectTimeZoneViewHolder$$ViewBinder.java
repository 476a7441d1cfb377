/*
 * Finds the seven views of a time zone row by id, stores them in the holder's fields and returns
 * an unbinder that nulls the same seven fields once. Each lookup fails with the field's name if
 * the layout lacks that id, and a second unbind throws.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectTimeZoneViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.adapter.SelectTimeZoneViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the returned unbinder is tied to this holder.
    com.lorbedor.presentation.ui.schedule.adapter.SelectTimeZoneViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the quoted field name when this id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    // castView converts the view to the field's declared type, so a mismatched view class fails at
    // bind time.
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_country_name, "field 'mTvCountryName'");
    target.mTvCountryName = finder.castView(view, R.id.tv_country_name, "field 'mTvCountryName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_short_name, "field 'mTvShortName'");
    target.mTvShortName = finder.castView(view, R.id.tv_short_name, "field 'mTvShortName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is declared as a plain View, so the found view is stored without a cast.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'");
    target.mTvCountry = finder.castView(view, R.id.tv_country, "field 'mTvCountry'");
    return unbinder;
  }

  /**
   * A protected factory, so subclasses can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new com.lorbedor.presentation.ui.schedule.adapter.SelectTimeZoneViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.adapter.SelectTimeZoneViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, and a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind filled, letting the holder drop its views.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvCountryName = null;
      target.mTvTime = null;
      target.mTvShortName = null;
      target.mIvSelected = null;
      target.mVDivider = null;
      target.mTvCountry = null;
    }
  }
}
