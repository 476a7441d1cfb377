/*
 * Looks up four required views in a source and assigns them, each cast to its field type, onto a
 * DelegateListActivity. It then returns an unbinder that later nulls those same four fields. bind
 * obtains the unbinder first through the overridable createUnbinder, so a subclass can supply its
 * own InnerUnbinder. unbind may run only once: the target reference is cleared after the fields
 * are reset, so a second call throws.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class DelegateListActivity$$ViewBinder<T extends DelegateListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view1;
    // Under ButterKnife, each required lookup fails with an exception if the id is absent from the
    // source. The quoted field description then names the missing field in the error message.
    view1 = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view1, R.id.recycler_view, "field 'mRecycleView'");
    view1 = finder.findRequiredView(source, R.id.add_delegate_text, "field 'mAddDelegateTextView'");
    target.mAddDelegateTextView = finder.castView(view1, R.id.add_delegate_text, "field 'mAddDelegateTextView'");
    view1 = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view1, R.id.refresh, "field 'mRefresh'");
    view1 = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view1, R.id.scrollview, "field 'mScrollView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DelegateListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecycleView = null;
      target.mAddDelegateTextView = null;
      target.mRefresh = null;
      target.mScrollView = null;
    }
  }
}
