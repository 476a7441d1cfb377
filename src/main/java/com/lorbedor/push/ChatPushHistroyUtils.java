/*
 * Turns incoming chat messages, group messages, notification events and push payloads into
 * PushEntity jobs for PushExecuteIntentService, dropping a message that arrives a second time by
 * another channel. Each handled id goes into mPushIdsList. When the same id arrives again,
 * checkNotifySended finds it and removes it, and the copy is skipped, so one id suppresses exactly
 * one repeat. mBadgNum is loaded from the push_badge preference when the instance is created and
 * again by refreshBadgeNum. It is incremented for each socket-derived notification and raised to a
 * push's own count for push payloads.
 */
package com.lorbedor.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionSocketGroupMessageEntity;
import com.lorbedor.data.model.local.chat.SessionSocketMessageEntity;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

/**
 * 消息通知历史管理
 */
public class ChatPushHistroyUtils {

    /**
     * This field is volatile, like the WorkFlowUtils singleton.
     */
    private static volatile ChatPushHistroyUtils instance;

    public static ChatPushHistroyUtils getInstance() {
        if (instance == null) {
            synchronized (ChatPushHistroyUtils.class) {
                if (instance == null) {
                    instance = new ChatPushHistroyUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Holds ids already turned into notifications. Entries are removed when matched, so the list
     * keeps only ids whose repeat has not yet arrived.
     */
    private ArrayList<String> mPushIdsList = new ArrayList<>();
    private int mBadgNum;

    {
        // Runs in the instance initializer, so the badge count starts from the stored preference
        // value, or 0 if none, when getInstance() first builds the object.
        mBadgNum = PreferenceManagerImpl
                .getInstance(LorbedorApp.getContext(), new GlobalEntity()).uGet("push_badge", 0);
    }

    /**
     * 消息通知保存
     */
    public void addPushToList(SessionSocketMessageEntity smEntity, boolean isSocket) {
        final boolean notifySended = checkNotifySended(smEntity.id);
        if (notifySended) return;

        addMessageSocketNotify(smEntity, isSocket);
    }

    /**
     * 群推送信息
     */
    public void addPushToList(SessionSocketGroupMessageEntity gmEntity, boolean isSocket) {
        final boolean notifySended = checkNotifySended(gmEntity.id);
        if (notifySended) return;

        addMessageSocketNotify(gmEntity, isSocket);
    }

    /**
     * 通知事件推送信息
     */
    public void addPushToList(EventNewNotify eventNewNotify, boolean isSocket) {
        // Without extra data there is no id to check, so such events are never treated as repeats.
        if (eventNewNotify.mNotifiyExtra != null) {
            final boolean notifySended = checkNotifySended(eventNewNotify.mNotifiyExtra.mUniqueId);
            if (notifySended) return;
        }

        addMessageSocketNotify(eventNewNotify, isSocket);
    }

    /**
     * 推送信息
     */
    public void addPushToList(PushEntity pushEntity) {
        String id;

        // Takes the larger of the payload's badge count and the local count rather than
        // incrementing. For example, a local count of 5 stays 5 for a payload of 3 and rises to 8
        // for a payload of 8.
        mBadgNum = Math.max(pushEntity.badgeNum, mBadgNum);


        // messageid is preferred as the key because the socket conversions set messageid from the
        // same message id they record, so both channels share one id. mUniquedId covers pushes
        // that lack it.
        if (TextUtils.isEmpty(pushEntity.messageid)) {
            id = pushEntity.mUniquedId;
        } else {
            id = pushEntity.messageid;
        }

        final boolean notifySended = checkNotifySended(id);
        if (notifySended) return;

        mPushIdsList.add(id);
        final Intent intent = Bundler.pushExecuteIntentService(1, pushEntity).intent(getContext());
        PushExecuteIntentService.enqueueWork(getContext(), intent);
    }

    /**
     * 检查通知是否发送过
     */
    private boolean checkNotifySended(String eventNewNotify) {
        // An empty id is never a repeat. A match removes the id, so a third arrival passes again.
        // For example, socket delivers A (recorded), push delivers A (removed and skipped), and
        // another A is shown.
        if (!TextUtils.isEmpty(eventNewNotify) &&
                mPushIdsList != null &&
                mPushIdsList.size() > 0) {
            final boolean isContain = isHistroyContains(eventNewNotify);
            if (isContain) {
                mPushIdsList.remove(eventNewNotify);
                return true;
            }
        }

        return false;
    }

    /**
     * socket 消息转换成本地通知
     */
    private void addMessageSocketNotify(SessionSocketMessageEntity msg, boolean isSocketPush) {
        try {

            // The id is recorded after conversion, so it is not kept in the history if conversion
            // throws.
            PushEntity pushEntity = convertMessageEntityToPush(msg, isSocketPush);
            mPushIdsList.add(msg.id);
            // Pre-increment gives each socket notification the next badge number: a count of 4
            // becomes 5, and 5 is sent.
            pushEntity.badgeNum = ++mBadgNum;
            final Intent intent = Bundler.pushExecuteIntentService(1, pushEntity).intent(getContext());
            PushExecuteIntentService.enqueueWork(getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMessageSocketNotify(SessionSocketGroupMessageEntity msg, boolean isSocketPush) {
        try {

            PushEntity pushEntity = convertMessageEntityToPush(msg, isSocketPush);
            mPushIdsList.add(msg.id);
            pushEntity.badgeNum = ++mBadgNum;
            final Intent intent = Bundler.pushExecuteIntentService(1, pushEntity).intent(getContext());
            PushExecuteIntentService.enqueueWork(getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMessageSocketNotify(EventNewNotify eventNewNotify, boolean isSocketPush) {
        try {
            // Unlike the message variants, this records the id before conversion, so the id stays
            // in the history even if conversion throws.
            if (eventNewNotify.mNotifiyExtra != null
                    && !TextUtils.isEmpty(eventNewNotify.mNotifiyExtra.mUniqueId)) {
                mPushIdsList.add(eventNewNotify.mNotifiyExtra.mUniqueId);
            }

            PushEntity pushEntity = convertMessageEntityToPush(eventNewNotify, isSocketPush);
            pushEntity.badgeNum = ++mBadgNum;
            final Intent intent = Bundler.pushExecuteIntentService(1, pushEntity).intent(getContext());
            PushExecuteIntentService.enqueueWork(getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断是不是在历史纪录里面
     */
    public boolean isHistroyContains(String id) {
        if (mPushIdsList != null) {
            L.d("通知id数量：" + mPushIdsList.size());
            return mPushIdsList.contains(id);
        } else {
            return false;
        }
    }

    /**
     * 转换
     */
    public PushEntity convertMessageEntityToPush(SessionSocketMessageEntity entity, boolean isSocketPush) {
        PushEntity pushEntity = new PushEntity();
        Session session = new Session();
        session.name = entity.uname;
        session.id = entity.from;
        session.avatar = entity.logo;
        session.type = entity.type;
        pushEntity.session = session;
        pushEntity.messageid = entity.id;
        pushEntity.entityid = entity.from;
        pushEntity.type = 2;
        pushEntity.iswd = entity.iswd;
        // Socket-sourced text gets a marker prefix, and when iswd is set the sender name is left
        // out of the text.
        pushEntity.content = (isSocketPush ? "socket推送" + "-->" : "")
                + (entity.iswd ? entity.msg.con : entity.uname + "：" + entity.msg.con);
        return pushEntity;
    }

    private PushEntity convertMessageEntityToPush(SessionSocketGroupMessageEntity entity, boolean isSocketPush) {
        PushEntity pushEntity = new PushEntity();
        Session session = new Session();
        session.name = entity.groupname;
        // The session points at the group (to), not the sender, with a fixed type of 2.
        session.id = entity.to;
        session.avatar = entity.avatar;
        session.type = 2;
        pushEntity.session = session;
        pushEntity.messageid = entity.id;
        pushEntity.entityid = entity.to;
        pushEntity.type = 2;
        pushEntity.iswd = entity.iswd;
        // Non-iswd text names both the sender and the group before the message body.
        pushEntity.content =
                (isSocketPush ? "socket推送" + "-->" : "")
                        + (entity.iswd ? entity.msg.con : entity.uname + "(" + entity.groupname + ")" + "：" + entity.msg.con);
        return pushEntity;
    }

    private PushEntity convertMessageEntityToPush(EventNewNotify eventNewNotify, boolean isSocketPush) {

        PushEntity pushEntity = new PushEntity();
        // Each field falls back to empty or 0 when the event has no extra data. The name prefix in
        // the content is added only when name is non-empty.
        pushEntity.entityid = eventNewNotify.mNotifiyExtra != null ? eventNewNotify.mNotifiyExtra.mEntityId : "";
        pushEntity.appId = eventNewNotify.mNotifiyExtra != null ? eventNewNotify.mNotifiyExtra.appid : "";
        pushEntity.viewId = eventNewNotify.mNotifiyExtra != null ? eventNewNotify.mNotifiyExtra.viewid : "";
        pushEntity.url = eventNewNotify.mNotifiyExtra != null ? eventNewNotify.mNotifiyExtra.url : "";
        pushEntity.type = eventNewNotify.mNotifiyExtra != null ? eventNewNotify.mNotifiyExtra.type : 0;
        pushEntity.content = (isSocketPush ? "socket推送" + "-->" : "") + (!TextUtils.isEmpty(eventNewNotify.name) ? eventNewNotify.name + ":" : "") + eventNewNotify.msg;
        return pushEntity;
    }

    public Context getContext() {
        return LorbedorApp.getInstance();
    }

    /**
     * Replaces the in-memory count with the stored preference value, dropping any local increments
     * made since.
     */
    public void refreshBadgeNum() {
        mBadgNum = PreferenceManagerImpl
                .getInstance(LorbedorApp.getContext(), new GlobalEntity()).uGet("push_badge", 0);
    }
}
