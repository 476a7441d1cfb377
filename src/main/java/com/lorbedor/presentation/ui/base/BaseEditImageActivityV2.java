/*
 * Base activity for image-editing screens, built on IMGEditBaseActivity, that runs a fixed setup
 * order in onCreate. The order is window tweaks, then super.onCreate, then (unless hasHeir) the
 * CREATE event, app-level injection, root view lookup, view binding, subclass injection, presenter
 * binding, toolbar and the subclass hooks. Each lifecycle callback pushes an ActivityEvent into
 * lifecycleSubject and forwards the same step to a BasePresenter, so RxLifecycle transformers end
 * streams on those events. Search mode swaps an action menu view to a SearchView and fans its
 * events out to the registered ISearchCallback list, with a debounced text stream. It also offers
 * a shared loading dialog, Snackbar messages on the root view, and permission requests through one
 * static RxPermissions.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

import me.alnerix.imaging.IMGEditBaseActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * 通用Activity
 */
public abstract class BaseEditImageActivityV2 extends IMGEditBaseActivity implements IBaseView, ActivityLifecycleProvider {

    /**
     * RxLifecycle
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * 主视图布局
     */
    protected ViewGroup mRootView;
    /**
     * 全局自定义toolbar
     */
    protected Toolbar mToolbar;
    /**
     * toolbar右上角menu
     */
    public ActionMenuView mActionMenuView;
    /**
     * 页面loadingDialog
     */
    protected TransparentProgressDialog mProgressDialog;
    /**
     * 页面shadow view
     */
    protected View mShadowView;
    /**
     * Presenter
     */
    IPresenter mPresenter;
    /**
     * 权限request
     */
    private static volatile RxPermissions mRxPermissions = null;
    /**
     * 是否搜索模式
     */
    protected boolean mIsSearchMode = false;
    /**
     * 是否首次获得焦点
     */
    private boolean isFirstFocused = true;
    /**
     * search callbacks
     */
    private List<ISearchCallback> mSearchCallbacks = new ArrayList<>();
    /**
     * 搜索文本变化，用于debounce
     */
    private BehaviorSubject<String> mSearchTextChangeSubject;

    static {
        //适配vectordrawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * 子类需要返回主视图布局layout文件id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化 injector (dagger)
     */
    protected abstract void initInjector();

    /**
     * 子类必须绑定当前Activity对应的Presenter
     */
    protected abstract IPresenter bindPresenter();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 视图初始化操作，如监听器初始化等
     */
    protected abstract void setView();

    /**
     * 是否使用全局toolbar
     */
    protected boolean hasToolbar() {
        return true;
    }

    private View getContentView() {
        // The framework content frame becomes mRootView, which the Snackbars, the search menu
        // lookup and the keyboard hiding all use.
        return findViewById(android.R.id.content);
    }

    /**
     * onCreate钩子，可在此方法能进行一些前置初始化操作
     */
    protected void onBeforeCreate(Bundle savedInstanceState) {
    }

    /**
     * 获取背景色
     */
    @Nullable
    protected Integer getBackgroundColor() {
        // Returning null keeps the theme's window background; onCreate only replaces it when a
        // color is given.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Integer backgroundColor = getBackgroundColor();
        if (backgroundColor != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        }
        // Runs before super.onCreate, so a subclass can still change window features here.
        onBeforeCreate(savedInstanceState);
        // requestWindowFeature must happen before any content is set, so the opt-in full-screen
        // setup for API 28 and newer comes before super.onCreate.
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // With hasHeir true the method stops right after super.onCreate: no CREATE event, no
        // injection, mRootView stays null and no presenter is bound, so the subclass must do that
        // setup itself.
        if (hasHeir()) {
            return;
        }
        L.i("current_activity:" + getClass().getSimpleName());
        // CREATE is emitted before any hook runs, so streams bound through bindUntilEvent in later
        // hooks already see the lifecycle.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        onBeforeContentViewInit(savedInstanceState);
        // App-level injection into this activity comes before the subclass's own initInjector.
        getApplicationComponent().inject(this);
        mRootView = (ViewGroup) getContentView();
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //设置延伸到刘海区域
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // After binding, the order is initInjector, then bindPresenter (setPresenter also hands
        // the presenter this view), then create, then the toolbar, onAfterContentViewInit, setView
        // and initData, so setView and initData can rely on an injected, created presenter.
        ButterKnife.bind(this);
        initInjector();
        setPresenter(bindPresenter());
        // Only a BasePresenter gets create, start, resume, pause, stop and destroy; any other
        // IPresenter is stored but gets none of these calls.
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }

        // Does nothing unless mToolbar was assigned before this point.
        initToolbar();
        onAfterContentViewInit(savedInstanceState);
        setView();
        initData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The font scale is applied to the incoming context before LanguageUtil wraps it with the
        // chosen locale, so this activity's resources reflect both.
        FontStyleUtils.initFontScale(newBase);
        super.attachBaseContext(LanguageUtil.setLocal(newBase));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //只在第一次执行
        if (isFirstFocused && hasFocus) {
            isFirstFocused = false;
            onWindowInitialized();
        }
    }

    protected void initToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayUseLogoEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                // Home-as-up shows the navigation arrow, whose android.R.id.home selection
                // onOptionsItemSelected turns into onBackPressed.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(false);
            }
            try {
                // Reads the Toolbar's private title TextView by reflection to middle-ellipsize
                // long titles and route taps to toolbarTextClick; if the field is missing or still
                // holds null, the exception is printed and the toolbar is left as it was.
                Field f = Toolbar.class.getDeclaredField("mTitleTextView");  //NoSuchFieldException
                f.setAccessible(true);
                TextView titleTextView = (TextView) f.get(mToolbar);
                titleTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                titleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toolbarTextClick();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 子类重写该方法，可实现toolbar title文本点击事件操作
     */
    public void toolbarTextClick() {
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes to the custom toolbar when one exists, otherwise to the activity's own
        // title.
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
        final int id = item.getItemId();
        switch (id) {
            // Home and the common search entry are consumed here; any other item goes to super.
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
     * 初始化搜索View并添加listener
     */
    private void initSearchView(CharSequence message) {
        // Expects showSearch to have already inflated menu_search into mActionMenuView; if the
        // item or its action view is missing, nothing is wired and no onShowSearch callback fires.
        if (mActionMenuView != null) {
            MenuItem searchItem = mActionMenuView.getMenu().findItem(R.id.menu_search);
            if (searchItem != null) {
                SearchView searchView = (SearchView) searchItem.getActionView();
                if (searchView != null) {
                    searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources()
                            .getColor(R.color.toolbar_default));
                    // An Integer.MAX_VALUE max width lets the expanded SearchView take the full
                    // width it is given.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    if (!TextUtils.isEmpty(message)) {
                        searchView.setQueryHint(message);
                    }
                    //输入法不使用全屏编辑界面
                    searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    AutoCompleteTextView autoCompleteTextView = searchView
                            .findViewById(R.id.search_src_text);
                    autoCompleteTextView.setTextColor(getResources().getColor
                            (R.color.text_main));
                    //修改searchview的光标颜色
                    try {
                        // Sets TextView's private cursor drawable field by reflection; on failure
                        // the error is logged and the search keeps the default cursor.
                        Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                        field.setAccessible(true);
                        field.set(autoCompleteTextView, R.drawable.cursor);
                    } catch (Exception e) {
                        L.e(e);
                    }

                    // Closing notifies every callback first and then leaves search mode; returning
                    // false keeps SearchView's own close handling.
                    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                        @Override
                        public boolean onClose() {
                            for (ISearchCallback cb : mSearchCallbacks) {
                                if (cb != null) {
                                    cb.onSearchClose();
                                }
                            }
                            hideSearch();
                            return false;
                        }
                    });
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            for (ISearchCallback cb : mSearchCallbacks) {
                                if (cb != null) {
                                    cb.onSearchTextSubmit(query);
                                }
                            }
                            // Returning false leaves SearchView's default submit action in place
                            // after the callbacks run.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Non-empty text goes to the callbacks right away and, through the
                            // subject, after 1000 ms of quiet; empty text fires onSearchClear and
                            // cancels a pending debounced text.
                            if (!TextUtils.isEmpty(newText)) {
                                for (ISearchCallback cb : mSearchCallbacks) {
                                    if (cb != null) {
                                        cb.onSearchTextChanged(newText);
                                    }
                                }
                                // The subject and its one subscription are created lazily on the
                                // first non-empty text, once per activity, and are ended by the
                                // DESTROY event. For example, typing "a", "ab", "abc" within a
                                // second calls onSearchTextChanged three times but
                                // onSearchTextDebounceSubmit once, with "abc", after 1000 ms
                                // without new text.
                                if (mSearchTextChangeSubject == null) {
                                    mSearchTextChangeSubject = BehaviorSubject.create();
                                    mSearchTextChangeSubject
                                            .compose(bindToDestroyEvent())
                                            .debounce(1000, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<String>() {
                                                @Override
                                                public void call(String s) {
                                                    // The empty string pushed when the text is cleared
                                                    // lands here and is dropped, so "ab" followed by
                                                    // clearing within 1000 ms yields no debounced submit
                                                    // at all.
                                                    if (TextUtils.isEmpty(s)) {
                                                        return;
                                                    }
                                                    for (ISearchCallback cb : mSearchCallbacks) {
                                                        if (cb != null) {
                                                            cb.onSearchTextDebounceSubmit(s);
                                                        }
                                                    }
                                                }
                                            });
                                }
                                mSearchTextChangeSubject.onNext(newText);
                            } else {
                                if (mSearchTextChangeSubject != null) {
                                    mSearchTextChangeSubject.onNext("");
                                }
                                for (ISearchCallback cb : mSearchCallbacks) {
                                    if (cb != null) {
                                        cb.onSearchClear();
                                    }
                                }
                            }
                            return false;
                        }
                    });
                    // Expands the search field at once; the onShowSearch callbacks follow, after
                    // all listeners are attached.
                    searchView.setIconified(false);
                    for (ISearchCallback cb : mSearchCallbacks) {
                        if (cb != null) {
                            cb.onShowSearch();
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean ret = super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_common_search);
        if (item != null) {
            // The common search entry is visible only while not in search mode, as reported by
            // isSearched.
            item.setVisible(!isSearched());
        }
        return ret;
    }

    @Override
    public void showSearch() {
        showSearch(null);
    }

    @Override
    public void showSearch(CharSequence message) {
        // The flag is set before invalidateOptionsMenu so the rebuilt menu already sees search
        // mode. hideSearch clears it.
        mIsSearchMode = true;
        invalidateOptionsMenu();
        // The menu view is looked up once in mRootView, so this needs the root view that onCreate
        // stores.
        if (mActionMenuView == null) {
            mActionMenuView = mRootView.findViewById(R.id.base_action_menu_view);
        }
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.VISIBLE);
            // The menu is cleared before inflating, so repeated showSearch calls do not stack
            // duplicate search items.
            mActionMenuView.getMenu().clear();
            getMenuInflater().inflate(R.menu.menu_search, mActionMenuView.getMenu());
            initSearchView(message);
        }
    }

    @Override
    public void hideSearch() {
        if (mActionMenuView != null) {
            // Hiding keeps the inflated search menu, but showSearch clears and rebuilds it anyway;
            // onHideSearch runs last, after the menu is invalidated.
            mActionMenuView.setVisibility(View.GONE);
        }
        mIsSearchMode = false;
        invalidateOptionsMenu();
        onHideSearch();
    }

    @Override
    public boolean isSearched() {
        return mIsSearchMode;
    }

    /**
     * 搜索关闭之后的一些回调
     */
    public void onHideSearch() {
    }

    @Override
    public void addSearchCallback(ISearchCallback cb) {
        // Duplicates are allowed, and a callback added twice gets every event twice; List.remove
        // in removeSearchCallback drops only the first occurrence.
        mSearchCallbacks.add(cb);
    }

    @Override
    public void removeSearchCallback(ISearchCallback cb) {
        if (mSearchCallbacks.contains(cb)) {
            mSearchCallbacks.remove(cb);
        }
    }

    protected void onLayoutInflated() {
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The status bar color is set in onPostCreate, after all of the onCreate setup has run.
        setStatusBar();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored instance state is passed to Bundler after the framework restore.
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    /**
     * 设置statusbar相关属性如样式等
     */
    protected void setStatusBar() {
        // setStatusBar is the hook subclasses override; by default it paints the status bar with
        // the toolbar color.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.toolbar_default));
    }

    /**
     * 是否需要使用延伸到刘海屏
     */
    public boolean needAdaptiveNotchScreen() {
        return false;
    }

    /**
     * 设置阴影 shadow view 是否可见
     */
    protected final void setShadowViewVisible(boolean visible) {
        // The toolbar gets 3 dp of elevation when visible and 0 otherwise, with dip2px turning dp
        // into pixels for this context; it needs mToolbar to be set.
        if (visible) {
            ViewCompat.setElevation(mToolbar, DisplayUtil.dip2px(this, 3));
        } else {
            ViewCompat.setElevation(mToolbar, DisplayUtil.dip2px(this, 0));
        }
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
    public void showLoadingDialog() {
        // The dialog is reused while it exists, so the cancelable setting from whichever overload
        // created it wins until hideLoadingDialog clears it.
        if (mProgressDialog == null) {
            // This overload builds a dialog that cannot be cancelled by back or by an outside
            // touch.
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener onCancelListener) {
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            // This overload allows cancelling with back but not by an outside touch; the cancel
            // listener is replaced on every call, even when an existing dialog is reused.
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setOnCancelListener(onCancelListener);
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialogCancel() {
    }

    public void setShadow(View viewToSet) {
        ViewCompat.setElevation(viewToSet, DisplayUtil.dip2px(this, 3));
    }

    @Override
    public void hideLoadingDialog() {
        // The dialog is dismissed only if it is showing, but the field is always cleared, so the
        // next show call builds a fresh dialog with that overload's settings.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public void showError(Throwable throwable) {
        showError(throwable, null);
    }

    @Override
    public void showError(Throwable throwable, int retryTip) {
        showError(throwable, getResources().getString(retryTip));
    }

    @Override
    public void showError(Throwable throwable, String retryTip) {
        // MessageFactory builds the text from the throwable and the optional retry tip; an empty
        // result shows nothing, and a non-empty one shows as a long Snackbar on the root view.
        String message = MessageFactory.error(util().res(), throwable, retryTip);
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(mRootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMsg(String message) {
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(mRootView, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMsg(int message) {
        // Resource ids of zero or below are treated as "no message" and ignored.
        if (message > 0) {
            Snackbar.make(mRootView, getString(message), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public final Context context() {
        return this;
    }

    public final ApplicationComponent getApplicationComponent() {
        // The component comes from the application singleton; util() hands out the same object
        // typed as UtilComponent.
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        return getApplicationComponent();
    }

    /**
     * 当父类已经初始化了部分，子类重写该方法返回true，当前Activity跳过doceration的初始化，也不需要绑定Presenter
     */
    public boolean hasHeir() {
        return false;
    }

    /**
     * 包含当前module的本地dagger依赖module
     */
    protected final ActivityModule getActivityModule() {
        // Each call builds a new ActivityModule bound to this activity.
        return new ActivityModule(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // In each lifecycle step, super runs first, then the event is emitted, then the presenter
        // step, so RxLifecycle subscribers see the event before the presenter acts.
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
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
        // The loading dialog is dismissed before super.onDestroy.
        hideLoadingDialog();
        super.onDestroy();
        // DESTROY completes every stream bound through bindToDestroyEvent, including the debounced
        // search subscription.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            mPresenter = null;
        }
        // The static permissions helper is cleared, so the next getRxPermissions call builds a new
        // one bound to whichever instance calls it.
        mRxPermissions = null;
    }

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(this);
        // The clear-task and new-task flags start login as the root of a fresh task, removing the
        // current back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        finish();
        // Finishes the activity, then asks the VM to run pending finalizers.
        System.runFinalization();
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }

    public void setPresenter(IPresenter presenter) {
        mPresenter = presenter;
        // Only a BasePresenter receives this activity as its view; the field is set for any
        // presenter, including null.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView(this);
        }
    }

    /**
     *  子类重写该方法返回当前Activity对应的Presenter
     */
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * 依赖注入及initInjector()之前调用
     */
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
    }

    /**
     * initToolbar()之后调用，此时依赖已注入、Presenter已绑定
     */
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
    }

    /**
     * 子类重写该方法可以实现当前window已经完全初始化完毕的一些操作，如获取当前视图的绝对长宽坐标等
     */
    public void onWindowInitialized() {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode,
                                       @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        ComponentName component = intent.getComponent();
        // An intent without an explicit component yields an empty class name for PreviewUtil. When
        // PreviewUtil approves the name, the scale animations replace the default transition for
        // this start, which is why they are set after super.
        String className = component != null ? component.getClassName() : "";
        if (PreviewUtil.isPreviewWithAnimation(className)) {
            overridePendingTransition(
                    R.anim.page_scale_in,
                    R.anim.page_scale_out);
        }
    }

    @Override
    public final Observable<Permission> requestPermission(String... permissions) {
        // Goes through PermissionUtil with the root view; the transformer variant uses
        // RxPermissions.ensureEach directly.
        return PermissionUtil.requestPermissions(mRootView, getRxPermissions(), permissions);
    }

    @Override
    public final Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions) {
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Double-checked lazy creation on a static volatile field: one instance is shared by all
        // activities of this class until any of them runs onDestroy, which clears it.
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
    public final Observable<ActivityEvent> lifecycle() {
        // asObservable hides the subject, so callers can observe events but cannot emit them.
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        // RxLifecycle completes the stream when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * 绑定activity destroy事件
     */
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // The stream ends at the event that pairs with the one current at subscription: CREATE
        // with DESTROY, START with STOP, RESUME with PAUSE, PAUSE with STOP, and STOP with
        // DESTROY.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the root view's window token; HIDE_NOT_ALWAYS leaves a keyboard that was shown
        // explicitly in place.
        imm.hideSoftInputFromWindow(getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View getRootView() {
        return mRootView;
    }
}
