/*
 * Wires the four view fields of a SendRangeAdapter.GroupRangeViewHolder to views found in the
 * given source, and returns an Unbinder that sets those same fields back to null. bind looks up
 * each id with findRequiredView and casts the result to the field's type. It passes the field name
 * with each lookup, so a missing or mistyped view is reported by that name. The returned
 * InnerUnbinder holds the target until unbind is called once; a second call throws.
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

public class SendRangeAdapter$GroupRangeViewHolder$$ViewBinder<T extends SendRangeAdapter.GroupRangeViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    target.mRivGroupAvatar = finder.castView(finder.<View>findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'"), R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mTvName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvSelectTick = finder.castView(finder.<View>findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'"), R.id.iv_select_tick, "field 'mIvSelectTick'");
    target.mTvProjectName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'"), R.id.tv_project_name, "field 'mTvProjectName'");
    return viewBinding;
  }

  /**
   * Because this method is protected, a subclass can override it to return an InnerUnbinder
   * subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendRangeAdapter.GroupRangeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes a repeated unbind call fail the null check above, so it
      // throws instead of clearing fields on a holder it no longer owns.
      target = null;
    }

    protected void unbind(T target) {
      target.mRivGroupAvatar = null;
      target.mTvName = null;
      target.mIvSelectTick = null;
      target.mTvProjectName = null;
    }
  }
}
