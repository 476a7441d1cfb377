/*
 * Binds the filter-name edit field and the rule tab label of the filter editor header into the
 * holder's fields, and returns an unbinder that nulls them. Each lookup throws if its id is
 * missing from the header layout.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterHeaderEditTitleViewHolder$$ViewBinder<T extends WorkSheetFilterHeaderEditTitleViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and returned after both fields are assigned, so unbinding
        // clears exactly these two views.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mEtFilterName = finder.castView(finder.findRequiredView(source, R.id.et_filter_name, "field 'mEtFilterName'"), R.id.et_filter_name, "field 'mEtFilterName'");
        target.mTvFilterRuleTab = finder.castView(finder.findRequiredView(source, R.id.tv_filter_rule_tab, "field 'mTvFilterRuleTab'"), R.id.tv_filter_rule_tab, "field 'mTvFilterRuleTab'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetFilterHeaderEditTitleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, because the first call drops the target after nulling its fields.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mEtFilterName = null;
            target.mTvFilterRuleTab = null;
        }

    }
}
