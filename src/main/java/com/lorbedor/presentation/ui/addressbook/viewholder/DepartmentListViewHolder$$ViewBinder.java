/*
 * Wires the three views of a DepartmentListViewHolder: bind looks up each required view by its
 * resource id in the given source and casts it into the holder's field. It then returns an
 * InnerUnbinder that clears those same fields. The unbinder can be used only once, and a second
 * unbind call throws.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DepartmentListViewHolder$$ViewBinder<T extends DepartmentListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target it will later clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name goes to the finder for its error if the view is missing or is not the
    // expected type.
    view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
    target.mTvInitial = (TextView) finder.castView(view, R.id.tv_initial, "field 'mTvInitial'");
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
    target.mTvDepartName = (TextView) finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DepartmentListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a repeated call fails here instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvInitial = null;
      target.mTvDepartName = null;
      target.mIvSelected = null;
    }
  }
}
