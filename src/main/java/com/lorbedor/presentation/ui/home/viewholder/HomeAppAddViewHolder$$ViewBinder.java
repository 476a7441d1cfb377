/*
 * Fills the three view fields of HomeAppAddViewHolder from the inflated layout and hands back an
 * unbinder that nulls them again. Each field is found by id and cast to its declared type, and a
 * missing id stops the bind.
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
public class HomeAppAddViewHolder$$ViewBinder<T extends HomeAppAddViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and keeps a reference to the target until it is
    // unbound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If iv_icon is not in the layout, the lookup throws with the field name in its message.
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

  protected static class InnerUnbinder<T extends HomeAppAddViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The nulled target marks this binding as cleared, so repeated unbind calls fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mTvName = null;
    }
  }
}
