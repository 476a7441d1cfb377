/*
 * Extends the base binder to also bind the filter RadioGroup of MessageExamineActivity. bind runs
 * the base bindings through super and then adds mRgFilter. createUnbinder is overridden so that
 * super.bind builds this class's unbinder, which clears the base fields first and then mRgFilter.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageExamineActivity$$ViewBinder<T extends MessageExamineActivity> extends MessageBaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds because super.bind obtains its unbinder from the createUnbinder override
        // below.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

        target.mRgFilter = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'"), R.id.rg_filter, "field 'mRgFilter'");

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MessageExamineActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);

            target.mRgFilter = null;
        }
    }
}
