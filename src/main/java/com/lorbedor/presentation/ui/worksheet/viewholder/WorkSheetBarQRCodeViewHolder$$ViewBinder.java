/*
 * Connects the nine views of the barcode and QR code row to the fields of
 * WorkSheetBarQRCodeViewHolder, and returns an unbinder that clears them. bind looks up each view
 * by id in a fixed order and casts all but the divider to its field type. A view that is missing
 * or of the wrong type makes the lookup fail, and the field name is given in the message. The
 * InnerUnbinder keeps the target until unbind is called once, and a second call throws because the
 * target is then null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class WorkSheetBarQRCodeViewHolder$$ViewBinder<T extends WorkSheetBarQRCodeViewHolder> implements ViewBinder<T> {

  protected static class InnerUnbinder<T extends WorkSheetBarQRCodeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, so the holder drops its references to the inflated
     * views.
     */
    protected void unbind(T target) {
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mTvControlName = null;
      target.mIvDesc = null;
      target.mCustomLayout = null;
      target.mLlControlName = null;
      target.mIvBarCode = null;
      target.mRlBarCodeContainer = null;
      target.mVDivider = null;
    }
  }

  /**
   * The unbinder is created before any lookup, but if a lookup fails the exception propagates and
   * no unbinder is returned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'");
    target.mIvBarCode = finder.castView(view, R.id.iv_bar_code, "field 'mIvBarCode'");
    view = finder.findRequiredView(source, R.id.rl_bar_code_container, "field 'mRlBarCodeContainer'");
    target.mRlBarCodeContainer = finder.castView(view, R.id.rl_bar_code_container, "field 'mRlBarCodeContainer'");
    // The divider field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
}
