/*
 * Constructing an instance shows an update prompt whose positive button opens the same fixed APK
 * link in the in-app web view. The negative callback has an empty body, so it adds nothing to the
 * dialog's own button handling.
 */
package com.lorbedor.presentation.util.rn;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

public class CheckMdhrVrersionDialog {

    /**
     * No listener is taken, so callers cannot tell which button was chosen or when the dialog
     * ends.
     */
    public CheckMdhrVrersionDialog(final Context context) {
        //弹框提示
        new DialogBuilder(context)
                .title(R.string.hr_app_download_title)
                .content(R.string.hr_app_update_tips)
                .negativeText(R.string.cancel)
                .positiveText(R.string.download)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog1, @NonNull DialogAction which) {
                        Bundler.webViewActivity("https://downloads.example/hr_app.apk", null, null)
                                .start(context);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }
}
