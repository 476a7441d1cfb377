/*
 * Binds five views of the department-selection fragment to its fields when bound, and clears them
 * when unbound: the list, the empty-state icon, the error text, the empty container and the fast
 * scroller. bind resolves each id in turn through the Finder and casts it to the field's type. A
 * missing id stops binding at that view with the Finder's error, so the fields before it are
 * already set. The returned unbinder holds the target, nulls all five fields once, and throws on
 * any later call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectDepartmentFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment> implements ViewBinder<T> {
  @Override
  @CallSuper
  @NonNull
  public Unbinder bind(@NonNull final Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    // The lookups do not depend on one another; their order only decides which missing view is
    // reported first.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_error_message, "field 'mTvErrorMessage'");
    target.mTvErrorMessage = finder.castView(view, R.id.tv_error_message, "field 'mTvErrorMessage'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target here is what turns a repeated unbind into the exception above.
      this.target = null;
    }

    /**
     * Protected, so a subclass can clear further fields while the final unbind above still guards
     * against repeats.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mIvIcon = null;
      target.mTvErrorMessage = null;
      target.mLlEmpty = null;
      target.mFastScroller = null;
    }
  }
}
