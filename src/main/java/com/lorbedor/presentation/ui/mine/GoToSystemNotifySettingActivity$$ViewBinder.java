/*
 * Binds GoToSystemNotifySettingActivity's two views. bind looks each one up by resource id in the
 * given source, casts it, and assigns it to the target's field. The returned InnerUnbinder later
 * nulls both fields. findRequiredView fails when an id is missing, and the field description
 * passed with it says which field was being bound.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GoToSystemNotifySettingActivity$$ViewBinder<T extends GoToSystemNotifySettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRlGotoSystemSetting = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_goto_system_setting, "field 'mRlGotoSystemSetting'"), R.id.rl_goto_system_setting, "field 'mRlGotoSystemSetting'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply its own InnerUnbinder that also clears
     * additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GoToSystemNotifySettingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind, target is null, so a second call throws instead of silently
            // doing nothing. Each binding can therefore be released only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRlGotoSystemSetting = null;
            target.mRecyclerView = null;
        }
    }
}
