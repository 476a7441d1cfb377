/*
 * Binds the description dialog's edit label and web view from a view hierarchy into the fragment's
 * fields, and returns an unbinder that later clears them. The fragment calls bind once its view
 * exists and calls unbind when that view is destroyed.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppDescrptionDialogFragment$$ViewBinder<T extends AppDescrptionDialogFragment> implements ViewBinder<T> {
  @NonNull
  @Override
  public Unbinder bind(@NonNull Finder finder, @NonNull  T target, @Nullable Object source) {
	// The unbinder is created first so that the object returned below holds the same target whose
	// fields are set next.
	InnerUnbinder<T> unbinder = createUnbinder(target);
	View view;
	// findRequiredView throws an exception naming the field if the id is absent, so both views
	// must exist in the layout.
	view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
	target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
	view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
	target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    return unbinder;
  }

  @NonNull protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws here, so each bind
      // allows exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvEdit = null;
      target.mWebView = null;
    }
  }
}
