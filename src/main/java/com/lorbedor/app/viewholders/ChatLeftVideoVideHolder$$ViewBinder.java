/*
 * Binds the video views of a left-side chat holder by id after the parent binder has bound the
 * shared message views, and clears them on unbind. Clearing runs in the same order as binding: the
 * parent's unbind first, then this class's two fields.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatLeftVideoVideHolder$$ViewBinder<T extends ChatLeftVideoVideHolder> extends ChatLeftViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only if super.bind returns the object made by createUnbinder, which this
    // class overrides.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id, so both ids
    // must exist in every layout used with this holder.
    view = finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'");
    target.sdvPic = finder.castView(view, R.id.sdv_pic, "field 'sdvPic'");
    view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    target.mTvVideoDuration = finder.castView(view, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftVideoVideHolder> extends ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.sdvPic = null;
      target.mTvVideoDuration = null;
    }
  }
}
