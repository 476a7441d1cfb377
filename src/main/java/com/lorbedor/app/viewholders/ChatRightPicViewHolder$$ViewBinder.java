/*
 * Binds the views of an outgoing picture message to a ChatRightPicViewHolder using ButterKnife's
 * Finder. bind first lets ChatRightViewHolder$$ViewBinder fill the shared right-side fields, then
 * looks up the picture, the progress container and the progress text. InnerUnbinder reverses this:
 * it clears the inherited fields first, then nulls the three picture fields.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatRightPicViewHolder$$ViewBinder<T extends ChatRightPicViewHolder> extends ChatRightViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast succeeds only if the superclass bind returns this class's InnerUnbinder, such
        // as the one createUnbinder below builds; any other unbinder type raises a
        // ClassCastException before any picture view is bound.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // field name is used in that failure's message.
        view = finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'");
        target.sdvPic = finder.castView(view, R.id.sdv_pic, "field 'sdvPic'");
        view = finder.findRequiredView(source, R.id.layout_pic_progress, "field 'mLayoutPicProgress'");
        target.mLayoutPicProgress = finder.castView(view, R.id.layout_pic_progress, "field 'mLayoutPicProgress'");
        view = finder.findRequiredView(source, R.id.tv_pic_progress, "field 'mTvPicProgress'");
        target.mTvPicProgress = finder.castView(view, R.id.tv_pic_progress, "field 'mTvPicProgress'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChatRightPicViewHolder> extends ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            // Runs after super.unbind, so the inherited fields are already cleared when the
            // picture fields are nulled.
            target.sdvPic = null;
            target.mLayoutPicProgress = null;
            target.mTvPicProgress = null;
        }
    }
}
