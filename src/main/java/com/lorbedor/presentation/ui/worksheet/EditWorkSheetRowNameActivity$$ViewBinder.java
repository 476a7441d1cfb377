/*
 * ButterKnife binder that assigns the row-name EditText by layout id and returns a one-shot
 * unbinder that clears it. A missing id or a view of another type makes bind throw.
 */
package com.lorbedor.presentation.ui.worksheet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditWorkSheetRowNameActivity$$ViewBinder<T extends EditWorkSheetRowNameActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        // The quoted field name only labels the error when the view is missing or is not an
        // EditText.
        target.mEtWorkSheetRowName = finder.castView(finder.findRequiredView(source, R.id.et_work_sheet_row_name, "field 'mEtWorkSheetRowName'"), R.id.et_work_sheet_row_name, "field 'mEtWorkSheetRowName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind twice throws, because the first call already cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // The only binding that bind sets, so it is the only one cleared.
            target.mEtWorkSheetRowName = null;
        }
    }
}
