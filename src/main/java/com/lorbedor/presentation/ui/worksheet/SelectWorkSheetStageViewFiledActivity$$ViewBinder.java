/*
 * Binds three views of SelectWorkSheetStageViewFiledActivity to its fields through ButterKnife's
 * Finder and returns an Unbinder that clears them. bind looks up recycler_view, ll_empty and
 * tv_edit_filed in that order and casts each to its field type. The InnerUnbinder holds the
 * activity until unbind, which nulls the three fields and then drops its own reference.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetStageViewFiledActivity$$ViewBinder<T extends SelectWorkSheetStageViewFiledActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout; the quoted field name is used in
    // that error message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    target.mTvEditFiled = finder.castView(view, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetStageViewFiledActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first call, so a second unbind throws here instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so that subclasses can clear extra fields; it runs before target is dropped.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLlEmpty = null;
      target.mTvEditFiled = null;
    }
  }
}
