/*
 * Binds eight views from a layout source into a chat list fragment's fields, and returns an
 * unbinder that later sets those fields back to null. bind looks up each id through the Finder,
 * casts the view to the field's type, and assigns it. createUnbinder is an overridable hook for
 * supplying an InnerUnbinder subclass. The unbinder keeps the fragment only until its first unbind
 * call.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ChatListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.chat.ChatListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only stores the target and does no lookups, so creating it before the views
    // costs nothing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string names the field so the Finder's error message can point to it if the id is
    // missing or the view does not fit the field's type.
    view = finder.findRequiredView(source, R.id.tv_socket_error, "field 'mTvSocketError'");
    target.mTvSocketError = finder.castView(view, R.id.tv_socket_error, "field 'mTvSocketError'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_workflow_count, "field 'mTvWorkflowCount'");
    target.mTvWorkflowCount = finder.castView(view, R.id.tv_workflow_count, "field 'mTvWorkflowCount'");
    view = finder.findRequiredView(source, R.id.ll_workflow_count, "field 'mLlWorkflowCount'");
    target.mLlWorkflowCount = finder.castView(view, R.id.ll_workflow_count, "field 'mLlWorkflowCount'");
    view = finder.findRequiredView(source, R.id.tv_reconnect, "field 'mTvReconnect'");
    target.mTvReconnect = finder.castView(view, R.id.tv_reconnect, "field 'mTvReconnect'");
    view = finder.findRequiredView(source, R.id.rl_socket_error, "field 'mRlSocketError'");
    target.mRlSocketError = finder.castView(view, R.id.rl_socket_error, "field 'mRlSocketError'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * The target is the only state, and a null target means the bindings have already been cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.chat.ChatListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so each unbinder clears its fields at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the fragment alive.
      target = null;
    }

    /**
     * Clears exactly the eight fields that bind set; subclasses can override this to clear more.
     */
    protected void unbind(T target) {
      target.mTvSocketError = null;
      target.mSrl = null;
      target.mRecyclerView = null;
      target.mEmptyLayout = null;
      target.mTvWorkflowCount = null;
      target.mLlWorkflowCount = null;
      target.mTvReconnect = null;
      target.mRlSocketError = null;
    }
  }
}
