/*
 * Binds the views of an outgoing video message to a ChatRightVideoVideHolder. bind first has the
 * ChatRightViewHolder binder fill the shared fields, then binds the preview image and the duration
 * text. InnerUnbinder clears the inherited fields first and then these two.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatRightVideoVideHolder$$ViewBinder<T extends ChatRightVideoVideHolder> extends ChatRightViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Relies on the superclass bind returning the InnerUnbinder from this class's
        // createUnbinder; any other type fails the cast.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // The preview uses the same sdv_pic id as the picture layout, so the video layout needs a
        // view with that id that can be cast to ImageView.
        view = finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'");
        target.sdvPic = finder.castView(view, R.id.sdv_pic, "field 'sdvPic'");
        view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'");
        target.mTvVideoDuration = finder.castView(view, R.id.tv_video_duration, "field 'mTvVideoDuration'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChatRightVideoVideHolder> extends ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.sdvPic = null;
            target.mTvVideoDuration = null;
        }
    }
}
