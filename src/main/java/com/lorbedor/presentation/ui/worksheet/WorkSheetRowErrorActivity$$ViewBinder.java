/*
 * Binds the two TextViews of WorkSheetRowErrorActivity from its view tree with Butter Knife, then
 * clears them later. bind() looks up each view by id, fails if the view is absent, casts it and
 * stores it on the activity. It then returns an unbinder that holds the activity until unbind()
 * nulls the same two fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRowErrorActivity$$ViewBinder<T extends WorkSheetRowErrorActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field for the error raised when the id is not found or
        // the cast fails.
        view = finder.findRequiredView(source, R.id.tv_error_message, "field 'mTvErrorMessage'");
        target.mTvErrorMessage = (TextView) finder.castView(view, R.id.tv_error_message, "field 'mTvErrorMessage'");
        view = finder.findRequiredView(source, R.id.tv_apply, "field 'mTvApply'");
        target.mTvApply = (TextView) finder.castView(view, R.id.tv_apply, "field 'mTvApply'");
        return unbinder;
    }

    /**
     * A subclass can override this to return its own InnerUnbinder, whose unbind(T) can clear more
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetRowErrorActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                // A second unbind() throws, because the first one clears target.
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference releases the activity and marks this unbinder as used.
            target = null;
        }

        protected void unbind(final T target) {
            target.mTvErrorMessage = null;
            target.mTvApply = null;
        }
    }
}
