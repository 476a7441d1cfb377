/*
 * Finds the avatar, name and delete views of a flow-node user row inside a source object through a
 * Finder and assigns them to the holder. It returns an Unbinder from createUnbinder, which is the
 * point a subclass can override. Later, a single unbind call nulls those three fields and releases
 * the holder. Until then, the unbinder keeps a reference to the holder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class AddFlowNodeUserViewHolder$$ViewBinder<T extends AddFlowNodeUserViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The avatar is cast to RoundedImageView, so the layout's iv_avatar must be that view type for
    // the cast check to pass.
    target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mIvDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddFlowNodeUserViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so calling unbind again on the same unbinder throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that clears just the three bound views; the holder's other fields are left
     * as they are.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvValue = null;
      target.mIvDelete = null;
    }
  }
}
