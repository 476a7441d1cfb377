/*
 * Looks up the name, due-tip and contact-tip text views of a CompanyViewHolder by resource id,
 * casts each and stores it on the holder. It returns an unbinder that later nulls those three
 * fields. The unbinder works once; it forgets its target, so a second unbind throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyViewHolder$$ViewBinder<T extends CompanyViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
        target.mTvDueTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'"), R.id.tv_due_tips, "field 'mTvDueTips'");
        // The field is mTvContactTips, but the layout id is tv_contacts_tips; both names must
        // match these exact spellings.
        target.mTvContactTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_contacts_tips, "field 'mTvContactTips'"), R.id.tv_contacts_tips, "field 'mTvContactTips'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CompanyViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means bindings were cleared before, so this call is refused.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must mirror the three fields set in bind.
         */
        protected void unbind(T target) {
            target.mTvCompanyName = null;
            target.mTvDueTips = null;
            target.mTvContactTips = null;
        }
    }
}
