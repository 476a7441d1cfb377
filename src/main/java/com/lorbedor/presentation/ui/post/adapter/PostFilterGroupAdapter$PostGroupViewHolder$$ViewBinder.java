/*
 * Fills the three view fields of PostFilterGroupAdapter.PostGroupViewHolder from its item view by
 * resource id. It returns an Unbinder that sets those fields back to null.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class PostFilterGroupAdapter$PostGroupViewHolder$$ViewBinder<T extends PostFilterGroupAdapter.PostGroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so the bound view must contain all three ids;
    // castView then checks each view against its field's type.
    view = finder.findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mRivGroupAvatar = finder.castView(view, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'");
    target.mIvSelectTick = finder.castView(view, R.id.iv_select_tick, "field 'mIvSelectTick'");
    return unbinder;
  }

  /** INTERNAL USE ONLY. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** INTERNAL USE ONLY. */
  protected static class InnerUnbinder<T extends PostFilterGroupAdapter.PostGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRivGroupAvatar = null;
      target.mTvName = null;
      target.mIvSelectTick = null;
    }
  }
}
