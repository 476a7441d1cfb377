/*
 * Fills the four view fields of WorkFlowChartFragment (web view, back icon, title bar and divider)
 * and returns an Unbinder that clears them. Three lookups are cast to their field types with
 * castView. The divider field is a plain View, so the found view is assigned without a cast. Every
 * lookup is required, so a layout without one of these ids makes bind throw.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowChartFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkFlowChartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkFlowChartFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only one unbind per bind; target is nulled right after so the fragment is no longer
      // referenced.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mWebView = null;
      target.mIvBack = null;
      target.mLlTitle = null;
      target.mVDivider = null;
    }
  }
}
