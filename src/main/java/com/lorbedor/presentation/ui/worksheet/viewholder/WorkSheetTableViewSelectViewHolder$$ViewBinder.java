/*
 * Binds the checkbox and the cover view of the related-record select cell after the base binder's
 * own views. Unbinding clears the base fields first and then these two.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetTableViewSelectViewHolder$$ViewBinder<T extends WorkSheetTableViewSelectViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // The field name string is used in the error when cb_box is missing from the layout.
        view = finder.findRequiredView(source, R.id.cb_box, "field 'mCbBox'");
        target.mCbBox = finder.castView(view, R.id.cb_box, "field 'mCbBox'");
        view = finder.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
        // No cast is needed because the field is declared as a plain View.
        target.mViewCover = view;
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetTableViewSelectViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.mCbBox = null;
            // Clearing happens after super.unbind, so the base and subclass references are all
            // released in one call.
            target.mViewCover = null;
        }
    }
}
