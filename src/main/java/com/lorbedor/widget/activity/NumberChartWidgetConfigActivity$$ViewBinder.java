/*
 * Binds the activity's frame_container view to its mFrameContainer field for ButterKnife, and
 * clears that field again through the returned Unbinder.
 */
package com.lorbedor.widget.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NumberChartWidgetConfigActivity$$ViewBinder<T extends NumberChartWidgetConfigActivity> implements ViewBinder<T> {

    public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView fails when the layout has no frame_container and names the field in its
        // message; castView then checks that the view is a FrameLayout.
        target.mFrameContainer = finder.castView((View) finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'"), R.id.frame_container, "field 'mFrameContainer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NumberChartWidgetConfigActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A second unbind throws, because target was set to null at the end of the first one.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mFrameContainer = null;
        }
    }
}
