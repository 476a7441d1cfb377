/*
 * Looks up six views in the invitation layout: logo, company name, company code, refuse and join
 * buttons, and the toolbar. It assigns them into a CompanyInvitationActivity's fields and returns
 * an unbinder that nulls the same six fields. Each lookup uses findRequiredView, so a missing ID
 * fails the bind instead of leaving a field null.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CompanyInvitationActivity$$ViewBinder<T extends CompanyInvitationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.riv_logo, "field 'mRivLogo'");
    target.mRivLogo = finder.castView(view, R.id.riv_logo, "field 'mRivLogo'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_company_code, "field 'mTvCompanyCode'");
    target.mTvCompanyCode = finder.castView(view, R.id.tv_company_code, "field 'mTvCompanyCode'");
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse'");
    target.mBtnRefuse = finder.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'");
    view = finder.findRequiredView(source, R.id.btn_join, "field 'mBtnJoin'");
    target.mBtnJoin = finder.castView(view, R.id.btn_join, "field 'mBtnJoin'");
    // The layout's own toolbar goes into mMyToolbar. The activity copies it into mToolbar in
    // initToolbar.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.toolbar, "field 'mMyToolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CompanyInvitationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because the first one clears target after nulling the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set. A view added to bind needs its matching line here.
     */
    protected void unbind(T target) {
      target.mRivLogo = null;
      target.mTvCompanyName = null;
      target.mTvCompanyCode = null;
      target.mBtnRefuse = null;
      target.mBtnJoin = null;
      target.mMyToolbar = null;
    }
  }
}
