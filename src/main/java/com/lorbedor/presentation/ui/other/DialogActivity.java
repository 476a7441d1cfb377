/*
 * Hosts a dialog chosen by a type code delivered in the launch extras, over a layout with no
 * toolbar and a transparent status bar. The injector step fills mPresenter through Dagger and then
 * mShowType, mEvent and mExt from the extras. initData then branches on mShowType to do one of
 * three things: show the download dialog, build the upload and download summary dialog from
 * mEvent, or ask the presenter for node details using mExt. Each dialog button or dismissal ends
 * the activity through finishView.
 */
package com.lorbedor.presentation.ui.other;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

/**
 * 用于展示Dialog的activity
 */

public class DialogActivity extends BaseActivityV2 {

    /**
     * Supplied by DaggerOtherComponent in initInjector and also returned from bindPresenter.
     */
    @Inject
    IDialogActivityPresenter mPresenter;

    /**
     * Holds one of the Type values; when the extras carry none it stays 0, which matches no case
     * in initData, so nothing is shown.
     */
    int mShowType;
    /**
     * Read only by showUploadDialog, so it is needed only for SHOW_UPLOAD_TO_KC.
     */
    ShowDownDialogEvent mEvent;
    String mExt;


    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SHOW_DOWNLOAD_APK = 1;
        int SHOW_UPLOAD_TO_KC = 2;
        int GET_NODE_DETAIL = 3;
    }

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Runs after the Dagger injection and fills the three launch fields that initData depends
        // on.
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The check is an exact match on API 26, so 8.1 (API 27) and every other level are still
        // held to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {// 8.0 上不锁定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    protected void setView() {
    }

    @Override
    protected void initData() {
        switch (mShowType) {
            case Type.SHOW_DOWNLOAD_APK:
                // finishView runs only when the dialog util reports a click through this callback.
                util().downloadDialogUtil().showDialog(this, new IDownloadDialogUtil.IDownloadDialogUtilDialogClickCallBack() {
                    @Override
                    public void dialogClick() {
                        finishView();
                    }
                });
                break;
            case Type.SHOW_UPLOAD_TO_KC:
                showUploadDialog();
                break;
            case Type.GET_NODE_DETAIL:
                mPresenter.getNodeDetail(mExt);
                break;
        }
    }

    private void showUploadDialog() {
        MaterialDialog.Builder dialog = new DialogBuilder(this);
        // A non-zero upload count takes priority: with mUploadingNum 2 the upload tip is formatted
        // with 2, and with mUploadingNum 0 and mDownloadingNum 3 the failed-download tip is
        // formatted with 3 instead.
        dialog.content(mEvent.mUploadingNum > 0 ? res().getString(R.string.uploda_download_tips, mEvent.mUploadingNum)
                : res().getString(R.string.download_failed_tips, mEvent.mDownloadingNum))
                .positiveText(res().getString(R.string.go_to_upload_down_list))
                .negativeText(res().getString(R.string.i_know))
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finishView();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Opens the transfer list before finishing, so the activity is closed
                        // whichever button is pressed.
                        Bundler.transmissionCenterActivity().start(DialogActivity.this);
                        finishView();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishView();
                    }
                });
        dialog.build().show();
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
