/*
 * Wires the views of a ProjectFilterFragment to its fields and clears them again. bind() looks up
 * each view by id in source, casts it to the field's type, stores it on the target, and returns an
 * InnerUnbinder holding that target. unbind() nulls the same eight fields and drops the target
 * reference, so bind must come before unbind and unbind works only once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFilterFragment$$ViewBinder<T extends ProjectFilterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error naming the field when the id is not found in
        // source, so a layout missing any of these eight ids cannot be bound.
        view = finder.findRequiredView(source, R.id.rg_status, "field 'mRgStatus'");
        target.mRgStatus = finder.castView(view, R.id.rg_status, "field 'mRgStatus'");
        view = finder.findRequiredView(source, R.id.rg_sort, "field 'mRgSort'");
        target.mRgSort = finder.castView(view, R.id.rg_sort, "field 'mRgSort'");
        view = finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'");
        target.mLlTag = finder.castView(view, R.id.ll_tag, "field 'mLlTag'");
        view = finder.findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
        target.mTvSelectedTagTips = finder.castView(view, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
        target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
        target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_custom_tag, "field 'mLlCustomTag'");
        target.mLlCustomTag = finder.castView(view, R.id.ll_custom_tag, "field 'mLlCustomTag'");
        return unbinder;
    }

    /**
     * A protected hook, so a subclass binder can return its own InnerUnbinder subclass that also
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProjectFilterFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call throws here instead of
            // clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields bind() assigned; any view field added to bind() needs a
         * matching null here, or the fragment keeps holding that view after unbinding.
         */
        protected void unbind(T target) {
            target.mRgStatus = null;
            target.mRgSort = null;
            target.mLlTag = null;
            target.mTvSelectedTagTips = null;
            target.mTvReset = null;
            target.mTvConfirm = null;
            target.mRecyclerView = null;
            target.mLlCustomTag = null;
        }
    }
}
