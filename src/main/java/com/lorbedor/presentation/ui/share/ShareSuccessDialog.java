/*
 * Shows a confirmation dialog after a share succeeds. It first removes the sticky success event
 * from the bus. The positive button just closes the dialog. The negative button finishes the host
 * activity when there is one and posts a `GoBackSharePageEvent`.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;

public class ShareSuccessDialog {

    public static void show(ShareSuccessEvent event, Context context) {
        // The sticky event is removed first, so it is not delivered again to a later subscriber,
        // which would show this dialog a second time.
        MDEventBus.getBus().removeStickyEvent(event);
        // The positive button's label includes the current app name through a placeholder in the
        // string resource.
        new MaterialDialog.Builder(context)
                .content(R.string.share_success)
                .negativeText(R.string.go_back)
                .positiveText(context.getString(R.string.stay_lorbedor, OemTypeEnumBiz.mCurrentAppName))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // For a non-Activity context nothing is finished, but the go-back event is
                        // still posted.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                        MDEventBus.getBus().post(new GoBackSharePageEvent());
                    }
                })
                .build()
                .show();
    }
}
