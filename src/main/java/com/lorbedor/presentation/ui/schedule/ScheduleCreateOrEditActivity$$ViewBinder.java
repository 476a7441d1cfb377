/*
 * Fills nine view fields of ScheduleCreateOrEditActivity by looking up each view id through the
 * ButterKnife Finder and casting the view to the field's declared type. bind returns an
 * InnerUnbinder that later sets the same nine fields back to null. The unbinder keeps its target
 * only until the first unbind, so a second unbind throws instead of clearing again.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class ScheduleCreateOrEditActivity$$ViewBinder<T extends ScheduleCreateOrEditActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails at once when the id is absent from source, and the quoted
        // description names the field in that error; castView then checks that the view fits the
        // field's type.
        target.mSwSchedulePrivate = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_schedule_private, "field 'mSwSchedulePrivate'"), R.id.sw_schedule_private, "field 'mSwSchedulePrivate'");
        target.mTvSchedulePrivatePublic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_schedule_detail_private_public, "field 'mTvSchedulePrivatePublic'"), R.id.tv_schedule_detail_private_public, "field 'mTvSchedulePrivatePublic'");
        target.mTvMobileRemindInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile_remind_info, "field 'mTvMobileRemindInfo'"), R.id.tv_mobile_remind_info, "field 'mTvMobileRemindInfo'");
        target.mLlScheduleDetailPrivate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_schedule_detail_private, "field 'mLlScheduleDetailPrivate'"), R.id.ll_schedule_detail_private, "field 'mLlScheduleDetailPrivate'");
        target.mLlScheduleRemindContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_schedule_remind_container, "field 'mLlScheduleRemindContainer'"), R.id.ll_schedule_remind_container, "field 'mLlScheduleRemindContainer'");
        target.mSwMobileRemind = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_mobile_remind, "field 'mSwMobileRemind'"), R.id.sw_mobile_remind, "field 'mSwMobileRemind'");
        target.mRlMobileRemind = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_mobile_remind, "field 'mRlMobileRemind'"), R.id.rl_mobile_remind, "field 'mRlMobileRemind'");
        target.mRlTimezone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_timezone, "field 'mRlTimezone'"), R.id.rl_timezone, "field 'mRlTimezone'");
        target.mTvTimezone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_timezone, "field 'mTvTimezone'"), R.id.tv_timezone, "field 'mTvTimezone'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder that clears further fields
     * through the unbind(T) hook.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleCreateOrEditActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks that unbind has already run once.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Fields are cleared through the overridable hook first; dropping the reference
                // afterwards stops the unbinder from keeping the activity alive.
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the fields that bind assigned, leaving every other field of the target as
         * it is.
         */
        protected void unbind(T target) {
            target.mSwSchedulePrivate = null;
            target.mTvSchedulePrivatePublic = null;
            target.mTvMobileRemindInfo = null;
            target.mLlScheduleDetailPrivate = null;
            target.mLlScheduleRemindContainer = null;
            target.mSwMobileRemind = null;
            target.mRlMobileRemind = null;
            target.mRlTimezone = null;
            target.mTvTimezone = null;
        }
    }
}
