/*
 * Looks up the three views of a worksheet title row in the given source by resource id and stores
 * them in the target holder's package-visible fields. bind returns an unbinder that later clears
 * those same fields. The finder does both the lookup and the cast, and each call passes a string
 * naming the field so a missing or wrongly typed view can be reported by field name.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetControlTitleViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui
        .worksheet.viewholder.WorkSheetControlTitleViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created through a protected factory so that a subclass binder can return its own
        // unbinder, which can also clear extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_row_title, "field 'mTvRowTitle'");
        target.mTvRowTitle = finder.castView(view, R.id.tv_row_title, "field 'mTvRowTitle'");
        view = finder.findRequiredView(source, R.id.iv_row_owner, "field 'mIvRowOwner'");
        target.mIvRowOwner = finder.castView(view, R.id.iv_row_owner, "field 'mIvRowOwner'");
        view = finder.findRequiredView(source, R.id.tv_work_sheet, "field 'mTvWorkSheet'");
        target.mTvWorkSheet = finder.castView(view, R.id.tv_work_sheet, "field 'mTvWorkSheet'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet
            .viewholder.WorkSheetControlTitleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the "still bound" flag, so unbind works once per bind; a second
            // call throws because the first one nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind assigned; any view added to bind needs a matching
         * null assignment here.
         */
        protected void unbind(T target) {
            target.mTvRowTitle = null;
            target.mIvRowOwner = null;
            target.mTvWorkSheet = null;
        }
    }
}
