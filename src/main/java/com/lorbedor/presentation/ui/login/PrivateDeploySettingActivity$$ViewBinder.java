/*
 * Looks up six views by id in the given source, casts each to its field's type and stores it into
 * the activity, then returns an unbinder that nulls those same fields. bind must run before the
 * activity touches any of these view fields. The returned unbinder works only once: after clearing
 * it drops its target reference, so a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class PrivateDeploySettingActivity$$ViewBinder<T extends PrivateDeploySettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned at the end, so bind hands back
    // whatever createUnbinder supplies.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the description string names the field that a missing id would
    // be reported against; castView then turns the found View into the field's declared type.
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.ll_find_details, "field 'mLlFindDetails'");
    target.mLlFindDetails = finder.castView(view, R.id.ll_find_details, "field 'mLlFindDetails'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'mTvHistory'");
    target.mTvHistory = finder.castView(view, R.id.tv_history, "field 'mTvHistory'");
    view = finder.findRequiredView(source, R.id.sb_local_splicing, "field 'mSbLocalSplicing'");
    target.mSbLocalSplicing = finder.castView(view, R.id.sb_local_splicing, "field 'mSbLocalSplicing'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass can return its own unbinder; bind returns whatever this yields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrivateDeploySettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared unbinder has no target left, so a repeated unbind fails loudly instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields bind assigned, so a field added to bind needs a matching line
     * here or the activity keeps holding that view.
     */
    protected void unbind(T target) {
      target.mEtInput = null;
      target.mIvQrCode = null;
      target.mBtnConfirm = null;
      target.mLlFindDetails = null;
      target.mTvHistory = null;
      target.mSbLocalSplicing = null;
    }
  }
}
