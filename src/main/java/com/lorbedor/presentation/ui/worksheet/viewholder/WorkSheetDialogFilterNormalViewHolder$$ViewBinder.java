/*
 * Binds the three views of a filter row, the selected marker, the filter name and the action
 * label, from the source into the holder's fields, and returns an unbinder that nulls them again.
 * Each lookup passes a field description that the finder uses when reporting a view that is absent
 * or of another type.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetDialogFilterNormalViewHolder$$ViewBinder<T extends com.lorbedor.presentation
        .ui.worksheet.viewholder.WorkSheetDialogFilterNormalViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'mTvFilterName'");
        target.mTvFilterName = finder.castView(view, R.id.tv_filter_name, "field 'mTvFilterName'");
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
        target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        // Protected factory so a subclass binder can return an unbinder that clears extra fields.
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet
            .viewholder.WorkSheetDialogFilterNormalViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target after clearing makes unbind one-shot; a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must mirror bind's assignments field for field.
         */
        protected void unbind(T target) {
            target.mIvSelected = null;
            target.mTvFilterName = null;
            target.mTvEdit = null;
        }
    }
}
