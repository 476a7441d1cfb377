/*
 * Binds the four views of a task file row into the target's fields and returns an unbinder that
 * clears them again. The views are the image grid, the container for folders and documents, the
 * content text and the time text. bind looks up each one by id in the source through the Finder
 * and casts it to the field's type. A missing view fails with the field name in the message. The
 * unbinder keeps the target only until its first unbind call.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class TaskNewFileAdapterItem$$ViewBinder<T extends TaskNewFileAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first and returned after all four fields are set. If a lookup throws, no unbinder
    // reaches the caller.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    target.mNglCommentImages = finder.castView(view, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    view = finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    target.mLlOtherContentContainer = finder.castView(view, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TaskNewFileAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all four view fields. A subclass that overrides this can clear more.
     */
    protected void unbind(T target) {
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvContent = null;
      target.mTvTime = null;
    }
  }
}
