package com.lorbedor.push.oppo;

import android.text.TextUtils;
import com.dalteza.assist.L;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.push.NotificationTypeManagerUtils;

/**
 * Receives the result of registering with OPPO push; a successful registration connects the
 * app's push on the OPPO channel (type 7).
 */
public class OppoCallBackResultService implements ICallBackResultService {

    @Override
    public void onRegister(int responseCode, String registerID) {
        L.d("oppo push register: " + responseCode);
        if (responseCode == 0 && !TextUtils.isEmpty(registerID)) {
            MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, NotificationTypeManagerUtils.RegisterNotifyType.OppoNotify));
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        L.d("oppo push unregister: " + responseCode);
    }
}
