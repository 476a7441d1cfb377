/*
 * Shows a dialog saying the SSL certificate is invalid, with continue and cancel buttons, and
 * forwards the user's choice to a listener. The dialog is built and shown inside the constructor,
 * so creating the object is enough to display it.
 */
package com.lorbedor.presentation.ui.other;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

public class ShowSslErrorDialog {

    public interface OnDialogClickListener {
        void onPostive();

        void onNegative();
    }

    private final Context mContext;

    /**
     * The listener may be null; each button callback checks for it, so with null the buttons call
     * nothing.
     */
    public ShowSslErrorDialog(Context context, final OnDialogClickListener onDialogClickListener) {
        mContext = context;
        new DialogBuilder(mContext)
                .content(R.string.notification_error_ssl_cert_invalid)
                .positiveText(R.string._continue)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (onDialogClickListener != null) {
                            onDialogClickListener.onPostive();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (onDialogClickListener != null) {
                            onDialogClickListener.onNegative();
                        }
                    }
                })
                .show();
    }
}
