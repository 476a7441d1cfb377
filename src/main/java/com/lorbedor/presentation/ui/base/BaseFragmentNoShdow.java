/*
 * Base fragment that runs a fixed setup sequence and forwards view calls to its host activity. On
 * attach it stores the host as an IBaseView. onCreateView runs initInjector, inflates getLayoutId
 * and binds views. onViewCreated takes the presenter from bindPresenter and then calls setView,
 * and onActivityCreated calls initData. Each lifecycle callback pushes a FragmentEvent into one
 * subject that the Rx binding methods read, and a BasePresenter receives matching create, start,
 * resume, pause, stop and destroy calls.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.FontStyleUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.util.rx.permission.PermissionUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;
import com.umeng.analytics.MobclickAgent;

import in.workarounds.bundler.Bundler;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class BaseFragmentNoShdow extends Fragment implements IBaseView, FragmentLifecycleProvider {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so lifecycle() and the bind
     * methods see the current state even when subscribed late.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected View mView;

    private Unbinder mUnBinder;

    protected IBaseView mActivity;

    protected TransparentProgressDialog mProgressDialog;

    /**
     * Set only through setPresenter, which ignores null. It is cleared in onDestroyView once a
     * BasePresenter is destroyed.
     */
    IPresenter mPresenter;

    private RxPermissions mRxPermissions;

    /**
     * Becomes true once a view has been inflated and bound; nothing in this class sets it back to
     * false.
     */
    public boolean isCreateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i("current_fragment:" + getClass().getSimpleName());
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Injection runs before inflation and binding, so injected fields are ready for setView
        // and initData.
        initInjector();
        int layoutId = getLayoutId();
        mView = inflater.inflate(layoutId, null);
        mUnBinder = ButterKnife.bind(this, mView);
        isCreateView = true;
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is bound after the views exist, and create runs before setView, so the
        // presenter is set up by the time subclass view code uses it.
        setPresenter(bindPresenter());
        if (mPresenter != null && mPresenter instanceof BasePresenter)
            ((BasePresenter) mPresenter).create();
        setView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after setView, so views are bound and the presenter is created when data
        // loading starts.
        initData();
    }

    @Override
    public View getRootView() {
        return mView;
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
        try {
            // The dialog is built once and reused until hideLoadingDialog clears it; with no
            // activity the call returns without showing anything.
            if (mProgressDialog == null) {
                if (getActivity() == null) return;
                mProgressDialog = new TransparentProgressDialog(getActivity());
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            mProgressDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * An already existing dialog is reused. In that case the listener passed here replaces the
     * earlier one and the cancelable flag is not changed.
     */
    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener onCancelListener) {
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(getActivity());
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setOnCancelListener(onCancelListener);
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialogCancel() {

    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        // Clearing the reference means the next show call builds a fresh dialog, so that call's
        // cancelable setting is applied again.
        mProgressDialog = null;
    }

    @Override
    public Observable<com.tbruyelle.rxpermissions.Permission> requestPermission(final String... permission) {
        // Needs an attached activity; the window's root view and the shared RxPermissions are
        // handed to PermissionUtil.
        return PermissionUtil.requestPermissions(getActivity().getWindow().getDecorView().getRootView(), getRxPermissions(), permission);
    }

    @Override
    public Observable.Transformer<Object, Permission> requestPermissionTransform(final String... permissions) {
        // RxPermissions ensureEach gives a transformer that requests the permissions for each
        // upstream item and emits one Permission result per name.
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Created lazily from the host and cached afterwards; the cast expects the host to be an
        // Activity.
        if (mRxPermissions == null) mRxPermissions = new RxPermissions((Activity) mActivity);
        return mRxPermissions;
    }

    @Override
    public void showError(Throwable e) {
        showError(e, null);
    }

    @Override
    public void showError(Throwable e, String msg) {
        mActivity.showError(e, msg);
    }

    @Override
    public void showError(Throwable e, int msgId) {
        showError(e, res().getString(msgId));
    }

    @Override
    public void showMsg(String msg) {
        mActivity.showMsg(msg);
    }

    @Override
    public void showMsg(int msgId) {
        // Ids of zero or below are ignored, so 0 can be passed to mean no message.
        if (msgId > 0)
            showMsg(getString(msgId));
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        // The host is one of the base activities (BaseActivityNoShadowV2 or BaseActivityV2, both
        // IBaseView). Many methods below rely on mActivity being non-null once attached.
        mActivity = (IBaseView) activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) ((BasePresenter) mPresenter).start();
    }


    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // The fragment's toString is the page name used for Umeng page tracking, and onPause ends
        // the same name.
        MobclickAgent.onPageStart(this.toString());
        if (mPresenter != null && mPresenter instanceof BasePresenter) ((BasePresenter) mPresenter).resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        MobclickAgent.onPageEnd(this.toString());
        if (mPresenter != null && mPresenter instanceof BasePresenter) ((BasePresenter) mPresenter).pause();
    }


    @Override
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(FragmentEvent.STOP);
        if (mPresenter != null && mPresenter instanceof BasePresenter) ((BasePresenter) mPresenter).stop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // A BasePresenter is destroyed and dropped with the view, so a recreated view gets a new
        // one from bindPresenter in onViewCreated.
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            mPresenter = null;
        }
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
    public void showSearch() {
        if (mActivity != null)
            mActivity.showSearch();
    }

    @Override
    public void showSearch(CharSequence query) {
        if (mActivity != null)
            mActivity.showSearch(query);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem searchItem = menu.findItem(R.id.menu_common_search);
        // The search menu item is hidden while the host reports search as shown, and visible
        // otherwise.
        if (searchItem != null)
            searchItem.setVisible(!isSearched());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menu_common_search:
                showSearch();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the search item as handled; other items go to the superclass.
        return true;
    }

    @Override
    public boolean isSearched() {
        // Returns false when no host is attached, which keeps the search item visible.
        return mActivity != null && mActivity.isSearched();
    }

    @Override
    public void hideSearch() {
        if (mActivity != null) {
            mActivity.hideSearch();
            // The onHideSearch hook runs only when a host was there to hide search.
            onHideSearch();
        }
    }


    public void onHideSearch() {

    }

    @Override
    public void addSearchCallback(ISearchCallback impl) {
        if (mActivity != null) {
            mActivity.addSearchCallback(impl);
        }

    }

    @Override
    public void removeSearchCallback(ISearchCallback impl) {
        if (mActivity != null) {
            mActivity.removeSearchCallback(impl);
        }
    }

    @Nullable
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    private void setPresenter(IPresenter presenter) {
        // A null from bindPresenter leaves any earlier presenter in place; only BasePresenter
        // instances receive the view.
        if (presenter != null) {
            mPresenter = presenter;
            if (mPresenter instanceof BasePresenter) {
                ((BasePresenter) mPresenter).setView(this);
            }
        }
    }

    protected abstract IPresenter bindPresenter();

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(context());
        // NEW_TASK with CLEAR_TASK empties the current task, so the login screen starts alone and
        // back cannot return to this page.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        ((Activity) mActivity).finish();
    }

    public void setShadow(View view) {
        // 3 dp is converted to pixels for the current density before being set as elevation.
        ViewCompat.setElevation(view, DisplayUtil.dip2px(getActivity(), 3.0f));
    }

    @Override
    public final Context context() {
        // This is a cast of the host, so it is non-null only between attach and detach.
        return (Context) mActivity;
    }

    @Override
    public final UtilComponent util() {
        // The ApplicationComponent is returned as a UtilComponent, so util() and res() resolve
        // through the app-wide component.
        return getAppComponent();
    }

    protected final ApplicationComponent getAppComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event) {
        // The returned transformer ends the stream when the given event is emitted, for example
        // DESTROY for bindToDestroyEvent.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // RxLifecycle picks the closing event from the latest one: a stream subscribed after
        // RESUME ends at PAUSE, and one subscribed after CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycle.bindFragment(lifecycleSubject);
    }

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract void setView();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        // Font scale is set up on the original context, and the context returned by
        // LanguageUtil.setLocal is what the superclass receives.
        FontStyleUtils.initFontScale(context);
        Context baseContext = LanguageUtil.setLocal(context);
        // The androidx Fragment then calls onAttach(Activity) with the host activity, which is
        // where mActivity gets set.
        super.onAttach(baseContext);
    }
}
