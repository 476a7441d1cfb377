/*
 * Looks up the recycler_view and tv_add_file views in the fragment's layout and assigns them to
 * mRecyclerView and mTvAddFile after the base binder has bound the inherited fields; the unbinder
 * clears both back to null after its parent has cleared its own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

// Generated code from Butter Knife. Do not modify!
public class WorksheetSingleDropMenuFildeFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Inherited views are bound first, and the unbinder the parent returns is reused, so one
    // unbind call clears both levels.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given field description if the id is absent, and castView
    // checks the view's type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_add_file, "field 'mTvAddFile'");
    target.mTvAddFile = finder.<DrawableBoundsTextView>castView(view, R.id.tv_add_file, "field 'mTvAddFile'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mRecyclerView = null;
      target.mTvAddFile = null;
    }
  }
}
