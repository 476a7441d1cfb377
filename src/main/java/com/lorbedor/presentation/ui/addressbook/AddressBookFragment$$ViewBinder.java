/*
 * Binds the three view fields of an AddressBookFragment from a view source through ButterKnife's
 * Finder, and returns an Unbinder that later sets the same fields back to null. The fragment's
 * fields stay null until bind runs, and unbind can succeed only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class AddressBookFragment$$ViewBinder<T extends AddressBookFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and holds the target. A subclass can override
        // createUnbinder to supply its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.rv_address_book, "field 'mRvAddressBook'");
        target.mRvAddressBook = finder.castView(view, R.id.rv_address_book, "field 'mRvAddressBook'");
        view = finder.findRequiredView(source, R.id.rfl_address_book, "field 'mRflAddressBook'");
        target.mRflAddressBook = finder.castView(view, R.id.rfl_address_book, "field 'mRflAddressBook'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
        target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddressBookFragment> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Target is cleared after the first unbind, so a second call throws instead of
            // touching a fragment it no longer owns.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRvAddressBook = null;
            target.mRflAddressBook = null;
            target.mLlRoot = null;
        }
    }
}
