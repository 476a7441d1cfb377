/*
 * Binds the three view fields of ExtendAppsAdapter.CompanyAppsViewHolder from the holder's item
 * view through ButterKnife's Finder. It returns an Unbinder that sets those fields back to null.
 * bind must run before the holder reads mTvCompanyName, mGlApps or mVDivider. The Unbinder keeps
 * its target only until the first unbind call.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ExtendAppsAdapter$CompanyAppsViewHolder$$ViewBinder<T extends ExtendAppsAdapter.CompanyAppsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.gl_apps, "field 'mGlApps'");
    target.mGlApps = finder.castView(view, R.id.gl_apps, "field 'mGlApps'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is declared as a plain View, so the found view is assigned without a cast.
    target.mVDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExtendAppsAdapter.CompanyAppsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each Unbinder clears its holder
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mGlApps = null;
      target.mVDivider = null;
    }
  }
}
