/*
 * Finds every view this fragment declares by layout id and stores it in the matching fragment
 * field. Binding the base fragment's views is left to the parent binder, which is called first.
 * Each lookup and cast fails with a message naming the field when the layout lacks that id or
 * holds a view of another type. The returned unbinder clears the base fields first and then all of
 * this fragment's fields, so one unbind call releases both levels.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import butterknife.internal.Finder;

import com.lorbedor.R;

/**
 * Extending the base binder means the base fragment's fields are bound before any of the fields
 * below.
 */
public class TextFiledDetailFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind both binds the base fields and builds the unbinder through createUnbinder. The
    // cast holds only because createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // One local is reused for each lookup before it is cast into its field.
    View view;
    // Every field follows the same pair of steps: findRequiredView fails with the description if
    // the id is absent, and castView fails if the view cannot be assigned to the field's type. The
    // fields are written directly, so they cannot be private.
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    target.mTvFiledNameTip = finder.castView(view, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    view = finder.findRequiredView(source, R.id.rb_single_line, "field 'mRbSingleLine'");
    target.mRbSingleLine = finder.castView(view, R.id.rb_single_line, "field 'mRbSingleLine'");
    view = finder.findRequiredView(source, R.id.rb_multiple_line, "field 'mRbMultipleLine'");
    target.mRbMultipleLine = finder.castView(view, R.id.rb_multiple_line, "field 'mRbMultipleLine'");
    // The radio group is bound on its own, besides its two buttons above, because the fragment
    // listens on the group while initData checks the buttons.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    target.mLlSelectRadioDropType = finder.castView(view, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    view = finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'");
    target.mSbInputMust = finder.castView(view, R.id.sb_input_must, "field 'mSbInputMust'");
    view = finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'");
    target.mRlInputMust = finder.castView(view, R.id.rl_input_must, "field 'mRlInputMust'");
    view = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = finder.castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    view = finder.findRequiredView(source, R.id.sb_only_mobile_input_title, "field 'mSbOnlyMobileInputTitle'");
    target.mSbOnlyMobileInputTitle = finder.castView(view, R.id.sb_only_mobile_input_title, "field 'mSbOnlyMobileInputTitle'");
    view = finder.findRequiredView(source, R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'");
    target.mSbOnlyMobileInput = finder.castView(view, R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'");
    view = finder.findRequiredView(source, R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'");
    target.mRlOnlyMobileInput = finder.castView(view, R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'");
    view = finder.findRequiredView(source, R.id.tv_scan_type, "field 'mTvScanType'");
    target.mTvScanType = finder.castView(view, R.id.tv_scan_type, "field 'mTvScanType'");
    // select_scan_type is bound as a RelativeLayout, and the fragment uses it as a click target
    // that opens the scan-type picker.
    view = finder.findRequiredView(source, R.id.select_scan_type, "field 'mSelectScanType'");
    target.mSelectScanType = finder.castView(view, R.id.select_scan_type, "field 'mSelectScanType'");
    view = finder.findRequiredView(source, R.id.sb_disable_gally, "field 'mSbDisableGally'");
    target.mSbDisableGally = finder.castView(view, R.id.sb_disable_gally, "field 'mSbDisableGally'");
    view = finder.findRequiredView(source, R.id.rl_disable_gally, "field 'mRlDisableGally'");
    target.mRlDisableGally = finder.castView(view, R.id.rl_disable_gally, "field 'mRlDisableGally'");
    view = finder.findRequiredView(source, R.id.sb_disable_hand_input, "field 'mSbDisableHandInput'");
    target.mSbDisableHandInput = finder.castView(view, R.id.sb_disable_hand_input, "field 'mSbDisableHandInput'");
    view = finder.findRequiredView(source, R.id.rl_disable_hand_input, "field 'mRlDisableHandInput'");
    target.mRlDisableHandInput = finder.castView(view, R.id.rl_disable_hand_input, "field 'mRlDisableHandInput'");
    view = finder.findRequiredView(source, R.id.sb_input_before_show, "field 'mSbInputBeforeShow'");
    target.mSbInputBeforeShow = finder.castView(view, R.id.sb_input_before_show, "field 'mSbInputBeforeShow'");
    view = finder.findRequiredView(source, R.id.rl_input_before_show, "field 'mRlInputBeforeShow'");
    target.mRlInputBeforeShow = finder.castView(view, R.id.rl_input_before_show, "field 'mRlInputBeforeShow'");
    view = finder.findRequiredView(source, R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'");
    target.mSbInputMustSubmit = finder.castView(view, R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'");
    view = finder.findRequiredView(source, R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'");
    target.mRlInputMustSubmit = finder.castView(view, R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'");
    view = finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mTvFiledTextValueTitle = finder.castView(view, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    // The layout's tv_filed_desc view must be an EditTextWithScrollView, or this cast fails when
    // the view is created.
    view = finder.findRequiredView(source, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    target.mTvFiledDesc = finder.castView(view, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    view = finder.findRequiredView(source, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    target.mLlFiledDesc = finder.castView(view, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    // The same unbinder the parent created is returned, so the fragment's single unbind call
    // covers both levels.
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Supplies the subclass unbinder that super.bind creates and that the cast on the first line
    // of bind relies on.
    return new InnerUnbinder<>(target);
  }

  /**
   * Adds the clearing of this fragment's fields on top of the base unbinder's work.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared first, and then every field bound above is set to null.
      super.unbind(target);
      // After this point any handler that still touches these views, such as a late event or
      // listener, would hit null.
      target.mIvQrCode = null;
      target.mTvFiledNameTip = null;
      target.mRbSingleLine = null;
      target.mRbMultipleLine = null;
      target.mRadioGroup = null;
      target.mLlSelectRadioDropType = null;
      target.mSbInputMust = null;
      target.mRlInputMust = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mSbOnlyMobileInputTitle = null;
      target.mSbOnlyMobileInput = null;
      target.mRlOnlyMobileInput = null;
      target.mTvScanType = null;
      target.mSelectScanType = null;
      target.mSbDisableGally = null;
      target.mRlDisableGally = null;
      target.mSbDisableHandInput = null;
      target.mRlDisableHandInput = null;
      target.mSbInputBeforeShow = null;
      target.mRlInputBeforeShow = null;
      target.mSbInputMustSubmit = null;
      target.mRlInputMustSubmit = null;
      target.mTvFiledTextValueTitle = null;
      target.mTvFiledDesc = null;
      // The list matches the bind order above field for field, so any view added to one list must
      // also be added to the other.
      target.mLlFiledDesc = null;
    }
  }
}
