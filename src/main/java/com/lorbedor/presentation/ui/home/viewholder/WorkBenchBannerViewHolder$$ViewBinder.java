/*
 * Connects the image view, GIF view and caption text of a WorkBenchBannerViewHolder to views found
 * by ID in the source, and returns an Unbinder that clears them. The InnerUnbinder is created
 * before the lookups and keeps the holder until unbind. unbind nulls the three fields once; a
 * second call throws.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

import pl.droidsonroids.gif.GifImageView;

public class WorkBenchBannerViewHolder$$ViewBinder<T extends WorkBenchBannerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    // The field's type is the GIF view class, so a view of another class under giv_img fails at
    // this cast with an exception that names the field.
    view = finder.findRequiredView(source, R.id.giv_img, "field 'mGivImg'");
    target.mGivImg = finder.castView(view, R.id.giv_img, "field 'mGivImg'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkBenchBannerViewHolder> implements Unbinder {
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

    /**
     * Only the three bound fields are cleared; nothing else on the holder is reset.
     */
    protected void unbind(T target) {
      target.mIvImg = null;
      target.mGivImg = null;
      target.mTvContent = null;
    }
  }
}
