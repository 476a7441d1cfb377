/*
 * Finds the department icon, name, child-indicator image and divider by id, assigns them to the
 * holder, and returns an unbinder that clears all four fields; unbinding is allowed once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewDepartListViewHolder$$ViewBinder<T extends NewDepartListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before the lookups, so a lookup failure means none is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_department, "field 'mIvDepartment'");
    target.mIvDepartment = finder.castView(view, R.id.iv_department, "field 'mIvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
    target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
    view = finder.findRequiredView(source, R.id.iv_has_child, "field 'mIvHasChild'");
    target.mIvHasChild = finder.castView(view, R.id.iv_has_child, "field 'mIvHasChild'");
    // The divider is a plain View on the holder, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewDepartListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws if called again, since the first call already nulled the target.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(this.target);
        this.target = null;
      }
    }

    /**
     * Setting each field to null removes the holder's references to the row's views.
     */
    protected void unbind(T target) {
      target.mIvDepartment = null;
      target.mTvDepartName = null;
      target.mIvHasChild = null;
      target.mDivider = null;
    }
  }
}
