/*
 * Copies four views from a home app item layout into the matching fields of a HomeAppViewHolder,
 * looking each one up by resource id and casting it to the field's type. bind does the lookups and
 * returns an InnerUnbinder tied to the holder. A single call to unbind nulls all four fields and
 * drops the reference to the holder.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;

import butterknife.Unbinder;

import com.lorbedor.R;

public class HomeAppViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.home.viewholder.HomeAppViewHolder> implements butterknife.internal.ViewBinder<T> {
  /**
   * For each field, findRequiredView throws when source lacks the id, and castView then converts
   * the view to the field's type. The quoted name is used only in error text.
   */
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The unbinder exists before the lookups, which lets an overridden createUnbinder see the
    // target first.
    com.lorbedor.presentation.ui.home.viewholder.HomeAppViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_new, "field 'mTvNew'");
    target.mTvNew = finder.castView(view, R.id.tv_new, "field 'mTvNew'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.viewholder.HomeAppViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Repeated unbind calls throw, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mTvName = null;
      target.mTvNew = null;
    }
  }
}
