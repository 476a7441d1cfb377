/*
 * Connects the view-type row holder's icon and name fields to views found by id, and returns an
 * unbinder that sets both back to null. Each lookup is required and cast-checked, so a layout
 * missing either id, or holding the wrong view class for it, fails during bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetViewTypeViewHolder$$ViewBinder<T extends SelectWorkSheetViewTypeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.mIvViewType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_view_type, "field 'mIvViewType'"), R.id.iv_view_type, "field 'mIvViewType'");
    target.mTvViewTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_view_type_name, "field 'mTvViewTypeName'"), R.id.tv_view_type_name, "field 'mTvViewTypeName'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetViewTypeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing happens once only: target is nulled afterwards, so calling unbind a second time
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {

      target.mIvViewType = null;
      target.mTvViewTypeName = null;
    }
  }
}
