/*
 * Connects the avatar and name views of an origin-user row to the holder's fields, and supplies an
 * unbinder that clears them again. bind looks up each id in the source as a required view, casts
 * it to the field's type and stores it. The returned InnerUnbinder keeps the target until unbind
 * is called once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class WorkFlowDebugOriginUserViewHolder$$ViewBinder<T extends WorkFlowDebugOriginUserViewHolder> implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field this required lookup fills, so a missing id can be reported
    // against mIvAvatar.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends WorkFlowDebugOriginUserViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and marks this unbinder as spent.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
    }
  }
}
