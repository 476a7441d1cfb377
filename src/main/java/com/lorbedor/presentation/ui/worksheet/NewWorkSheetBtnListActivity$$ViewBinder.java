/*
 * Binds the two view fields of NewWorkSheetBtnListActivity by resource id and returns an
 * InnerUnbinder that clears them again.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewWorkSheetBtnListActivity$$ViewBinder<T extends NewWorkSheetBtnListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView is the required lookup, so a layout lacking either id fails here instead of
    // leaving a null field.
    target.mFileShareEmpty = (View) finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewWorkSheetBtnListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the target reference is cleared after the first one
      // runs.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFileShareEmpty = null;
      target.mRecyclerView = null;
    }
  }
}
