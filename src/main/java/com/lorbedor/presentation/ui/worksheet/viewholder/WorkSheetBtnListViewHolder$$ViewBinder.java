/*
 * Connects the icon, name text and background layout of a worksheet button row to
 * WorkSheetBtnListViewHolder, and returns an unbinder that clears them. bind looks up each view by
 * id and casts it to its field type, and fails if a view is missing or of another type.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetBtnListViewHolder$$ViewBinder<T extends WorkSheetBtnListViewHolder> implements ViewBinder<T> {

  protected static class InnerUnbinder<T extends WorkSheetBtnListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Can be used once: the target is set to null after clearing, and a repeat call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mBtnName = null;
      target.mLlBg = null;
    }
  }

  /**
   * Views are bound in the order icon, name, background, and the unbinder is returned only if all
   * three are found.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.btn_name, "field 'mBtnName'");
    target.mBtnName = finder.castView(view, R.id.btn_name, "field 'mBtnName'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
}
