/*
 * Looks up the eight views of a NewSelectDepartViewHolder (single and multiple selection controls,
 * name, child and department icons, two cover views and a divider) and writes them into the
 * holder, returning an Unbinder that nulls all eight. Typed widgets go through castView; the plain
 * View fields skip it because findRequiredView already yields a View. The returned unbinder works
 * once; calling it again throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewSelectDepartViewHolder$$ViewBinder<T extends NewSelectDepartViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made first so an overridden createUnbinder can wrap the target; returned only after
        // every required view is found, otherwise findRequiredView throws and nothing is returned.
        NewSelectDepartViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        target.mRbSingle = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_single, "field 'mRbSingle'"), R.id.rb_single, "field 'mRbSingle'");
        target.mCbMultiple = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_multiple, "field 'mCbMultiple'"), R.id.cb_multiple, "field 'mCbMultiple'");
        target.mTvDepartName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'"), R.id.tv_depart_name, "field 'mTvDepartName'");
        target.mIvHasChild = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_has_child, "field 'mIvHasChild'"), R.id.iv_has_child, "field 'mIvHasChild'");
        // No castView: the field type is View, so any view with this id is accepted.
        target.mViewLeftCover = (View) finder.findRequiredView(source, R.id.view_left_cover, "field 'mViewLeftCover'");
        target.mViewRightCover = (View) finder.findRequiredView(source, R.id.view_right_cover, "field 'mViewRightCover'");
        target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mIvDepartment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_department, "field 'mIvDepartment'"), R.id.iv_department, "field 'mIvDepartment'");
        return unbinder;
    }

    /**
     * Subclasses that bind extra fields override this to return an InnerUnbinder subclass that
     * clears them too.
     */
    protected NewSelectDepartViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new NewSelectDepartViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends NewSelectDepartViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final guard: the first call clears fields through unbind(T) and then nulls target, so a
         * second call sees null and throws IllegalStateException.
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
         * Must mirror bind field for field; these eight nulls match the eight assignments above.
         */
        protected void unbind(T target) {
            target.mRbSingle = null;
            target.mCbMultiple = null;
            target.mTvDepartName = null;
            target.mIvHasChild = null;
            target.mViewLeftCover = null;
            target.mViewRightCover = null;
            target.mDivider = null;
            target.mIvDepartment = null;
        }
    }
}
