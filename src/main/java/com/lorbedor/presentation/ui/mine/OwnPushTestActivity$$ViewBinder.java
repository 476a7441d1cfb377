/*
 * Binds OwnPushTestActivity's four view fields to their layout ids and returns an unbinder that
 * sets them back to null. The fields are the status RecyclerView, the retest RelativeLayout and
 * the two TextViews. Each lookup is a required view, cast to the field's type, with the field name
 * passed for error messages. InnerUnbinder holds the target until the one allowed unbind call.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OwnPushTestActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.mine.OwnPushTestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every view is looked up with findRequiredView, so all four ids must be present in the bound
    // layout.
    target.mRecyclerViewStatus = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_status, "field 'mRecyclerViewStatus'"), R.id.recycler_view_status, "field 'mRecyclerViewStatus'");
    target.mRlReTest = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_re_test, "field 'mRlReTest'"), R.id.rl_re_test, "field 'mRlReTest'");
    target.mTvCurrentPushLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_push_line, "field 'mTvCurrentPushLine'"), R.id.tv_current_push_line, "field 'mTvCurrentPushLine'");
    target.mTvResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'"), R.id.tv_result, "field 'mTvResult'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.mine.OwnPushTestActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each bound field, leaving the activity with no references to the views.
     */
    protected void unbind(T target) {
      target.mRecyclerViewStatus = null;
      target.mRlReTest = null;
      target.mTvCurrentPushLine = null;
      target.mTvResult = null;
    }
  }
}
