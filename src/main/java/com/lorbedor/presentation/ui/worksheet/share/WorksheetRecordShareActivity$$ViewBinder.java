/*
 * Finds the switch and the share row in the activity's layout by id and assigns them to the
 * activity's fields. It returns an unbinder that later sets those fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorksheetRecordShareActivity$$ViewBinder<T extends WorksheetRecordShareActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView throws when the layout has no view with this id, so a missing id fails
        // here when the view is bound.
        target.mSbShareStatus = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_share_status, "field 'mSbShareStatus'"), R.id.sb_share_status, "field 'mSbShareStatus'");
        target.mLlShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare'"), R.id.ll_share, "field 'mLlShare'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }


    protected static class InnerUnbinder<T extends WorksheetRecordShareActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after the first unbind, so a second call throws instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);  target = null;
        }

        protected void unbind(T target){
            target.mSbShareStatus = null;
            target.mLlShare = null;
        }
    }
}
