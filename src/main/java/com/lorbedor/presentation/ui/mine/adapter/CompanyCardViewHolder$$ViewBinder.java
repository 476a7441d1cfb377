/*
 * Finds each view that a CompanyCardViewHolder needs by its resource id, casts it to the field's
 * type and stores it in the holder's package-private field. The returned unbinder later clears
 * those same fields. findRequiredView fails when an id is absent from the inflated layout and
 * names the field in its message. bind must run before the holder reads any view field, and each
 * returned unbinder may be used once.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyCardViewHolder$$ViewBinder<T extends CompanyCardViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so it can be returned after every field is filled.
        CompanyCardViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each pair of lines looks up one id and then casts it to the field's declared type; a
        // view of the wrong type fails the cast.
        view = finder.findRequiredView(source, R.id.tv_network_title, "field 'mTvNetworkTitle'");
        target.mTvNetworkTitle = finder.castView(view, R.id.tv_network_title, "field 'mTvNetworkTitle'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'");
        target.mIvEdit = finder.castView(view, R.id.iv_edit, "field 'mIvEdit'");
        // The company-code view is stored in the field named mTvId.
        view = finder.findRequiredView(source, R.id.tv_company_code, "field 'mTvId'");
        target.mTvId = finder.castView(view, R.id.tv_company_code, "field 'mTvId'");
        view = finder.findRequiredView(source, R.id.tv_permission_layout, "field 'mPermissionLayout'");
        // The permission layout is declared as a plain View, so it is assigned without a cast.
        target.mPermissionLayout = view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
        target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
        view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
        target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
        view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
        target.mTvCreator = finder.castView(view, R.id.tv_creator, "field 'mTvCreator'");
        return unbinder;
    }

    /**
     * Protected, so a subclass can return its own unbinder type.
     */
    protected CompanyCardViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CompanyCardViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the bound holder until unbind runs, then drops its reference to it.
     */
    protected static class InnerUnbinder<T extends CompanyCardViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulling target after the first call makes any later call throw instead of clearing the
         * fields again.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears every field that bind assigned, so the holder no longer refers to the views.
         */
        protected void unbind(T target) {
            target.mTvNetworkTitle = null;
            target.mTvStatus = null;
            target.mIvEdit = null;
            target.mTvId = null;
            target.mPermissionLayout = null;
            target.mTvName = null;
            target.mTvCompany = null;
            target.mTvDepartment = null;
            target.mTvProfession = null;
            target.mTvCreator = null;
        }
    }
}
