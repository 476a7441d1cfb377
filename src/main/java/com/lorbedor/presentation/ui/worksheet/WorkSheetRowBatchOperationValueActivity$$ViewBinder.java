/*
 * Links the activity's view fields to layout views by id and returns an unbinder that empties them
 * again. bind looks up eleven ids with findRequiredView and casts each view to the field's type,
 * so a missing id or a wrong type fails while binding. The returned unbinder holds the target
 * until unbind is called, and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRowBatchOperationValueActivity$$ViewBinder<T extends WorkSheetRowBatchOperationValueActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the fields are assigned and is returned once all eleven
        // are set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
        target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mRbClearValue = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_clear_value, "field 'mRbClearValue'"), R.id.rb_clear_value, "field 'mRbClearValue'");
        target.mRbSetNewValue = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_set_new_value, "field 'mRbSetNewValue'"), R.id.rb_set_new_value, "field 'mRbSetNewValue'");
        target.mRgNormal = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_normal, "field 'mRgNormal'"), R.id.rg_normal, "field 'mRgNormal'");
        target.mTvAlreadySet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_already_set, "field 'mTvAlreadySet'"), R.id.tv_already_set, "field 'mTvAlreadySet'");
        target.mLlNormal = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_normal, "field 'mLlNormal'"), R.id.ll_normal, "field 'mLlNormal'");
        target.mRbUnChecked = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_un_checked, "field 'mRbUnChecked'"), R.id.rb_un_checked, "field 'mRbUnChecked'");
        target.mRbChecked = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_checked, "field 'mRbChecked'"), R.id.rb_checked, "field 'mRbChecked'");
        target.mRgCheckbox = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_checkbox, "field 'mRgCheckbox'"), R.id.rg_checkbox, "field 'mRgCheckbox'");
        target.mLlSelectControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_control, "field 'mLlSelectControl'"), R.id.ll_select_control, "field 'mLlSelectControl'");
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps a reference to the bound activity until unbind; the null target marks that the
     * bindings were cleared.
     */
    protected static class InnerUnbinder<T extends WorkSheetRowBatchOperationValueActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second call because the target was set to null by the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the eleven fields bind set, so the activity no longer holds its views.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mVDivider = null;
            target.mRbClearValue = null;
            target.mRbSetNewValue = null;
            target.mRgNormal = null;
            target.mTvAlreadySet = null;
            target.mLlNormal = null;
            target.mRbUnChecked = null;
            target.mRbChecked = null;
            target.mRgCheckbox = null;
            target.mLlSelectControl = null;
        }
    }
}
