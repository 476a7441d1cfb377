/*
 * Connects the activity's map, title, address and open-map views to its fields and returns an
 * unbinder that releases them. bind looks each view up by id with findRequiredView, which fails
 * with the quoted field description when the id is absent, and then casts it to the field's type.
 * The unbinder keeps the activity only until its first unbind, which nulls all four fields; any
 * later unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.lorbedor.R;

public class AddressDetailinfoActivity$$ViewBinder<T extends AddressDetailinfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    // castView checks the found view against the field type, so a layout that puts a different
    // view class under map_view fails here rather than at first use.
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tv_address, "field 'mTvTvAddress'");
    target.mTvTvAddress = finder.castView(view, R.id.tv_tv_address, "field 'mTvTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_open_out_map, "field 'mIvOpenOutMap'");
    target.mIvOpenOutMap = finder.castView(view, R.id.iv_open_out_map, "field 'mIvOpenOutMap'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressDetailinfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMapView = null;
      target.mTvTitle = null;
      target.mTvTvAddress = null;
      target.mIvOpenOutMap = null;
    }
  }
}
