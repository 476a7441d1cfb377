/*
 * Looks up each view that the comment reply dialog activity uses by resource id, casts it to the
 * field's declared type and stores it on the target. The returned unbinder later sets those same
 * fields back to null. bind gets its unbinder from createUnbinder before any lookup, so a subclass
 * can supply its own unbinder, and then fills the fields one after another in a fixed order.
 * Unbinding works once: the unbinder drops its target after the first call, so a second call
 * throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type bound limits the target to the dialog activity or a subclass, so every field assigned
 * below exists on the target.
 */
public class CommentReplyDialogActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first, but it is returned only after every lookup succeeds. If a
    // lookup throws, the caller never receives it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field, and ButterKnife uses it in the error it raises when the
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_close_dialog, "field 'mIvCloseDialog'");
    target.mIvCloseDialog = finder.castView(view, R.id.iv_close_dialog, "field 'mIvCloseDialog'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
    target.mTvReplyUserName = finder.castView(view, R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
    view = finder.findRequiredView(source, R.id.iv_view_reply, "field 'mIvViewReply'");
    target.mIvViewReply = finder.castView(view, R.id.iv_view_reply, "field 'mIvViewReply'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'");
    target.mLlReply = finder.castView(view, R.id.ll_reply, "field 'mLlReply'");
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
    view = finder.findRequiredView(source, R.id.rl_header, "field 'mRlHeader'");
    target.mRlHeader = finder.castView(view, R.id.rl_header, "field 'mRlHeader'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mTvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'mTvCommentContent'");
    view = finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    target.mNglCommentImages = finder.castView(view, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    view = finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    target.mLlOtherContentContainer = finder.castView(view, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'mTvSource'");
    target.mTvSource = finder.castView(view, R.id.tv_source, "field 'mTvSource'");
    view = finder.findRequiredView(source, R.id.iv_reply, "field 'mIvReply'");
    target.mIvReply = finder.castView(view, R.id.iv_reply, "field 'mIvReply'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // The divider is stored as a plain View, so no cast is needed and any view type at that id is
    // accepted.
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.item_view_comment, "field 'mItemViewComment'");
    target.mItemViewComment = finder.castView(view, R.id.item_view_comment, "field 'mItemViewComment'");
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'");
    target.mLlRootView = finder.castView(view, R.id.ll_root_view, "field 'mLlRootView'");
    view = finder.findRequiredView(source, R.id.rl_bottom_container, "field 'mRlBottomContainer'");
    target.mRlBottomContainer = finder.castView(view, R.id.rl_bottom_container, "field 'mRlBottomContainer'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'");
    target.mTvTime2 = finder.castView(view, R.id.tv_time2, "field 'mTvTime2'");
    view = finder.findRequiredView(source, R.id.tv_source2, "field 'mTvSource2'");
    target.mTvSource2 = finder.castView(view, R.id.tv_source2, "field 'mTvSource2'");
    view = finder.findRequiredView(source, R.id.iv_reply2, "field 'mIvReply2'");
    target.mIvReply2 = finder.castView(view, R.id.iv_reply2, "field 'mIvReply2'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind runs. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind call fails here instead of clearing fields on an object it no longer
      // holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the fields are nulled, so the guard above trips on any
      // later call.
      target = null;
    }

    /**
     * Nulls the same fields that bind assigns. A field added to bind needs a matching line here,
     * or its view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mIvCloseDialog = null;
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mTvReplyUserName = null;
      target.mIvViewReply = null;
      target.mLlReply = null;
      target.mIvMoreAction = null;
      target.mRlHeader = null;
      target.mTvCommentContent = null;
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvLocation = null;
      target.mTvTime = null;
      target.mTvSource = null;
      target.mIvReply = null;
      target.mDivider = null;
      target.mItemViewComment = null;
      target.mLlRootView = null;
      target.mRlBottomContainer = null;
      target.mTvTime2 = null;
      target.mTvSource2 = null;
      target.mIvReply2 = null;
      target.mPbLoading = null;
    }
  }
}
