/*
 * Builds a dialog that explains needed permissions, using an inflated custom layout with phone and
 * storage rows. The constructor inflates the layout and sets row visibility from the current
 * RxPermissions grant state. build() attaches the layout as the dialog's custom view before
 * delegating to the parent builder.
 */
package com.lorbedor.presentation.ui.login;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.tbruyelle.rxpermissions.RxPermissions;

public class MdNeedShowPermissionTopDialog extends DialogBuilder{

    private final Context mContext;
    private final RxPermissions mRxPermission;
    private View mCustomView;
    private View mLlPhonePermission;
    private View mLlStoragePermission;

    public MdNeedShowPermissionTopDialog(Context context, RxPermissions rxPermissions) {
        super(context);
        this.mContext = context;
        this.mRxPermission = rxPermissions;
        // Runs in the constructor so the custom view exists before build is called.
        setContentView();
    }

    private void setContentView() {
        mCustomView = LayoutInflater.from(mContext).inflate(R.layout.dialog_md_need_confirm_permissions, null, false);
        mLlPhonePermission = mCustomView.findViewById(R.id.ll_phone_permission);
        mLlStoragePermission = mCustomView.findViewById(R.id.ll_storage_permission);
        if (mRxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && mRxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mLlStoragePermission.setVisibility(View.GONE);
        } else {
            mLlStoragePermission.setVisibility(View.VISIBLE);
        }
        mLlStoragePermission.setVisibility(View.GONE);

        // The phone row is shown only while READ_PHONE_STATE has not been granted.
        if (!mRxPermission.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            mLlPhonePermission.setVisibility(View.VISIBLE);
        } else {
            mLlPhonePermission.setVisibility(View.GONE);
        }
    }

    @Override
    public MaterialDialog build() {
        // The inflated layout becomes the dialog body, and the parent builder then creates the
        // MaterialDialog.
        if (mCustomView != null) {
            customView(mCustomView, true);
        }
        return super.build();
    }
}
