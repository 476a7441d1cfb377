/*
 * Binds the four views of GuideToSelectUserKindActivity for ButterKnife: the next button and the
 * personal, department and company layouts. bind looks up and casts each required view into its
 * target field. The returned InnerUnbinder nulls the same four fields, and it can be used only
 * once.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GuideToSelectUserKindActivity$$ViewBinder<T extends GuideToSelectUserKindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Views are bound in order. If one id is missing, findRequiredView fails with that field's
    // description, and the fields bound before it stay set on target.
    view = finder.findRequiredView(source, R.id.btn_guide_to_select_user_kind_next, "field 'mBtnGuideToSelectUserKindNext'");
    target.mBtnGuideToSelectUserKindNext = finder.castView(view, R.id.btn_guide_to_select_user_kind_next, "field 'mBtnGuideToSelectUserKindNext'");
    view = finder.findRequiredView(source, R.id.ll_guide_select_user_type_personal, "field 'mLlGuideSelectUserTypePersonal'");
    target.mLlGuideSelectUserTypePersonal = finder.castView(view, R.id.ll_guide_select_user_type_personal, "field 'mLlGuideSelectUserTypePersonal'");
    view = finder.findRequiredView(source, R.id.ll_guide_select_user_type_department, "field 'mLlGuideSelectUserTypeDepartment'");
    target.mLlGuideSelectUserTypeDepartment = finder.castView(view, R.id.ll_guide_select_user_type_department, "field 'mLlGuideSelectUserTypeDepartment'");
    view = finder.findRequiredView(source, R.id.ll_guide_select_user_type_company, "field 'mLlGuideSelectUserTypeCompany'");
    target.mLlGuideSelectUserTypeCompany = finder.castView(view, R.id.ll_guide_select_user_type_company, "field 'mLlGuideSelectUserTypeCompany'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuideToSelectUserKindActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears exactly the four fields bind set, so the activity keeps no view references after
      // unbinding.
      target.mBtnGuideToSelectUserKindNext = null;
      target.mLlGuideSelectUserTypePersonal = null;
      target.mLlGuideSelectUserTypeDepartment = null;
      target.mLlGuideSelectUserTypeCompany = null;
    }
  }
}
