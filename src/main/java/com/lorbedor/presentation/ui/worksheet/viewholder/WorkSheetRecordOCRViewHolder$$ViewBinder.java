/*
 * Binds the ten view fields of WorkSheetRecordOCRViewHolder to views in a bound row, and clears
 * them again on unbind. bind looks up each id in source through the Finder, casts the view to the
 * field's type and assigns it straight to the holder's package-visible field. It then returns an
 * unbinder tied to that holder. The unbinder works only once: it nulls the same ten fields and
 * drops its reference to the holder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class WorkSheetRecordOCRViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordOCRViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass can return its own
    // InnerUnbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent, findRequiredView throws an IllegalStateException that quotes the
    // description string, so each of these views must exist in the inflated layout. castView fails
    // the same way when the view's class does not match the field type.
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
    view = finder.findRequiredView(source, R.id.iv_ocr_type, "field 'mIvOcrType'");
    target.mIvOcrType = finder.castView(view, R.id.iv_ocr_type, "field 'mIvOcrType'");
    view = finder.findRequiredView(source, R.id.tv_ocr_type, "field 'mTvOcrType'");
    target.mTvOcrType = finder.castView(view, R.id.tv_ocr_type, "field 'mTvOcrType'");
    view = finder.findRequiredView(source, R.id.ll_oct_btn, "field 'mLlOctBtn'");
    target.mLlOctBtn = finder.castView(view, R.id.ll_oct_btn, "field 'mLlOctBtn'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordOCRViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must clear exactly the fields that bind assigned; a field added to bind but not here
     * keeps its view referenced after unbind.
     */
    protected void unbind(T target) {
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mTvControlName = null;
      target.mIvDesc = null;
      target.mCustomLayout = null;
      target.mLlControlName = null;
      target.mIvOcrType = null;
      target.mTvOcrType = null;
      target.mLlOctBtn = null;
      target.mTvNoPermission = null;
    }
  }
}
