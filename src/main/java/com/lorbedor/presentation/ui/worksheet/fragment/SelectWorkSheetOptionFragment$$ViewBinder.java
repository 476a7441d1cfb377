/*
 * Connects the option fragment's six view fields to views found in its inflated layout, and clears
 * them again. bind looks up each id as a required view, casts it to the field's type and assigns
 * it to the target in a fixed order. It returns an InnerUnbinder that remembers the target, and
 * that unbinder's unbind nulls all six fields once and then drops the target. The fragment binds
 * in onCreateView and unbinds in onDestroyView, so these fields are usable only between those two
 * calls.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetOptionFragment$$ViewBinder<T extends SelectWorkSheetOptionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of another type makes this lookup raise an error naming the field in
    // the quoted string, so the layout must define all six ids.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetOptionFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here because the first one set the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvSearch = null;
      target.mRlSearch = null;
      target.mLlSearch = null;
      target.mRecyclerView = null;
      target.mEtSearch = null;
      target.mIvClear = null;
    }
  }
}
