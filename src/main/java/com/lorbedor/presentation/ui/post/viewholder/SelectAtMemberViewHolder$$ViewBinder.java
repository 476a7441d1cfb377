/*
 * Connects the seven view fields of SelectAtMemberViewHolder to their views in a row, and releases
 * them on unbind. bind runs the same find, cast and assign step for each id in turn: header
 * container and label, avatar, check mark, name, description and the tappable content area. It
 * then returns an InnerUnbinder for the target. unbind nulls the same seven fields, so the bind
 * list and the unbind list must be changed together when a field is added or removed.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SelectAtMemberViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.post.viewholder.SelectAtMemberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is overridable, so a subclass binder can substitute its own unbinder while
    // reusing these lookups.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'mLlTab'");
    target.mLlTab = (LinearLayout) finder.castView(view, R.id.ll_tab, "field 'mLlTab'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = (ImageView) finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.ll_contact_content, "field 'mLlContactContent'");
    // castView checks the found view against the field's type before assigning it, so the view
    // with id ll_contact_content must stay a RelativeLayout in the layout.
    target.mLlContactContent = (RelativeLayout) finder.castView(view, R.id.ll_contact_content, "field 'mLlContactContent'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'mTvTab'");
    target.mTvTab = (TextView) finder.castView(view, R.id.tv_tab, "field 'mTvTab'");
    return unbinder;
  }

  protected com.lorbedor.presentation.ui.post.viewholder.SelectAtMemberViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.viewholder.SelectAtMemberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder is single-use: after the first call target is null, and any further call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLlTab = null;
      target.mIvAvatar = null;
      target.mIvSelect = null;
      target.mTvName = null;
      target.mTvDes = null;
      target.mLlContactContent = null;
      target.mTvTab = null;
    }
  }
}
