/*
 * Binds and clears the company label and nested list of a company group row for ButterKnife. bind
 * finds each required view by id, casts it and stores it in the holder. The returned InnerUnbinder
 * later nulls those two fields once and drops the holder.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowFilterOutCompanyViewHolder$$ViewBinder<T extends SelectWorkFlowFilterOutCompanyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    // The nested RecyclerView is bound here, before the holder's constructor gives it a layout
    // manager and adapter.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /** Creates a unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** An unbinder contract that can be invoked to unbind a view tree. */
  protected static class InnerUnbinder<T extends SelectWorkFlowFilterOutCompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Repeated unbind calls fail here because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /** Unbind the views. {@code target} always non-null. */
    protected void unbind(T target) {
      target.mTvCompany = null;
      target.mRecyclerView = null;
    }
  }
}
