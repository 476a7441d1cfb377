/*
 * Binds the views of the shared module-screen layout into a BaseModuleActivity and clears them
 * again. bind looks up each required id in the source, casts it to its field's type and stores it
 * on the target. It returns an InnerUnbinder that holds the target until unbind nulls the same
 * fields. ButterKnife.bind(this) in BaseModuleActivity.onCreate reaches this binder. Fields such
 * as mAppBar, mVsContent and mContent are not set here; the activity looks them up itself in
 * onLayoutInflated.
 */
package com.lorbedor.presentation.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

/**
 * Its type parameter lets binders for subclasses reuse these lookups on any BaseModuleActivity.
 */
public class BaseModuleActivity$$ViewBinder<T extends BaseModuleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. If a required view is missing,
        // findRequiredView throws, nothing is returned, and fields assigned before the failure
        // stay set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup passes the field description, which ButterKnife puts in its error message
        // when the id is absent or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
        target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
        view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mDrawerContainer'");
        target.mDrawerContainer = finder.castView(view, R.id.fl_drawer_container, "field 'mDrawerContainer'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'");
        target.mMyToolbar = finder.castView(view, R.id.toolbar, "field 'mMyToolbar'");
        view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'");
        target.mTvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'");
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
        target.mToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.iv_header_image, "field 'mHeaderImage'");
        target.mHeaderImage = finder.castView(view, R.id.iv_header_image, "field 'mHeaderImage'");
        view = finder.findRequiredView(source, R.id.tv_header_guide_title, "field 'mTvHeaderGuideTitle'");
        target.mTvHeaderGuideTitle = finder.castView(view, R.id.tv_header_guide_title, "field 'mTvHeaderGuideTitle'");
        view = finder.findRequiredView(source, R.id.tv_content_guide_title, "field 'mTvContentGuideTitle'");
        target.mTvContentGuideTitle = finder.castView(view, R.id.tv_content_guide_title, "field 'mTvContentGuideTitle'");
        view = finder.findRequiredView(source, R.id.tv_content_guide_subtitle, "field 'mTvContentGuideSubtitle'");
        target.mTvContentGuideSubtitle = finder.castView(view, R.id.tv_content_guide_subtitle, "field 'mTvContentGuideSubtitle'");
        view = finder.findRequiredView(source, R.id.btn_content_guide_create, "field 'mBtnContentGuideCreate'");
        target.mBtnContentGuideCreate = finder.castView(view, R.id.btn_content_guide_create, "field 'mBtnContentGuideCreate'");
        view = finder.findRequiredView(source, R.id.tv_talk_later, "field 'mTvTalkLater'");
        target.mTvTalkLater = finder.castView(view, R.id.tv_talk_later, "field 'mTvTalkLater'");
        view = finder.findRequiredView(source, R.id.tv_has_net_to_join, "field 'mTvHasNetToJoin'");
        target.mTvHasNetToJoin = finder.castView(view, R.id.tv_has_net_to_join, "field 'mTvHasNetToJoin'");
        view = finder.findRequiredView(source, R.id.ll_content_guide, "field 'mLlContentGuide'");
        target.mLlContentGuide = finder.castView(view, R.id.ll_content_guide, "field 'mLlContentGuide'");
        view = finder.findRequiredView(source, R.id.fab_menu, "field 'mFabMenu'");
        target.mFabMenu = finder.castView(view, R.id.fab_menu, "field 'mFabMenu'");
        // mCover and mShadow are plain View fields, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.v_cover, "field 'mCover'");
        target.mCover = view;
        view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mShadow'");
        target.mShadow = view;
        view = finder.findRequiredView(source, R.id.cl_container, "field 'mClContainer'");
        target.mClContainer = finder.castView(view, R.id.cl_container, "field 'mClContainer'");
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass binder can return its own InnerUnbinder that clears
     * further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends BaseModuleActivity> implements Unbinder {
        /**
         * This is set to null after the first unbind, and that null is what marks the bindings as
         * cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here instead of nulling the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This nulls exactly the fields that bind assigned, in the same order. A subclass override
         * can clear its own fields and call this one.
         */
        protected void unbind(T target) {
            target.mSearchView = null;
            target.mDrawerLayout = null;
            target.mDrawerContainer = null;
            target.mMyToolbar = null;
            target.mTvSubtitle = null;
            target.mToolbarLayout = null;
            target.mTabLayout = null;
            target.mHeaderImage = null;
            target.mTvHeaderGuideTitle = null;
            target.mTvContentGuideTitle = null;
            target.mTvContentGuideSubtitle = null;
            target.mBtnContentGuideCreate = null;
            target.mTvTalkLater = null;
            target.mTvHasNetToJoin = null;
            target.mLlContentGuide = null;
            target.mFabMenu = null;
            target.mCover = null;
            target.mShadow = null;
            target.mClContainer = null;
        }

    }
}
