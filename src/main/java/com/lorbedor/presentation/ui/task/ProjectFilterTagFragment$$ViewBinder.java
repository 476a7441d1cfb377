/*
 * Binds the fragment's four required views by resource id into its fields and returns an unbinder
 * that later nulls them again. bind looks up each id under the given source, casts the view to the
 * field's type and assigns it, then returns the unbinder made by createUnbinder. Calling unbind
 * once clears the fields, and a second call throws.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectFilterTagFragment$$ViewBinder<T extends ProjectFilterTagFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup through an overridable factory, so a subclass can
    // supply one that also clears extra fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing view makes findRequiredView fail, and the quoted field name is what the resulting
    // error reports.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
    target.mNoPermission = finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectFilterTagFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This hook does the actual clearing, while the final unbind() above guards against a repeat
     * call and then drops its target reference.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mIvBack = null;
      target.mNoPermission = null;
    }
  }
}
