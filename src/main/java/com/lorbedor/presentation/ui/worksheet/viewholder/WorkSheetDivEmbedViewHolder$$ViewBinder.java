/*
 * Binds the views of a worksheet embed row onto a WorkSheetDivEmbedViewHolder and later releases
 * them. bind looks up each view by resource ID in the inflated source, casts it to its field type
 * and assigns it directly to the holder's package-visible fields. It returns an InnerUnbinder that
 * owns the target until unbind nulls every bound field. unbind can run only once per bind.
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
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;

public class WorkSheetDivEmbedViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDivEmbedViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it captures the same target the fields are
    // written to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the field description so a missing or wrongly typed view can be reported
    // by field name.
    target.mIvNoPermissionEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mTvRequiredInput = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mIvDesc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
    target.mCustomLayout = (CustomLayout) finder.castView((View) finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
    target.mIvOpenOut = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_open_out, "field 'mIvOpenOut'"), R.id.iv_open_out, "field 'mIvOpenOut'");
    target.mLlControlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
    target.mWebView = (RecyclerViewFitWebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    target.mRlEmbedContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_embed_container, "field 'mRlEmbedContainer'"), R.id.rl_embed_container, "field 'mRlEmbedContainer'");
    // mVDivider is declared as a plain View, so no cast is needed.
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that releases extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only between bind and unbind; clearing it is what makes a second unbind
   * detectable.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDivEmbedViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran for this binding, so a repeated call fails loudly
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing the fields lets the view holder be collected
      // independently of this unbinder.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mTvControlName = null;
      target.mIvDesc = null;
      target.mCustomLayout = null;
      target.mIvOpenOut = null;
      target.mLlControlName = null;
      target.mWebView = null;
      target.mRlEmbedContainer = null;
      target.mVDivider = null;
    }
  }
}
