/*
 * Extends the base table-control binding with the checkbox, root layout and left cover view of the
 * checkbox cell holder. The base binding and unbinder creation happen first, so the cast to this
 * InnerUnbinder holds. Unbinding clears the base fields before these three.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetTableCheckBoxControlViewHolder$$ViewBinder<T extends WorkSheetTableCheckBoxControlViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    target.mCheckbox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'"), R.id.checkbox, "field 'mCheckbox'");
    target.mRootView = finder.castView(finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
    // The cover is kept as a plain View, so it needs no castView step.
    target.mViewLeftCover = finder.findRequiredView(source, R.id.view_left_cover, "field 'mViewLeftCover'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTableCheckBoxControlViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then this holder's own, mirroring the order of bind.
      super.unbind(target);
      target.mCheckbox = null;
      target.mRootView = null;
      target.mViewLeftCover = null;
    }
  }
}
