/*
 * Looks up the title text, the detail text and the selection mark of an AddressViewHolder by
 * resource id, casts each and stores it on the holder. It returns an unbinder that nulls the same
 * three fields once. A second unbind throws, because the unbinder drops its target after the
 * first. A subclass can override createUnbinder to clear extra fields.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressViewHolder$$ViewBinder<T extends AddressViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The string passed with the id names the holder field being filled, so a lookup or cast
        // problem points at that field.
        target.textview_address = finder.castView((View) finder.findRequiredView(source, R.id.textview_address, "field 'textview_address'"), R.id.textview_address, "field 'textview_address'");
        target.textview_detail_address = finder.castView((View) finder.findRequiredView(source, R.id.textview_detail_address, "field 'textview_detail_address'"), R.id.textview_detail_address, "field 'textview_detail_address'");
        target.img_address_choose = finder.castView((View) finder.findRequiredView(source, R.id.img_address_choose, "field 'img_address_choose'"), R.id.img_address_choose, "field 'img_address_choose'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddressViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A cleared target shows unbind already ran, so repeated calls fail instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Keep this list in step with the assignments in bind so that no bound view outlives
         * unbinding.
         */
        protected void unbind(T target) {
            target.textview_address = null;
            target.textview_detail_address = null;
            target.img_address_choose = null;
        }
    }
}
