/*
 * Generated view binding for CopyTemplateSelectActivity. bind() looks up the select-all check box
 * and the recycler view by id in the given source and casts them onto the activity's fields. It
 * returns an Unbinder that later sets both fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CopyTemplateSelectActivity$$ViewBinder<T extends CopyTemplateSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mCbCopyAll = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_copy_all, "field 'mCbCopyAll'"), R.id.cb_copy_all, "field 'mCbCopyAll'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CopyTemplateSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder works only once; a second unbind() throws because target was set to null after
      // the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCbCopyAll = null;
      target.mRecyclerView = null;
    }
  }
}
