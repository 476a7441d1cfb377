/*
 * Binds the four views of SelectProjectRoleActivity's layout to its fields and clears them again.
 * bind looks up each id in the source view or activity, casts the view to the field's type and
 * assigns it. It then returns an InnerUnbinder that holds the activity until unbind sets the same
 * four fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectProjectRoleActivity$$ViewBinder<T extends SelectProjectRoleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from createUnbinder rather than a direct constructor call, so a subclass
    // binder can supply its own InnerUnbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, and castView does the same if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'");
    target.mTvBtnConfirm = finder.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    target.mLlBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectProjectRoleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing twice, because target is set to null after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept apart from unbind() so subclass unbinders can override it and chain through
     * super.unbind, as the SelectRelevanceRowActivity binder does.
     */
    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mRecyclerView = null;
      target.mTvBtnConfirm = null;
      target.mLlBottomBar = null;
    }
  }
}
