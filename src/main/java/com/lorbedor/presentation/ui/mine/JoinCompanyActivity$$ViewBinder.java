/*
 * Binds the seven @BindView fields of JoinCompanyActivity to views in the given source and returns
 * an Unbinder that clears them again. Each view is looked up by id with findRequiredView and cast
 * to the field's type with castView, and the field description is passed for error messages. The
 * InnerUnbinder holds the target until unbind is called, which may happen only once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class JoinCompanyActivity$$ViewBinder<T extends JoinCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after every required view
    // has been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEtCompanyCode = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_company_code, "field 'mEtCompanyCode'"), R.id.et_company_code, "field 'mEtCompanyCode'");
    target.mEtVerifyCode = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'"), R.id.et_verify_code, "field 'mEtVerifyCode'");
    target.mIvVerifyCodeImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'"), R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'");
    target.mTvAnother = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_another, "field 'mTvAnother'"), R.id.tv_another, "field 'mTvAnother'");
    target.mBtnNext = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'"), R.id.btn_next, "field 'mBtnNext'");
    target.mTvJumpJoin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jump_join, "field 'mTvJumpJoin'"), R.id.tv_jump_join, "field 'mTvJumpJoin'");
    target.mTvNoCompanyCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_company_code, "field 'mTvNoCompanyCode'"), R.id.tv_no_company_code, "field 'mTvNoCompanyCode'");
    return unbinder;
  }

  /**
   * Factory kept separate so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends JoinCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after the first call, so a second call throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns; a view added to one list has to be added to the
     * other.
     */
    protected void unbind(final T target) {
      target.mEtCompanyCode = null;
      target.mEtVerifyCode = null;
      target.mIvVerifyCodeImg = null;
      target.mTvAnother = null;
      target.mBtnNext = null;
      target.mTvJumpJoin = null;
      target.mTvNoCompanyCode = null;
    }
  }
}
