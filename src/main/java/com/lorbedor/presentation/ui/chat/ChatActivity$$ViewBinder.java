/*
 * Binds the chat screen's views into the fields of a ChatActivity and clears them again. bind
 * looks up each view by its resource id, casts it to the field's type and stores it on the target,
 * then returns an unbinder that holds that same target. The unbinder nulls exactly the nine fields
 * bind filled and can be used only once. bind must run before the activity touches any of those
 * fields, and unbind must run only after the last use.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.input.InputLayout;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned at the end, so one unbinder is paired with one
    // bind call on this target.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists under source, and the quoted field
    // description goes into the error message; castView does the same when the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.rl_input, "field 'mRlInput'");
    target.mRlInput = finder.castView(view, R.id.rl_input, "field 'mRlInput'");
    view = finder.findRequiredView(source, R.id.ll_file_transfer_empty, "field 'mLlFileTransferEmpty'");
    target.mLlFileTransferEmpty = finder.castView(view, R.id.ll_file_transfer_empty, "field 'mLlFileTransferEmpty'");
    view = finder.findRequiredView(source, R.id.dbtv_float_label, "field 'mTvFloatLabel'");
    target.mTvFloatLabel = finder.castView(view, R.id.dbtv_float_label, "field 'mTvFloatLabel'");
    view = finder.findRequiredView(source, R.id.iv_push, "field 'mIvPush'");
    target.mIvPush = finder.castView(view, R.id.iv_push, "field 'mIvPush'");
    view = finder.findRequiredView(source, R.id.fl_unread_count, "field 'mFlUnreadLayout'");
    target.mFlUnreadLayout = finder.castView(view, R.id.fl_unread_count, "field 'mFlUnreadLayout'");
    view = finder.findRequiredView(source, R.id.tv_unread_count, "field 'mTvUnread'");
    target.mTvUnread = finder.castView(view, R.id.tv_unread_count, "field 'mTvUnread'");
    view = finder.findRequiredView(source, R.id.ll_latest_image, "field 'mLlLatestImage'");
    target.mLlLatestImage = finder.castView(view, R.id.ll_latest_image, "field 'mLlLatestImage'");
    view = finder.findRequiredView(source, R.id.iv_latest_image, "field 'mIvLatestImage'");
    target.mIvLatestImage = finder.castView(view, R.id.iv_latest_image, "field 'mIvLatestImage'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null value is how a second call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here instead of touching an activity whose fields are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared after the fields, so the unbinder no longer holds a reference to the
      // activity.
      target = null;
    }

    /**
     * Overridable hook that clears the same nine fields bind assigned; a subclass that binds more
     * fields should clear them here too.
     */
    protected void unbind(T target) {
      target.mRv = null;
      target.mRlInput = null;
      target.mLlFileTransferEmpty = null;
      target.mTvFloatLabel = null;
      target.mIvPush = null;
      target.mFlUnreadLayout = null;
      target.mTvUnread = null;
      target.mLlLatestImage = null;
      target.mIvLatestImage = null;
    }
  }
}
