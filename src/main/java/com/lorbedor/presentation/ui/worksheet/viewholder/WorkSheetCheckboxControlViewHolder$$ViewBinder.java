/*
 * Fills the checkbox holder's view fields from its inflated layout and clears them again on
 * unbind. bind looks up each view by resource id and casts it to the field's type; a missing view
 * makes the lookup fail, with the quoted field name used in the error. The returned unbinder keeps
 * the holder until unbind is called once, then drops it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

/**
 * T is bounded to the holder type so subclasses of the holder can reuse these assignments.
 */
public class WorkSheetCheckboxControlViewHolder$$ViewBinder<T extends WorkSheetCheckboxControlViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it already refers to the target that the lines
    // below fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line finds a required view under source, casts it to the field's type, and assigns it.
    // The id and field name are passed twice so both the lookup and the cast can report which
    // field failed.
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mCheckbox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'"), R.id.checkbox, "field 'mCheckbox'");
    target.mIvDesc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
    target.mIvNoPermissionEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mTvRequiredInput = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mLlControlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
    target.mCustomLayout = (CustomLayout) finder.castView((View) finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
    target.mTvSwitchBtnText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_switch_btn_text, "field 'mTvSwitchBtnText'"), R.id.tv_switch_btn_text, "field 'mTvSwitchBtnText'");
    target.mLlSwitchBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_switch_btn, "field 'mLlSwitchBtn'"), R.id.ll_switch_btn, "field 'mLlSwitchBtn'");
    target.mRbPositive = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_positive, "field 'mRbPositive'"), R.id.rb_positive, "field 'mRbPositive'");
    target.mRbNegative = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_negative, "field 'mRbNegative'"), R.id.rb_negative, "field 'mRbNegative'");
    target.mRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mSwChecked = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_checked, "field 'mSwChecked'"), R.id.sw_checked, "field 'mSwChecked'");
    target.mLlRadioGroup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_radio_group, "field 'mLlRadioGroup'"), R.id.ll_radio_group, "field 'mLlRadioGroup'");
    target.mTvCheckboxHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_checkbox_hint, "field 'mTvCheckboxHint'"), R.id.tv_checkbox_hint, "field 'mTvCheckboxHint'");
    target.mLlCheckbox = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_checkbox, "field 'mLlCheckbox'"), R.id.ll_checkbox, "field 'mLlCheckbox'");
    // The caller keeps this object to release the views later.
    return unbinder;
  }

  /**
   * A hook a subclass binder can override to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only between bind and unbind; after unbind its reference is null.
   */
  protected static class InnerUnbinder<T extends WorkSheetCheckboxControlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses change what is cleared by overriding unbind(T), not this once-only
     * guard.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second call throws IllegalStateException instead of clearing fields that are already
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Sets every bound view field to null so the holder no longer refers to the views.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mCheckbox = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mLlControlName = null;
      target.mCustomLayout = null;
      target.mTvSwitchBtnText = null;
      target.mLlSwitchBtn = null;
      target.mRbPositive = null;
      target.mRbNegative = null;
      target.mRadioGroup = null;
      target.mSwChecked = null;
      target.mLlRadioGroup = null;
      target.mTvCheckboxHint = null;
      target.mLlCheckbox = null;
    }
  }
}
