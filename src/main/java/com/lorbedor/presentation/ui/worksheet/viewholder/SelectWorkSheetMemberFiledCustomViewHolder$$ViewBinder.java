package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

/**
 * Binds the avatar and name views of the member row.
 */
public class SelectWorkSheetMemberFiledCustomViewHolder$$ViewBinder<T extends SelectWorkSheetMemberFiledCustomViewHolder>
        implements ViewBinder<T> {
        @Override
public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The avatar field is typed as RoundedImageView, so the id must point to that view type.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        return unbinder;
        }

/**
 * Simple convenience class that holds all view bindings. Due to the
 * specifics of {@link ViewBinder#bind} you should not generally use this
 * class directly however. It is required for use as the return type to {@link #createUnbinder}.
 */
protected static class InnerUnbinder<T extends SelectWorkSheetMemberFiledCustomViewHolder>
        implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // Unbinding twice throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    /**
     * Drops both view references held by the holder.
     */
    protected  void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvName = null;
    }
}


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
}
