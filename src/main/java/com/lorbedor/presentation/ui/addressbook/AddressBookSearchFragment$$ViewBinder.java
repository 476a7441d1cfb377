/*
 * Connects the fragment's result list and empty-state view to their views in the layout, and
 * clears them again later. bind looks up both required views in the source and stores them on the
 * target. It returns an unbinder that holds the target. Calling unbind once sets both fields to
 * null and drops the target.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookSearchFragment$$ViewBinder<T extends AddressBookSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_searched_contact, "field 'mRvSearchedResult'");
    target.mRvSearchedResult = finder.castView(view, R.id.rv_searched_contact, "field 'mRvSearchedResult'");
    view = finder.findRequiredView(source, R.id.tv_empty_search_result, "field 'mEmptySearchResultView'");
    target.mEmptySearchResultView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddressBookSearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvSearchedResult = null;
      target.mEmptySearchResultView = null;
    }
  }
}
