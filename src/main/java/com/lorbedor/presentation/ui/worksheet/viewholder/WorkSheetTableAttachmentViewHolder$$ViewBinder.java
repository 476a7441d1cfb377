/*
 * Adds the recycler view and root layout of the attachment cell holder to the base table-control
 * binding. The base bind runs first and builds the subclass unbinder via createUnbinder, which the
 * cast relies on. Unbinding clears the base fields, then these two.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetTableAttachmentViewHolder$$ViewBinder<T extends WorkSheetTableAttachmentViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView throws if recycler_view or root_view is absent from the inflated content,
    // so the layout and these ids must stay in step.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRootView = finder.castView(finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTableAttachmentViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mRecyclerView = null;
      target.mRootView = null;
    }
  }
}
