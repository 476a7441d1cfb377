/*
 * Implements ButterKnife's ViewBinder for NewSelectDepartmentActivity: bind looks up four views in
 * the source by id and assigns them to the activity's fields. findRequiredView fails for a missing
 * id, and castView fails if the view has the wrong type. The returned InnerUnbinder holds the
 * activity and sets the same four fields back to null.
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

public class NewSelectDepartmentActivity$$ViewBinder<T extends NewSelectDepartmentActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.mFrameContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'"), R.id.frame_container, "field 'mFrameContainer'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvBtnConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'"), R.id.tv_btn_confirm, "field 'mTvBtnConfirm'");
    target.mLlBottomBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'"), R.id.ll_bottom_bar, "field 'mLlBottomBar'");

    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewSelectDepartmentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a second call throw instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned, so the activity keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mRecyclerView = null;
      target.mTvBtnConfirm = null;
      target.mLlBottomBar = null;
    }
  }
}
