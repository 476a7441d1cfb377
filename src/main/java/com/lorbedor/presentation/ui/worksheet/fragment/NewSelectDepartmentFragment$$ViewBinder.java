/*
 * Copies eight views out of an inflated layout into a NewSelectDepartmentFragment's fields and
 * returns an object that later clears them. bind looks up each id through the Finder, casts the
 * view to the field's declared type and assigns it. The returned InnerUnbinder keeps the target
 * until unbind sets the same eight fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewSelectDepartmentFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can return its own
    // InnerUnbinder subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails bind when the id is absent from source, and the quoted field
    // description labels that failure.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_error_message, "field 'mTvErrorMessage'");
    target.mTvErrorMessage = finder.castView(view, R.id.tv_error_message, "field 'mTvErrorMessage'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view_tabs, "field 'mRecyclerViewTabs'");
    target.mRecyclerViewTabs = finder.castView(view, R.id.recycler_view_tabs, "field 'mRecyclerViewTabs'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws, because target is set to null after the first
      // run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Per-field clearing that can be overridden. The public unbind runs it once and then drops its
     * own reference to the target.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mIvIcon = null;
      target.mTvErrorMessage = null;
      target.mLlEmpty = null;
      target.mEtSearch = null;
      target.mIvClearSearch = null;
      target.mLlSearch = null;
      target.mRecyclerViewTabs = null;
    }
  }
}
