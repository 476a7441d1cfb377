/*
 * Binds the three views of ShareFolderMemberForCreateActivity's layout into its fields and returns
 * an unbinder that clears them again. bind looks up each view by id through the Finder, casts it
 * to the field's type and assigns it. The returned InnerUnbinder keeps the target until unbind
 * nulls those same fields.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ShareFolderMemberForCreateActivity$$ViewBinder<T extends ShareFolderMemberForCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed as the description that the Finder reports when a required
    // id is absent from the layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_veiw, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_veiw, "field 'emptyView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder, one that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShareFolderMemberForCreateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.emptyView = null;
    }
  }
}
