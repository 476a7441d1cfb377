package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.FontStyleUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.util.rx.permission.PermissionUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;

import in.workarounds.bundler.Bundler;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * {@link BaseFragmentNoShdow} as a support dialog: binds views and presenter, relays the lifecycle
 * to the presenter, and hands loading, errors, messages and search to the host activity.
 */
public abstract class BaseV4DialogFragment extends DialogFragment implements IBaseView {

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    private View mView;

    private Unbinder mUnBinder;

    /**
     * The host, one of the base activities.
     */
    private IBaseView mActivity;

    private TransparentProgressDialog mProgressDialog;

    private IPresenter mPresenter;

    private RxPermissions mRxPermissions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injector runs before inflation and binding, so injected fields exist by the time
        // setView and the presenter use them.
        initInjector();
        mView = inflater.inflate(getLayoutId(), null);
        mUnBinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // create() runs before setView, so subclasses see a ready presenter.
        mPresenter = bindPresenter();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView(this);
            ((BasePresenter) mPresenter).create();
        }
        setView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
            showLoadingDialog(false, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener onCancelListener) {
        showLoadingDialog(true, onCancelListener);
    }

    /**
     * An already existing dialog is reused with the cancelable setting it was made with; the
     * cancel listener is the one passed to this call.
     */
    private void showLoadingDialog(boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        if (mProgressDialog == null) {
            // A detached dialog has no window for a progress dialog, so nothing is shown.
            if (getActivity() == null) {
                return;
            }
            mProgressDialog = new TransparentProgressDialog(getActivity());
            mProgressDialog.setCancelable(cancelable);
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
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public Observable<Permission> requestPermission(final String... permission) {
        return PermissionUtil.requestPermissions(getActivity().getWindow().getDecorView().getRootView(), getRxPermissions(), permission);
    }

    @Override
    public Observable.Transformer<Object, Permission> requestPermissionTransform(final String... permissions) {
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions((Activity) mActivity);
        }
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
        // Ids of 0 or below are treated as "no message" and skipped.
        if (msgId > 0) {
            showMsg(getString(msgId));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (IBaseView) activity;
    }

    @Override
    public void onAttach(Context context) {
        // The context gets the configured locale and font scale before the framework calls
        // onAttach(Activity).
        FontStyleUtils.initFontScale(context);
        super.onAttach(LanguageUtil.setLocal(context));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
        }
        mPresenter = null;
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
    }

    @Override
    public void showSearch() {
        if (mActivity != null) {
            mActivity.showSearch();
        }
    }

    @Override
    public void showSearch(CharSequence query) {
        if (mActivity != null) {
            mActivity.showSearch(query);
        }
    }

    @Override
    public boolean isSearched() {
        return mActivity != null && mActivity.isSearched();
    }

    @Override
    public void hideSearch() {
        if (mActivity != null) {
            mActivity.hideSearch();
        }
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

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(context());
        // These flags clear the whole task, so Back cannot return to screens from the previous
        // session.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        ((Activity) mActivity).finish();
    }

    @Override
    public final Context context() {
        return (Context) mActivity;
    }

    @Override
    public final UtilComponent util() {
        return getAppComponent();
    }

    protected final ApplicationComponent getAppComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }

    /**
     * Emissions stop when the dialog is destroyed.
     */
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY);
    }

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract IPresenter bindPresenter();

    protected abstract void setView();

    protected abstract void initData();
}
