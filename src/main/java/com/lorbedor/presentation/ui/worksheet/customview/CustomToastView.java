/*
 * Toast view that inflates its layout into itself and shows the ControlEventToast's text with an
 * icon chosen from the message type. It keeps the message so that CustomToastManager can re-queue
 * it.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.ControlEventToast;

public class CustomToastView extends LinearLayout {
    private TextView textView;
    private ImageView icon;
    private ControlEventToast message;

    public CustomToastView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // With attachToRoot true, the inflated layout's views become children of this vertical
        // LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_toast, this, true);
        textView = findViewById(R.id.messageTextView);
        icon = findViewById(R.id.iv_icon);
        setOrientation(VERTICAL);
    }

    /**
     * Must be called with a message whose type is non-null, because getDialogIcon switches on that
     * string.
     */
    public void setMessage(ControlEventToast message) {
        this.message = message;
        textView.setText(message.getMessage());
        icon.setImageResource(getDialogIcon(message.getType()));
    }

    /**
     * Maps type "1" to ic_pass, "2" to ic_reject and "3" to ic_warning; any other value keeps
     * ic_info. A null type throws NullPointerException from the String switch.
     */
    private static int getDialogIcon(String type) {
        int iconRes = R.drawable.ic_info;
        switch (type) {
            case "1":
                iconRes = R.drawable.ic_pass;
                break;
            case "2":
                iconRes = R.drawable.ic_reject;
                break;
            case "3":
                iconRes = R.drawable.ic_warning;
                break;
        }
        return iconRes;
    }

    public ControlEventToast getMessage() {
        return message;
    }
}
