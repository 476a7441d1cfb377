/*
 * Base dialog fragment that ties view binding, a presenter and Rx lifecycle events together.
 * onAttach stores the host activity. onCreateView inflates and binds the layout. onViewCreated
 * then runs the subclass hooks in a fixed order: injector, presenter, setView, initData. Every
 * lifecycle callback pushes its FragmentEvent into a BehaviorSubject and forwards to a
 * BasePresenter, so Rx streams can be cut off at a chosen event. One progress dialog and one
 * RxPermissions instance are created lazily and shared by all callers.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.utils.FontStyleUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.base.view.BaseDialogView;
import com.lorbedor.presentation.util.rx.permission.Permission;
import com.lorbedor.presentation.util.rx.permission.PermissionUtil;
import com.lorbedor.presentation.util.rx.permission.RxPermissions;
import com.dalteza.assist.L;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;
import com.umeng.analytics.MobclickAgent;

import in.workarounds.bundler.Bundler;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class BaseDialogFragment extends DialogFragment implements IBaseView, BaseDialogView, FragmentLifecycleProvider {

    /**
     * Set by casting the host in onAttach(Activity); a host that is not a BaseActivity2V2 throws
     * ClassCastException there.
     */
    protected BaseActivity2V2 mActivity;

    /**
     * Created on the first show call and reused afterwards, so cancel settings from whichever
     * variant ran first stay in effect.
     */
    protected TransparentProgressDialog mProgressDialog;

    private RxPermissions mRxPermissions;

    /**
     * Null until setPresenter receives a non-null value; onDestroyView destroys it and clears it
     * again.
     */
    IPresenter mPresenter;

    /**
     * A BehaviorSubject replays the latest event to new subscribers, which lets bindToLifecycle
     * pick the matching end event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    private Unbinder mUnBinder;

    protected View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i("current_fragment:" + getClass().getSimpleName());
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container. The Unbinder kept here is released in onDestroyView.
        mView = inflater.inflate(getLayoutId(), null);
        mUnBinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The injector must run first so bindPresenter can return an injected presenter; setView
        // runs after the presenter is created, and initData runs last.
        initInjector();
        setPresenter(bindPresenter());
        // Only BasePresenter instances receive lifecycle calls; other IPresenter types are just
        // stored.
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
        setView();
        initData();

    }

    protected abstract int getLayoutId();

    protected abstract IPresenter bindPresenter();

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showSearch() {
    }

    @Override
    public void showSearch(CharSequence queryHint) {
    }

    @Override
    public void hideSearch() {
    }

    @Override
    public void addSearchCallback(ISearchCallback callback) {
    }

    @Override
    public void removeSearchCallback(ISearchCallback callback) {
    }

    @Override
    public boolean isSearched() {
        return false;
    }

    @Override
    public View getRootView() {
        return mView;
    }

    @Override
    public com.tbruyelle.rxpermissions.RxPermissions getRxPermissions() {
        return null;
    }

    public void showLoading() {
    }

    public void hideLoading() {

    }

    public void showRetry() {
    }

    public void hideRetry() {
    }

    public void showMsg(String msg) {
    }

    @Override
    public void showLoadingDialog() {
        // The first call creates a dialog that cannot be cancelled by back or by touch; later
        // calls only show the existing one.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(mActivity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialogCancel() {

    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener onCancelListener) {
        // The cancelable flag applies only when this call creates the dialog; the listener is
        // attached on every call.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(mActivity);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setOnCancelListener(onCancelListener);
        mProgressDialog.show();
    }


    @Override
    public void hideLoadingDialog() {
        // Does nothing when no dialog was created or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

    }

    @Override
    public Observable<com.tbruyelle.rxpermissions.Permission> requestPermission(String... permissions) {
        return null;
    }

    @Override
    public Observable<Permission> requestRxPermission(String... permissions) {
        // Uses the activity's decor root view as the anchor, so the fragment must be attached.
        return PermissionUtil.requestPermissions(getActivity().getWindow().getDecorView().getRootView(), getRXPermissions(), permissions);
    }

    @Override
    public Observable.Transformer<Object, com.tbruyelle.rxpermissions.Permission> requestPermissionTransform(String... permissions) {
        return null;
    }

    @Override
    public Observable.Transformer<Object, Permission> requestRxPermissionTransform(String... permissions) {
        return getRXPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRXPermissions() {
        // Created once per fragment and bound to it.
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        return mRxPermissions;
    }

    @Override
    public void showError(Throwable throwable) {
        // Forwards with a null backup message.
        showError(throwable, null);
    }

    @Override
    public void showError(Throwable throwable, String backupMsg) {
    }

    @Override
    public void showError(Throwable throwable, int stringId) {
        // Resolves the resource through res() before delegating.
        showError(throwable, res().getString(stringId));
    }

    @Override
    public void showMsg(int stringId) {
        // Ids of zero or below are ignored.
        if (stringId > 0) {
            showMsg(getString(stringId));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        mActivity = (BaseActivity2V2) activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // The page is keyed by toString(); onPause ends it under the same key.
        MobclickAgent.onPageStart(toString());
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        MobclickAgent.onPageEnd(toString());
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(FragmentEvent.STOP);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // The presenter is released with the view, not in onDestroy; a recreated view goes through
        // onViewCreated again and binds a new one.
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            mPresenter = null;
        }
        // mUnBinder comes from onCreateView.
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        lifecycleSubject.onNext(FragmentEvent.DETACH);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The search item is hidden while isSearched() is true; the base version always returns
        // false.
        MenuItem menuItem = menu.findItem(R.id.menu_common_search);
        if (menuItem != null) {
            menuItem.setVisible(!isSearched());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Tapping the shared search item opens search and consumes the event.
            case R.id.menu_common_search:
                showSearch();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(mActivity);
        // These flags clear the existing task and start the login screen in a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        mActivity.finish();
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }

    /**
     * A null argument leaves any earlier presenter in place.
     */
    private void setPresenter(IPresenter presenter) {
        if (presenter != null) {
            mPresenter = presenter;
            if (mPresenter instanceof BasePresenter) {
                ((BasePresenter) mPresenter).setView(this);
            }
        }
    }

    protected final ApplicationComponent getAppComponent() {
        return mActivity.getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        // The application component also serves as the UtilComponent.
        return getAppComponent();
    }

    @Override
    public final Context context() {
        return mActivity;
    }


    protected abstract void initInjector();

    protected abstract void initData();

    protected abstract void setView();

    @Override
    public void onAttach(Context context) {
        // Font scale is set and the context is wrapped with the app locale before the framework
        // attach runs. The framework then calls onAttach(Activity), where mActivity is set.
        FontStyleUtils.initFontScale(context);
        super.onAttach(LanguageUtil.setLocal(context));
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event) {
        // The returned transformer completes the stream when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // Pairs the latest event with its end event; for example, a subscription made after START
        // completes at STOP.
        return RxLifecycle.bindFragment(lifecycleSubject);
    }

    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        // Keeps a stream alive until onDestroy, past the DESTROY_VIEW event.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }
}
