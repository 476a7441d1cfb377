/*
 * Connects the eleven view fields of QuickSearchDateViewHolder to views found by id in a source
 * and returns an Unbinder that clears them again. bind creates the unbinder first, then resolves
 * each field with a required lookup and a cast to the field's declared type. A missing id fails
 * with a message naming the field, so the layout must contain every one of these ids. That
 * includes both the single-value and range containers and the timezone label, even when they end
 * up hidden. The unbinder holds the holder until its one permitted unbind and then nulls the same
 * eleven fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.library.flowlayout.NestedRecyclerView;
import com.lorbedor.R;

public class QuickSearchDateViewHolder$$ViewBinder<T extends QuickSearchDateViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder innerUnbinder = createUnbinder(target);
        target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvSelectedContent = finder.castView(finder.findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'"), R.id.tv_selected_content, "field 'mTvSelectedContent'");
        target.mTvExpend = finder.castView(finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'"), R.id.tv_expend, "field 'mTvExpend'");
        target.mLlRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
        target.mTvDateStart = finder.castView(finder.findRequiredView(source, R.id.tv_date_start, "field 'mTvDateStart'"), R.id.tv_date_start, "field 'mTvDateStart'");
        target.mTvDateEnd = finder.castView(finder.findRequiredView(source, R.id.tv_date_end, "field 'mTvDateEnd'"), R.id.tv_date_end, "field 'mTvDateEnd'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mLlDateTimeIs = finder.castView(finder.findRequiredView(source, R.id.ll_date_time_is, "field 'mLlDateTimeIs'"), R.id.ll_date_time_is, "field 'mLlDateTimeIs'");
        target.mTvDateTimeIs = finder.castView(finder.findRequiredView(source, R.id.tv_date_time_is, "field 'mTvDateTimeIs'"), R.id.tv_date_time_is, "field 'mTvDateTimeIs'");
        target.mLlDateTimeBetween = finder.castView(finder.findRequiredView(source, R.id.ll_date_time_between, "field 'mLlDateTimeBetween'"), R.id.ll_date_time_between, "field 'mLlDateTimeBetween'");
        target.mTvTimezone = finder.castView(finder.findRequiredView(source, R.id.tv_timezone, "field 'mTvTimezone'"), R.id.tv_timezone, "field 'mTvTimezone'");
        return innerUnbinder;
    }

    /**
     * This can be overridden, so a subclass binder can supply an unbinder that also clears its
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends QuickSearchDateViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws because target is nulled after the first; unbind(T) receives the
         * holder before that happens.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the fields set in bind; a field added to one list must be added to the
         * other.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mTvSelectedContent = null;
            target.mTvExpend = null;
            target.mLlRight = null;
            target.mTvDateStart = null;
            target.mTvDateEnd = null;
            target.mRecyclerView = null;
            target.mLlDateTimeIs = null;
            target.mTvDateTimeIs = null;
            target.mLlDateTimeBetween = null;
            target.mTvTimezone = null;
        }
    }
}
