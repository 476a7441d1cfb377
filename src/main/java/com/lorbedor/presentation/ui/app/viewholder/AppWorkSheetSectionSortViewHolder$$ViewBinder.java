/*
 * Assigns the section-name text view and the sort icon of an AppWorkSheetSectionSortViewHolder by
 * id from its layout and returns an unbinder that nulls both fields. The unbinder clears its own
 * target after the first call, so unbinding twice throws.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppWorkSheetSectionSortViewHolder$$ViewBinder<T extends AppWorkSheetSectionSortViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only keeps the target; it is returned after both fields are set.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mTvSectionName = finder.castView(finder.findRequiredView(source, R.id.tv_section_name, "field 'mTvSectionName'"), R.id.tv_section_name, "field 'mTvSectionName'");
    target.mIvSort = finder.castView(finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppWorkSheetSectionSortViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder was already used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mTvSectionName = null;
      target.mIvSort = null;
    }
  }
}
