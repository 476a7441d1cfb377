/*
 * Attaches the category icon, name label and divider of HomeAppCategoryViewHolder to their views
 * in the layout, and returns an unbinder that clears all three. Any of the three ids missing from
 * the layout makes bind throw.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class HomeAppCategoryViewHolder$$ViewBinder<T extends HomeAppCategoryViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created up front so it can be returned once every field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_category, "field 'mIvCategory'");
    target.mIvCategory = finder.castView(view, R.id.iv_category, "field 'mIvCategory'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // The divider field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeAppCategoryViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields set in bind.
     */
    protected void unbind(T target) {
      target.mIvCategory = null;
      target.mTvName = null;
      target.mDivider = null;
    }
  }
}
