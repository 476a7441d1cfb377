/*
 * Fills the single mTvTab field of WorkSheetFilterSizerTabViewHolder from a source view, and
 * returns an unbinder that clears it again. findRequiredView insists the tv_tab id exists in the
 * source.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterSizerTabViewHolder$$ViewBinder<T extends WorkSheetFilterSizerTabViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mTvTab = finder.castView(finder.findRequiredView(source, R.id.tv_tab, "field 'mTvTab'"), R.id.tv_tab, "field 'mTvTab'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetFilterSizerTabViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, any later call throws instead of clearing
      // the field a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTab = null;
    }
  }
}
