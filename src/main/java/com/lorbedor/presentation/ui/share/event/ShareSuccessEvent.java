/*
 * Carries the result of a share as public fields set once in the constructor: a type code, a jump
 * id and the session involved.
 */
package com.lorbedor.presentation.ui.share.event;

import androidx.annotation.IntDef;

import com.lorbedor.data.model.local.chat.Session;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareSuccessEvent {

    public int mType;
    public String mJumpId;
    public Session mSession;

    public ShareSuccessEvent(@Type int type, String jumpId, Session session) {
        mType = type;
        mJumpId = jumpId;
        mSession = session;
    }

    /**
     * With SOURCE retention these IntDef constants exist only for compile-time checks. Callers of
     * the constructor are checked against the five values, but at runtime mType is a plain int.
     */
    @IntDef({Type.SHARE_TO_POST, Type.SHARE_TO_TASK, Type.SHARE_TO_SINGLE_CHAT, Type.SHARE_TO_MULTI_CHAT, Type.SHARE_SAVE_LINK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SHARE_TO_POST = 0;
        int SHARE_TO_TASK = 1;
        int SHARE_TO_SINGLE_CHAT = 2;
        int SHARE_TO_MULTI_CHAT = 3;
        int SHARE_SAVE_LINK = 4;
    }
}
