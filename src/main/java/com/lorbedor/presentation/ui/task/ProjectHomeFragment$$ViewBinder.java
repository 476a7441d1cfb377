/*
 * Binds and clears the two views ProjectHomeFragment uses, its RecyclerView and its RefreshLayout.
 * bind looks each view up by id, fails if it is absent, casts it and assigns it to the fragment's
 * package-visible field. The returned unbinder later sets both fields back to null.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectHomeFragment$$ViewBinder<T extends ProjectHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing. The field name string appears only in that
    // failure message.
    view = finder.findRequiredView(source, R.id.rv_project_home, "field 'mRvProjectHome'");
    target.mRvProjectHome = finder.castView(view, R.id.rv_project_home, "field 'mRvProjectHome'");
    view = finder.findRequiredView(source, R.id.rfl_project_home, "field 'mRflProjectHome'");
    target.mRflProjectHome = finder.castView(view, R.id.rfl_project_home, "field 'mRflProjectHome'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass binder can supply an unbinder that also
   * clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectHomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling these fields is why ProjectHomeFragment checks mRflProjectHome for null before using
     * it in presenter callbacks.
     */
    protected void unbind(T target) {
      target.mRvProjectHome = null;
      target.mRflProjectHome = null;
    }
  }
}
