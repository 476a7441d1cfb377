/*
 * Looks up the ten views of a WorkflowTodoViewHolder by resource id in the given source, casts
 * each one to ImageView or TextView, and stores it in the matching holder field. It returns an
 * unbinder that sets the same ten fields back to null. bind has to run before the holder uses any
 * of these fields, and each returned unbinder can be called only once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowTodoViewHolder$$ViewBinder<T extends WorkflowTodoViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup is first found as a View and then cast to the field's type. The quoted field
        // name is only used to describe the field in errors from either step, for example a view
        // that is missing or of the wrong type.
        target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
        target.mTvRelateTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_relate_title, "field 'mTvRelateTitle'"), R.id.tv_relate_title, "field 'mTvRelateTitle'");
        target.mTvRelateName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_relate_name, "field 'mTvRelateName'"), R.id.tv_relate_name, "field 'mTvRelateName'");
        target.mTvProgressTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_progress_title, "field 'mTvProgressTitle'"), R.id.tv_progress_title, "field 'mTvProgressTitle'");
        target.mTvProgressName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_progress_name, "field 'mTvProgressName'"), R.id.tv_progress_name, "field 'mTvProgressName'");
        target.mTvNodeTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_node_title, "field 'mTvNodeTitle'"), R.id.tv_node_title, "field 'mTvNodeTitle'");
        target.mTvNodeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'"), R.id.tv_node_name, "field 'mTvNodeName'");
        return unbinder;
    }

    /**
     * Creating the unbinder goes through this protected hook, so a subclass binder can return an
     * InnerUnbinder subclass that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkflowTodoViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is null after the first unbind, so calling unbind again throws here
            // instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference means this unbinder no longer holds on to the view holder
            // after its views are released.
            target = null;
        }

        /**
         * Clears the same ten fields that bind assigned, so none of the holder's views are still
         * reachable from its fields afterwards.
         */
        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mTvTitle = null;
            target.mTvTime = null;
            target.mTvType = null;
            target.mTvRelateTitle = null;
            target.mTvRelateName = null;
            target.mTvProgressTitle = null;
            target.mTvProgressName = null;
            target.mTvNodeTitle = null;
            target.mTvNodeName = null;
        }
    }
}
