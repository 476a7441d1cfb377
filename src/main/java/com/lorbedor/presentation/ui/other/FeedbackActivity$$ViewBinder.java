/*
 * Binds the five FeedbackActivity view fields to their layout views and hands back an unbinder
 * that clears them. bind looks up each required view by id in source, casts it to the field's type
 * and assigns it. The quoted field text names the field in the error raised when a view is missing
 * or of the wrong type. The unbinder keeps the target until unbind, which nulls every field and
 * then drops the target.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FeedbackActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.other.FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FeedbackActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_feedback_create, "field 'mTvFeedbackCreate'");
    target.mTvFeedbackCreate = finder.castView(view, R.id.tv_feedback_create, "field 'mTvFeedbackCreate'");
    view = finder.findRequiredView(source, R.id.ll_feedback_list, "field 'mLlFeedbackList'");
    target.mLlFeedbackList = finder.castView(view, R.id.ll_feedback_list, "field 'mLlFeedbackList'");
    view = finder.findRequiredView(source, R.id.iv_feedback_list_notify, "field 'mIvFeedbackListNotify'");
    target.mIvFeedbackListNotify = finder.castView(view, R.id.iv_feedback_list_notify, "field 'mIvFeedbackListNotify'");
    view = finder.findRequiredView(source, R.id.ll_feedback_chat, "field 'mLlFeedbackChat'");
    target.mLlFeedbackChat = finder.castView(view, R.id.ll_feedback_chat, "field 'mLlFeedbackChat'");
    view = finder.findRequiredView(source, R.id.iv_feedback_chat, "field 'mIvFeedbackChat'");
    target.mIvFeedbackChat = finder.castView(view, R.id.iv_feedback_chat, "field 'mIvFeedbackChat'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.other.FeedbackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvFeedbackCreate = null;
      target.mLlFeedbackList = null;
      target.mIvFeedbackListNotify = null;
      target.mLlFeedbackChat = null;
      target.mIvFeedbackChat = null;
    }
  }
}
