/*
 * Binds the dialog's two layout views, fl_container and root_view, into the fragment's fields and
 * clears them again. bind looks each view up as required, casts it to the field's type and assigns
 * it. It returns an InnerUnbinder that holds the target until unbind nulls both fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SafetyCertifyDialogFragment$$ViewBinder<T extends SafetyCertifyDialogFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails bind if either id is missing from the inflated layout, so both
        // fields are set whenever bind returns.
        target.mFlContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'"), R.id.fl_container, "field 'mFlContainer'");
        target.mRootView = finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SafetyCertifyDialogFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first call has already dropped the target
            // reference.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mFlContainer = null;
            target.mRootView = null;
        }
    }
}
