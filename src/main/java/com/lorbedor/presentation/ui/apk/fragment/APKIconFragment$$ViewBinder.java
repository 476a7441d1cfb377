/*
 * Binds the recycler view and container of an APKIconFragment by resource id, and returns an
 * unbinder that clears those two fields again.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class APKIconFragment$$ViewBinder<T extends APKIconFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted field name is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_container, "field 'mLinearLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends APKIconFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the views so the fragment holds no references to them after unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLinearLayout = null;
    }
  }
}
