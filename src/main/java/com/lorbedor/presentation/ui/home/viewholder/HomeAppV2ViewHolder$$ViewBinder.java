/*
 * Copies four views from a home app item layout into the matching fields of a HomeAppV2ViewHolder,
 * looking each one up by resource id and casting it to the field's type. bind does the lookups and
 * returns an InnerUnbinder tied to the same holder. Calling unbind on that object sets all four
 * fields back to null and releases the holder, and it can be called only once.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;

import butterknife.Unbinder;

import com.lorbedor.R;

public class HomeAppV2ViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.home.viewholder.HomeAppV2ViewHolder> implements butterknife.internal.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView throws if the id is missing from source, then
   * castView converts the view to the field's declared type. The quoted field name only appears in
   * error messages.
   */
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder gets
    // the target before the fields are filled.
    com.lorbedor.presentation.ui.home.viewholder.HomeAppV2ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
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
   * Subclasses can override this hook to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.viewholder.HomeAppV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned, so they are nulled in the same set.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mTvName = null;
      target.mTvNew = null;
    }
  }
}
