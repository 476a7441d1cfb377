/*
 * Looks up the four views the embed row holder needs and casts each one to its field's type, all
 * through Butterknife's Finder. It returns an unbinder that later sets those same fields back to
 * null. bind has to run before the holder reads any of the fields, and the returned unbinder can
 * clear them only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetDivEmbedV2ViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDivEmbedV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through the overridable createUnbinder before any lookup, so a
    // subclass can return its own kind. Each findRequiredView call carries the field name, which
    // labels the error when an id is missing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mWebView = finder.castView(
        (View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    target.mRlEmbedContainer = finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_embed_container, "field 'mRlEmbedContainer'"), R.id.rl_embed_container, "field 'mRlEmbedContainer'");
    target.mTvOperate = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate'"), R.id.tv_operate, "field 'mTvOperate'");
    target.mIvLoadimg = finder.castView(
        (View) finder.findRequiredView(source, R.id.iv_loading, "field 'mIvLoadimg'"), R.id.iv_loading, "field 'mIvLoadimg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDivEmbedV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any later call lands here and throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mWebView = null;
      target.mRlEmbedContainer = null;
      target.mTvOperate = null;
      target.mIvLoadimg = null;
    }
  }
}
