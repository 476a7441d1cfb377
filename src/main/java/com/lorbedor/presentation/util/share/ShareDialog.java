/*
 * Shows a share sheet at the bottom of the screen with up to four buttons, and passes the tapped
 * choice to the ShareUtil it was given. The constructor builds the whole view through initView, so
 * the dialog is ready to show once constructed. Each click passes one platform constant to
 * ShareUtil.share and then closes the dialog.
 */
package com.lorbedor.presentation.util.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.dalteza.utils.DisplayUtil;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Holds the content to share; the dialog only chooses the platform.
     */
    private ShareUtil mShareUtil;

    public ShareDialog(Context context, ShareUtil shareUtil) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        mShareUtil = shareUtil;
        // Runs after both fields are set because initView reads mContext to get the inflater.
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_share, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        // Width is the full screen width in pixels, read through the application context rather
        // than mContext, so the sheet spans edge to edge.
        lp.width = DisplayUtil.getScreenWidthPixel(LorbedorApp.getContext());
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.alpha = 1.0f;
        // Dims the screen behind the sheet by 60% while it is open; alpha 1.0 keeps the sheet
        // itself opaque.
        lp.dimAmount = 0.6f;
        dialogWindow.setAttributes(lp);

        // Tapping the dimmed area closes the dialog without sharing anything.
        setCanceledOnTouchOutside(true);

        TextView rlWeChat = (TextView) view.findViewById(R.id.rl_dialog_share_wechat);
        TextView rlWeChatCircle = (TextView) view.findViewById(R.id.rl_dialog_share_wechat_circle);
        TextView rlQQ = (TextView) view.findViewById(R.id.rl_dialog_share_qq);
        TextView rlOther = (TextView) view.findViewById(R.id.rl_dialog_share_other);

        // The QQ button shows only when OemTypeEnumBiz.isLorbeDor() is true; WeChat buttons stay
        // visible unless isNeedHideWxShare() asks to hide them.
        rlQQ.setVisibility(OemTypeEnumBiz.isLorbeDor() ? View.VISIBLE : View.GONE);
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            rlWeChat.setVisibility(View.GONE);
            rlWeChatCircle.setVisibility(View.GONE);
        }

        // All four buttons use this one listener, and onClick tells them apart by view id; a
        // hidden button keeps its listener but cannot be tapped.
        rlWeChat.setOnClickListener(this);
        rlWeChatCircle.setOnClickListener(this);
        rlQQ.setOnClickListener(this);
        rlOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case calls share first and then dismisses the dialog; a view with any other id is
        // ignored and leaves the dialog open.
        switch (v.getId()) {
            case R.id.rl_dialog_share_wechat:
                mShareUtil.share(ShareUtil.SharePlatForm.WECHAT);
                dismiss();
                break;
            case R.id.rl_dialog_share_wechat_circle:
                mShareUtil.share(ShareUtil.SharePlatForm.WECHAT_CIRCLE);
                dismiss();
                break;
            case R.id.rl_dialog_share_qq:
                mShareUtil.share(ShareUtil.SharePlatForm.QQ);
                dismiss();
                break;
            case R.id.rl_dialog_share_other:
                // OTHER is 0, so ShareUtil.share finds no bit set and goes to its plain-text send
                // intent path.
                mShareUtil.share(ShareUtil.SharePlatForm.OTHER);
                dismiss();
                break;
        }
    }
}
