/*
 * Binds the fragment's eight view fields to their views by id using ButterKnife's Finder, and
 * clears them again on unbind. bind looks up each view as a required view, casts it to the field's
 * type and assigns it. It then returns an Unbinder that was created before the lookups. Calling
 * unbind on that object nulls all eight fields and works only once.
 */
package com.lorbedor.widget.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WidgetSelectAppFragment$$ViewBinder<T extends WidgetSelectAppFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only holds the target, so it can be built before any lookup; if a required id
    // is missing, findRequiredView fails and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup and cast gets the same id and a field description, so a failure names the field
    // that could not be bound.
    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'"), R.id.tv_cancel, "field 'mTvCancel'");
    target.mIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
    target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    target.mRlSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'"), R.id.rl_search, "field 'mRlSearch'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvClearSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'"), R.id.iv_clear_search, "field 'mIvClearSearch'");
    return unbinder;
  }

  /**
   * Kept as a separate hook so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WidgetSelectAppFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second unbind throws instead of touching
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the fragment keeps no view references after its
     * view is gone.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvTitle = null;
      target.mTvCancel = null;
      target.mIvSearch = null;
      target.mEtSearch = null;
      target.mRlSearch = null;
      target.mRecyclerView = null;
      target.mIvClearSearch = null;
    }
  }
}
