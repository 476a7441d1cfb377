/*
 * Binds MessageTaskActivity's filter RadioGroup on top of the views bound by
 * MessageBaseActivity$$ViewBinder. bind runs the parent's binding first and then sets mRgFilter.
 * The nested unbinder clears the parent's fields first and mRgFilter last.
 */
package com.lorbedor.presentation.ui.message;

import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageTaskActivity$$ViewBinder<T extends MessageTaskActivity> extends MessageBaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        // findRequiredView fails with a message naming mRgFilter if the layout has no rg_filter
        // view, so every layout bound here must contain that id.
        target.mRgFilter = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'"), R.id.rg_filter, "field 'mRgFilter'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MessageTaskActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            // Nulling the field drops the activity's reference to the view once it is unbound.
            target.mRgFilter = null;
        }
    }
}
