/*
 * Binds the four views of a WorkSheetRowLogH5Fragment. bind looks up each id in the source, casts
 * the view to the field's type and assigns it, then returns an InnerUnbinder that holds the
 * fragment. That unbinder's unbind nulls the same four fields, and it can do so only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.ProgressWebView;

public class WorkSheetRowLogH5Fragment$$ViewBinder<T extends WorkSheetRowLogH5Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails if the id is absent from the inflated layout; the string names the
    // field in that error message.
    target.mWebView = (ProgressWebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");

    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");

    target.mLlTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'"), R.id.ll_title, "field 'mLlTitle'");

    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder( T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRowLogH5Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list every field that bind sets, so any added view needs a matching null here.
     */
    protected void unbind( T target) {

      target.mWebView = null;
      target.mIvBack = null;
      target.mLlTitle = null;
      target.mVDivider = null;
    }
  }
}
