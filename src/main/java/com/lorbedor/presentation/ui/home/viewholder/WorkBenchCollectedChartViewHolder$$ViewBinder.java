/*
 * Binds the web view, full-screen button, loading panel and bottom divider of a
 * WorkBenchCollectedChartViewHolder to views found by ID in the source, and returns an Unbinder
 * that clears them. The lookups run after the InnerUnbinder is created. unbind nulls all four
 * fields and then drops the holder, so calling it twice throws.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.tencent.smtt.sdk.WebView;

public class WorkBenchCollectedChartViewHolder$$ViewBinder<T extends WorkBenchCollectedChartViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The field is the embedded browser's WebView type, so the view under wv_chart must be of that
    // class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.wv_chart, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_chart, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvOriginFullScreen'");
    target.mIvOriginFullScreen = finder.castView(view, R.id.iv_full_screen, "field 'mIvOriginFullScreen'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLlRefreshView'");
    target.mLlRefreshView = finder.castView(view, R.id.ll_loading, "field 'mLlRefreshView'");
    view = finder.findRequiredView(source, R.id.bottomline, "field 'mBottomLine'");
    // The divider field is a plain View, so the found view is stored without a cast.
    target.mBottomLine = view;
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkBenchCollectedChartViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mWebView = null;
      target.mIvOriginFullScreen = null;
      target.mLlRefreshView = null;
      target.mBottomLine = null;
    }
  }
}
