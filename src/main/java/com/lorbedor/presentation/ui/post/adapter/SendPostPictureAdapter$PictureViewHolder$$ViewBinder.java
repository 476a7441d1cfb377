/*
 * Connects the four views of a SendPostPictureAdapter.PictureViewHolder to their layout ids and
 * clears them again. bind finds each required view in the source through the Finder, casts it to
 * the field's type and stores it on the target. It returns an unbinder holding that target, which
 * nulls the same four fields on its single allowed unbind.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SendPostPictureAdapter$PictureViewHolder$$ViewBinder<T extends SendPostPictureAdapter.PictureViewHolder> implements ViewBinder<T> {
  @CallSuper
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.spb_pic, "field 'mSpbPic'");
    target.mSpbPic = finder.castView(view, R.id.spb_pic, "field 'mSpbPic'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    // The tv_video_duration view is stored in the field spelled mTvDureation, matching the
    // holder's field name.
    view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvDureation'");
    target.mTvDureation = finder.castView(view, R.id.tv_video_duration, "field 'mTvDureation'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendPostPictureAdapter.PictureViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override public final void unbind() {
      // A repeated unbind throws rather than clearing an already released target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields bind sets; a new view in bind needs a line here as well.
     */
    protected void unbind(T target) {
      target.mSpbPic = null;
      target.mIvDel = null;
      target.mTvDureation = null;
      target.mTvUploadingText = null;
    }
  }
}
