/*
 * Binds the attachment holder's seven view fields from the source, each found by id as a required
 * view. Each is cast to its declared type: an ImageView, two LinearLayout containers, plain
 * TextViews and a DrawableBoundsTextView. The returned unbinder keeps the holder until its first
 * unbind, nulls every one of the seven fields, and then drops the holder. A second unbind call
 * throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class TaskAttachmentViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskAttachmentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvImage = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'"), R.id.iv_image, "field 'mIvImage'");
    target.mTvFileName = finder.castView(finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'"), R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileExt = finder.castView(finder.findRequiredView(source, R.id.tv_file_ext, "field 'mTvFileExt'"), R.id.tv_file_ext, "field 'mTvFileExt'");
    // The file and more containers are cast to LinearLayout because the holder stores them with
    // that type; a layout using another view class there fails this cast.
    target.mLlFileContainer = finder.castView(finder.findRequiredView(source, R.id.ll_file_container, "field 'mLlFileContainer'"), R.id.ll_file_container, "field 'mLlFileContainer'");
    target.mTvMoreNum = finder.castView(finder.findRequiredView(source, R.id.tv_more_num, "field 'mTvMoreNum'"), R.id.tv_more_num, "field 'mTvMoreNum'");
    target.mLlMoreContainer = finder.castView(finder.findRequiredView(source, R.id.ll_more_container, "field 'mLlMoreContainer'"), R.id.ll_more_container, "field 'mLlMoreContainer'");
    // tv_video_duration must be a DrawableBoundsTextView for the cast to succeed.
    target.mTvVideoDuration = finder.castView(finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'"), R.id.tv_video_duration, "field 'mTvVideoDuration'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskAttachmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same seven fields that bind assigns, in the same order, so none keeps a view
     * reference after unbinding.
     */
    protected void unbind(T target) {
      target.mIvImage = null;
      target.mTvFileName = null;
      target.mTvFileExt = null;
      target.mLlFileContainer = null;
      target.mTvMoreNum = null;
      target.mLlMoreContainer = null;
      target.mTvVideoDuration = null;
    }
  }
}
