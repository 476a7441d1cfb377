/*
 * Connects MyContactFragment's view fields to the views of an inflated layout and clears them
 * again. bind looks up seven ids in the source through the Finder, checks each view's type and
 * assigns it to the target. It returns an InnerUnbinder that holds the target. Calling unbind on
 * that object nulls the same seven fields and drops the target, so it works only once per bind.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

@SuppressWarnings("unchecked")
public class MyContactFragment$$ViewBinder<T extends MyContactFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. createUnbinder is protected so a subclass can
        // supply its own InnerUnbinder.
        InnerUnbinder<T> viewBinder = createUnbinder(target);
        // If the id is missing from the source, findRequiredView throws an exception naming the
        // field, so every one of these views must exist in the layout. castView then checks the
        // type, for example that rv_my_contact really is a RecyclerView.
        target.mRvMyContact = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_my_contact, "field 'mRvMyContact'"), R.id.rv_my_contact, "field 'mRvMyContact'");
        target.mRflMyContact = (RefreshLayout) finder.castView(finder.findRequiredView(source, R.id.rfl_my_contact, "field 'mRflMyContact'"), R.id.rfl_my_contact, "field 'mRflMyContact'");
        target.mBtnAddContact = (Button) finder.castView(finder.findRequiredView(source, R.id.btn_add_contact, "field 'mBtnAddContact'"), R.id.btn_add_contact, "field 'mBtnAddContact'");
        target.mViewEmptyContact = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.view_empty_contact, "field 'mViewEmptyContact'"), R.id.view_empty_contact, "field 'mViewEmptyContact'");
        target.mFastScroller = (RecyclerViewFastScroller) finder.castView(finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'"), R.id.fast_scroller, "field 'mFastScroller'");
        // There is no castView here because the field is a plain View, so any view with the
        // cep_no_friend id fits.
        target.mViewEmptyFriends = (View) finder.findRequiredView(source, R.id.cep_no_friend, "field 'mViewEmptyFriends'");
        target.mTvEmptySearchResult = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_empty_search_result, "field 'mTvEmptySearchResult'"), R.id.tv_empty_search_result, "field 'mTvEmptySearchResult'");

        return viewBinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MyContactFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target field doubles as the bound flag. It is null after the first unbind, so a
            // second call throws instead of clearing twice.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulling the fields stops the fragment from holding views of a layout that is gone. Any
         * field added to bind needs a matching line here.
         */
        protected void unbind(T target) {
            target.mRvMyContact = null;
            target.mRflMyContact = null;
            target.mBtnAddContact = null;
            target.mViewEmptyContact = null;
            target.mFastScroller = null;
            target.mViewEmptyFriends = null;
            target.mTvEmptySearchResult = null;
        }
    }
}
