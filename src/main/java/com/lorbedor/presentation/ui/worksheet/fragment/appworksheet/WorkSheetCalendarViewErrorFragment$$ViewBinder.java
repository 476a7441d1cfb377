/*
 * Binds the error fragment's three views by resource id and later clears them. bind() looks up
 * each id in the source with findRequiredView, casts the view to the field's widget type and
 * stores it on the fragment. It then returns an InnerUnbinder that holds the fragment. Calling
 * unbind() nulls those fields and drops the fragment reference, and a second call throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCalendarViewErrorFragment$$ViewBinder<T extends WorkSheetCalendarViewErrorFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing from the inflated layout. The quoted field
        // description is used in that failure's message.
        view = finder.findRequiredView(source, R.id.tv_empty_content, "field 'mTvEmptyContent'");
        target.mTvEmptyContent = (TextView) finder.castView(view, R.id.tv_empty_content, "field 'mTvEmptyContent'");
        view = finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'");
        target.mTvEditFiled = (TextView) finder.castView(view, R.id.tv_edit_filed, "field 'mTvEditFiled'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
        target.mLlEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
        return unbinder;
    }

    /**
     * An overridable hook, so a subclass can return an unbinder that also clears its own bound
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetCalendarViewErrorFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvEmptyContent = null;
            target.mTvEditFiled = null;
            target.mLlEmpty = null;
        }
    }
}
