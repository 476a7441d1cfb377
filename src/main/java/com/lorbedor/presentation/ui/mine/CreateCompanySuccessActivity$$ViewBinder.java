/*
 * Looks up the five views of CreateCompanySuccessActivity's layout by id, casts them to the field
 * types and assigns them. It then hands back an Unbinder that sets the same fields to null. Every
 * id is required, so a layout missing one fails during bind, with the named field in the error.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class CreateCompanySuccessActivity$$ViewBinder<T extends CreateCompanySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds the target; it is returned only after every
    // assignment has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mSbNeedConsultant = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_need_consultant, "field 'mSbNeedConsultant'"), R.id.sb_need_consultant, "field 'mSbNeedConsultant'");
    target.mBtnInviteWorkmate = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_invite_workmate, "field 'mBtnInviteWorkmate'"), R.id.btn_invite_workmate, "field 'mBtnInviteWorkmate'");
    target.mLlTitleLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title_layout, "field 'mLlTitleLayout'"), R.id.ll_title_layout, "field 'mLlTitleLayout'");
    target.mTvSubtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'"), R.id.tv_subtitle, "field 'mTvSubtitle'");
    target.mTvConsultantTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_consultant_tip, "field 'mTvConsultantTip'"), R.id.tv_consultant_tip, "field 'mTvConsultantTip'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateCompanySuccessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is the only guard: once it is cleared, any further unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Resets the five fields assigned in bind, so the views are no longer reachable through the
      // activity.
      target.mSbNeedConsultant = null;
      target.mBtnInviteWorkmate = null;
      target.mLlTitleLayout = null;
      target.mTvSubtitle = null;
      target.mTvConsultantTip = null;
    }
  }
}
