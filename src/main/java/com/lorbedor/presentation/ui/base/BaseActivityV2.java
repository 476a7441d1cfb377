/*
 * Base screen that every subclass builds on: onCreate sets up the window, inflates either a
 * toolbar wrapper holding the subclass layout or that layout alone, then injects, binds views,
 * attaches the presenter and calls the subclass hooks setView and initData in a fixed order. Each
 * lifecycle callback pushes an ActivityEvent into a BehaviorSubject and then forwards the same
 * step to a BasePresenter, so Rx streams and the presenter end together. A search mode inflates a
 * SearchView into an ActionMenuView and passes its events, including a one-second debounced text
 * stream, to every registered ISearchCallback. Loading dialogs, snackbar messages, lifecycle
 * transformers and runtime permissions through one shared RxPermissions are also provided here.
 */
package com.lorbedor.presentation.ui.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.FontStyleUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.app.SplitManager;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.permission.PermissionUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;
import com.umeng.analytics.MobclickAgent;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Subclasses supply the layout, injector, presenter, view setup and data loading, and can override
 * the protected hooks to change toolbar, notch, background and search behaviour.
 */
public abstract class BaseActivityV2 extends AppCompatActivity implements IBaseView, ActivityLifecycleProvider {

    static {
        // Runs once when the class is loaded, before any subclass instance exists, so vector
        // drawables referenced from resources work on every screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * A BehaviorSubject replays the latest event to late subscribers, so a transformer attached
     * after CREATE still sees the current state; each lifecycle override feeds it right after its
     * super call.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Filled by reflection in initToolbar; stays null when there is no toolbar or the private
     * field cannot be read.
     */
    public TextView barTitleView;

    /**
     * Either the activity_base wrapper or the subclass layout; it anchors snackbars, permission
     * prompts and the keyboard window token.
     */
    protected ViewGroup mRootView;

    /**
     * Holds the base context given to attachBaseContext before the locale wrapping is applied.
     */
    public Context mContext;

    /**
     * Static, so all instances share it: it is created by the first activity that asks and cleared
     * in any activity's onDestroy.
     */
    private static volatile RxPermissions mRxPermissions;

    /**
     * Set by the first activity created, which hands itself to SplitManager.init once.
     */
    private static boolean sSplitManagerInited;

    protected View mShadowView;

    protected Toolbar mToolbar;

    protected TextView mTvLeftBackAction;

    protected TextView mTvCenterTitle;

    /**
     * Set by showSearch and read by onPrepareOptionsMenu to decide whether the common search item
     * is shown.
     */
    protected boolean mIsSearchMode = false;
    /**
     * Makes onWindowInitialized fire only on the first gain of focus, not on later returns to the
     * window.
     */
    private boolean isFirstFocused = true;

    /**
     * Looked up lazily by showSearch from the root view when still null.
     */
    public ActionMenuView mActionMenuView;

    /**
     * Toolbar container whose elevation acts as the toolbar shadow.
     */
    private View mRlToolBar;

    /**
     * Callbacks are notified in insertion order; null entries are skipped at every dispatch.
     */
    private List<ISearchCallback> mSearchCallbacks = new ArrayList<>();

    /**
     * Created on the first non-empty text change and reused afterwards as the source of the
     * debounced stream.
     */
    private BehaviorSubject<String> mSearchTextChangeSubject;

    /**
     * 窗口初始化完成方法， 第一次获得焦点(onWindowFocusChanged 内第一次回调)
     */
    public void onWindowInitialized() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A null result keeps the theme's window background; getBackgroundColor is called twice,
        // so overrides should return the same value each time.
        if(getBackgroundColor()!=null){
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        }
        // Runs before super.onCreate so subclasses can still request window features or change
        // window flags.
        onBeforeCreate(savedInstanceState);
        // requestWindowFeature must come before super.onCreate and setContentView, otherwise the
        // framework throws because content was already added.
        if (needAdaptiveNotchScreen() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // 设置无标题
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            // 全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // 设置布局扩展到刘海屏区域
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
        super.onCreate(savedInstanceState);
        if (!sSplitManagerInited) {
            sSplitManagerInited = true;
            SplitManager.getInstance().init(this);
        }
        //是否有继承此Activity的子类
        if (!hasHeir()) {
            L.i("current_activity:" + getClass().getSimpleName());
            // CREATE is emitted before injection and hooks so that streams bound in them already
            // see the current event.
            lifecycleSubject.onNext(ActivityEvent.CREATE);
            onBeforeContentViewInit(savedInstanceState);
            // Injection happens before inflation so injected fields are ready inside
            // onLayoutInflated and later hooks.
            getApplicationComponent().inject(this);
            /**
             *  添加基础布局控件 toolbar
             */
            if (hasToolbar()) {
                // Inflated with no parent; the root's own layout params are replaced once
                // setContentView attaches it.
                mRootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_base, null);
                mToolbar = (Toolbar) mRootView.findViewById(R.id.base_toolbar);
                mTvLeftBackAction = mRootView.findViewById(R.id.tv_left_action);
                mTvCenterTitle = mRootView.findViewById(R.id.tv_center_title);
                mShadowView = mRootView.findViewById(R.id.shadow_view);
                mRlToolBar = mRootView.findViewById(R.id.rl_toolbar);
                // The shadow view stays hidden; the visible shadow comes from the toolbar
                // container's elevation set on the next line.
                mShadowView.setVisibility(View.GONE);
                setShadowViewVisible(true);
                // The subclass layout is inserted at index 1, after the wrapper's first child; its
                // params are created by the wrapper and cast to FrameLayout params.
                View mainLayout = LayoutInflater.from(this).inflate(getLayoutId(), null);
                mRootView.addView(mainLayout, 1);
                ViewGroup.LayoutParams layoutParams = mainLayout.getLayoutParams();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                // The top margin equals toolbar_height, so content starts below the toolbar; if
                // that dimension resolves to 168 px, the first content pixel sits at y = 168.
                int height = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
                params.setMargins(0, height, 0, 0);
                mainLayout.setLayoutParams(params);
            } else {
                // Without a toolbar mToolbar stays null, so setTitle falls back to the framework
                // and initToolbar does nothing.
                mRootView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null);
            }
            // Hook runs after inflation but before the root is attached, so subclasses can still
            // change the view tree.
            onLayoutInflated();
            setContentView(mRootView);

            // 允许内容延伸到刘海区域
            if (needAdaptiveNotchScreen() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // Sets the cutout mode on the window attributes so content may extend into a
                // short-edge display cutout.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            // Binding must follow setContentView so annotated views resolve against the attached
            // hierarchy.
            ButterKnife.bind(this);
            // initInjector runs before bindPresenter so a presenter supplied by injection is
            // available; setPresenter then attaches this view and BasePresenter.create runs.
            initInjector();
            setPresenter(bindPresenter());
            if (mPresenter != null && mPresenter instanceof BasePresenter) {
                ((BasePresenter) mPresenter).create();
            }
            // The toolbar is configured only after the content view and presenter exist, and
            // before the subclass hooks that may set titles or menus.
            initToolbar();
            onAfterContentViewInit(savedInstanceState);
            setView();
            initData();
        }
        // The gesture or fingerprint lock check runs on every screen except WelcomeActivity, even
        // when hasHeir is true. It opens the certify screen when a lock is enabled and this app
        // session has not passed validation yet.
        if (!(this instanceof WelcomeActivity)) {
            // 判断是否打开了手势密码验证
            if ((SafetyCertifyUtils.getInstance().isGestureLoginOpen()
                    || SafetyCertifyUtils.getInstance().isFingerprintLoginOpen())
                    && !LorbedorApp.getInstance().isLoginValidateSuccess()) {
                // 进入验证手势认证
                Bundler.loginCertifyActivity().start(this);
            }
        }
    }

    /**
     * Override to return false for a screen whose layout is used as the root with no toolbar
     * wrapper.
     */
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * Hook called before super.onCreate; the window exists but there is no content yet.
     */
    protected void onBeforeCreate(Bundle savedInstanceState) {
    }

    /**
     * Hook called after CREATE is emitted but before injection and inflation.
     */
    protected void onBeforeContentViewInit(final Bundle savedInstanceState) {
    }

    /**
     * Hook called after the toolbar is set up and before setView and initData.
     */
    protected void onAfterContentViewInit(final Bundle savedInstanceState) {
    }

    /**
     * Hook called with mRootView inflated but not yet set as content.
     */
    protected void onLayoutInflated() {
    }

    /**
     * Hides both the shadow view and the toolbar elevation; works whether or not a toolbar exists.
     */
    public void hideShadow() {
        if (mShadowView != null) {
            mShadowView.setVisibility(View.GONE);
        }
        setShadowViewVisible(false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        mContext = base;
        // Font scaling is applied to the raw context first, then the locale-wrapped context is
        // attached.
        FontStyleUtils.initFontScale(base);
        super.attachBaseContext(LanguageUtil.setLocal(base));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Both conditions are needed: a focus loss while the flag is still set must not consume
        // the one-time call.
        if (isFirstFocused && hasFocus) {
            isFirstFocused = false;
            onWindowInitialized();
        }
    }

    protected void initToolbar() {
        if (mToolbar != null) {
            // The toolbar becomes the support action bar so menu inflation and the home button go
            // through it; the built-in title and logo are hidden and the up arrow shown.
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayUseLogoEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(false);
            }

            try {
                // Reads Toolbar's private title view by reflection; if the field is missing or
                // still null the exception is caught and only the stack trace is printed.
                Field f = Toolbar.class.getDeclaredField("mTitleTextView");
                f.setAccessible(true);
                barTitleView = (TextView) f.get(mToolbar);
                // Middle ellipsis keeps the start and end of a long title visible.
                barTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                barTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwards title taps to the overridable toolbarTextClick hook.
                        toolbarTextClick();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Override to return an ARGB color for the window background; null leaves it unchanged.
     */
    protected Integer getBackgroundColor() {
        return null;
    }

    public void toolbarTextClick() {
    }

    @Override
    public void setTitle(CharSequence title) {
        // With a toolbar the title goes straight onto it; otherwise the framework title is used.
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (mToolbar != null) {
            mToolbar.setTitle(titleId);
        } else {
            super.setTitle(titleId);
        }
    }

    /**
     * Layout resource inflated as the screen's content, under the toolbar or as the root.
     */
    protected abstract int getLayoutId();

    @Override
    public View getRootView() {
        return mRootView;
    }

    // 子类可以通过重写此方法，来处理toolbar的图片点击
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home triggers back navigation and the common search item enters search mode; other items
        // fall through to the framework.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_common_search: {
                showSearch();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 设置搜索样式
     */
    private void initSearchView(CharSequence hint, CharSequence defText) {
        // Expects showSearch to have inflated menu_search into mActionMenuView; any missing piece
        // silently skips setup.
        if (mActionMenuView != null) {
            Menu menu = mActionMenuView.getMenu();
            MenuItem searchItem = menu.findItem(R.id.menu_search);
            if (searchItem != null) {
                SearchView searchView = (SearchView) searchItem.getActionView();
                if (searchView != null) {
                    searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.toolbar_default));
                    // An unlimited maximum width lets the search field fill the toolbar.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    // A null or empty hint and default text are skipped, so the SearchView
                    // defaults stay.
                    if (!TextUtils.isEmpty(hint)) {
                        searchView.setQueryHint(hint);
                    }
                    if (!TextUtils.isEmpty(defText)) {
                        searchView.setQuery(defText, false);
                    }
                    // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening a full-screen edit
                    // box in landscape.
                    searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    AutoCompleteTextView txtSearch = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
                    txtSearch.setTextColor(getResources().getColor(R.color.text_main));
                    //修改光标样式
                    try {
                        // Swaps the cursor drawable through a private TextView field; any failure
                        // is only logged.
                        Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                        mCursorDrawableRes.setAccessible(true);
                        mCursorDrawableRes.set(txtSearch, R.drawable.cursor);
                    } catch (Exception e) {
                        L.e(e);
                    }
                    searchView.setOnCloseListener(new SearchView.OnCloseListener() {

                        @Override
                        public boolean onClose() {
                            // Callbacks hear about the close before the menu view is hidden;
                            // returning false lets SearchView do its default close handling.
                            for (ISearchCallback callback : mSearchCallbacks) {
                                if (callback != null) callback.onSearchClose();
                            }
                            hideSearch();
                            return false;
                        }
                    });
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        // 搜索提交
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            for (ISearchCallback callback : mSearchCallbacks) {
                                if (callback != null) callback.onSearchTextSubmit(query);
                            }
                            // Returning false leaves SearchView's default submit handling in
                            // place.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Empty text means the field was cleared, which triggers onSearchClear
                            // and pushes an empty value that the debounced stream does not deliver.
                            if (!TextUtils.isEmpty(newText)) {
                                for (ISearchCallback callback : mSearchCallbacks) {
                                    if (callback != null) callback.onSearchTextChanged(newText);
                                }
                                // The debounced stream is built once and ends at DESTROY. Typing
                                // a, ab, abc within one second delivers only abc, 1000 ms after
                                // the last keystroke, switched back to the main thread.
                                if (mSearchTextChangeSubject == null) {
                                    mSearchTextChangeSubject = BehaviorSubject.create();
                                    mSearchTextChangeSubject.compose(BaseActivityV2.this.<String>bindToDestroyEvent())
                                            .debounce(1000, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                                        @Override
                                        public void call(String newText) {
                                            if (TextUtils.isEmpty(newText)) {
                                                return;
                                            }
                                            for (ISearchCallback callback : mSearchCallbacks) {
                                                if (callback != null) callback.onSearchTextDebounceSubmit(newText);
                                            }
                                        }
                                    });
                                }
                                mSearchTextChangeSubject.onNext(newText);
                            } else {
                                if (mSearchTextChangeSubject != null) {
                                    mSearchTextChangeSubject.onNext("");
                                }
                                for (ISearchCallback callback : mSearchCallbacks) {
                                    if (callback != null) callback.onSearchClear();
                                }
                            }
                            return false;
                        }
                    });
                    // Expands the search field at once; callbacks are told the search UI is
                    // showing only after all listeners are installed.
                    searchView.setIconified(false);
                    for (ISearchCallback callback : mSearchCallbacks) {
                        if (callback != null) callback.onShowSearch();
                    }
                }
            }
        }

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The common search item is visible only in search mode and takes its icon from
        // getSearchIcon, so invalidateOptionsMenu must run whenever the mode changes.
        boolean result = super.onPrepareOptionsMenu(menu);

        MenuItem searchItem = menu.findItem(R.id.menu_common_search);
        if (searchItem != null) {
            searchItem.setVisible(isSearched());
            if (isSearched()) {
                searchItem.setIcon(getSearchIcon());
            }
        }
        return result;
    }

    @Override
    public void showSearch() {
        // A null hint keeps SearchView's default hint and the empty default text leaves the query
        // blank.
        showSearch(null, "");
    }

    @Override
    public void showSearch(CharSequence hint) {
        showSearch(hint, "");
    }

    public void showSearch(CharSequence hint, CharSequence defText) {
        // The flag is set before invalidateOptionsMenu so the rebuilt menu sees search mode.
        mIsSearchMode = true;
        invalidateOptionsMenu();
        if (mActionMenuView == null) {
            // Only layouts that contain base_action_menu_view can show search; otherwise the call
            // just sets the flag.
            mActionMenuView = (ActionMenuView) mRootView.findViewById(R.id.base_action_menu_view);
        }
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.VISIBLE);
            // Clearing before inflating keeps repeated calls from stacking duplicate search items.
            mActionMenuView.getMenu().clear();
            getMenuInflater().inflate(R.menu.menu_search, mActionMenuView.getMenu());
            initSearchView(hint, defText);
        }
    }

    @Override
    public void hideSearch() {
        // Leaves search mode, hides the menu view and calls the onHideSearch hook; registered
        // callbacks stay registered.
        mIsSearchMode = false;
        invalidateOptionsMenu();
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.GONE);
        }
        onHideSearch();
    }

    public void onHideSearch() {

    }

    @Override
    public boolean isSearched() {
        return mIsSearchMode;
    }

    @Override
    public void addSearchCallback(ISearchCallback callback) {
        // Duplicates are allowed, so a callback added twice receives each event twice.
        mSearchCallbacks.add(callback);
    }

    @Override
    public void removeSearchCallback(ISearchCallback callback) {
        // remove(Object) drops only the first matching entry, so one call undoes one add.
        if (mSearchCallbacks.contains(callback)) {
            mSearchCallbacks.remove(callback);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The status bar color is applied after onCreate has finished and the content is attached.
        setStatusBar();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundler restores its saved fields after the framework has restored view state.
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Bundler writes its fields after the framework has written view state.
        Bundler.saveState(this, outState);
    }

    protected void setStatusBar() {
        // Override to use another status bar color or style.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.toolbar_default));
    }


    /**
     * Return true to take over all setup in onCreate; see the branch there for what is then
     * skipped.
     */
    public boolean hasHeir() {
        return false;
    }

    /**
     * Called after initInjector; may return null, and then no presenter lifecycle calls happen.
     */
    protected abstract IPresenter bindPresenter();

    protected abstract void initInjector();

    protected abstract void setView();

    protected abstract void initData();

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    /**
     * 3 dp of elevation shows the toolbar shadow and 0 dp removes it; nothing happens without a
     * toolbar.
     */
    public final void setShadowViewVisible(boolean visible) {
        if (mRlToolBar != null) {
            if (visible) {
                ViewCompat.setElevation(mRlToolBar, DisplayUtil.dip2px(this, 3f));
            } else {
                ViewCompat.setElevation(mRlToolBar, DisplayUtil.dip2px(this, 0f));
            }
        }
    }

    /**
     * One dialog serves both showLoadingDialog variants; it is built on first use and nulled by
     * hideLoadingDialog.
     */
    protected TransparentProgressDialog mProgressDialog;

    @Override
    public void showLoadingDialog() {
        // Settings apply only when the dialog is built, so an existing cancelable dialog from the
        // other variant is reused as is.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        try {
            // show is wrapped because showing a dialog for a finishing activity can throw a
            // BadTokenException.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadingDialogCancel() {

    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener onCancelListener) {
        // The cancel listener is attached on every call; this variant shows without checking
        // isShowing.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setOnCancelListener(onCancelListener);
        mProgressDialog.show();
    }

    public void setShadow(View view) {
        // Applies the same 3 dp elevation used for the toolbar shadow to any view.
        ViewCompat.setElevation(view, DisplayUtil.dip2px(BaseActivityV2.this, 3f));
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Nulling the dialog makes the next show build a fresh one with that call's settings.
        mProgressDialog = null;
    }

    @Override
    public void showError(Throwable e) {
        showError(e, null);
    }

    @Override
    public void showError(Throwable e, int msg) {
        showError(e, getResources().getString(msg));
    }

    @Override
    public void showError(Throwable e, String msg) {
        // MessageFactory turns the error and optional message into text; an empty result shows
        // nothing. The snackbar anchors on mRootView, so it needs a created layout.
        String errorMessage = MessageFactory.error(util().res(), e, msg);
        if (!TextUtils.isEmpty(errorMessage)) {
            Snackbar.make(mRootView, errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Snackbar.make(mRootView, msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMsg(int msg) {
        // Resource ids are positive, so 0 or a negative value means no message.
        if (msg > 0) {
            Snackbar.make(mRootView, getString(msg), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public final Context context() {
        return this;
    }

    public final ApplicationComponent getApplicationComponent() {
        // Comes from the application singleton; the same component also serves as the
        // UtilComponent.
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        return getApplicationComponent();
    }

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Package-private and set only through setPresenter; cleared in onDestroy after destroy.
     */
    IPresenter mPresenter;

    protected final ActivityModule getActivityModule() {
        // Builds a new module on each call, bound to this activity.
        return new ActivityModule(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle step emits its event after super, then forwards the step to a
        // BasePresenter; other presenter types get no lifecycle calls.
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        // Reports the resume and pause to the Umeng analytics agent for session timing.
        MobclickAgent.onResume(this);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    /**
     * Override to return true for fullscreen layout into the display cutout on Android P and
     * above.
     */
    public boolean needAdaptiveNotchScreen() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        MobclickAgent.onPause(this);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
        // DESTROY ends every stream bound with bindToDestroyEvent, including the search debounce.
        // The presenter is destroyed and released, and the shared permissions object is cleared so
        // the next request builds one for the requesting activity.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            mPresenter = null;
        }
        mRxPermissions = null;
    }

    /**
     * 跳转到登陆页面
     */
    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(this);
        // These flags clear the whole task, so the login screen becomes the only activity in a new
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * 关闭页面
     */
    @Override
    public void finishView() {
        finish();
        // runFinalization only asks the VM to run pending finalizers; finish still completes
        // asynchronously.
        System.runFinalization();
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }


    /**
     * A null or non-BasePresenter is stored without setView, so it never receives this view.
     */
    public void setPresenter(IPresenter presenter) {
        mPresenter = presenter;
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).setView(this);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Implicit intents have no component and yield an empty class name for the preview
        // animation check.
        ComponentName componentName = intent.getComponent();
        String activityClzName = componentName != null ? componentName.getClassName() : "";
        if (PreviewUtil.isPreviewWithAnimation(activityClzName)) {
            overridePendingTransition(R.anim.page_scale_in, R.anim.page_scale_out);
        }
    }

    @Override
    public final Observable<Permission> requestPermission(String... permissions) {
        // The root view is passed so PermissionUtil has a view to use while handling the result.
        return PermissionUtil.requestPermissions(
                mRootView,
                getRxPermissions(),
                permissions
        );
    }

    @Override
    public final Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions) {
        // Returns a transformer that, on each upstream emission, emits one result per requested
        // permission.
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Singleton
        if (mRxPermissions == null) {
            // Double-checked locking on the volatile field ensures only one instance is created
            // even with concurrent first calls.
            synchronized (RxPermissions.class) {
                if (mRxPermissions == null) {
                    mRxPermissions = new RxPermissions(this);
                }
            }
        }
        return mRxPermissions;
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // asObservable hides the subject so callers cannot push events.
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        // Streams composed with this complete when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }


    @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
      // The end event follows the last emitted one: after RESUME streams end at PAUSE, after START
      // at STOP, after CREATE or STOP at DESTROY.
      return RxLifecycle.bindActivity(lifecycleSubject);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the root view's window token, so it needs the layout created in onCreate.
        imm.hideSoftInputFromWindow(getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    public int getSearchIcon() {
        // Override to show a different icon on the common search menu item.
        return R.drawable.btn_search_gray;
    }
}
