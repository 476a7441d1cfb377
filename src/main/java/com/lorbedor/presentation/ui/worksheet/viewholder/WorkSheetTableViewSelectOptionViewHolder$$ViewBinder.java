/*
 * Binds the select-option cell's recycler_view and root_view into the holder's fields after the
 * base binder has bound the shared views. The cast of super.bind's result relies on the base
 * returning an unbinder of this InnerUnbinder type, which the overridden createUnbinder supplies.
 * Unbinding clears the base fields first and then these two.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetTableViewSelectOptionViewHolder$$ViewBinder<T extends WorkSheetTableViewSelectOptionViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the quoted
        // field name appears in that error.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetTableViewSelectOptionViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            // Runs after the base fields are cleared, so the holder keeps no view references once
            // unbinding ends.
            target.mRecyclerView = null;
            target.mRootView = null;
        }
    }
}
