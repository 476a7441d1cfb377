/*
 * Wires the four row views of CameraPicListViewHolder by resource id and returns an unbinder that
 * clears them again. bind looks each view up in source, failing if an id is missing, and casts it
 * to the field's type. The unbinder keeps the target only until unbind runs once.
 */
package com.lorbedor.presentation.ui.camera2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CameraPicListViewHolder$$ViewBinder<T extends CameraPicListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups but is only returned once all four succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'"), R.id.iv_image, "field 'mIvImage'");
    target.mLlDelete = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'"), R.id.ll_delete, "field 'mLlDelete'");
    target.mIvVideo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'"), R.id.iv_video, "field 'mIvVideo'");
    target.mRlVideo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'"), R.id.rl_video, "field 'mRlVideo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CameraPicListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing, because target is nulled
      // after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear further fields and call this for the base ones.
     */
    protected void unbind(T target) {
      target.mIvImage = null;
      target.mLlDelete = null;
      target.mIvVideo = null;
      target.mRlVideo = null;
    }
  }
}
