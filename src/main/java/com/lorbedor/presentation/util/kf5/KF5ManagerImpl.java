package com.lorbedor.presentation.util.kf5;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.view.DialogBuilder;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;

/**
 * Keeps the user's unread marks of the service chat and feedback (pushed as types 99997 and
 * 99998) and opens the service chat.
 */
public class KF5ManagerImpl implements IKF5Manager {
    /** Push type of a new service chat message. */
    static final int TYPE_CHAT_MESSAGE = 99997;
    /** Push type of a reply to the user's feedback. */
    static final int TYPE_FEEDBACK_MESSAGE = 99998;
    static final String KEY_CHAT_NEW_MESSAGE = "kf5_chat_new_message";
    static final String KEY_FEEDBACK_NEW_MESSAGE = "kf5_feedback_new_message";

    private final GlobalEntity mGlobalEntity;
    private final IResUtil mResUtil;
    private final IPreferenceManager mPreferenceManager;

    public KF5ManagerImpl(Application application, GlobalEntity globalEntity, IResUtil resUtil, IPushManager pushManager, IPreferenceManager preferenceManager, IToastor toastor) {
        mGlobalEntity = globalEntity;
        mResUtil = resUtil;
        mPreferenceManager = preferenceManager;
        MDEventBus.getBus().register(this);
    }

    @Override
    public boolean checkBindEmail() {
        return !TextUtils.isEmpty(mGlobalEntity.getCurUser().email);
    }

    @Override
    public void showEmailBindDialog(final Activity activity) {
        new DialogBuilder(activity)
                .content(mResUtil.getString(R.string.kf5_bind_email_first))
                .positiveText(R.string.bind_email)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Bundler.modifyEmailActivity(true).start(activity);
                    }
                })
                .show();
    }

    @Override
    public void gotoKF5ChatActivity(Activity activity) {
        if (!checkBindEmail()) {
            showEmailBindDialog(activity);
            return;
        }
        mPreferenceManager.uPut(KEY_CHAT_NEW_MESSAGE, false);
        MDEventBus.getBus().post(new EventKf5NotifyUpdate());
        activity.startActivity(new Intent(activity, KF5ChatActivity.class));
    }

    /**
     * A pushed service message marks the chat or the feedback as unread.
     */
    @Subscribe
    public void onEventKf5NewMessage(EventKf5NewMessage event) {
        if (event.mType == TYPE_CHAT_MESSAGE) {
            mPreferenceManager.uPut(KEY_CHAT_NEW_MESSAGE, true);
        } else if (event.mType == TYPE_FEEDBACK_MESSAGE) {
            mPreferenceManager.uPut(KEY_FEEDBACK_NEW_MESSAGE, true);
        } else {
            return;
        }
        MDEventBus.getBus().post(new EventKf5NotifyUpdate());
    }
}
