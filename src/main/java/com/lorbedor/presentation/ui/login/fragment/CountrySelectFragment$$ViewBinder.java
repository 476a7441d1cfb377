/*
 * Binds CountrySelectFragment's recycler and fast-scroller fields by looking the views up by id in
 * source and casting them; the returned Unbinder later clears both fields.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class CountrySelectFragment$$ViewBinder<T extends CountrySelectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRvCommonRecycler = finder.castView((View) finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'"), R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    target.mFastScroller = finder.castView((View) finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'"), R.id.fast_scroller, "field 'mFastScroller'");
    return unbinder;
  }

  /**
   * Separate factory method so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CountrySelectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes a second call fail with
      // IllegalStateException instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mRvCommonRecycler = null;
      target.mFastScroller = null;
    }
  }
}
