/*
 * Looks up seven required child views of an AddressBookHeaderViewHolder by resource id in the
 * given source, casts each to its field's type and stores it on the holder. It returns an unbinder
 * that later sets those same seven fields back to null. The holder must be bound before it touches
 * any of these fields. The unbinder works once: it drops its target after clearing, so a second
 * unbind call throws. createUnbinder is protected so a subclass can return an InnerUnbinder whose
 * unbind(T) also clears fields it adds.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookHeaderViewHolder$$ViewBinder<T extends AddressBookHeaderViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built before any lookup, so it holds the target that the assignments
        // below fill in.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The string passed with each id names the holder field being filled, so a lookup or cast
        // problem can be tied to one field.
        target.mLlNewContact = finder.castView((View) finder.findRequiredView(source, R.id.ll_new_contact, "field 'mLlNewContact'"), R.id.ll_new_contact, "field 'mLlNewContact'");
        target.mLlMyContact = finder.castView((View) finder.findRequiredView(source, R.id.ll_my_contact, "field 'mLlMyContact'"), R.id.ll_my_contact, "field 'mLlMyContact'");
        target.mLlMyGroup = finder.castView((View) finder.findRequiredView(source, R.id.ll_my_group, "field 'mLlMyGroup'"), R.id.ll_my_group, "field 'mLlMyGroup'");
        target.mLlApp = finder.castView((View) finder.findRequiredView(source, R.id.ll_app, "field 'mLlApp'"), R.id.ll_app, "field 'mLlApp'");
        target.mIvNewContactRedPoint = finder.castView((View) finder.findRequiredView(source, R.id.iv_new_contact_red_point, "field 'mIvNewContactRedPoint'"), R.id.iv_new_contact_red_point, "field 'mIvNewContactRedPoint'");
        target.mTvMyContact = finder.castView((View) finder.findRequiredView(source, R.id.tv_my_contact, "field 'mTvMyContact'"), R.id.tv_my_contact, "field 'mTvMyContact'");
        target.mLlOtherCollaborators = finder.castView((View) finder.findRequiredView(source, R.id.ll_other_collaborators, "field 'mLlOtherCollaborators'"), R.id.ll_other_collaborators, "field 'mLlOtherCollaborators'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddressBookHeaderViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference makes this unbinder one-shot and stops it from keeping the
            // holder reachable.
            target = null;
        }

        /**
         * Must clear exactly the fields assigned in bind; a field added there but not here would
         * keep its view after unbinding.
         */
        protected void unbind(T target) {
            target.mLlNewContact = null;
            target.mLlMyContact = null;
            target.mLlMyGroup = null;
            target.mLlApp = null;
            target.mIvNewContactRedPoint = null;
            target.mTvMyContact = null;
            target.mLlOtherCollaborators = null;
        }
    }
}
