/*
 * Binds three views from the inflated layout to the dialog fragment's fields by resource id and
 * returns an Unbinder that sets those fields back to null. Calling unbind more than once throws.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowDoDetailsDialogFragment$$ViewBinder<T extends WorkFlowDoDetailsDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, so a layout without this view
    // fails at bind time, not later.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    // castView converts the found view to the field's declared type.
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
    target.mIvExit = finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkFlowDoDetailsDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; the target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference both marks the binding released and stops the unbinder from holding
      // the fragment.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvNum = null;
      target.mIvExit = null;
      target.mRecyclerView = null;
    }
  }
}
