/*
 * Binds the view holder's eleven view fields from its layout and later clears them. bind looks up
 * each view by resource id, casts it to the field's declared type and assigns it to the target. It
 * then returns an unbinder that holds the target, and calling unbind once on that unbinder sets
 * every one of those fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetLocationFiledV2ViewHolder$$ViewBinder<T extends WorkSheetLocationFiledV2ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
   * type, fails here with a message naming the field instead of leaving the field null. The
   * lookups are independent of one another, so their order does not change the result.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_start_location, "field 'mIvStartLocation'");
    target.mIvStartLocation = (ImageView) finder.castView(view, R.id.iv_start_location, "field 'mIvStartLocation'");
    view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
    target.mEtControlValue = (TextView) finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
    view = finder.findRequiredView(source, R.id.ll_not_set_address, "field 'mLlNotSetAddress'");
    target.mLlNotSetAddress = (LinearLayout) finder.castView(view, R.id.ll_not_set_address, "field 'mLlNotSetAddress'");
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'mTvAddressName'");
    target.mTvAddressName = (TextView) finder.castView(view, R.id.tv_address_name, "field 'mTvAddressName'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    target.mTvAddressDetail = (TextView) finder.castView(view, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    view = finder.findRequiredView(source, R.id.tv_lng, "field 'mTvLng'");
    target.mTvLng = (TextView) finder.castView(view, R.id.tv_lng, "field 'mTvLng'");
    view = finder.findRequiredView(source, R.id.tv_lat, "field 'mTvLat'");
    target.mTvLat = (TextView) finder.castView(view, R.id.tv_lat, "field 'mTvLat'");
    view = finder.findRequiredView(source, R.id.ll_lat_longt, "field 'mLlLatLongt'");
    target.mLlLatLongt = (LinearLayout) finder.castView(view, R.id.ll_lat_longt, "field 'mLlLatLongt'");
    view = finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap'");
    target.mIvMap = (ImageView) finder.castView(view, R.id.iv_map, "field 'mIvMap'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.layout_address_result, "field 'mLayoutAddressResult'");
    target.mLayoutAddressResult = (CardView) finder.castView(view, R.id.layout_address_result, "field 'mLayoutAddressResult'");
    return unbinder;
  }

  /**
   * Protected and overridable, so a subclass binder can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetLocationFiledV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Usable only once: the target is dropped after its fields are cleared, so a second call
     * throws instead of silently doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigns. A field added to bind but not here would keep
     * its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mIvStartLocation = null;
      target.mEtControlValue = null;
      target.mLlNotSetAddress = null;
      target.mTvAddressName = null;
      target.mTvAddressDetail = null;
      target.mTvLng = null;
      target.mTvLat = null;
      target.mLlLatLongt = null;
      target.mIvMap = null;
      target.mIvDelete = null;
      target.mLayoutAddressResult = null;
    }
  }
}
