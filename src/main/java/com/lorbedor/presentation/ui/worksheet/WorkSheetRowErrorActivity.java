/*
 * Shows an error message for a worksheet row and, in one case, a button to ask to join the
 * worksheet. In initInjector, Dagger injects the presenter and Bundler fills mResultCode,
 * mWorksheetId and mEntityName from the launch arguments. setView wires the apply button's clicks
 * to the presenter, and initData picks the message text from the result code. initData reads the
 * fields that initInjector fills, so it depends on that call having run first.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class WorkSheetRowErrorActivity extends BaseActivityV2 {
    /**
     * Assigned by WorkSheetRowErrorActivity$$ViewBinder, which is why these fields are not
     * private.
     */
    TextView mTvErrorMessage;
    TextView mTvApply;

    @Inject
    IWorksheetErrorPresenter mPresenter;

    /**
     * Stays 0 when the launch arguments carry no result code, and 0 falls through to the default
     * branch of initData.
     */
    int mResultCode;
    String mWorksheetId;
    String mEntityName;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after Dagger injection and fills the launch-argument fields below from the start
        // Intent.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mTvApply)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        // Each click sends the same worksheet id. The button is visible only for
                        // result code 7 with a non-empty id, as set in initData.
                        mPresenter.applyJoinWorksheet(mWorksheetId);
                    }
                });
    }

    @Override
    protected void initData() {
        String errorMsg = "";
        switch (mResultCode) {
            case 7:
                // The entity name fills the message, falling back to the work_sheet string when
                // the name is null or empty.
                errorMsg = getString(R.string.worksheet_no_permission, TextUtils.isEmpty(mEntityName) ? getString(R.string.work_sheet) : mEntityName);
                if (!TextUtils.isEmpty(mWorksheetId)) {
                    mTvApply.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                errorMsg = getString(R.string.worksheet_deleted_or_share_closed,
                        !TextUtils.isEmpty(mWorksheetId) ? getString(R.string.work_sheet) : mEntityName);
                break;
            default:
                errorMsg = getString(R.string.worksheet_deleted,
                        !TextUtils.isEmpty(mWorksheetId) ? getString(R.string.work_sheet) : mEntityName);
                break;
        }
        mTvErrorMessage.setText(errorMsg);
    }

    @Override
    public void onBackPressed() {
        // While the loading dialog shows, Back only dismisses it and the activity stays open.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_row_error;
    }
}
