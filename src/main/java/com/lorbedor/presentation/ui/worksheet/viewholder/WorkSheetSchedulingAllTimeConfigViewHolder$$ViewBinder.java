/*
 * Butter Knife binder for the scheduling time-config holder: bind fills its two TextView fields
 * from their required ids, and the returned unbinder clears them.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetSchedulingAllTimeConfigViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSchedulingAllTimeConfigViewHolder> implements ViewBinder<T> {
    /**
     * Both lookups are required, so a missing id fails during bind with the quoted field name in
     * the message.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.mTvDateDuration = finder.castView(finder.findRequiredView(source, R.id.tv_date_duration, "field 'mTvDateDuration'"), R.id.tv_date_duration, "field 'mTvDateDuration'");
        target.mTvTimeTag = finder.castView(finder.findRequiredView(source, R.id.tv_time_tag, "field 'mTvTimeTag'"), R.id.tv_time_tag, "field 'mTvTimeTag'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSchedulingAllTimeConfigViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once; the target reference is dropped afterwards, so a repeat
            // call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable hook that clears exactly the fields set in bind.
         */
        protected void unbind(T target) {
            target.mTvDateDuration = null;
            target.mTvTimeTag = null;
        }
    }
}
