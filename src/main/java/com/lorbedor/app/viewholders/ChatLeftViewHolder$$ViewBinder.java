package com.lorbedor.app.viewholders;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.lorbedor.R;

/**
 * Binds the avatar, name and bubble shared by every left-side chat row.
 */
public class ChatLeftViewHolder$$ViewBinder<T extends ChatLeftViewHolder> extends ChatBaseViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
        target.rlMessage = finder.castView(view, R.id.rl_message, "field 'rlMessage'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChatLeftViewHolder> extends ChatBaseViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.ivAvatar = null;
            target.tvName = null;
            target.rlMessage = null;
        }
    }
}
