/*
 * Connects WorkSheetNormalViewHolder to its member row layout for ButterKnife. bind finds the
 * avatar, action icon, name and app name views by id, casts each to its field type and stores it
 * on the holder, returning an Unbinder. That Unbinder's unbind nulls the same four fields and may
 * run only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetNormalViewHolder$$ViewBinder<T extends WorkSheetNormalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the target so unbind can later clear the fields this method sets.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
    target.mIvAction = (ImageView) finder.castView(view, R.id.iv_action, "field 'mIvAction'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_apk_name, "field 'mTvApkName'");
    target.mTvApkName = (TextView) finder.castView(view, R.id.tv_apk_name, "field 'mTvApkName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetNormalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mIvAction = null;
      target.mTvName = null;
      target.mTvApkName = null;
    }
  }
}
