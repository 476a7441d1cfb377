/*
 * Looks up the three views that HomeAppAddV2ViewHolder reads, casts each one to its field's type
 * and stores it on the holder. The returned unbinder later clears those same fields. bind must run
 * before the holder touches the fields, and each unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class HomeAppAddV2ViewHolder$$ViewBinder<T extends HomeAppAddV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target, while the fields are filled in
    // afterwards on that same target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted field name
    // appears in its message, so a layout without iv_icon cannot be bound at all.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeAppAddV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mTvName = null;
    }
  }
}
