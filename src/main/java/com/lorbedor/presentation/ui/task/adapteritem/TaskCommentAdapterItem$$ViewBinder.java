/*
 * Binds the fifteen views of a comment row to the matching fields of a TaskCommentAdapterItem, and
 * later clears them. bind looks up each view by resource id in the source, casts it to the field's
 * type and stores it on the target. It then returns an unbinder that holds that target. Calling
 * unbind on that unbinder nulls the same fields and drops the target, so the bindings can be
 * cleared only once. The quoted field names go to the finder with each id to describe the field
 * being bound.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class TaskCommentAdapterItem$$ViewBinder<T extends TaskCommentAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. It holds only the target, so it is ready to
    // return once all fifteen fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup uses the required-view form, so every id listed here must exist in the row's
    // layout for bind to finish.
    target.mItemViewComment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_view_comment, "field 'mItemViewComment'"), R.id.item_view_comment, "field 'mItemViewComment'");
    target.mRivAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'"), R.id.riv_avatar, "field 'mRivAvatar'");
    target.mTvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvCommentContent = (MyTextViewEx) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'"), R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mNglCommentImages = (NineGridLayout) finder.castView((View) finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'"), R.id.ngl_comment_images, "field 'mNglCommentImages'");
    target.mLlOtherContentContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'"), R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    target.mTvSource = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_source, "field 'mTvSource'"), R.id.tv_source, "field 'mTvSource'");
    target.mIvReply = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_reply, "field 'mIvReply'"), R.id.iv_reply, "field 'mIvReply'");
    target.mIvMoreAction = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'"), R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mTvLocation = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'"), R.id.tv_location, "field 'mTvLocation'");
    target.mTvReplyUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_user_name, "field 'mTvReplyUserName'"), R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
    target.mLlReply = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'"), R.id.ll_reply, "field 'mLlReply'");
    target.mIvViewReply = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_view_reply, "field 'mIvViewReply'"), R.id.iv_view_reply, "field 'mIvViewReply'");
    target.mLlTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'"), R.id.ll_title, "field 'mLlTitle'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass of this binder can supply its own InnerUnbinder that clears
   * extra fields as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound item until unbinding. A null target is the marker that the
   * bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends TaskCommentAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the one-time check and the dropping of the target always happen. Subclasses extend
     * the per-field clearing in unbind(T) instead. A second call throws IllegalStateException
     * rather than touching the item again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fifteen fields that bind set, so after unbinding the item holds no
     * references to the row's views.
     */
    protected void unbind(T target) {
      target.mItemViewComment = null;
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mTvTime = null;
      target.mTvCommentContent = null;
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvSource = null;
      target.mIvReply = null;
      target.mIvMoreAction = null;
      target.mTvLocation = null;
      target.mTvReplyUserName = null;
      target.mLlReply = null;
      target.mIvViewReply = null;
      target.mLlTitle = null;
    }
  }
}
