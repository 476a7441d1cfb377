/*
 * Connects each view field of a ContactCompanyCardViewHolder to the view with the matching id
 * under a source, and returns an object that later sets those fields back to null. bind finds
 * every required view through the Finder, casts it to the field's declared type and assigns it to
 * the target. createUnbinder is the point where a subclass can supply its own InnerUnbinder. The
 * returned unbinder keeps the target until its unbind is called, which clears all fifteen fields
 * once; calling it again throws.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactCompanyCardViewHolder$$ViewBinder<T extends ContactCompanyCardViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first but returned only after every lookup has succeeded. A
        // failing lookup throws out of bind, and fields assigned before it stay set on the target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent under source; the quoted text names the
        // field, so the error says which binding broke.
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
        // castView converts to the type of the field being assigned, TextView here and
        // LinearLayout for the ll_ ids, so a layout that uses another view class for an id fails
        // at this step.
        target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
        target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
        target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
        view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
        target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
        view = finder.findRequiredView(source, R.id.ll_department, "field 'mLlDepartment'");
        target.mLlDepartment = finder.castView(view, R.id.ll_department, "field 'mLlDepartment'");
        view = finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'");
        target.mTvJob = finder.castView(view, R.id.tv_job, "field 'mTvJob'");
        view = finder.findRequiredView(source, R.id.ll_job, "field 'mLlJob'");
        target.mLlJob = finder.castView(view, R.id.ll_job, "field 'mLlJob'");
        view = finder.findRequiredView(source, R.id.tv_job_number, "field 'mTvJobNumber'");
        target.mTvJobNumber = finder.castView(view, R.id.tv_job_number, "field 'mTvJobNumber'");
        view = finder.findRequiredView(source, R.id.ll_job_number, "field 'mLlJobNumber'");
        target.mLlJobNumber = finder.castView(view, R.id.ll_job_number, "field 'mLlJobNumber'");
        view = finder.findRequiredView(source, R.id.tv_work_location, "field 'mTvWorkLocation'");
        target.mTvWorkLocation = finder.castView(view, R.id.tv_work_location, "field 'mTvWorkLocation'");
        view = finder.findRequiredView(source, R.id.ll_work_location, "field 'mLlWorkLocation'");
        target.mLlWorkLocation = finder.castView(view, R.id.ll_work_location, "field 'mLlWorkLocation'");
        view = finder.findRequiredView(source, R.id.tv_work_phone, "field 'mTvWorkPhone'");
        target.mTvWorkPhone = finder.castView(view, R.id.tv_work_phone, "field 'mTvWorkPhone'");
        view = finder.findRequiredView(source, R.id.ll_work_phone, "field 'mLlWorkPhone'");
        target.mLlWorkPhone = finder.castView(view, R.id.ll_work_phone, "field 'mLlWorkPhone'");
        // Callers keep this to clear the fields when the holder's views are released.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ContactCompanyCardViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference marks this unbinder as used and stops it holding the view
            // holder.
            this.target = null;
        }

        /**
         * Must null exactly the fields assigned in bind; a field added there and not here keeps
         * its view referenced after unbinding.
         */
        protected void unbind(T target) {
            target.mTvCompanyName = null;
            target.mTvName = null;
            target.mLlName = null;
            target.mTvCompany = null;
            target.mLlCompany = null;
            target.mTvDepartment = null;
            target.mLlDepartment = null;
            target.mTvJob = null;
            target.mLlJob = null;
            target.mTvJobNumber = null;
            target.mLlJobNumber = null;
            target.mTvWorkLocation = null;
            target.mLlWorkLocation = null;
            target.mTvWorkPhone = null;
            target.mLlWorkPhone = null;
        }
    }
}
