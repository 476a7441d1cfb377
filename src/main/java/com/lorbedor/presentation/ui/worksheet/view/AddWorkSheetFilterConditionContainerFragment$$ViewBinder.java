/*
 * Binds the layout's fl_container view to the fragment's mFlContainer field, and returns an
 * unbinder that sets that field back to null. Each bind allows exactly one unbind.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddWorkSheetFilterConditionContainerFragment$$ViewBinder<T extends AddWorkSheetFilterConditionContainerFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws, naming the given field description, when the inflated layout
        // has no fl_container. A missing view therefore fails at bind time instead of showing up
        // later as a null field.
        view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
        target.mFlContainer = (FrameLayout) finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddWorkSheetFilterConditionContainerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind nulls target, so a second call on the same unbinder lands here and
            // throws.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mFlContainer = null;
        }
    }
}
