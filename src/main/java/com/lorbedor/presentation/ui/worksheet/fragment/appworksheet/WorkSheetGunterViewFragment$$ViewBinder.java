/*
 * Binds the fragment's web view, full-screen container, full-screen icon and progress bar from a
 * root view into its fields. It returns an unbinder that clears the same four fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.ProgressWebView;

public class WorkSheetGunterViewFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment> implements ViewBinder<T> {
  /**
   * Each of the four lookups is required, so a layout missing any id fails here with the field
   * name in the message. The unbinder created first only holds the target until unbind is called.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
    target.mRlFullScreen = finder.castView((View) finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'"), R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mIvFullScreen = finder.castView((View) finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'"), R.id.iv_full_screen, "field 'mIvFullScreen'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.webview_progressView_progress, "field 'mProgressBar'"), R.id.webview_progressView_progress, "field 'mProgressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fields once and then drops the target. A second call throws IllegalStateException
     * because target is already null.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear further fields after these four.
     */
    protected void unbind(T target) {
      target.mWebView = null;
      target.mRlFullScreen = null;
      target.mIvFullScreen = null;
      target.mProgressBar = null;
    }
  }
}
