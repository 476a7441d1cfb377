/*
 * Connects a VideoPreviewViewHolder to its page view by looking up six views by id in the source
 * and storing each in the matching public field. These are the image, the video thumb, the empty
 * image, the empty text, the empty layout and the video container. The returned unbinder later
 * sets all six fields back to null, so the holder stops referring to the views.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

//Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class VideoPreviewViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.preview.adapter.VideoPreviewViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target that it will later clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with an error naming the field if its id is missing, and castView casts
    // the view to the field's type. A layout that removes or changes any of these views therefore
    // fails here when bind runs.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    target.mIvVideoThumb = finder.castView(view, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    view = finder.findRequiredView(source, R.id.image_empty, "field 'mImageEmpty'");
    target.mImageEmpty = finder.castView(view, R.id.image_empty, "field 'mImageEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mRlVideo = finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.preview.adapter.VideoPreviewViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Runs only once, because target is set to null after clearing and a repeat call throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list every field that bind sets, because a field left out would keep its view
     * after unbind.
     */
    protected void unbind(T target) {
      target.mImage = null;
      target.mIvVideoThumb = null;
      target.mImageEmpty = null;
      target.mTvEmpty = null;
      target.mLayoutEmpty = null;
      target.mRlVideo = null;
    }
  }
}
