/*
 * Connects CreateCompanyActivity's four view fields to views in its layout by id, and returns an
 * Unbinder that clears them again. bind casts each view it finds to the field's type.
 * findRequiredView fails when an id is missing, naming the field in its message.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateCompanyActivity$$ViewBinder<T extends CreateCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEtCompanyName = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'"), R.id.et_company_name, "field 'mEtCompanyName'");
    target.mEtCompanyJob = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_company_job, "field 'mEtCompanyJob'"), R.id.et_company_job, "field 'mEtCompanyJob'");
    target.mBtnNext = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'"), R.id.btn_next, "field 'mBtnNext'");
    target.mEtEmail = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'"), R.id.et_email, "field 'mEtEmail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once per bind: the held target is dropped after clearing, so a second call
      // throws instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears exactly the four fields that bind set.
      target.mEtCompanyName = null;
      target.mEtCompanyJob = null;
      target.mBtnNext = null;
      target.mEtEmail = null;
    }
  }
}
