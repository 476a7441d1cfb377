/*
 * Connects the ten widget fields of WorkSheetCheckboxControlV2ViewHolder to views in a layout.
 * bind looks up each id in the source, casts the view to the field's type and assigns it to the
 * target, then returns an unbinder. The unbinder later nulls those same fields. Because every view
 * is required, a layout missing any of the ids makes bind fail before the holder can use its
 * widgets.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorkSheetCheckboxControlV2ViewHolder$$ViewBinder<T extends WorkSheetCheckboxControlV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is there to identify
    // the missing binding in the error.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_checkbox_hint, "field 'mTvCheckboxHint'");
    target.mTvCheckboxHint = finder.castView(view, R.id.tv_checkbox_hint, "field 'mTvCheckboxHint'");
    view = finder.findRequiredView(source, R.id.ll_checkbox, "field 'mLlCheckbox'");
    target.mLlCheckbox = finder.castView(view, R.id.ll_checkbox, "field 'mLlCheckbox'");
    view = finder.findRequiredView(source, R.id.sw_checked, "field 'mSwChecked'");
    target.mSwChecked = finder.castView(view, R.id.sw_checked, "field 'mSwChecked'");
    view = finder.findRequiredView(source, R.id.tv_switch_btn_text, "field 'mTvSwitchBtnText'");
    target.mTvSwitchBtnText = finder.castView(view, R.id.tv_switch_btn_text, "field 'mTvSwitchBtnText'");
    view = finder.findRequiredView(source, R.id.ll_switch_btn, "field 'mLlSwitchBtn'");
    target.mLlSwitchBtn = finder.castView(view, R.id.ll_switch_btn, "field 'mLlSwitchBtn'");
    view = finder.findRequiredView(source, R.id.rb_positive, "field 'mRbPositive'");
    target.mRbPositive = finder.castView(view, R.id.rb_positive, "field 'mRbPositive'");
    view = finder.findRequiredView(source, R.id.rb_negative, "field 'mRbNegative'");
    target.mRbNegative = finder.castView(view, R.id.rb_negative, "field 'mRbNegative'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_radio_group, "field 'mLlRadioGroup'");
    target.mLlRadioGroup = finder.castView(view, R.id.ll_radio_group, "field 'mLlRadioGroup'");
    return unbinder;
  }

  /**
   * Kept separate so a subclass can supply its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCheckboxControlV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call is rejected, because the target was dropped on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the unbinder as used and releases the view holder.
      target = null;
    }

    protected void unbind(T target) {
      // Nulls every field assigned in bind, so the views can be garbage-collected with their
      // layout.
      target.mCheckbox = null;
      target.mTvCheckboxHint = null;
      target.mLlCheckbox = null;
      target.mSwChecked = null;
      target.mTvSwitchBtnText = null;
      target.mLlSwitchBtn = null;
      target.mRbPositive = null;
      target.mRbNegative = null;
      target.mRadioGroup = null;
      target.mLlRadioGroup = null;
    }
  }
}
