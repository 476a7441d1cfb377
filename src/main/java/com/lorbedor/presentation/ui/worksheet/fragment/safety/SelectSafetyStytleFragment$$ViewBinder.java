/*
 * Binds the fragment's three required views (title text, sub button text and list) by resource id
 * onto its package-visible fields. It returns an unbinder that later nulls those same fields. bind
 * must run before the fragment touches any of these views, and each unbinder can clear its
 * bindings only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectSafetyStytleFragment$$ViewBinder<T extends SelectSafetyStytleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only used in the error that is raised when the id is missing from
    // source or the view does not fit the field type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_btn, "field 'mTvSubBtn'");
    target.mTvSubBtn = finder.castView(view, R.id.tv_sub_btn, "field 'mTvSubBtn'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return an unbinder that also clears its
   * own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectSafetyStytleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls target after the first run, so a second call lands here and throws. Nulling
      // target also drops this unbinder's reference to the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSubBtn = null;
      target.mRecyclerview = null;
    }
  }
}
