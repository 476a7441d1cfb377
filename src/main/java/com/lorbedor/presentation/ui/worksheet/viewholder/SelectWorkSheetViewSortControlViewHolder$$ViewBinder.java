/*
 * Connects the sort-control row holder's four view fields to views found by id in the inflated
 * row, and returns an unbinder that clears them again. bind looks up each view as required and
 * casts it to the field's type. It returns an InnerUnbinder obtained through createUnbinder, so a
 * subclass can supply its own.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetViewSortControlViewHolder$$ViewBinder<T extends SelectWorkSheetViewSortControlViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails when the id is absent from the layout, and castView fails when the
    // view is not of the field's type; the quoted field name appears in either error.
    target.mIvType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"), R.id.iv_type, "field 'mIvType'");
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvSortValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_value, "field 'mTvSortValue'"), R.id.tv_sort_value, "field 'mTvSortValue'");
    target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetViewSortControlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder is single-use: target is nulled after the first call, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {

      target.mIvType = null;
      target.mTvControlName = null;
      target.mTvSortValue = null;
      target.mDivider = null;
    }
  }
}
