/*
 * Wires the eleven view fields of the progress parent V2 holder to views found by id in its row,
 * and clears all of them on unbind. bind creates the unbinder first, then for each field finds the
 * required view, casts it to the field's type and stores it, so a missing id or a view of the
 * wrong class fails the whole bind. The unbinder keeps the holder until its one allowed unbind()
 * call, which nulls every field and drops the reference.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkflowProgressParentV2ViewHolder$$ViewBinder<T extends WorkflowProgressParentV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // mDrive is typed as a plain View, so the divider found here is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mDrive'");
    target.mDrive = view;
    view = finder.findRequiredView(source, R.id.iv_point, "field 'mIvPoint'");
    target.mIvPoint = (ImageView) finder.castView(view, R.id.iv_point, "field 'mIvPoint'");
    // Two separate lists are bound: recycler_view carries the node's work items and
    // recycler_view_origin_users the users shown under an empty node, as the holder's constructor
    // sets them up.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_receive_time, "field 'mTvReceiveTime'");
    target.mTvReceiveTime = (TextView) finder.castView(view, R.id.tv_receive_time, "field 'mTvReceiveTime'");
    view = finder.findRequiredView(source, R.id.tv_due_time, "field 'mTvDueTime'");
    target.mTvDueTime = (TextView) finder.castView(view, R.id.tv_due_time, "field 'mTvDueTime'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'");
    target.mTvAction = (DrawableBoundsTextView) finder.castView(view, R.id.tv_action, "field 'mTvAction'");
    view = finder.findRequiredView(source, R.id.tv_null_reason, "field 'mTvNullReason'");
    target.mTvNullReason = (TextView) finder.castView(view, R.id.tv_null_reason, "field 'mTvNullReason'");
    view = finder.findRequiredView(source, R.id.recycler_view_origin_users, "field 'mRecyclerViewOriginUsers'");
    target.mRecyclerViewOriginUsers = (RecyclerView) finder.castView(view, R.id.recycler_view_origin_users, "field 'mRecyclerViewOriginUsers'");
    view = finder.findRequiredView(source, R.id.layout_node_null, "field 'mLayoutNodeNull'");
    target.mLayoutNodeNull = (ConstraintLayout) finder.castView(view, R.id.layout_node_null, "field 'mLayoutNodeNull'");
    view = finder.findRequiredView(source, R.id.top, "field 'mTop'");
    target.mTop = (ConstraintLayout) finder.castView(view, R.id.top, "field 'mTop'");
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = (ConstraintLayout) finder.castView(view, R.id.layout_container, "field 'mLayoutContainer'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkflowProgressParentV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Fails on a repeated call because the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eleven fields bind assigned, so the holder keeps no references to views of
     * its row.
     */
    protected void unbind(T target) {
      target.mDrive = null;
      target.mIvPoint = null;
      target.mRecyclerView = null;
      target.mTvReceiveTime = null;
      target.mTvDueTime = null;
      target.mTvAction = null;
      target.mTvNullReason = null;
      target.mRecyclerViewOriginUsers = null;
      target.mLayoutNodeNull = null;
      target.mTop = null;
      target.mLayoutContainer = null;
    }
  }
}
