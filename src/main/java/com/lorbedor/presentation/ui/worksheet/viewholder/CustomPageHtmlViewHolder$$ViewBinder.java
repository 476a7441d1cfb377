/*
 * Binds the five view fields of a CustomPageHtmlViewHolder to the views with matching ids in its
 * item layout, and returns an Unbinder that later clears them. bind looks up each id in source and
 * casts it into the target field. The returned InnerUnbinder holds the target until unbind runs
 * once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class CustomPageHtmlViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageHtmlViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of the five ids fails here, with
   * the quoted field name in the message, instead of leaving a null field.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh'");
    target.mIvRefresh = finder.castView(view, R.id.iv_refresh, "field 'mIvRefresh'");
    view = finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'");
    target.mIvFullScreen = finder.castView(view, R.id.iv_full_screen, "field 'mIvFullScreen'");
    view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'mRlActionBar'");
    target.mRlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'mRlActionBar'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageHtmlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each Unbinder can be used
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mWebView = null;
      target.mIvRefresh = null;
      target.mIvFullScreen = null;
      target.mRlActionBar = null;
    }
  }
}
