/*
 * Finds the department-name and split views of a NewDepartmentSelectTabsViewHolder in the source
 * and stores them in its fields, returning an Unbinder that sets both back to null. The split view
 * is cast to TextView, so the layout's view_split must be a TextView or the cast check fails.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewDepartmentSelectTabsViewHolder$$ViewBinder<T extends NewDepartmentSelectTabsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups so it holds the same target; returned only when both required
        // views are found.
        NewDepartmentSelectTabsViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        target.mTvDepartName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'"), R.id.tv_depart_name, "field 'mTvDepartName'");
        target.mViewSplit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_split, "field 'mViewSplit'"), R.id.view_split, "field 'mViewSplit'");
        return unbinder;
    }

    protected NewDepartmentSelectTabsViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new NewDepartmentSelectTabsViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends NewDepartmentSelectTabsViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Once-only: the first call clears the fields and drops target, and a second call throws
         * IllegalStateException.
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
         * Clears exactly the two fields that bind sets.
         */
        protected void unbind(T target) {
            target.mTvDepartName = null;
            target.mViewSplit = null;
        }
    }
}
