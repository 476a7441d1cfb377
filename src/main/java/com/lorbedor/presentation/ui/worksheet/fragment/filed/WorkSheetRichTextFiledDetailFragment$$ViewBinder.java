/*
 * Binds the rich-text field fragment's layout views onto its fields, and clears them again on
 * unbind. bind first lets the base binder attach the inherited views. It then looks up each of
 * eight ids with findRequiredView and castView, so a missing id or a view of the wrong class stops
 * binding at once. The unbinder it returns is this class's InnerUnbinder, which nulls the same
 * eight fields after the base clears its own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetRichTextFiledDetailFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only because the base bind gets its unbinder through createUnbinder, which
    // this class overrides to return its own InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    target.mTvFiledNameTip = finder.castView(finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'"), R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    target.mSbSubmitConfirm = finder.castView(finder.findRequiredView(source, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'"), R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    target.mSbInputMust = finder.castView(finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'"), R.id.sb_input_must, "field 'mSbInputMust'");
    target.mRlInputMust = finder.castView(finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'"), R.id.rl_input_must, "field 'mRlInputMust'");
    target.mSbNotAllowSame = finder.castView(finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'"), R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mTvFiledDesc = finder.castView(finder.findRequiredView(source, R.id.tv_filed_desc, "field 'mTvFiledDesc'"), R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    target.mLlFiledDesc = finder.castView(finder.findRequiredView(source, R.id.ll_filed_desc, "field 'mLlFiledDesc'"), R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridden so that unbinding also reaches the fields of this subclass, not only the
    // inherited ones.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then these. After this the fragment must not touch any
      // bound view until it is bound again.
      super.unbind(target);
      target.mTvFiledNameTip = null;
      target.mSbSubmitConfirm = null;
      target.mSbInputMust = null;
      target.mRlInputMust = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mTvFiledDesc = null;
      target.mLlFiledDesc = null;
    }
  }
}
