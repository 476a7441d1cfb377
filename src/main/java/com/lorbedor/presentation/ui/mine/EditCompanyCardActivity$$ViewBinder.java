/*
 * Looks up each view of the activity's layout by id and stores it in the matching field of
 * EditCompanyCardActivity. It returns an Unbinder that later sets all those fields back to null.
 * Every lookup uses findRequiredView, so a missing id fails during bind with a message naming the
 * field. castView then converts the found view to the field's declared type.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Generic over T, so the same binding also serves subclasses of the activity.
 */
public class EditCompanyCardActivity$$ViewBinder<T extends EditCompanyCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned only after all eighteen fields have
    // been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvRefuse = finder.castView((View) finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'"), R.id.tv_refuse, "field 'mTvRefuse'");
    target.mTvAgree = finder.castView((View) finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'"), R.id.tv_agree, "field 'mTvAgree'");
    target.mLlBottomAction = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_action, "field 'mLlBottomAction'"), R.id.ll_bottom_action, "field 'mLlBottomAction'");
    target.mEtName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
    target.mEtEmail = finder.castView((View) finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'"), R.id.et_email, "field 'mEtEmail'");
    target.mEtPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
    target.mEtCompany = finder.castView((View) finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'"), R.id.et_company, "field 'mEtCompany'");
    target.mLlCompanyLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_company_layout, "field 'mLlCompanyLayout'"), R.id.ll_company_layout, "field 'mLlCompanyLayout'");
    target.mEtDepartment = finder.castView((View) finder.findRequiredView(source, R.id.et_department, "field 'mEtDepartment'"), R.id.et_department, "field 'mEtDepartment'");
    target.mEtJob = finder.castView((View) finder.findRequiredView(source, R.id.et_job, "field 'mEtJob'"), R.id.et_job, "field 'mEtJob'");
    target.mEtJobNumber = finder.castView((View) finder.findRequiredView(source, R.id.et_job_number, "field 'mEtJobNumber'"), R.id.et_job_number, "field 'mEtJobNumber'");
    target.mEtWorkLocation = finder.castView((View) finder.findRequiredView(source, R.id.et_work_location, "field 'mEtWorkLocation'"), R.id.et_work_location, "field 'mEtWorkLocation'");
    target.mEtWorkPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_work_phone, "field 'mEtWorkPhone'"), R.id.et_work_phone, "field 'mEtWorkPhone'");
    target.mSvRoot = finder.castView((View) finder.findRequiredView(source, R.id.sv_root, "field 'mSvRoot'"), R.id.sv_root, "field 'mSvRoot'");
    target.mEtVerifyCode = finder.castView((View) finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'"), R.id.et_verify_code, "field 'mEtVerifyCode'");
    target.mIvVerifyCodeImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'"), R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'");
    target.mTvAnother = finder.castView((View) finder.findRequiredView(source, R.id.tv_another, "field 'mTvAnother'"), R.id.tv_another, "field 'mTvAnother'");
    target.mLlVerifyCode = finder.castView((View) finder.findRequiredView(source, R.id.ll_verify_code, "field 'mLlVerifyCode'"), R.id.ll_verify_code, "field 'mLlVerifyCode'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs, then drops it; the null target marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends EditCompanyCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity holds no views afterwards; this list
     * must match the one in bind.
     */
    protected void unbind(T target) {
      target.mTvRefuse = null;
      target.mTvAgree = null;
      target.mLlBottomAction = null;
      target.mEtName = null;
      target.mEtEmail = null;
      target.mEtPhone = null;
      target.mEtCompany = null;
      target.mLlCompanyLayout = null;
      target.mEtDepartment = null;
      target.mEtJob = null;
      target.mEtJobNumber = null;
      target.mEtWorkLocation = null;
      target.mEtWorkPhone = null;
      target.mSvRoot = null;
      target.mEtVerifyCode = null;
      target.mIvVerifyCodeImg = null;
      target.mTvAnother = null;
      target.mLlVerifyCode = null;
    }
  }
}
