/*
 * Binds the four view fields of NewContactActivity to views looked up by id in a source, and
 * returns an unbinder that nulls them exactly once. Each lookup is required, so an id absent from
 * the layout stops binding with an error that names the field.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class NewContactActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.NewContactActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rv_new_contact, "field 'mRvNewContact'");
        target.mRvNewContact = finder.castView(view, R.id.rv_new_contact, "field 'mRvNewContact'");
        view = finder.findRequiredView(source, R.id.rfl_new_contact, "field 'mRflNewContact'");
        target.mRflNewContact = finder.castView(view, R.id.rfl_new_contact, "field 'mRflNewContact'");
        view = finder.findRequiredView(source, R.id.fab_add_contact, "field 'mFabAddContact'");
        target.mFabAddContact = finder.castView(view, R.id.fab_add_contact, "field 'mFabAddContact'");
        // mViewEmpty is a plain View, so it is assigned without castView and the layout may use
        // any view type for it.
        view = finder.findRequiredView(source, R.id.view_empty_new_friend, "field 'mViewEmpty'");
        target.mViewEmpty = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.NewContactActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second call, because target is cleared after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same four fields bind set, so the activity keeps no view references after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mRvNewContact = null;
            target.mRflNewContact = null;
            target.mFabAddContact = null;
            target.mViewEmpty = null;
        }
    }
}
