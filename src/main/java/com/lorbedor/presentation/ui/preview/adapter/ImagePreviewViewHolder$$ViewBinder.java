/*
 * Binds the view fields of an ImagePreviewViewHolder to views looked up by id inside a source
 * view, and hands back an Unbinder that later clears those fields. bind looks up each id with the
 * Finder, casts the view to the field's type and stores it. Each lookup passes a field description
 * that the Finder uses in its error text. The returned InnerUnbinder holds the target until unbind
 * is called. Calling unbind a second time throws, so each binding can be undone only once.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorbedor.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.droidsonroids.gif.GifImageView;

public class ImagePreviewViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.preview.adapter.ImagePreviewViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass of this binder can return its own
    // InnerUnbinder subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and its message names the field
    // from the description string. The layout must therefore contain all nine ids.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.frame_container, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.iv_gif, "field 'mIvGif'");
    target.mIvGif = finder.castView(view, R.id.iv_gif, "field 'mIvGif'");
    view = finder.findRequiredView(source, R.id.tv_show_origin_img, "field 'mTvShowOriginImg'");
    target.mTvShowOriginImg = finder.castView(view, R.id.tv_show_origin_img, "field 'mTvShowOriginImg'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_save_to_kc, "field 'mTvSaveToKC'");
    target.mTvSaveToKC = finder.castView(view, R.id.tv_save_to_kc, "field 'mTvSaveToKC'");
    view = finder.findRequiredView(source, R.id.iv_bmp, "field 'mIvBmpView'");
    target.mIvBmpView = finder.castView(view, R.id.iv_bmp, "field 'mIvBmpView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.preview.adapter.ImagePreviewViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, which is what makes a repeated call fail
      // here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The per-target hook nulls every field that bind set. Overriding it lets a subclass clear
     * more fields while the guard in unbind() stays final.
     */
    protected void unbind(T target) {
      target.mIvImg = null;
      target.mFrameLayout = null;
      target.mIvThumb = null;
      target.mIvGif = null;
      target.mTvShowOriginImg = null;
      target.mPbLoading = null;
      target.mLlEmpty = null;
      target.mTvSaveToKC = null;
      target.mIvBmpView = null;
    }
  }
}
