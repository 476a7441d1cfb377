/*
 * Binds three views of a GroupMemberSelectFragment's layout to its list, refresh layout and
 * fast-scroller fields, and returns an unbinder that clears them again. bind must run after the
 * layout exists, since each lookup is required, and the unbinder holds the fragment until its
 * single unbind call.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class GroupMemberSelectFragment$$ViewBinder<T extends GroupMemberSelectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, and createUnbinder is protected, so a subclass can
    // return an unbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is of another type; the string names the field in that error.
    target.mRvGroupMember = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_group_member, "field 'mRvGroupMember'"), R.id.rv_group_member, "field 'mRvGroupMember'");
    target.mRflGroupMember = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_group_member, "field 'mRflGroupMember'"), R.id.rfl_group_member, "field 'mRflGroupMember'");
    target.mFastScroller = (RecyclerViewFastScroller) finder.castView((View) finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'"), R.id.fast_scroller, "field 'mFastScroller'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupMemberSelectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvGroupMember = null;
      target.mRflGroupMember = null;
      target.mFastScroller = null;
    }
  }
}
