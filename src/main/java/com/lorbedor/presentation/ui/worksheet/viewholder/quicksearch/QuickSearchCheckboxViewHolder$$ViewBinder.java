/*
 * Wires the view fields of QuickSearchCheckboxViewHolder to views found by id under a source and
 * returns an Unbinder that later clears them. bind builds the unbinder first. Then, for each of
 * the five fields, it asks the Finder for a required view and casts it to the field's type, so a
 * missing id fails with the field's name in the message. The unbinder keeps the holder until its
 * single allowed unbind, which nulls the same five fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.library.flowlayout.NestedRecyclerView;
import com.lorbedor.R;

public class QuickSearchCheckboxViewHolder$$ViewBinder<T extends QuickSearchCheckboxViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder innerUnbinder = createUnbinder(target);
        target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvSelectedContent = finder.castView(finder.findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'"), R.id.tv_selected_content, "field 'mTvSelectedContent'");
        target.mTvExpend = finder.castView(finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'"), R.id.tv_expend, "field 'mTvExpend'");
        target.mLlRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        return innerUnbinder;
    }

    /**
     * This factory can be overridden, so a subclass binder can return an unbinder that also clears
     * its own fields; bind calls it before any field is assigned.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends QuickSearchCheckboxViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Calls the overridable unbind(T) while target is still set and only then drops the
         * reference, so the holder is not retained and a repeat call is rejected.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mTvSelectedContent = null;
            target.mTvExpend = null;
            target.mLlRight = null;
            target.mRecyclerView = null;
        }
    }
}
