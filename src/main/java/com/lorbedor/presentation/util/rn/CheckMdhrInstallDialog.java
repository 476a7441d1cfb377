/*
 * Shows a two-button prompt as soon as an instance is constructed. The positive button opens a
 * fixed APK download link in the in-app web view activity and then notifies the listener. The
 * negative button only notifies the listener. The object keeps no state and exists only to build
 * and show this one dialog.
 */
package com.lorbedor.presentation.util.rn;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

public class CheckMdhrInstallDialog {
    /**
     * Receives the two button clicks. Callers may pass null, in which case the positive button
     * still opens the download page and the negative button does nothing more.
     */
    public interface MDHRActionListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    public CheckMdhrInstallDialog(final Context context, final MDHRActionListener mdhrActionListener) {
        //弹框提示
        new DialogBuilder(context)
                .title(R.string.hr_app_download_title)
                .content(R.string.hr_app_download_content)
                .negativeText(R.string.i_see)
                .positiveText(R.string.install)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The web view is started first, so the listener runs after the start
                        // request has been made.
                        Bundler.webViewActivity("https://downloads.example/hr_app.apk", null, null)
                                .start(context);
                        if (mdhrActionListener != null) {
                            mdhrActionListener.onPositiveClick();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (mdhrActionListener != null) {
                            mdhrActionListener.onNegativeClick();
                        }
                    }
                })
                .show();
    }
}
