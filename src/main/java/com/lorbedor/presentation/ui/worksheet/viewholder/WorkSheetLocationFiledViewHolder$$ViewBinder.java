/*
 * Connects a WorkSheetLocationFiledViewHolder's view fields to the views of its inflated row and
 * later releases them. bind looks up each id in the source through the ButterKnife Finder, casts
 * the view to the field's type and stores it on the target. It then returns an InnerUnbinder that
 * keeps the target. Calling unbind on that object nulls the same seventeen fields and forgets the
 * target, so bind must come first and unbind may be called only once per binding.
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
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

/**
 * The binder is typed on the holder or a subclass of it and writes the fields directly, so those
 * fields must stay non-private and in this package.
 */
public class WorkSheetLocationFiledViewHolder$$ViewBinder<T extends WorkSheetLocationFiledViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup; if a required view is missing, the call throws and
    // no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception whose message uses the description string when the
    // id is absent from source, so each description must name the field it fills.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    // castView converts the found view to the field's declared type, here TextView; a layout whose
    // view has an incompatible class fails here rather than at first use.
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
    target.mEtControlValue = finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
    view = finder.findRequiredView(source, R.id.iv_start_location, "field 'mIvStartLocation'");
    target.mIvStartLocation = finder.castView(view, R.id.iv_start_location, "field 'mIvStartLocation'");
    view = finder.findRequiredView(source, R.id.ll_not_set_address, "field 'mLlNotSetAddress'");
    target.mLlNotSetAddress = finder.castView(view, R.id.ll_not_set_address, "field 'mLlNotSetAddress'");
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'mTvAddressName'");
    target.mTvAddressName = finder.castView(view, R.id.tv_address_name, "field 'mTvAddressName'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    target.mTvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    view = finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap'");
    target.mIvMap = finder.castView(view, R.id.iv_map, "field 'mIvMap'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.layout_address_result, "field 'mLayoutAddressResult'");
    target.mLayoutAddressResult = finder.castView(view, R.id.layout_address_result, "field 'mLayoutAddressResult'");
    view = finder.findRequiredView(source, R.id.tv_lng, "field 'mTvLng'");
    target.mTvLng = finder.castView(view, R.id.tv_lng, "field 'mTvLng'");
    view = finder.findRequiredView(source, R.id.tv_lat, "field 'mTvLat'");
    target.mTvLat = finder.castView(view, R.id.tv_lat, "field 'mTvLat'");
    view = finder.findRequiredView(source, R.id.ll_lat_longt, "field 'mLlLatLongt'");
    target.mLlLatLongt = finder.castView(view, R.id.ll_lat_longt, "field 'mLlLatLongt'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own InnerUnbinder subclass, whose
   * unbind(T) can clear more fields after calling super.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only between bind and unbind; the target field also serves as the flag that
   * the bindings are still live.
   */
  protected static class InnerUnbinder<T extends WorkSheetLocationFiledViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call is rejected instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the holder be collected even if this unbinder
      // is still referenced.
      this.target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field added to bind but not here would keep
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mIvDesc = null;
      target.mLlControlName = null;
      target.mEtControlValue = null;
      target.mIvStartLocation = null;
      target.mLlNotSetAddress = null;
      target.mTvAddressName = null;
      target.mTvAddressDetail = null;
      target.mIvMap = null;
      target.mIvDelete = null;
      target.mLayoutAddressResult = null;
      target.mTvLng = null;
      target.mTvLat = null;
      target.mLlLatLongt = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
    }
  }
}
