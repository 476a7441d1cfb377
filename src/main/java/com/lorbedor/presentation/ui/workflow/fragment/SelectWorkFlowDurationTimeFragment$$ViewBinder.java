/*
 * Wires SelectWorkFlowDurationTimeFragment's back icon and RecyclerView to the views of its
 * layout. bind finds each required id in source and casts it into the target field. The returned
 * InnerUnbinder nulls both fields again, and only once.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowDurationTimeFragment$$ViewBinder<T extends SelectWorkFlowDurationTimeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkFlowDurationTimeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBack = null;
      target.mRecyclerView = null;
    }
  }
}
