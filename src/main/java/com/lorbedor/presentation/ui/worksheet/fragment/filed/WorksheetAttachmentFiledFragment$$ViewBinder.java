/*
 * Binds this fragment's own views by resource ID and clears them again, layered on the base field
 * fragment's binder. bind first lets the superclass bind the shared fields and produce the
 * unbinder, then looks up each required view in source and casts it to the field's type. The
 * unbinder reverses this after the superclass has cleared its own fields. ButterKnife.bind in the
 * fragment's onCreateView reaches this class, and the Unbinder it returns is what onDestroyView
 * releases.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

/**
 * T is bounded by the fragment so the binder can assign its package-visible fields directly.
 */
public class WorksheetAttachmentFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // super runs first so the base fields are bound before these. The cast depends on
    // createUnbinder, overridden below, supplying this InnerUnbinder type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView fails if the ID is missing from the inflated layout and names the field in
    // its message. mDivider is a plain View, so it needs no cast.
    target.mDivider = finder.findRequiredView(source, R.id.fengexian, "field 'mDivider'");
    // castView converts the found view to the declared field type, LinearLayout here, and reports
    // the field name if the view is of another class.
    target.mLlNotAllowSame = finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlSelectRadioDropType = finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'"), R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    target.mDbNewFirst = finder.castView(
        (View) finder.findRequiredView(source, R.id.db_new_first, "field 'mDbNewFirst'"), R.id.db_new_first, "field 'mDbNewFirst'");
    target.mDbOldFirst = finder.castView(
        (View) finder.findRequiredView(source, R.id.db_old_first, "field 'mDbOldFirst'"), R.id.db_old_first, "field 'mDbOldFirst'");
    target.mTvInputType = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_input_type, "field 'mTvInputType'"), R.id.tv_input_type, "field 'mTvInputType'");
    target.mSelectInputType = finder.castView(
        (View) finder.findRequiredView(source, R.id.select_input_type, "field 'mSelectInputType'"), R.id.select_input_type, "field 'mSelectInputType'");
    target.mSbOnlyMobileInput = finder.castView(
        (View) finder.findRequiredView(source, R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'"), R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'");
    target.mRlOnlyMobileInput = finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'"), R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'");
    target.mSbDisableGally = finder.castView(
        (View) finder.findRequiredView(source, R.id.sb_disable_gally, "field 'mSbDisableGally'"), R.id.sb_disable_gally, "field 'mSbDisableGally'");
    target.mRlDisableGally = finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_disable_gally, "field 'mRlDisableGally'"), R.id.rl_disable_gally, "field 'mRlDisableGally'");
    target.mIvQrCode = finder.castView(
        (View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mSbInputBeforeShow = finder.castView(
        (View) finder.findRequiredView(source, R.id.sb_input_before_show, "field 'mSbInputBeforeShow'"), R.id.sb_input_before_show, "field 'mSbInputBeforeShow'");
    target.mRlInputBeforeShow = finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_input_before_show, "field 'mRlInputBeforeShow'"), R.id.rl_input_before_show, "field 'mRlInputBeforeShow'");
    target.mSbInputMustSubmit = finder.castView(
        (View) finder.findRequiredView(source, R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'"), R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'");
    target.mRlInputMustSubmit = finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'"), R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'");
    return unbinder;
  }

  /**
   * Overridden so the unbinder that is created also knows this subclass's fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first, then every field bound above is set to null, so the fragment
     * holds no view references afterwards. Any new bound field must be added both in bind and
     * here.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mDivider = null;
      target.mLlNotAllowSame = null;
      target.mLlSelectRadioDropType = null;
      target.mDbNewFirst = null;
      target.mDbOldFirst = null;
      target.mTvInputType = null;
      target.mSelectInputType = null;
      target.mSbOnlyMobileInput = null;
      target.mRlOnlyMobileInput = null;
      target.mSbDisableGally = null;
      target.mRlDisableGally = null;
      target.mIvQrCode = null;
      target.mSbInputBeforeShow = null;
      target.mRlInputBeforeShow = null;
      target.mSbInputMustSubmit = null;
      target.mRlInputMustSubmit = null;
    }
  }
}
