/*
 * Shows the detail screen for one app and hosts one of two content fragments in fr_container.
 * initInjector supplies the presenter and the HomeApp argument, which setView and initData both
 * read. setView styles the toolbar from the HomeApp, wires the clicks and adds a list fragment for
 * show mode 0 or 1, or a bottom-guide fragment for mode 2. initData asks the presenter for the
 * app's detail, and renderAppDetailData stores it, restyles the title and swaps fragments to match
 * the returned mode. Event-bus subscribers filter by app id to reload, close the screen or switch
 * modes, and a locked right drawer hosts a quick-search fragment built by
 * setQuickFilterWorkSheetView.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppDeleted;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventEditAppDesc;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.event.EventExitApp;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IAppDetailView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class AppDetailActivity extends BaseActivityNoShadowV2 implements IAppDetailView {

    @Inject
    IAppDetailPresenter mPresenter;

    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;
    @BindView(R.id.fr_container)
    FrameLayout mFrContainer;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_tiltle_icon)
    LinearLayout mLlTiltleIcon;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.ll_back_click)
    LinearLayout mLlBackClick;
    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.ll_debug_container)
    LinearLayout mLlDebugContainer;
    @BindView(R.id.tv_debug_contant)
    TextView mTvDebugContant;
    @BindView(R.id.ll_exit_debug)
    LinearLayout mLlExitDebug;


    /**
     * Filled by Bundler.inject from the launch arguments. It drives styling and fragment choice
     * before the detail arrives, and onEventSetCustomAppGuideStyle overwrites its mShowMode.
     */
    @Arg
    HomeApp mHomeApp;
    private AppSectionsAdapter mAdapter;
    /**
     * Null until the first renderAppDetailData. The event subscribers below compare its appId with
     * the event's.
     */
    private AppDetailData mAppDetailData;
    private boolean mNoPermission;
    private boolean mHasError;
    /**
     * Created for show modes 0 and 1. After a mode switch both content fragments can exist, with
     * the inactive one hidden.
     */
    private AppWorkSheetListFragment mListfragment;
    /**
     * Created for show mode 2. The check-mode, drawer and add-record methods go through it.
     */
    private AppBottomGuideStyleFragment mBottomGuideFragment;
    /**
     * The current worksheet tab inside the bottom-guide fragment, set in
     * setQuickFilterWorkSheetView. Closing the drawer refreshes its fast-filter data.
     */
    private NewWorkSheetViewTabFragment mFragment;

    @Override
    protected void initInjector() {
        // mPresenter and mHomeApp stay null until these two injections run.
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);

        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // The toggle is used only as a drawer listener. Closing the drawer refreshes the current
        // tab's fast-filter data, and opening it resets the quick-search fragment before the
        // superclass handles the open.
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle
                (this, mDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                if (mFragment != null) {
                    mFragment.refreshFastFilterData();
                }
            }

            public void onDrawerOpened(View drawerView) {
                if (quickSearchContainerFragment != null) {
                    quickSearchContainerFragment.resetSet();
                }
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.addDrawerListener(drawerToggle);
        // Locked closed, so a swipe cannot open it. openDrawer can still open it from code, which
        // DrawerLayout allows in this lock mode.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Color.parseColor throws IllegalArgumentException for a malformed color string. The catch
        // leaves the toolbar at its default color.
        try {
            if (!TextUtils.isEmpty(mHomeApp.getNavColor())) {
                mToolbar.setBackgroundColor(Color.parseColor(mHomeApp.getNavColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String primary = mHomeApp.getNavColor();
        // The title is white when the nav color is not white or grey and is either a black theme,
        // exactly "#1b2025", or equal to the icon color. Otherwise it uses text_main. For example,
        // a nav color that equals the icon color and is not white or grey gives white text.
        if (!TextUtils.isEmpty(primary)) {
            boolean isWhiteOrGrey = HomeAppUtils.isWhiteOrGrey(primary);
            boolean isBlackTheme = HomeAppUtils.isThemeBlackColor(primary);
            boolean isBlack = primary.equalsIgnoreCase("#1b2025");
            int titleTextColor;
            if (!isWhiteOrGrey
                    && (isBlackTheme || isBlack || mHomeApp.getIconColor().equalsIgnoreCase(primary))) {
                titleTextColor = res().getColor(R.color.white);
            } else {
                titleTextColor = res().getColor(R.color.text_main);
            }
            mTvAppName.setTextColor(titleTextColor);
        }

        if (!TextUtils.isEmpty(mHomeApp.name)) {
            mTvAppName.setText(mHomeApp.name);
        }

        initClickListener();

        // At this point mAppDetailData is normally still null, so the launch argument's show mode
        // picks the fragment.
        initAddFragment();
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    private void initAddFragment() {
        // Detail data, once loaded, takes priority over the launch argument. A mode other than 0,
        // 1 or 2 adds no fragment. For example, mode 2 adds the bottom-guide fragment and shows
        // the title icon.
        int showMode = mAppDetailData != null ? mAppDetailData.mShowMode : mHomeApp.mShowMode;
        if (showMode == 0
                || showMode == 1) {
            createListFragment();
            showOrHideTitleIcon(false);
        } else if (showMode == 2) {
            createBottomGuldeFragment();
            showOrHideTitleIcon(true);
        }
    }

    private void createListFragment() {
        mListfragment = Bundler.appWorkSheetListFragment(mHomeApp).create();
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved. The transaction may then be missing after a restore.
        getSupportFragmentManager().beginTransaction().add(R.id.fr_container, mListfragment).commitAllowingStateLoss();
    }

    private void createBottomGuldeFragment() {
        mBottomGuideFragment = Bundler.appBottomGuideStyleFragment(mHomeApp).create();
        getSupportFragmentManager().beginTransaction().add(R.id.fr_container, mBottomGuideFragment).commitAllowingStateLoss();
    }

    /**
     * Runs after each detail render. It hides both fragments and then shows the one that matches
     * the loaded mode, creating it if needed. Example: launched in mode 0, so the list exists; the
     * detail returns mode 2, so the list is hidden and the bottom-guide fragment is created, shown
     * and given the title icon.
     */
    private void initFragment() {
        if (mBottomGuideFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mBottomGuideFragment).commitAllowingStateLoss();
        }
        if (mListfragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mListfragment).commitAllowingStateLoss();
        }
        if (mAppDetailData != null) {
            if (mAppDetailData.mShowMode == 2) {
                if (mListfragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(mListfragment).commitAllowingStateLoss();
                }
                showOrHideTitleIcon(true);
                if (mBottomGuideFragment == null) {
                    createBottomGuldeFragment();
                }
                getSupportFragmentManager().beginTransaction().show(mBottomGuideFragment).commitAllowingStateLoss();
            }
            if (mAppDetailData.mShowMode != 2) {
                if (mBottomGuideFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(mBottomGuideFragment).commitAllowingStateLoss();
                }
                showOrHideTitleIcon(false);
                // If mode 2 was chosen at launch, mListfragment was never created, so it is
                // created here on demand.
                if (mListfragment == null) {
                    createListFragment();
                }
                getSupportFragmentManager().beginTransaction().show(mListfragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * The title icon and the up arrow are exclusive: showing the icon turns home-as-up off, and
     * hiding it turns home-as-up on.
     */
    private void showOrHideTitleIcon(boolean show) {
        mLlTiltleIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(!show);
    }

    private void initClickListener() {
        RxViewUtil.clicks(mLlBackClick).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDescDialog();
            }
        });
        // The presenter's result comes back through refreshDebugView.
        RxViewUtil.clicks(mLlExitDebug).subscribe(aVoid ->
                mPresenter.quitDebugModel(mHomeApp.appId));
    }

    /**
     * Does nothing before the detail loads or when the description is empty. The dialog gets the
     * admin-or-owner flag so it can vary what it offers.
     */
    private void showDescDialog() {
        if (mAppDetailData != null) {
            if (TextUtils.isEmpty(mAppDetailData.description)) return;
            Bundler.appDescrptionDialogFragment(mAppDetailData, isAdminOrOwner()).create().show(getSupportFragmentManager());
        }
    }

    /**
     * 是管理员或拥有者
     */
    private boolean isAdminOrOwner() {
        return mAppDetailData.permissionType == 100 ||
                mAppDetailData.permissionType == 200;
    }

    @Override
    protected void initData() {
        // The event subscribers below also call this method, so each matching event logs again and
        // reloads the detail.
        mPresenter.addLog(mHomeApp.appId);
        mPresenter.getAppInfo(mHomeApp.appId);
    }

    @Override
    public void renderAppDetailData(AppDetailData data) {
        if (data != null) {
            // For createType 1 the app opens in a web view built from the detail, and this screen
            // closes. The early return skips the rest of the render, so mAppDetailData is not
            // updated.
            if (data.createType == 1) {
                Bundler.webViewActivity(WorkSheetControlUtils.getHomeAppUrlTemplate(data), AppDetailActivity.class, "").mHideOption(true).start(this);
                finishView();
                return;
            }

            // Builds the debug banner text from the selected role names. Example: roles A and B
            // give the head text followed by "A、B、". Because the list is non-empty, the substring
            // removes exactly that trailing "、", leaving "A、B".
            if (data.mSelectedDebugRoleNames != null && data.mSelectedDebugRoleNames.size() != 0) {
                mLlDebugContainer.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder(getString(R.string.debug_msg_head));
                for (String roleName : data.mSelectedDebugRoleNames) {
                    builder.append(roleName);
                    builder.append("、");
                }
                String msg = builder.substring(0, builder.length() - 1);
                mTvDebugContant.setText(msg);
                setDebugValueForFragment(true);
            } else {
                mLlDebugContainer.setVisibility(View.GONE);
                setDebugValueForFragment(false);
            }

            // The reply arrives in renderCompanyWaterMartShow.
            mPresenter.checkProjectEanbledWaterMark(data.projectId);
            // Stored before refreshTitleIcon and initFragment, because both read mAppDetailData.
            mAppDetailData = data;
            refreshTitleIcon();
            initFragment();
        }
    }

    @Override
    public void renderCompanyWaterMartShow(Company company) {
        // Every detail reload triggers the watermark check. mMaskShow keeps the watermark from
        // being shown more than once per activity.
        if (company != null && company.enabled_watermark && !mMaskShow) {
            Watermark.getInstance().setText(mPresenter.getUserWaterMark()).setTextColor(Watermark.mDefaultColor).setTextSize(16).show(this);
            mMaskShow = true;
        }
    }

    private boolean mMaskShow;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void hideRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void refreshDebugView(boolean show) {
        if (show) {
            mTvDebugContant.setText("");
            mLlDebugContainer.setVisibility(View.GONE);
            MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(mHomeApp.appId));
            util().toastor().showToast(R.string.exit_debug);
            setDebugValueForFragment(false);
        }
    }

    /**
     * Pushes the flag to whichever content fragments exist at the time.
     */
    private void setDebugValueForFragment(boolean isDebuging) {
        if (mBottomGuideFragment != null) {
            mBottomGuideFragment.setIsDebuging(isDebuging);
        }
        if (mListfragment != null) {
            mListfragment.setIsDebuging(isDebuging);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy, so the @Subscribe handlers
        // run only between the two.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Restyles the header from the loaded detail, or from the launch argument if no detail is
     * loaded yet. Any exception, such as a bad color string, is caught, and whatever styling was
     * already applied stays in place.
     */
    private void refreshTitleIcon() {
        try {
            if (mAppDetailData != null) {
                mTvAppName.setText(mAppDetailData.name);
                mIvDesc.setVisibility(TextUtils.isEmpty(mAppDetailData.description) ? View.GONE : View.VISIBLE);
                final String primary = mAppDetailData.getNavColor();
                HomeAppUtils.isCustomThemeColor(primary);
                boolean isBlackDefaultTheme = HomeAppUtils.isThemeBlackColor(primary) || primary.equalsIgnoreCase("#1b2025");
                boolean isWhiteOrGreyTheme = HomeAppUtils.isWhiteOrGrey(primary);
                // isBlackTheme is also true for white or grey nav colors. That is why the white
                // title and icon below need isBlackTheme and not white-or-grey. Example: a grey
                // nav gives text_main, the black details icon and text_gray_75 elements.
                boolean isBlackTheme = isBlackDefaultTheme || isWhiteOrGreyTheme || mAppDetailData.getIconColor().equalsIgnoreCase(primary);
                int titleTextColor;
                if (isBlackTheme && !isWhiteOrGreyTheme) {
                    titleTextColor = res().getColor(R.color.white);
                } else {
                    titleTextColor = res().getColor(R.color.text_main);
                }

                Drawable backDrawable;
                if (isBlackTheme && !isWhiteOrGreyTheme) {
                    backDrawable = res().getDrawable(R.drawable.ic_details_white_80);
                } else {
                    backDrawable = res().getDrawable(R.drawable.ic_details_black_50);
                }

                int exitColor;
                if (!TextUtils.isEmpty(mAppDetailData.getNavColor())
                        && !mAppDetailData.getNavColor().equalsIgnoreCase(mAppDetailData.getIconColor())) {
                    exitColor = Color.parseColor(mAppDetailData.getThemeColor());
                } else {
                    exitColor = res().getColor(R.color.white);
                }
                // There are three cases. A nav color that is not a black theme uses the app's
                // theme color. A white or grey nav uses text_gray_75. Any other black theme uses
                // toolbar_default. The result tints the exit icon, the navigation icon and the
                // menu icons.
                final int elementColor = !isBlackTheme ? Color.parseColor(mAppDetailData.getThemeColor()) : (isWhiteOrGreyTheme ? res().getColor(R.color.text_gray_75) : res().getColor(R.color.toolbar_default));
                ImageUtil.changeImageColor(mIvExit, elementColor);
                setToolBarColor(Color.parseColor(primary));
                mTvAppName.setTextColor(titleTextColor);
                mIvDesc.setImageDrawable(backDrawable);

                // The image loads asynchronously. On success, icons that HomeAppUtils does not
                // treat as custom are tinted white. A failure leaves the previous image.
                ImageLoader.displayImageWithGlide(this, mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        mIvIcon.setImageBitmap(bitmap);
                        if (!HomeAppUtils.isCustomIcon(mAppDetailData.iconUrl)) {
                            ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
                mToolbar.getNavigationIcon().setColorFilter(elementColor, PorterDuff.Mode.SRC_IN);
                // Posting runs the tint after the toolbar's pending UI work, such as building its
                // menu. mutate gives each icon its own drawable state, so the color filter does
                // not spread to other users of the same drawable.
                mToolbar.post(new Runnable() {
                    @Override
                    public void run() {
                        Menu menu = mToolbar.getMenu();
                        for (int i = 0; i < menu.size(); i++) {
                            final MenuItem item = menu.getItem(i);
                            final Drawable drawable = item.getIcon();
                            if (drawable != null) {
                                drawable.mutate();
                                drawable.setColorFilter(elementColor, PorterDuff.Mode.SRC_ATOP);
                            }
                        }
                    }
                });
            } else if (mHomeApp != null) {
                mTvAppName.setText(mHomeApp.name);
                mIvDesc.setVisibility(TextUtils.isEmpty(mHomeApp.describe) ? View.GONE : View.VISIBLE);
                ImageLoader.displayImageWithGlide(this, mHomeApp.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        mIvIcon.setImageBitmap(bitmap);
                        if (!HomeAppUtils.isCustomIcon(mHomeApp.iconUrl)) {
                            ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorView(Throwable e) {
        // Precondition: the presenter passes an APIException here; any other Throwable fails the
        // cast. Two of the codes blank the title and apply a fixed palette color to the toolbar
        // and status bar. Two others apply that color only when the app has no nav color, and the
        // last of them also sets mNoPermission. Every path records mHasError and rebuilds the
        // options menu.
        APIException exception = (APIException) e;
        switch (exception.errorCode) {
            case 300004:
            case 300005:
                setTitle("");
                mToolbar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[12]));
                StatusBarUtils.setColor(this, Color.parseColor(HomeAppUtils.colors[12]));
                break;
            case 300006:
                if (TextUtils.isEmpty(mHomeApp.getNavColor())) {
                    mToolbar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[12]));
                    StatusBarUtils.setColor(this, Color.parseColor(HomeAppUtils.colors[12]));
                }
                break;
            case 300007:
                if (TextUtils.isEmpty(mHomeApp.getNavColor())) {
                    mToolbar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[12]));
                    StatusBarUtils.setColor(this, Color.parseColor(HomeAppUtils.colors[12]));
                }
                mNoPermission = true;
                break;
            default:
                break;
        }
        mHasError = true;
        invalidateOptionsMenu();
    }

    @Override
    protected void setStatusBar() {
        // Runs after the base status bar setup, so a valid nav color replaces its color. A
        // malformed color is caught and leaves the base color.
        super.setStatusBar();
        try {
            if (!TextUtils.isEmpty(mHomeApp.getNavColor())) {
                StatusBarUtils.setColor(this, Color.parseColor(mHomeApp.getNavColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setToolBarColor(int color) {
        mToolbar.setBackgroundColor(color);
    }

    @Override
    public void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet) {
        // Only statuses 1 and 2 show a message; any other status only refreshes the adapter.
        if (appWorkSheet.status == 1) {
            showMsg(R.string.show_worksheet_success);
        } else if (appWorkSheet.status == 2) {
            showMsg(R.string.hide_worksheet_success);
        }
        // mAdapter is never assigned in this class, so the call only runs when it has been set.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void copyAppResult(String newAppId) {
        // An empty or null id counts as a failed copy. On success the app list is told to refresh
        // before this screen closes.
        if (!TextUtils.isEmpty(newAppId)) {
            util().toastor().showToast(R.string.copy_success);
            MDEventBus.getBus().post(new EventRefreshAppsList());
            finishView();
        } else {
            showMsg(R.string.copy_app_failed);
        }

    }

    @Override
    public void showCopyFailed(APIException throwable) {
        StringBuilder worksheetName = new StringBuilder();
        try {
            // For this code, throwable.data is expected to be a JSON array of worksheet names.
            // Gson parses it, and the names are listed one per line; for example, ["A","B"] gives
            // "A\nB\n". The other branches never fill worksheetName, so the last dialog shows the
            // error message with empty content.
            if (throwable.errorCode == 300014) {
                if (throwable.data instanceof String && !TextUtils.isEmpty((String) throwable.data)) {
                    final Gson gson = new Gson();
                    ArrayList<String> names = gson.fromJson((String) throwable.data, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (names != null && names.size() > 0) {
                        for (String name : names) {
                            worksheetName.append(name);
                            worksheetName.append("\n");
                        }
                    }
                }
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(throwable.errorMsg)
                        .content(worksheetName.toString())
                        .show();
            } else if (throwable.errorCode == 300009) {
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content, 1))
                        .show();
            } else {
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(throwable.errorMsg)
                        .content(worksheetName.toString())
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initToolbar() {
        // Points the base class's mToolbar at this layout's toolbar, with no content insets,
        // before the base toolbar setup runs. The rest of the class styles the toolbar through
        // mToolbar.
        mToolbar = mMyToolbar;
        mToolbar.setContentInsetsAbsolute(0, 0);
        super.initToolbar();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Subscribe
    public void onEventEditAppDetailInfo(EventEditAppDetailInfo event) {
        // Only edits for the same app re-render; the whole event detail replaces the current one.
        if (event.mAppDetailData.appId.equals(mAppDetailData.appId)) {
            renderAppDetailData(event.mAppDetailData);
        }
    }

    private void showCopyAppDialog() {
        new DialogBuilder(this)
                .title(getString(R.string.copy_app_dialog_title, mAppDetailData.name))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .content(R.string.copy_app_dialog_content)
                .positiveText(R.string.copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                        mPresenter.copyApp(mAppDetailData);
                    }
                })
                .show();
    }

    @Override
    public void markAppSuccess() {
        // Toggles the mark locally instead of reloading. The menu rebuild shows the new state, and
        // the app list is told to refresh.
        mAppDetailData.isMarked = !mAppDetailData.isMarked;
        invalidateOptionsMenu();
        MDEventBus.getBus().post(new EventRefreshAppsList());
    }

    @Subscribe
    public void onEventEditAppDesc(EventEditAppDesc event) {
        if (mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            mAppDetailData.description = event.mAppDetailData.description;
            mIvDesc.setVisibility(TextUtils.isEmpty(mAppDetailData.description) ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventRefreshAppDetailWorkSheet(EventRefreshAppDetailWorkSheet event) {
        // This handler and the similar ones below act only when the event's app id equals the
        // loaded detail's id. They reload through initData or close the screen.
        if (mAppDetailData.appId.equals(event.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventAppDeleted(EventAppDeleted event) {
        if (mAppDetailData.appId.equals(event.appId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventRoleExitApp(EventRoleExitApp event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventChangeAppOwner(EventChangeAppOwner event) {
        if (event.appDetailData.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventDeleteWorksheet(EventDeleteWorksheet event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventEditWorksheetInfo(EventEditWorksheetInfo event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventCopyWorksheetSuccess(EventCopyWorksheetSuccess event) {
        if (event.mAppId.equals(mAppDetailData.appId)) {
            initData();
        }
    }


    /**
     * 部门退出报错
     */
    @Override
    public void showDepartQuitError() {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.new_exit_app_department_error_title)
                .content(R.string.new_exit_app_department_error_content)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }

    /**
     * 显示应用数报错对话框
     */
    @Override
    public void showNumErrorDialog() {
        // With no project id, the price dialog opens directly. Otherwise the presenter first
        // fetches the company and shows the dialog for it.
        if (TextUtils.isEmpty(mAppDetailData.projectId)) {
            PriceDialog priceDialog = new PriceDialog(this, 6);
            priceDialog.show();
        } else {
            mPresenter.getCompanyByIdAndShowDialog(mAppDetailData.projectId);
        }
    }

    @Override
    public void showCompanyExpiredDialog() {
        PriceDialog priceDialog = new PriceDialog(this, 5);
        priceDialog.show();
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }

    public void intoGuideActivity() {
        if (mAppDetailData != null) {
            // Does nothing before the detail loads. The current mode is passed so the config
            // screen starts from it.
            Bundler.customAppGuideConfigActivity(mHomeApp.appId, mAppDetailData.mShowMode).start(this);
        }
    }

    @Subscribe
    public void onEventSetCustomAppGuideStyle(EventSetCustomAppGuideStyle event) {
        // The launch argument's mode is updated even before the detail loads, so a later
        // initAddFragment or initFragment starts from the new mode.
        if (!TextUtils.equals(mHomeApp.appId, event.appId)) return;
        mHomeApp.mShowMode = event.currentMode;
        if (mAppDetailData == null) return;
        if (mAppDetailData.mShowMode == event.currentMode) return;
        // There are three transitions. From one list mode to the other, the list fragment changes
        // mode in place. From a list mode to mode 2, the list is hidden and the bottom-guide
        // fragment is created if needed, shown and refreshed. From mode 2 to a list mode, the
        // reverse happens, and the list also gets the new mode. Example: 1 to 2 hides the list and
        // shows the bottom guide with the title icon.
        if (mAppDetailData.mShowMode == 0 || mAppDetailData.mShowMode == 1) {
            if (event.currentMode == 0 || event.currentMode == 1) {
                if (mListfragment != null) {
                    mListfragment.changeMode(event.currentMode);
                    showOrHideTitleIcon(false);
                }
            } else {
                getSupportFragmentManager().beginTransaction().hide(mListfragment).commitAllowingStateLoss();
                if (mBottomGuideFragment == null) {
                    createBottomGuldeFragment();
                }
                getSupportFragmentManager().beginTransaction().show(mBottomGuideFragment).commitAllowingStateLoss();
                mBottomGuideFragment.refreshData();
                showOrHideTitleIcon(true);
            }
        } else {
            getSupportFragmentManager().beginTransaction().hide(mBottomGuideFragment).commitAllowingStateLoss();
            if (mListfragment == null) {
                createListFragment();
            }
            getSupportFragmentManager().beginTransaction().show(mListfragment).commitAllowingStateLoss();
            mListfragment.changeMode(event.currentMode);
            mListfragment.refreshData();
            showOrHideTitleIcon(false);
        }
        // The event's detail, when present, replaces the stored one and restyles the header. The
        // mode is written afterwards, so the event's currentMode wins over the mode in that
        // detail.
        if (event.mAppDetailData != null) {
            mAppDetailData = event.mAppDetailData;
            refreshTitleIcon();
        }
        mAppDetailData.mShowMode = event.currentMode;
        invalidateOptionsMenu();
    }

    /**
     * 当前点击的应用是否在当前tab上
     */
    public boolean isCurrentClickInFragment(AppWorkSheet appWorkSheet) {
        // Always false in the list modes, where the bottom-guide fragment was never created.
        if (mBottomGuideFragment == null) return false;
        return mBottomGuideFragment.isAppWorksheetShow(appWorkSheet);
    }

    /**
     * True while the bottom-guide fragment is in selection mode. Back then leaves check mode
     * instead of closing the screen.
     */
    private boolean mCheckMode;

    /**
     * Requires the bottom-guide fragment to exist. Entering check mode shows the exit icon as an
     * up button and hides the title icon. Leaving it restores the back icon and the title icon and
     * clears the title text.
     */
    public void changeToCheckMode(boolean checkMode) {
        mCheckMode = checkMode;
        mBottomGuideFragment.changeCheckMode(checkMode);
        mToolbar.setNavigationIcon(checkMode ? R.drawable.ic_exit_record : R.drawable.btn_back_white);
        mLlTiltleIcon.setVisibility(checkMode ? View.GONE : View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(checkMode);
        if (!checkMode) {
            setTitle("");
        }
    }

    @Override
    public void onBackPressed() {
        if (mCheckMode) {
            changeToCheckMode(false);
            mBottomGuideFragment.changeCheckMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Changes the title only in check mode. Example: 5 items with isSelectedAll use
     * selected_all_count with 5. A count of 0 always uses selected_count, even when isSelectedAll
     * is true.
     */
    public void updateSelectNum(int num, boolean isSelectedAll) {
        if (mCheckMode) {
            if (isSelectedAll && num != 0) {
                setTitle(getString(R.string.selected_all_count, num));
            } else {
                setTitle(getString(R.string.selected_count, num));
            }

        }
    }

    /**
     * False when there is no bottom-guide fragment.
     */
    public boolean isBtnEmpty() {
        if (mBottomGuideFragment != null) {
            return mBottomGuideFragment.isBtmEmpty();
        }
        return false;
    }

    public void updateBtnStatus(int num) {
        if (mBottomGuideFragment != null) {
            mBottomGuideFragment.updateBtnStatus(num);
        }
    }

    @Subscribe
    public void onEventExitApp(EventExitApp event) {
        try {
            if (event.appId.equals(mAppDetailData.appId)) {
                finishView();
            }
        } catch (Exception e) {
            // AppDetailData 未初始化
        }
    }

    private QuickSearchContainerFragment quickSearchContainerFragment;
    /**
     * Maps view ids to weak references, so the map itself does not keep removed quick-search
     * fragments alive.
     */
    private final Map<String, WeakReference<QuickSearchContainerFragment>> mFragmentsMap = new HashMap<>();

    /**
     * The fast-filter controls are saved in WeakDataHolder under the filter key plus the current
     * worksheet id, even when the current tab is not a view tab. Only a
     * NewWorkSheetViewTabFragment tab goes on to build the drawer fragment. Its project id and
     * role type are read from that tab's detail info.
     */
    public void setQuickFilterWorkSheetView(WorkSheetView view, ArrayList<WorksheetTemplateControl> fastFilterIds, AppDetailData appDetailData) {
        if (mBottomGuideFragment == null) {
            return;
        }
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mBottomGuideFragment.getCurrentSelectWorkSheetId(), fastFilterIds);
        if (mBottomGuideFragment.getCurrentFragment() == null || !(mBottomGuideFragment.getCurrentFragment() instanceof NewWorkSheetViewTabFragment)) {
            return;
        }
        mFragment = (NewWorkSheetViewTabFragment) mBottomGuideFragment.getCurrentFragment();
        // Keeps the existing drawer fragment when the same view is selected again. A different
        // view removes the old fragment and adds a new one to the container.
        if (quickSearchContainerFragment != null && quickSearchContainerFragment.getViewid().equals(view.viewId)) return;
        if (quickSearchContainerFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(quickSearchContainerFragment).commit();
        }
        quickSearchContainerFragment = Bundler
                .quickSearchContainerFragment(
                        view,
                        mBottomGuideFragment.getCurrentSelectWorkSheetId(),
                        mHomeApp.appId,
                        mFragment.getWorkSheetDetailInfo().mProjectId,
                        mFragment.getWorkSheetDetailInfo().mRoleType,
                        false)
                .create();
        quickSearchContainerFragment.setContainerView(this);
        quickSearchContainerFragment.setAppDetail(appDetailData);
        mFragmentsMap.put(view.viewId, new WeakReference<>(quickSearchContainerFragment));
        // The new fragment goes into the drawer container; openDrawer then reveals it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_drawer_container, quickSearchContainerFragment).commit();
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Forwards to the bottom-guide fragment, and does nothing in the list modes.
     */
    public void onAddRecordClick(String worksheetName, String appId, String worksheetId, String viewId) {
        if (mBottomGuideFragment != null) {
            mBottomGuideFragment.onAddRecordClick(worksheetName, appId, worksheetId, viewId);
        }
    }

    public void refreshAndIntoMoreSettingPosition(boolean refresh) {
    }
}
