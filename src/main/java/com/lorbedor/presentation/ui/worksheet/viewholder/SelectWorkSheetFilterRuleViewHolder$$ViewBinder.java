package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Binds the single rule name view of the filter rule row.
 */
public class SelectWorkSheetFilterRuleViewHolder$$ViewBinder<T extends SelectWorkSheetFilterRuleViewHolder>
        implements ViewBinder<T> {
        @Override
public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Fails with the quoted field name if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.tv_rule_name, "field 'mTvRuleName'");
        target.mTvRuleName = finder.castView(view, R.id.tv_rule_name, "field 'mTvRuleName'");
        return unbinder;
        }

/**
 * Simple convenience class that holds all view bindings. Due to the
 * specifics of {@link ViewBinder#bind} you should not generally use this
 * class directly however. It is required for use as the return type to {@link #createUnbinder}.
 */
protected static class InnerUnbinder<T extends SelectWorkSheetFilterRuleViewHolder>
        implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // Clearing twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    /**
     * Drops the only bound view reference.
     */
    protected  void unbind(T target) {
        target.mTvRuleName = null;
    }
}


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
}
