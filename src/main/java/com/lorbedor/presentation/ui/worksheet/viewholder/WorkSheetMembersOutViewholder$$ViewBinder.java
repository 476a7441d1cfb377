/*
 * Binds the title TextView and the inner RecyclerView of WorkSheetMembersOutViewholder, and
 * returns an InnerUnbinder whose single unbind call nulls both fields again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetMembersOutViewholder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersOutViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can clear extra fields
    // too.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The lookup throws, naming the field, when the id is absent or the view has the wrong type.
    target.mTvControlName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersOutViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes a second unbind throw rather than pass silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvControlName = null;
      // Only these two fields are view bindings. The adapter field of the holder is left alone.
      target.mRecyclerView = null;
    }
  }
}
