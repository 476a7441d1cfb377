/*
 * Connects the recycler_view view to the activity's mRecyclerView field, and sets the field back
 * to null on unbind. An unbinder clears the field once; calling unbind a second time throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class WorkSheetProjectRolesListActivity$$ViewBinder<T extends WorkSheetProjectRolesListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks
    // recycler_view.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetProjectRolesListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target means a second call trips the check above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
