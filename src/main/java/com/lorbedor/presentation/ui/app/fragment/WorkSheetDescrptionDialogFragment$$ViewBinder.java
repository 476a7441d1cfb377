/*
 * Binds the four views of the WorkSheetDescrptionDialogFragment layout to its fields and returns
 * an InnerUnbinder that nulls them again. Each id is looked up under source with findRequiredView,
 * so one missing view fails the whole bind, and is then cast to the field's type. The quoted field
 * names appear only in those failure messages. unbind may run once: it clears the four fields and
 * forgets the target, and a later call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetDescrptionDialogFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragment> implements ViewBinder<T> {
  @Override
  @CallSuper
  @NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull T target, @Nullable Object source) {
    WorkSheetDescrptionDialogFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The WebView gets no setup here; the fragment configures it after binding, in setView through
    // initWebView.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call, for example from a repeated
      // onDestroyView, fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses may override this to clear more fields; the once-only check stays in the final
     * unbind().
     */
    protected void unbind(T target) {
      target.mIvClose = null;
      target.mTvEdit = null;
      target.mTvTitle = null;
      target.mWebView = null;
    }
  }
}
