/*
 * Binds SelectFileActivity's cancel, confirm and option-bar views by resource id, and returns an
 * unbinder that sets those fields back to null. A required view that is missing from the layout
 * causes an error during bind, and calling unbind a second time throws an IllegalStateException.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileActivity$$ViewBinder<T extends SelectFileActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, final Object source) {
        final InnerUnbinder<T> unbinder = createUnbinder(target);

        target.mTvCancel = finder.castView(finder.<View>findRequiredView(source, R.id.tv_file_node_cancel, "field 'mTvCancel'"), R.id.tv_file_node_cancel, "field 'mTvCancel'");
        target.mTvConfirm = finder.castView(finder.<View>findRequiredView(source, R.id.tv_file_node_confirm, "field 'mTvConfirm'"), R.id.tv_file_node_confirm, "field 'mTvConfirm'");
        target.mOptionContainer = finder.castView(finder.<View>findRequiredView(source, R.id.option_container, "field 'mOptionContainer'"), R.id.option_container, "field 'mOptionContainer'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectFileActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target is set to null after the first call, and that is what makes a second call throw
         * instead of clearing the fields again.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);

            target = null;
        }

        /**
         * This method is protected so that a subclass can clear extra bindings. It should be
         * reached only through unbind(), which runs the already-cleared check first.
         */
        protected void unbind(T target) {
            target.mTvCancel = null;
            target.mTvConfirm = null;
            target.mOptionContainer = null;
        }
    }
}
