/*
 * Connects the activity's @BindView fields to views found in a source. bind looks up each id as a
 * required view, casts it to the field's type and assigns it. It then returns an unbinder that
 * later sets those same fields back to null. The unbinder keeps the activity only until its first
 * unbind, so each bind pairs with exactly one unbind.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ApkLibraryDetailActivity$$ViewBinder<T extends ApkLibraryDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and holds the target, so it can clear the fields assigned
        // below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, and the field description
        // names the culprit in that error. castView does the same when the type does not match.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
        target.mRlBg = (RelativeLayout) finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
        target.mTvIntro = (TextView) finder.castView(view, R.id.tv_intro, "field 'mTvIntro'");
        view = finder.findRequiredView(source, R.id.recycler_view_tab, "field 'mRecyclerViewTab'");
        target.mRecyclerViewTab = (RecyclerView) finder.castView(view, R.id.recycler_view_tab, "field 'mRecyclerViewTab'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
        target.mTvLookMore = (TextView) finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
        view = finder.findRequiredView(source, R.id.tv_video, "field 'mTvVideo'");
        target.mTvVideo = (DrawableBoundsTextView) finder.castView(view, R.id.tv_video, "field 'mTvVideo'");
        view = finder.findRequiredView(source, R.id.recycler_view_pictures, "field 'mRecyclerViewPictures'");
        target.mRecyclerViewPictures = (RecyclerView) finder.castView(view, R.id.recycler_view_pictures, "field 'mRecyclerViewPictures'");
        view = finder.findRequiredView(source, R.id.tv_install, "field 'mTvInstall'");
        target.mTvInstall = (TextView) finder.castView(view, R.id.tv_install, "field 'mTvInstall'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = (MyVerticalScrollview) finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ApkLibraryDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is nulled after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear exactly the fields assigned in bind, so the activity no longer holds the
         * views after unbinding.
         */
        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mRlBg = null;
            target.mTvName = null;
            target.mTvIntro = null;
            target.mRecyclerViewTab = null;
            target.mTvContent = null;
            target.mTvLookMore = null;
            target.mTvVideo = null;
            target.mRecyclerViewPictures = null;
            target.mTvInstall = null;
            target.mScrollView = null;
        }
    }
}
