/*
 * Binds and releases the single FrameLayout of QuickSearchContainerFragment. bind finds the
 * required fl_container view in the source, casts it to FrameLayout and stores it in mFlContainer,
 * and the returned InnerUnbinder later clears that field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchContainerFragment$$ViewBinder<T extends QuickSearchContainerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mFlContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'"), R.id.fl_container, "field 'mFlContainer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends QuickSearchContainerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Works only once: the target is nulled after its fields are cleared, so a second call
            // throws instead of touching a released fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mFlContainer = null;
        }
    }
}
