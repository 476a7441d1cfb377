/*
 * Attaches the three views of a group row to a PostGroupViewHolder and detaches them again. bind
 * finds each required view by id in the source, casts it to the field's type and assigns it, then
 * returns an InnerUnbinder that keeps the holder. Its unbind nulls all three fields and drops the
 * holder, so it works only once.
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

public class PostSelectableRangeAdapter$PostGroupViewHolder$$ViewBinder<T extends PostSelectableRangeAdapter.PostGroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field name is passed as the description that findRequiredView puts into its error when
    // the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mRivGroupAvatar = finder.<RoundedImageView>castView(view, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'");
    target.mIvSelectTick = finder.<ImageView>castView(view, R.id.iv_select_tick, "field 'mIvSelectTick'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostSelectableRangeAdapter.PostGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the holder no longer references the row's views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRivGroupAvatar = null;
      target.mTvName = null;
      target.mIvSelectTick = null;
    }
  }
}
