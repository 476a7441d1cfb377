/*
 * Binds the thirteen view fields of a MessageBaseViewHolder from its inflated layout and gives
 * back an unbinder that later clears them. bind looks up each view by resource id in source, casts
 * it to the field's type and assigns it to the target. The returned InnerUnbinder keeps the target
 * until unbind nulls the same fields and then drops its reference. A second unbind is rejected.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class MessageBaseViewHolder$$ViewBinder<T extends MessageBaseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder,  final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can return one that
    // also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the field's type. Each error names the field through the description string. Every
    // field after this one follows the same pattern.
    target.mIvAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvStar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_star, "field 'mIvStar'"), R.id.iv_star, "field 'mIvStar'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvContent = (MyTextViewEx) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mNglImages = (NineGridLayout) finder.castView((View) finder.findRequiredView(source, R.id.ngl_images, "field 'mNglImages'"), R.id.ngl_images, "field 'mNglImages'");
    target.mLlOtherContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_other_container, "field 'mLlOtherContainer'"), R.id.ll_other_container, "field 'mLlOtherContainer'");
    target.mTvOriginContent = (MyTextViewEx) finder.castView((View) finder.findRequiredView(source, R.id.tv_origin_content, "field 'mTvOriginContent'"), R.id.tv_origin_content, "field 'mTvOriginContent'");
    target.mLlBottomContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'"), R.id.ll_bottom_container, "field 'mLlBottomContainer'");
    target.mTvOrigin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_origin, "field 'mTvOrigin'"), R.id.tv_origin, "field 'mTvOrigin'");
    target.mIvComment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'"), R.id.iv_comment, "field 'mIvComment'");
    target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mRlBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
    return unbinder;
  }

  /**
   * Hook for subclasses. This version just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target between bind and unbind. A null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends MessageBaseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, which would otherwise run the nulling a second time on an
      // already released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Drops the reference so the unbinder no longer keeps the holder reachable.
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigned. A field added to bind but not here stays
     * set after unbind.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mIvStar = null;
      target.mTvTitle = null;
      target.mTvTime = null;
      target.mTvContent = null;
      target.mNglImages = null;
      target.mLlOtherContainer = null;
      target.mTvOriginContent = null;
      target.mLlBottomContainer = null;
      target.mTvOrigin = null;
      target.mIvComment = null;
      target.mIvIcon = null;
      target.mRlBg = null;
    }
  }
}
