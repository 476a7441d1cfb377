/*
 * Binds the fragment's three views (the list, the search box and the clear-search icon) by finding
 * each required id in the source and casting it into the target's field. It returns an unbinder
 * that nulls the same fields. The unbinder holds the target until the first unbind call, and a
 * second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MultipleLevelSelectDatasFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so each of these views must exist in the
    // layout; the quoted string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    return unbinder;
  }

  /**
   * This is protected and overridable, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after unbinding is what makes the check above throw on any repeat
      // call.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mEtSearch = null;
      target.mIvClearSearch = null;
    }
  }
}
