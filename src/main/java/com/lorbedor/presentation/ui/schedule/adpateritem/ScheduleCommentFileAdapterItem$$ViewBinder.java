/*
 * Fills the four view fields of a ScheduleCommentFileAdapterItem with views looked up by id in a
 * source, using ButterKnife's Finder. It returns an unbinder that later sets the same four fields
 * back to null. Each lookup uses findRequiredView and then castView, and the quoted field name is
 * used in the error text when a view is missing or has the wrong type. The unbinder can be used
 * once.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class ScheduleCommentFileAdapterItem$$ViewBinder<T extends ScheduleCommentFileAdapterItem> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first and holds the target, so the caller can clear these fields
    // later.
    ScheduleCommentFileAdapterItem$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // The image grid is bound first; the other three lookups follow the same findRequiredView and
    // castView pattern.
    target.mNglCommentImages = finder.castView(finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'"), R.id.ngl_comment_images, "field 'mNglCommentImages'");
    target.mLlOtherContentContainer = finder.castView(finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'"), R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    return unbinder;
  }

  protected ScheduleCommentFileAdapterItem$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until unbind runs; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ScheduleCommentFileAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // A second unbind call on the same unbinder throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after the fields are reset, so a later call hits the check
      // above.
      this.target = null;
    }

    /**
     * Resets the same four fields that bind sets; a subclass can override this to clear more.
     */
    protected void unbind(T target) {
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvContent = null;
      target.mTvTime = null;
    }
  }
}
