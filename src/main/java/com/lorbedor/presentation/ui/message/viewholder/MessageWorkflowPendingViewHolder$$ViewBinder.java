/*
 * Attaches the tv_value view of a pending-workflow row to the holder's mTvValue field, and returns
 * an Unbinder that clears that field again.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MessageWorkflowPendingViewHolder$$ViewBinder<T extends MessageWorkflowPendingViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the searched view has no tv_value; the description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
        target.mTvValue = finder.<TextView>castView(view, R.id.tv_value, "field 'mTvValue'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MessageWorkflowPendingViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind may run only once; the target is cleared afterwards, so a second call throws
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Protected hook called by unbind; a subclass can override it to clear further fields.
         */
        protected void unbind(T target) {
            target.mTvValue = null;
        }
    }
}
