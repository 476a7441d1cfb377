/*
 * Wires WorkSheetBtnConfirmFragment's views from a layout into its fields, and undoes that on
 * demand. bind looks up sixteen views by resource id and assigns each to a matching
 * package-private field on the target. It then returns an InnerUnbinder that nulls the same
 * fields. The unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Generic over T so a binder for a subclass of the fragment can reuse these bindings and add its
 * own.
 */
public class WorkSheetBtnConfirmFragment$$ViewBinder<T extends WorkSheetBtnConfirmFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, but if a lookup throws, it is never returned to
    // the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, naming the quoted field in its
    // message, and castView throws when the view is not the declared type. So the bound layout
    // must contain all sixteen ids with matching widget types.
    target.mTvConfirmMsg = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_confirm_msg, "field 'mTvConfirmMsg'"), R.id.tv_confirm_msg, "field 'mTvConfirmMsg'");
    target.mTvConfirmContent = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_confirm_content, "field 'mTvConfirmContent'"), R.id.tv_confirm_content, "field 'mTvConfirmContent'");
    target.mRemarkName = (TextView) finder.castView(finder.findRequiredView(source, R.id.remark_name, "field 'mRemarkName'"), R.id.remark_name, "field 'mRemarkName'");
    target.mLayoutRemark = (ConstraintLayout) finder.castView(finder.findRequiredView(source, R.id.layout_remark, "field 'mLayoutRemark'"), R.id.layout_remark, "field 'mLayoutRemark'");
    target.mBtnCancel = (Button) finder.castView(finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'"), R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnNext = (Button) finder.castView(finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'"), R.id.btn_next, "field 'mBtnNext'");
    target.mTvRemarkRequired = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_remark_required, "field 'mTvRemarkRequired'"), R.id.tv_remark_required, "field 'mTvRemarkRequired'");
    target.mEtRemark = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'"), R.id.et_remark, "field 'mEtRemark'");
    target.mTvPwdRequired = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pwd_required, "field 'mTvPwdRequired'"), R.id.tv_pwd_required, "field 'mTvPwdRequired'");
    target.mPwdName = (TextView) finder.castView(finder.findRequiredView(source, R.id.pwd_name, "field 'mPwdName'"), R.id.pwd_name, "field 'mPwdName'");
    target.mEtPwd = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'"), R.id.et_pwd, "field 'mEtPwd'");
    target.mIvClear = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'"), R.id.iv_clear, "field 'mIvClear'");
    target.mLayoutEditContent = (ConstraintLayout) finder.castView(finder.findRequiredView(source, R.id.layout_edit_content, "field 'mLayoutEditContent'"), R.id.layout_edit_content, "field 'mLayoutEditContent'");
    target.mLayoutPwd = (ConstraintLayout) finder.castView(finder.findRequiredView(source, R.id.layout_pwd, "field 'mLayoutPwd'"), R.id.layout_pwd, "field 'mLayoutPwd'");
    target.mTvUseTemplate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_use_template, "field 'mTvUseTemplate'"), R.id.tv_use_template, "field 'mTvUseTemplate'");
    target.mTvContentHover = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_content_hover, "field 'mTvContentHover'"), R.id.tv_content_hover, "field 'mTvContentHover'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subclass that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetBtnConfirmFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here instead of
      // clearing the fields again.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Clears exactly the sixteen fields that bind sets; when a view is added to bind, it must be
     * added here too.
     */
    protected void unbind(T target) {
      target.mTvConfirmMsg = null;
      target.mTvConfirmContent = null;
      target.mRemarkName = null;
      target.mLayoutRemark = null;
      target.mBtnCancel = null;
      target.mBtnNext = null;
      target.mTvRemarkRequired = null;
      target.mEtRemark = null;
      target.mTvPwdRequired = null;
      target.mPwdName = null;
      target.mEtPwd = null;
      target.mIvClear = null;
      target.mLayoutEditContent = null;
      target.mLayoutPwd = null;
      target.mTvUseTemplate = null;
      target.mTvContentHover = null;
    }
  }
}
