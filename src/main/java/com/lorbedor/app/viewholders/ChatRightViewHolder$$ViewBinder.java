/*
 * Binds the views shared by every outgoing chat row type: the message container, the error icon
 * and the sending progress bar. The picture, video and voice binders extend this class, call its
 * bind first and then add their own views. Its InnerUnbinder nulls these three fields after the
 * ChatBaseViewHolder unbinder runs.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

public class ChatRightViewHolder$$ViewBinder<T extends ChatRightViewHolder> extends ChatBaseViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The base binder for ChatBaseViewHolder runs first, so its fields are bound before these
        // ones.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // rlMessage is a LimitedRelativeLayout, so the view with this id must be of that type or
        // the castView call fails.
        view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
        target.rlMessage = finder.castView(view, R.id.rl_message, "field 'rlMessage'");
        view = finder.findRequiredView(source, R.id.iv_msg_error, "field 'ivError'");
        target.ivError = finder.castView(view, R.id.iv_msg_error, "field 'ivError'");
        view = finder.findRequiredView(source, R.id.pb_msg_sending, "field 'pbSending'");
        target.pbSending = finder.castView(view, R.id.pb_msg_sending, "field 'pbSending'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChatRightViewHolder> extends ChatBaseViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.rlMessage = null;
            target.ivError = null;
            target.pbSending = null;
        }
    }
}
