/*
 * Finds the job-name view of a SelectJobsAdapterItem by resource id, casts it to TextView and
 * stores it in the item's field. The returned unbinder nulls that field once and throws if it is
 * used again.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectJobsAdapterItem$$ViewBinder<T extends SelectJobsAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // The lookup is required, so the layout must contain tv_job_name.
        view = finder.findRequiredView(source, R.id.tv_job_name, "field 'mTvJobName'");
        target.mTvJobName = finder.castView(view, R.id.tv_job_name, "field 'mTvJobName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SelectJobsAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * After the first call target is null, so a second call throws instead of clearing the
         * field again.
         */
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTvJobName = null;
        }
    }
}
