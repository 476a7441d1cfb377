/*
 * Looks up the department-name TextView and the expand-flag ImageView of a DepartmentViewHolder by
 * resource id and casts each into its field. It then hands back an unbinder that nulls both
 * fields. A missing or wrongly typed view stops binding at that lookup, and the returned unbinder
 * accepts only one unbind call.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DepartmentViewHolder$$ViewBinder<T extends DepartmentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
    target.mTvDepartName = (TextView) finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
    view = finder.findRequiredView(source, R.id.iv_expand_flag, "field 'mIvExpand'");
    target.mIvExpand = (ImageView) finder.castView(view, R.id.iv_expand_flag, "field 'mIvExpand'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DepartmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields bind assigns, so the holder keeps no references into the row
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mTvDepartName = null;
      target.mIvExpand = null;
    }
  }
}
