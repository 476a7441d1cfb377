/*
 * ButterKnife binder for the dialog. It finds R.id.webView in the inflated view and assigns it to
 * mWebView. The returned unbinder clears that field again.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MyTencentCodeDialog$$ViewBinder<T extends MyTencentCodeDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks R.id.webView, so a layout change shows up at
    // bind time.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyTencentCodeDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Can run only once. A second call throws, because the target has already been cleared.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mWebView = null;
    }
  }
}
