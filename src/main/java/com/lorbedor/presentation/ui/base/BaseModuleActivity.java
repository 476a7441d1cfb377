/*
 * An abstract base activity for module screens, built on one fixed layout: a drawer, a collapsing
 * header with an optional tab bar, a floating action menu, and a guide panel shown on first use.
 * Subclasses supply the content layout, colours, header image and the hooks that fill the guide,
 * the content and the menu. Views come from ButterKnife in onCreate, and the hooks inherited from
 * BaseActivityV2 then set up the toolbar, inflate the content stub and wire the screen. Guide mode
 * is decided by a boolean preference stored under getSPKey(). While it is unset, the guide panel
 * shows and the drawer stays locked. exitGuide stores the flag, reveals the content and loads its
 * data.
 */
package com.lorbedor.presentation.ui.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.cooperation.event.CardClearCountEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.ReflectUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action0;
import rx.functions.Action1;

public abstract class BaseModuleActivity extends BaseActivityV2 {

    /**
     * This duration is in milliseconds. Every fade in this class uses it, and setView also uses it
     * as the delay before loading content.
     */
    private static final long ALPHA_DURATION = 100;

    /**
     * ButterKnife fills most of these view fields. mVsContent, mAppBar and mContent are assigned
     * in onLayoutInflated instead.
     */
    protected         DrawerLayout             mDrawerLayout;
    protected         FrameLayout              mDrawerContainer;
    protected         CoordinatorLayout        mClContainer;
    protected         View                     mContent;
    protected         View                     mCover;
    protected         View                     mShadow;
    protected         ViewStubCompat           mVsContent;
    protected         Toolbar                  mMyToolbar;
    protected         TextView                 mTvSubtitle;
    protected         CollapsingToolbarLayout  mToolbarLayout;
    protected         TabLayout                mTabLayout;
    protected         AppBarLayout             mAppBar;
    protected         ImageView                mHeaderImage;
    protected         TextView                 mTvHeaderGuideTitle;
    protected         TextView                 mTvContentGuideTitle;
    protected         TextView                 mTvContentGuideSubtitle;
    protected         Button                   mBtnContentGuideCreate;
    protected         TextView                 mTvTalkLater;
    protected         TextView                 mTvHasNetToJoin;
    protected         LinearLayout             mLlContentGuide;
    protected         FloatingActionsMenu      mFabMenu;
    public            SearchView               mSearchView;

    /**
     * This holds the shouldGuide() result from onLayoutInflated. exitGuide acts only while it is
     * true and clears it at the end, so the exit steps run once.
     */
    private boolean mIsGuideMode;
    /**
     * setContentVisibility reads this flag, so a menu hidden through showFabMenu is not faded back
     * in.
     */
    private boolean mShowFabMenu = true;

    /**
     * This holds the last subtitle fade, so the next offset change can cancel it before starting a
     * new one.
     */
    private ViewPropertyAnimatorCompat mSubtitleAnimator;

    /**
     * The inherited mToolbar is pointed at the bound toolbar before the base setup runs. setView,
     * setContentVisibility and setAppBarScrollEnableShowSearch all work through mToolbar.
     */
    @Override
    protected final void initToolbar() {
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void onLayoutInflated() {
        mIsGuideMode = shouldGuide();

        // These views are not bound by the ViewBinder, so they are found in the root view here.
        mVsContent = (ViewStubCompat) mRootView.findViewById(R.id.vs_content);
        mAppBar = (AppBarLayout) mRootView.findViewById(R.id.app_bar);
        if (getLayoutId() != 0) {
            // The stub is swapped for the subclass layout. inflate returns the inflated view, and
            // a stub can be inflated only once.
            mVsContent.setLayoutResource(getContentLayout());
            mContent = mVsContent.inflate();

            int cardHeight = res().getDimensionPixelSize(R.dimen.cooperation_card_detail_height);
            int toolbarHeight = res().getDimensionPixelSize(R.dimen.toolbar_height);
            // The tab bar is counted as a second toolbar height, so with tabs the header collapses
            // over less space.
            int tabHeight = toolbarHeight * 2;

            // A quarter of the space the header collapses over. For a 200 card, 56 toolbar and no
            // tabs: (200 - 56) * 0.25 = 36, already in pixels.
            float STANDARD_OFFSET = (cardHeight - (hasTabLayout() ? tabHeight : toolbarHeight)) * 0.25f;
            // The cast truncates, so 36.75 becomes 36.
            int OFFSET_THRESHOLD = (int) STANDARD_OFFSET;

            // 设置标题文字动画：Offset变化量大于上面计算的值就隐藏副标题，小于就显示
            mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                    // The offset is 0 when the header is fully expanded and grows negative as it
                    // collapses. With a threshold of 36, an offset of -40 hides the subtitle and
                    // -20 shows it.
                    boolean shouldHidden = Math.abs(offset) > OFFSET_THRESHOLD;

                    // Cancelling first stops a fast scroll from leaving two fades pulling the
                    // subtitle alpha in opposite directions.
                    if (mSubtitleAnimator != null) {
                        mSubtitleAnimator.cancel();
                    }
                    mSubtitleAnimator = ViewCompat.animate(mTvSubtitle)
                            .alpha(shouldHidden ? 0 : 1)
                            .setDuration(ALPHA_DURATION);
                }
            });
        }
    }

    @Override
    protected final void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDrawerLayout, getMajorColor());
    }

    @Override
    protected final void setView() {
        // 是否有Tab
        if (!hasTabLayout()) {
            // Without tabs, the toolbar shrinks to one toolbar height and loses its top title
            // margin. Its private mGravity is then set by reflection so the title sits at the
            // start, vertically centred. An IllegalAccessException is swallowed, and the title
            // keeps its old gravity.
            mTabLayout.setVisibility(View.GONE);
            mToolbar.getLayoutParams().height = res().getDimensionPixelSize(R.dimen.toolbar_height);
            mToolbar.setTitleMarginTop(0);
            try {
                ReflectUtil.setValue("mGravity", mToolbar, Gravity.START | Gravity.CENTER_VERTICAL);
            } catch (IllegalAccessException e) {
            }
        } else {
            initTabs();
        }

        // The app bar background and the collapsed scrim both use the module colour, so the header
        // looks the same expanded and collapsed.
        mAppBar.setBackgroundColor(getMajorColor());
        mHeaderImage.setImageResource(getHeaderImage());
        mToolbarLayout.setContentScrimColor(getMajorColor());

        // FAB 初始化
        initFAB();

        // 设置内容区
        initContentView();

        // 需要引导
        if (shouldGuide()) {
            // The welcome title is the format string filled with the module name.
            mTvHeaderGuideTitle.setText(res().getString(R.string.welcome_to_use_xx, getModuleName()));
            // The button gets a rounded background in the module colour, with a different colour
            // while pressed.
            mBtnContentGuideCreate.setBackgroundDrawable(makeButtonSelector());
            mTvTalkLater.setTextColor(getMajorColor());
            mTvHasNetToJoin.setTextColor(getMajorColor());
            // Of the two guide links, only the talk-later link starts visible; the join link is
            // hidden.
            mTvTalkLater.setVisibility(View.VISIBLE);
            mTvHasNetToJoin.setVisibility(View.GONE);

            RxViewUtil.clicks(mBtnContentGuideCreate).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    onGuideCreate();
                }
            });

            RxViewUtil.clicks(mTvTalkLater).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    exitGuide();
                }
            });

            RxViewUtil.clicks(mTvHasNetToJoin).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // 私有化部署且版本低于4.4.0
                    if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(BaseModuleActivity.this, "4.4.0")) {
                        Bundler.joinCompanyActivity().start(BaseModuleActivity.this);
                    } else {
                        Bundler.webViewActivity(
                                NetConstant.getJoinCompanyUrl(),
                                getClass(),
                                null)
                                .mHideOption(true)
                                .start(BaseModuleActivity.this);
                    }
                }
            });

            // The subclass fills its guide views before the panel fades in.
            initGuideViews();

            // Showing the guide also switches off app bar scrolling, so the header stays expanded
            // over the guide.
            setGuideVisibility(true);
        } else {
            // With no guide, the content fades in at once. Data loading and clearing the container
            // background wait one fade duration.
            setContentVisibility(true);
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoadContent();
                    mClContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            }, ALPHA_DURATION);
        }

        // The drawer is locked closed when the module has no drawer or while the guide shows.
        // exitGuide later unlocks it only if needDrawer is true.
        if (!needDrawer() || shouldGuide()) {
            changeDrawerLockMode(true);
        } else {
            mDrawerLayout.setFocusableInTouchMode(false);
        }

        // FAB Menu 打开与收起
        mFabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                AnimUtil.showCover(mCover);
            }

            @Override
            public void onMenuCollapsed() {
                AnimUtil.hideCover(mCover);
            }
        });

        RxViewUtil.clicks(mCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFabMenu.collapse();
            }
        });
    }

    /**
     * 关闭引导模式
     * 显示内容区
     */
    public void exitGuide() {
        // This guard returns early when the screen started without a guide, and on any call after
        // the first exit.
        if (!mIsGuideMode) {
            return;
        }

        // Leaving guide mode unlocks the drawer only for modules that use one.
        changeDrawerLockMode(!needDrawer());
        setGuideVisibility(false);
        setContentVisibility(true);

        onLoadContent();
        // Storing true under the module key makes shouldGuide return false from then on, so the
        // guide is skipped on later launches.
        util().preferenceManager().uPut(getSPKey(), true);
        // Other screens learn through the bus that this card type's count should be cleared.
        MDEventBus.getBus().post(new CardClearCountEvent(getCardType()));

        mIsGuideMode = false;
    }

    /**
     * The drawer is either locked closed or fully unlocked; no other lock mode is used.
     */
    protected final void changeDrawerLockMode(boolean shouldLock) {
        mDrawerLayout.setDrawerLockMode(shouldLock ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public final void setSubTitle(String subtitle) {
        mTvSubtitle.setText(subtitle);
    }

    @Override
    public void finishView() {
        setResult(RESULT_OK);
        finish();
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open menu, then closes the drawer on the END side, and only then
        // finishes the screen.
        if (mFabMenu.isExpanded()) {
            mFabMenu.collapse();
        } else if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            finishView();
        }
    }

    public abstract boolean hasTabLayout();
    /**
     * The default does nothing. setView calls it only when hasTabLayout returns true.
     */
    public void initTabs() {}
    public abstract boolean needDrawer();
    protected abstract void initGuideViews();
    protected abstract void initContentView();
    public abstract void initFAB();
    /** 加载内容区数据 */
    protected abstract void onLoadContent();
    protected abstract void onGuideCreate();
    public abstract String getSPKey();
    public abstract String getModuleName();
    public abstract int getCardType();
    public abstract int getContentLayout();
    public abstract int getHeaderImage();
    public abstract int getMajorColor();
    public abstract int getMajorPressedColor();

    public boolean shouldGuide() {
        // A missing key reads as false, so the first visit shows the guide. exitGuide later stores
        // true.
        return !util().preferenceManager().uGet(getSPKey(), false);
    }

    private StateListDrawable makeButtonSelector() {
        StateListDrawable res = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first matching
        // entry, and the empty state set matches every state.
        res.addState(new int[] { android.R.attr.state_pressed }, makeShape(getMajorPressedColor()));
        res.addState(new int[] {}, makeShape(getMajorColor()));
        return res;
    }

    /**
     * This builds a rectangle with 4 dp rounded corners, filled with the given colour.
     */
    private Drawable makeShape(int fillColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(DisplayUtil.dp2Px(4));
        shape.setColor(fillColor);
        return shape;
    }

    protected final void setAppBarScrollEnable(boolean enable) {
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) mToolbarLayout.getLayoutParams();
        // When enabled, the header scrolls away, snaps, and stops at its collapsed height. A flag
        // value of 0 pins it in place.
        toolbarLayoutParams.setScrollFlags(enable ? AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL : 0);
    }

    /**
     * 同时控制Header高度和HeaderImg背景色
     */
    protected final void setAppBarScrollEnableShowSearch(boolean enable) {
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) mToolbarLayout.getLayoutParams();
        toolbarLayoutParams.setScrollFlags(enable ? AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL : 0);
        // When enabled, the header is 192 dp tall. Otherwise it shrinks to the toolbar's measured
        // height, which is 0 if the toolbar has not been measured yet.
        toolbarLayoutParams.height = enable ? DisplayUtil.dp2Px(192) : mToolbar.getMeasuredHeight();;
        mToolbarLayout.setLayoutParams(toolbarLayoutParams);
        // 如果打开Search，则变换Header背景色
        mHeaderImage.setImageResource(enable ? getHeaderImage() : 0);
        mHeaderImage.setBackgroundColor(enable ? res().getColor(R.color.transparent) : getMajorColor());
    }

    /**
     * A visible guide turns app bar scrolling off, while visible content turns it on, so the two
     * states are opposites.
     */
    public final void setGuideVisibility(boolean visible) {
        setAppBarScrollEnable(!visible);
        animateAlphaView(mTvHeaderGuideTitle, visible);
        animateAlphaView(mLlContentGuide, visible);
    }

    public final void setContentVisibility(boolean visible) {
        setAppBarScrollEnable(visible);
        animateAlphaView(mToolbar, visible);
        if (hasTabLayout()) {
            animateAlphaView(mTabLayout, visible);
        }
        // A menu hidden through showFabMenu is left out, so it stays hidden.
        if (mShowFabMenu) {
            animateAlphaView(mFabMenu, visible);
        }
        animateAlphaView(mShadow, visible);
    }

    /**
     * This sets visibility directly, with no fade, and records the choice for later calls to
     * setContentVisibility.
     */
    public void showFabMenu(boolean show) {
        mShowFabMenu = show;
        if (show) {
            mFabMenu.setVisibility(View.VISIBLE);
        } else {
            mFabMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Null views are skipped. Alpha is first reset to the opposite end, so every call fades the
     * full range. For example, showing sets alpha to 0, makes the view VISIBLE at the start, and
     * fades to 1 over 100 ms. Hiding fades from 1 to 0 and only then sets GONE, so hidden views
     * take no space and get no touches.
     */
    private void animateAlphaView(final View view, final boolean visible) {
        if (view == null) {
            return;
        }
        view.setAlpha(visible ? 0 : 1);
        ViewCompat.animate(view)
                .alpha(visible ? 1 : 0)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        if (visible) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (!visible) {
                            view.setVisibility(View.GONE);
                        }
                    }
                })
                .setDuration(ALPHA_DURATION)
                .start();
    }

    /**
     * The mini button is inflated with no parent and then added to the menu. A click runs onClick,
     * which may be null, and then collapses the menu.
     */
    protected final FloatingActionButton makeFAB(int iconRes, int titleRes, final Action0 onClick) {
        FloatingActionButton fab = (FloatingActionButton) LayoutInflater.from(this).inflate(R.layout.fab_mini, null);
        fab.setIcon(iconRes);
        fab.setTitle(res().getString(titleRes));
        RxViewUtil.clicks(fab).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onClick != null) {
                    onClick.call();
                }
                mFabMenu.collapse();
            }
        });
        mFabMenu.addButton(fab);
        return fab;
    }

    /**
     * 让FAB菜单的主按钮直接执行传入的点击事件
     */
    protected final void useMenuAsFAB(final Action0 onClick) {
        try {
            // The menu's private mAddButton is read by reflection. Its click listener is then
            // replaced, or removed when onClick is null. If reflection fails, the error is only
            // logged.
            AddFloatingActionButton fab = (AddFloatingActionButton) ReflectUtil.getValue("mAddButton", mFabMenu);
            if (fab != null) {
                fab.setOnClickListener(onClick == null ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClick.call();
                    }
                });
            }
        } catch (IllegalAccessException e) {
            L.e("FABMenu 反射失败", e);
        }
    }

    @Override
    protected final void initData() {
    }

    @Override
    protected final int getLayoutId() {
        // The layout is fixed for all modules. Each subclass places its own screen through
        // getContentLayout, which fills the content stub.
        return R.layout.activity_base_module;
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the view fields through the generated binder. If a required id is missing
        // from the window, binding throws.
        ButterKnife.bind(this);
        // 沉浸式状态栏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * This returns the id of the drawer container, so callers can reach it without the field.
     */
    public final int getDrawerContainerId() {
        return R.id.fl_drawer_container;
    }

    public AppBarLayout getAppBar() {
        return mAppBar;
    }
}
