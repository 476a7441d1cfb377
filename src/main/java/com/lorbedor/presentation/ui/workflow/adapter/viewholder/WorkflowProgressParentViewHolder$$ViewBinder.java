/*
 * Looks up the six views of a WorkflowProgressParentViewHolder by resource id in the given source
 * and stores them in the holder's fields. It returns an unbinder that later sets those same fields
 * back to null. bind has to run before the holder touches any of its view fields, and each
 * unbinder can be used once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowProgressParentViewHolder$$ViewBinder<T extends WorkflowProgressParentViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // mDrive is declared as a plain View, so the found view is assigned without the castView
        // step that the typed fields below go through. The quoted field name is only used to
        // describe the field in errors.
        target.mDrive = (View) finder.findRequiredView(source, R.id.view_divider, "field 'mDrive'");
        target.mIvPoint = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_point, "field 'mIvPoint'"), R.id.iv_point, "field 'mIvPoint'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mTvReceiveTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receive_time, "field 'mTvReceiveTime'"), R.id.tv_receive_time, "field 'mTvReceiveTime'");
        target.mTvDueTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_due_time, "field 'mTvDueTime'"), R.id.tv_due_time, "field 'mTvDueTime'");
        target.mTvUrge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_urge, "field 'mTvUrge'"), R.id.tv_urge, "field 'mTvUrge'");
        return unbinder;
    }

    /**
     * Creating the unbinder goes through this protected hook, so a subclass binder can return an
     * InnerUnbinder subclass that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkflowProgressParentViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds the target already cleared and fails with this exception
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference means the unbinder no longer holds on to the view holder once
            // its views are cleared.
            target = null;
        }

        protected void unbind(T target) {
            target.mDrive = null;
            target.mIvPoint = null;
            target.mRecyclerView = null;
            target.mTvReceiveTime = null;
            target.mTvDueTime = null;
            target.mTvUrge = null;
        }
    }
}
