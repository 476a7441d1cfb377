/*
 * Binds four views from the fragment's layout into its fields and clears them again. bind looks up
 * each view by its id in source, casts it to the field's type and returns an unbinder that holds
 * the fragment. The unbinder's unbind nulls those same four fields and may run once; a second call
 * throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSelectOptionRelevanceListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not found in source, and its message names the field
    // given in the last argument.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass can return its own InnerUnbinder that clears more fields by
   * overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what makes a second unbind() throw instead of nulling the fields again.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvControlName = null;
      target.mBtnConfirm = null;
      target.mRecyclerView = null;
    }
  }
}
