/*
 * Base screen for the app's activities: onCreate runs a fixed chain of hooks (window setup,
 * injection, layout inflation under an optional toolbar, view binding, presenter creation, then
 * setView and initData). Every lifecycle callback pushes an ActivityEvent into lifecycleSubject,
 * which backs the Rx binding helpers, and then forwards the same step to the presenter when it is
 * a BasePresenter. A search mode swaps the toolbar's action menu for a SearchView and fans its
 * events out to the registered ISearchCallback list, with a 1000 ms debounced text stream. Loading
 * dialogs, snackbar messages and permission requests all hang off mRootView and the app component.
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

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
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
import com.lorbedor.presentation.ui.preview.PreviewUtil;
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

public abstract class BaseActivityNoShadowV2 extends AppCompatActivity implements IBaseView, ActivityLifecycleProvider {
    /**
     * Static, so it is shared by every instance of every subclass; getRxPermissions builds it from
     * whichever activity asks first, and onDestroy of any instance resets it to null so the next
     * caller rebuilds it.
     */
    private static volatile RxPermissions mRxPermissions;
    /**
     * A BehaviorSubject replays the most recent event to new subscribers, so a subscriber that
     * binds after CREATE still knows the current state; lifecycle, bindUntilEvent and
     * bindToLifecycle all read from it.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    protected ViewGroup mRootView;
    protected Toolbar mToolbar;
    IPresenter mPresenter;
    protected TransparentProgressDialog mProgressDialog;
    /**
     * Read through isSearched by onPrepareOptionsMenu; showSearch sets it and hideSearch clears
     * it.
     */
    protected boolean mIsSearchMode = false;
    public TextView barTitleView;
    public ActionMenuView mActionMenuView;
    protected View mShadowView;
    /**
     * Makes onWindowInitialized run at most once per activity instance, on the first time the
     * window gains focus.
     */
    private boolean isFirstFocused = true;
    /**
     * Entries are not checked for duplicates or null on add; each dispatch loop skips nulls, and a
     * callback added twice is notified twice.
     */
    private List<ISearchCallback> mSearchCallbacks = new ArrayList<>();
    /**
     * Created lazily on the first non-empty query text and then reused for the life of the
     * activity.
     */
    private BehaviorSubject<String> mSearchTextChangeSubject;

    static {
        // Runs once when the class loads, before any subclass inflates a layout, so vector
        // drawables referenced from resources work through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The default getBackgroundColor returns null, which leaves the theme's window background
        // in place.
        if (getBackgroundColor() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        }
        // Runs before super.onCreate, while window features can still be requested.
        onBeforeCreate(savedInstanceState);
        // On API 28 and later, opting in via needAdaptiveNotchScreen removes the title and makes
        // the window fullscreen; this must happen before super.onCreate and before any content is
        // set.
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // When hasHeir is true the rest of setup is skipped: no CREATE event, no injection, no
        // layout, no presenter, and mRootView and mToolbar stay null.
        if (hasHeir()) {
            return;
        }
        L.i("current_activity:" + this.getClass().getSimpleName());
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        onBeforeContentViewInit(savedInstanceState);
        getApplicationComponent().inject(this);
        if (hasToolbar()) {
            // The base layout is inflated with no parent, and the toolbar is looked up inside it;
            // without the toolbar branch mToolbar stays null.
            mRootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_base_now_shadow, null);
            mToolbar = (Toolbar) mRootView.findViewById(R.id.base_toolbar);
            //子类布局
            View childLayout = LayoutInflater.from(this).inflate(getLayoutId(), null);
            // Index 1 places the subclass layout right after the base layout's first child, so the
            // base layout must already have at least one child or addView throws.
            mRootView.addView(childLayout, 1);
            // The child was inflated with no parent, so its own root layout parameters are dropped
            // and addView gives it default parameters of the container's type; the cast needs the
            // base layout to be a FrameLayout. The top margin equal to the toolbar height pushes
            // the content below the toolbar.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childLayout.getLayoutParams();
            int margin = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
            params.setMargins(0, margin, 0, 0);
            childLayout.setLayoutParams(params);

        } else {
            // Without a toolbar the subclass layout becomes the root, mToolbar stays null,
            // initToolbar does nothing and setTitle falls back to the activity title.
            mRootView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null);
        }
        // mRootView exists here but is not yet attached to the window.
        onLayoutInflated();
        setContentView(mRootView);
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Short-edges cutout mode lets content extend into the notch area on the short sides
            // of the screen.
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Binding has to follow setContentView because the bound views are looked up in the
        // content.
        ButterKnife.bind(this);
        // Injection runs before bindPresenter, so fields set by the subclass's injector are
        // available when the presenter is chosen.
        initInjector();
        setPresenter(bindPresenter());
        // Only a BasePresenter is given the view and driven through create, start, resume, pause,
        // stop and destroy; any other IPresenter is stored but not called.
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
        // initToolbar needs mToolbar from the inflation above; the subclass hooks follow, in the
        // order onAfterContentViewInit, setView, initData.
        initToolbar();
        onAfterContentViewInit(savedInstanceState);
        setView();
        initData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The font scale is applied to the incoming context, and the activity is then built on the
        // locale-wrapped context returned by LanguageUtil.setLocal.
        FontStyleUtils.initFontScale(newBase);
        super.attachBaseContext(LanguageUtil.setLocal(newBase));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A later focus change only passes through to super.
        if (isFirstFocused && hasFocus) {
            isFirstFocused = false;
            onWindowInitialized();
        }
    }

    protected void initToolbar() {
        if (mToolbar != null) {
            // The built-in action bar title is hidden and the up arrow shown; Toolbar.setTitle
            // still writes into the toolbar's own title view, which is read below.
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayUseLogoEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(false);
            }
            try {
                // Reflection reads Toolbar's private title view so it can be ellipsized in the
                // middle and made clickable; if the field is absent or still null, the exception
                // is printed and barTitleView gets no click listener.
                Field field = Toolbar.class.getDeclaredField("mTitleTextView");
                field.setAccessible(true);
                barTitleView = (TextView) field.get(mToolbar);
                barTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                barTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toolbarTextClick();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //子类可以重写
    public void toolbarTextClick() {

    }

    @Override
    public void setTitle(CharSequence title) {
        // When a toolbar exists, titles go to it instead of the activity title.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back; the common search item enters search mode, and other items go to
        // super.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_common_search:
                showSearch();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reached from showSearch after menu_search was inflated into mActionMenuView; each early
     * return leaves the search view unstyled, without listeners, and with onShowSearch not
     * dispatched.
     */
    private void initSearchView(CharSequence queryHint) {
        if (mActionMenuView == null) return;
        MenuItem menuItem = mActionMenuView.getMenu().findItem(R.id.menu_search);
        if (menuItem == null) return;
        SearchView searchView = (SearchView) menuItem.getActionView();
        if (searchView == null) return;

        View plate = searchView.findViewById(R.id.search_plate);
        plate.setBackgroundColor(getResources().getColor(R.color.toolbar_default));
        // Integer.MAX_VALUE removes SearchView's width cap so it can fill the available toolbar
        // width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        if (!TextUtils.isEmpty(queryHint))
            searchView.setQueryHint(queryHint);
        int imeOptions = searchView.getImeOptions();
        // Adding NO_EXTRACT_UI keeps the keyboard from switching to its fullscreen extract editor,
        // for example in landscape.
        imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        searchView.setImeOptions(imeOptions);

        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(getResources().getColor(R.color.text_main));

        //修改光标颜色
        try {
            // Reflection swaps the text cursor drawable; any failure is only logged and the
            // default cursor remains.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor);//设置光标图精
        } catch (Exception e) {
            L.e(e);
        }

        // Callbacks hear onSearchClose before hideSearch runs; returning false leaves SearchView's
        // own close handling in place.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                for (ISearchCallback searchCallback : mSearchCallbacks) {
                    if (searchCallback == null) continue;
                    searchCallback.onSearchClose();
                }
                hideSearch();
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                for (ISearchCallback searchCallback : mSearchCallbacks) {
                    if (searchCallback == null) continue;
                    searchCallback.onSearchTextSubmit(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text counts as a clear and cancels a pending debounced text. Non-empty text
                // goes straight to callbacks and, after 1000 ms of no further typing, to
                // onSearchTextDebounceSubmit.
                if (!TextUtils.isEmpty(newText)) {
                    for (ISearchCallback searchCallback : mSearchCallbacks) {
                        if (searchCallback == null) continue;
                        searchCallback.onSearchTextChanged(newText);
                    }
                    // The debounced chain is bound to DESTROY so it ends with the activity.
                    // Example: typing "a", "ab", "abc" less than 1000 ms apart gives three
                    // onSearchTextChanged calls but one onSearchTextDebounceSubmit with "abc".
                    if (mSearchTextChangeSubject == null) {
                        mSearchTextChangeSubject = BehaviorSubject.create();
                        mSearchTextChangeSubject.compose(bindToDestroyEvent())
                                .debounce(1000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<String>() {
                                    @Override
                                    public void call(String str) {
                                        // Drops the empty string that a clear pushes, once the
                                        // quiet period has passed.
                                        if (TextUtils.isEmpty(str)) return;
                                        for (ISearchCallback searchCallback : mSearchCallbacks) {
                                            if (searchCallback == null) continue;
                                            searchCallback.onSearchTextDebounceSubmit(str);
                                        }
                                    }
                                });
                    }
                    mSearchTextChangeSubject.onNext(newText);
                } else {
                    if (mSearchTextChangeSubject != null) mSearchTextChangeSubject.onNext("");
                    for (ISearchCallback searchCallback : mSearchCallbacks) {
                        if (searchCallback == null) continue;
                        searchCallback.onSearchClear();
                    }
                }
                return false;
            }
        });

        // Expanding the view opens the text field straight away instead of showing only the search
        // icon.
        searchView.setIconified(false);

        // onShowSearch goes out after all listeners are attached, so a callback that reacts to it
        // already receives later text events.
        for (ISearchCallback searchCallback : mSearchCallbacks) {
            if (searchCallback == null) continue;
            searchCallback.onShowSearch();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean prepare = super.onPrepareOptionsMenu(menu);
        MenuItem searchMenuItem = menu.findItem(R.id.menu_common_search);
        if (searchMenuItem != null) {
            // The common search entry is only visible while search mode is off. showSearch sets the
            // mode and hideSearch clears it.
            searchMenuItem.setVisible(!isSearched());
        }
        return prepare;
    }

    @Override
    public void showSearch() {
        showSearch(null);
    }

    @Override
    public void showSearch(CharSequence queryHint) {
        // The flag is set before invalidateOptionsMenu so the rebuilt menu, via
        // onPrepareOptionsMenu, hides the common search item.
        mIsSearchMode = true;
        invalidateOptionsMenu();
        if (mActionMenuView == null) {
            // The action menu view is looked up once and cached; if the layout lacks it, search
            // mode is still flagged but nothing is shown.
            mActionMenuView = (ActionMenuView) mRootView.findViewById(R.id.base_action_menu_view);
        }
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated showSearch calls from stacking duplicate menu items.
            mActionMenuView.getMenu().clear();
            getMenuInflater().inflate(R.menu.menu_search, mActionMenuView.getMenu());
            initSearchView(queryHint);
        }
    }

    @Override
    public void hideSearch() {
        // Only the mode flag and visibility change; the query text, callbacks and debounce subject
        // are kept.
        mIsSearchMode = false;
        invalidateOptionsMenu();
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.GONE);
        }
        onHideSearch();
    }

    @Override
    public void addSearchCallback(ISearchCallback searchCallback) {
        // No duplicate check, so the same callback can be registered more than once.
        mSearchCallbacks.add(searchCallback);
    }

    @Override
    public void removeSearchCallback(ISearchCallback searchCallback) {
        if (mSearchCallbacks.contains(searchCallback)) {
            // List.remove(Object) removes only the first matching entry, so a callback added twice
            // needs two removals.
            mSearchCallbacks.remove(searchCallback);
        }
    }

    public void onHideSearch() {
    }

    @Override
    public boolean isSearched() {
        return mIsSearchMode;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Status bar colouring runs after onCreate has finished and the content is set.
        setStatusBar();
    }

    @Override
    @CallSuper
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // @CallSuper makes subclasses keep the Bundler restore and save steps when they override.
        Bundler.restoreState(this, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    protected void setStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.toolbar_default));
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created once and reused until hideLoadingDialog clears it, so whichever
        // show variant creates it fixes its cancelable setting.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        try {
            // Exceptions from show, such as when the activity window is no longer valid, are
            // printed and swallowed.
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener listener) {
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // The cancel listener is replaced on every call, even on a reused dialog.
        mProgressDialog.setOnCancelListener(listener);
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialogCancel() {

    }

    public void setShadow(View view) {
        // 3 dp is converted to pixels for the current screen density before it is set as
        // elevation.
        ViewCompat.setElevation(view, DisplayUtil.dip2px(this, 3));
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The dialog is released even when it was not showing, so the next show call builds a
        // fresh one.
        mProgressDialog = null;
    }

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

    @Override
    public void showError(Throwable e) {
        this.showError(e, null);
    }

    @Override
    public void showError(Throwable e, @StringRes int errMsgId) {
        this.showError(e, getResources().getString(errMsgId));
    }

    @Override
    public void showError(Throwable e, String errMsg) {
        // MessageFactory builds the text from the error and the optional message; an empty result
        // shows nothing. The snackbar is anchored on mRootView.
        String msg = MessageFactory.error(util().res(), e, errMsg);
        if (!TextUtils.isEmpty(msg))
            Snackbar.make(mRootView, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg))
            Snackbar.make(mRootView, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showMsg(@StringRes int msgId) {
        // Ids of zero or below are ignored, since 0 is never a valid resource id.
        if (msgId > 0)
            Snackbar.make(mRootView, getString(msgId), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public final Context context() {
        return this;
    }

    public final ApplicationComponent getApplicationComponent() {
        // Each call goes through the application singleton; no component is cached on the
        // activity.
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        return getApplicationComponent();
    }

    protected final ActivityModule getActivityModule() {
        // A new module is built on every call.
        return new ActivityModule(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override follows the same order: super, then the event on
        // lifecycleSubject, then the matching presenter call.
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        // Analytics sessions are paired through onResume and onPause.
        MobclickAgent.onResume(this);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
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
        // The dialog is dismissed before the activity tears down its window.
        hideLoadingDialog();
        super.onDestroy();
        // DESTROY ends every chain bound with bindToDestroyEvent or bindUntilEvent(DESTROY),
        // including the search debounce.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            // The reference is dropped only for a BasePresenter; any other presenter stays
            // referenced.
            mPresenter = null;
        }
        // Clearing the shared instance means the next getRxPermissions call rebuilds it from a
        // live activity.
        mRxPermissions = null;
    }

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(this);
        // CLEAR_TASK together with NEW_TASK empties the current task, so the login screen starts
        // in a task with no activities behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        this.finish();
        // finish only schedules closing; runFinalization asks the VM to run pending finalizers.
        System.runFinalization();
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }

    public void setPresenter(IPresenter presenter) {
        this.mPresenter = presenter;
        // The view is attached before onCreate calls create on the presenter.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).setView(this);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        ComponentName componentName = intent.getComponent();
        // An implicit intent has no component, so an empty class name is checked.
        String className = componentName != null ? componentName.getClassName() : "";
        if (PreviewUtil.isPreviewWithAnimation(className)) {
            // Runs after super so the transition applies to the launch just requested.
            overridePendingTransition(R.anim.page_scale_in, R.anim.page_scale_out);
        }
    }


    @Override
    public final Observable<Permission> requestPermission(String... permissions) {
        // Combines the root view and the shared RxPermissions in PermissionUtil to request the
        // given permissions.
        return PermissionUtil.requestPermissions(mRootView, getRxPermissions(), permissions);
    }

    @Override
    public final Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions) {
        // ensureEach gives a transformer that, for each item upstream, emits one Permission result
        // per requested permission.
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Double-checked locking on RxPermissions.class; volatile makes the instance fully visible
        // to other threads once published.
        if (mRxPermissions == null) {
            synchronized (RxPermissions.class) {
                if (mRxPermissions == null) {
                    mRxPermissions = new RxPermissions(this);
                }
            }
        }
        return mRxPermissions;
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // asObservable hides the subject, so callers can observe events but not push them.
        return lifecycleSubject.asObservable();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        // Completes the bound stream when lifecycleSubject emits the given event.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @CheckResult
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // Ends the stream at the event matching when it was subscribed: for example, subscribed
        // after RESUME, it ends at PAUSE.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    public void hideSoftKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    /**
     * A non-null colour becomes the window background before super.onCreate and before the layout
     * exists.
     */
    protected Integer getBackgroundColor(){
        return null;
    }

    protected void onBeforeContentViewInit(Bundle savedInstanceState) {

    }

    protected void onLayoutInflated() {

    }

    public void onWindowInitialized() {

    }

    /**
     * Checked twice in onCreate, once before super.onCreate for fullscreen and once after
     * setContentView for the cutout mode; both only act on API 28 and later.
     */
    public boolean needAdaptiveNotchScreen() {
        return false;
    }


    //region 规范基本操作流程规范
    protected void onAfterContentViewInit(Bundle savedInstanceState) {

    }

    /**
     * Chooses between the toolbar-wrapped base layout and the subclass layout alone as the root.
     */
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * True stops onCreate right after super.onCreate.
     */
    public boolean hasHeir() {
        return false;
    }

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    protected void onBeforeCreate(Bundle savedInstanceState){}

    /**
     * The result goes through setPresenter; null is allowed and leaves every presenter call
     * skipped.
     */
    protected abstract IPresenter bindPresenter();

    /**
     * Called after onAfterContentViewInit, once views are bound and the toolbar set up.
     */
    protected abstract void setView();

    /**
     * Last step of onCreate.
     */
    protected abstract void initData();

    /**
     * Called after ButterKnife.bind and before bindPresenter.
     */
    protected abstract void initInjector();

    //LayoutId
    @LayoutRes
    protected abstract int getLayoutId();
    //endregion
}
