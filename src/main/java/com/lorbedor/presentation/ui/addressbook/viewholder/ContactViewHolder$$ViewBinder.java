/*
 * Connects the eight view fields of a ContactViewHolder to views found by id under a source, and
 * returns an unbinder that nulls them again. bind looks up each required view through the Finder
 * and casts it to its field's type, and createUnbinder lets a subclass supply its own
 * InnerUnbinder. The unbinder keeps its target only until the first unbind; a second call throws.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactViewHolder$$ViewBinder<T extends ContactViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before the lookups but returned only if all of them succeed.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each findRequiredView fails if the id is missing; the quoted field name goes into that
        // error.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
        target.mTvInitial = finder.castView(view, R.id.tv_initial, "field 'mTvInitial'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
        target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
        view = finder.findRequiredView(source, R.id.tv_role_name, "field 'mTvRoleName'");
        target.mTvRoleName = finder.castView(view, R.id.tv_role_name, "field 'mTvRoleName'");
        view = finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'");
        target.mIvSelectTick = finder.castView(view, R.id.iv_select_tick, "field 'mIvSelectTick'");
        // rl_project must be a RelativeLayout; ContactViewHolder hides it through
        // hidePorjectProfession.
        view = finder.findRequiredView(source, R.id.rl_project, "field 'mRlProject'");
        target.mRlProject = finder.castView(view, R.id.rl_project, "field 'mRlProject'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ContactViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @Override
        public final void unbind() {
            T target = this.target;
            // A cleared target makes a repeated unbind throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference ends the unbinder's hold on the view holder.
            this.target = null;
        }

        /**
         * Nulls the same eight fields that bind assigns; keep both lists in step when adding a
         * view.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvInitial = null;
            target.mTvName = null;
            target.mTvCompany = null;
            target.mTvProfession = null;
            target.mTvRoleName = null;
            target.mIvSelectTick = null;
            target.mRlProject = null;
        }
    }
}
