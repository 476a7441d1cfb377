/*
 * A bottom-sheet dialog fragment base that reports its lifecycle both to an Rx BehaviorSubject of
 * ActivityEvent values and to a presenter, and sizes the sheet to almost the full screen height.
 * onCreate runs the subclass's initInjector and then bindPresenter, and setPresenter attaches this
 * fragment as the view before calling create on a BasePresenter. onStart sets the sheet
 * container's height, makes outside taps dismiss the dialog, and calls refreshHeight.
 * refreshHeight posts work that takes the sheet's BottomSheetBehavior so that swiping the sheet to
 * hidden also dismisses it. onDismiss emits DESTROY, destroys the presenter and drops it, while
 * each IBaseView method here returns null or false or does nothing.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public abstract class BaseToolbarDownBottomSheetDialogFragment extends BottomSheetDialogFragment implements IBaseView {
    /**
     * Presenter returned by bindPresenter; the lifecycle calls only reach it when it is a
     * BasePresenter, and onDismiss sets it back to null after destroying it.
     */
    IPresenter mPresenter;
    /**
     * A BehaviorSubject hands its latest event to each new subscriber; DESTROY is emitted from
     * onDismiss, not from onDestroy.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Filled in by the runnable that refreshHeight posts and set to null in onDestroy.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // Injection runs before bindPresenter so that a subclass can return a presenter that was
        // just injected.
        initInjector();
        setPresenter(bindPresenter());
    }

    /**
     * setView runs before create so the presenter already holds its view inside create; a
     * presenter that is not a BasePresenter is stored but gets no callbacks.
     */
    public void setPresenter(IPresenter presenter) {
        mPresenter = presenter;
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView(this); //设置View
        }
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create(); //通知Presenter  Create方法已经执行
        }
    }

    /**
     * 初始化依赖注入
     */
    protected abstract void initInjector();

    /**
     * 绑定XXXPresenter
     *
     * @return 对应Presenter
     */
    protected abstract IPresenter bindPresenter();

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start(); //通知Presenter  Start方法已经执行
        }
        // getDialog is null when the fragment is not shown as a dialog, and then sizing and the
        // outside-tap wiring are skipped.
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Ids of the Material BottomSheetDialog's sheet container and of its area outside the
            // sheet.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            View touchOutsideView = dialog.findViewById(R.id.touch_outside);
            // Gives the container the height from getHeight, so it reaches from just under the
            // status bar down to 56dp above the bottom of the screen.
            bottomSheet.getLayoutParams().height = getHeight();

            RxViewUtil.clicks(touchOutsideView)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            BaseToolbarDownBottomSheetDialogFragment.this.dismiss();
                        }
                    });
        }
        // Runs whether or not a dialog exists, and needs getView to be non-null.
        refreshHeight();
    }

    public void refreshHeight() {
        final View view = getView();
        // The post delays the work until the view is attached, so getParent returns the sheet
        // container whose CoordinatorLayout params carry the BottomSheetBehavior.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();

                mBottomSheetBehavior = (BottomSheetBehavior) behavior;
                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                // A peek height equal to the container height makes the collapsed state already
                // show the whole sheet.
                mBottomSheetBehavior.setPeekHeight(getHeight());
                // Clears the container's background so that only the fragment's own view paints a
                // background.
                parent.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    /**
     * Screen height minus the status bar minus 56dp, for example 1920 − 72 − 168 = 1680 px at
     * density 3; returns 0 while the fragment is not attached to an activity.
     */
    public int getHeight() {
        if (getActivity() == null) {
            return 0;
        }
        return DisplayUtil.getScreenHeightPixel() - StatusBarUtils.getStatusBarHeight(getContext()) - DisplayUtil.dp2Px(56);
    }

    /**
     * Dismisses the fragment when the sheet is swiped into STATE_HIDDEN, so the dialog does not
     * stay open with the sheet out of sight.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, @BottomSheetBehavior.State int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBottomSheetBehaviorCallback = null;
        mBottomSheetBehavior = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume(); //通知Presenter  Resume方法已经执行
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause(); //通知Presenter  Pause方法已经执行
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop(); //通知Presenter  Stop方法已经执行
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closing the sheet counts as the end of life for subscribers to the subject and for the
        // presenter; after it is set to null, the other callbacks' null checks skip forwarding.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy(); //通知Presenter  Destroy方法已经执行
            mPresenter = null;
        }
    }

    public final ApplicationComponent getApplicationComponent() {
        // Reads the dependency component held by the application singleton.
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public IResUtil res() {
        return null;
    }

    @Override
    public UtilComponent util() {
        return null;
    }

    @Override
    public boolean isSearched() {
        return false;
    }

    @Override
    public void addSearchCallback(ISearchCallback callback) {

    }

    @Override
    public void removeSearchCallback(ISearchCallback callback) {

    }

    @Override
    public void hideSearch() {

    }

    @Override
    public void showSearch() {

    }

    @Override
    public void showSearch(CharSequence defaultString) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public Observable<Permission> requestPermission(String... permissions) {
        return null;
    }

    @Override
    public Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions) {
        return null;
    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void showError(Throwable throwable, String defaultString) {

    }

    @Override
    public void showError(Throwable throwable, @StringRes int defaultResId) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener listener) {

    }

    @Override
    public void showLoadingDialogCancel() {

    }

    @Override
    public void gotoLoginPage() {

    }

    @Override
    public void finishView() {

    }

    @Override
    public void showMsg(int resId) {

    }

    @Override
    public void showMsg(String msg) {

    }
}
