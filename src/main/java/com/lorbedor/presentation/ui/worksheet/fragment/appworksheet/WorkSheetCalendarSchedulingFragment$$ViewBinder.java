/*
 * Binds ten views from the fragment's layout into its fields by resource id and clears them again
 * on unbind. bind looks up each view through the Finder, checks its type with castView and assigns
 * it, then returns an InnerUnbinder that holds the fragment. That unbinder sets the same ten
 * fields back to null, so unbind must come after bind and may run only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

// Generated code from Butter Knife. Do not modify!
public class WorkSheetCalendarSchedulingFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so unbind can later clear
    // exactly the fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming the field when the id is not in source, and
    // castView then checks that the view has the declared type. A layout that lacks any of these
    // ids therefore stops binding.
    target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    target.mIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
    target.mIvClearSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'"), R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mRlSearch = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'"), R.id.rl_search, "field 'mRlSearch'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mSwipeRefresh'"), R.id.rfl_common_layout, "field 'mSwipeRefresh'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'"), R.id.layout_empty, "field 'mEmptyLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mTvSearechField = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_searech_field, "field 'mTvSearechField'"), R.id.tv_searech_field, "field 'mTvSearechField'");
    target.mIvDropDown = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_drop_down, "field 'mIvDropDown'"), R.id.iv_drop_down, "field 'mIvDropDown'");
    target.mLlLeftSearchField = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_left_search_field, "field 'mLlLeftSearchField'"), R.id.ll_left_search_field, "field 'mLlLeftSearchField'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a binder for a subclass can return an unbinder that also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of touching a
      // fragment whose views are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears the same ten fields that bind assigned, so the fragment keeps no view references
     * once its view is destroyed.
     */
    protected void unbind(T target) {
      target.mEtSearch = null;
      target.mIvSearch = null;
      target.mIvClearSearch = null;
      target.mRlSearch = null;
      target.mSwipeRefresh = null;
      target.mEmptyLayout = null;
      target.mRecyclerView = null;
      target.mTvSearechField = null;
      target.mIvDropDown = null;
      target.mLlLeftSearchField = null;
    }
  }
}
