/*
 * Drives the chat session list, binding each Session together with the current user through
 * ChatViewHolder. Partial updates arrive as payloads of two kinds: a Bundle from SessionDiffUtil
 * whose keys name the changed fields, or plain key strings passed with a notify call. Each key is
 * routed to the narrowest view update that covers it. The KEY_ constants are shared with
 * SessionDiffUtil so that both sides agree on these names, and the message and count updates cap
 * the unread number at MAX_REMIND_COUNT.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.chat.viewholder.ChatViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;
import java.util.Set;

public class ChatListAdapter extends BaseLoadMoreRecyclerViewAdapter<Session, ChatViewHolder> {
    public static final String KEY_SEND_STATUS = "key_send_status";
    public static final String KEY_MSG = "key_msg";
    public static final String KEY_DRAFT = "key_draft";
    public static final String KEY_AT_LIST = "key_at_list";
    public static final String KEY_COUNT = "key_count";
    public static final String KEY_WEAK_NUM = "key_weak_num";
    public static final String KEY_AVATAR = "key_avatar";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_CREATE_TIME = "key_create_time";
    public static final String KEY_NOTIFY = "key_notify";
    /**
     * Upper bound on the unread number shown; any larger count is displayed as this value.
     */
    public static final int MAX_REMIND_COUNT = 99;
    /**
     * Passed unchanged to every full bind and message-content update of ChatViewHolder.
     */
    private final CurUser mCurUser;

    public ChatListAdapter(Context context, CurUser curUser) {
        super(context);
        this.mCurUser = curUser;
    }

    @Override
    protected void bindView(ChatViewHolder holder, int position) {
        holder.bind(getItem(position), mCurUser);
    }

    @Override
    protected ChatViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(parent, layoutInflater);
    }

    @Override
    public int getViewType(int position) {
        // Every row has the same type, so createHolder always builds a ChatViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (holder instanceof ChatViewHolder) {
            ChatViewHolder viewHolder = (ChatViewHolder) holder;
            Session session = getItem(position);
            // Only the first payload is checked for a Bundle here; any further Bundles in the list
            // are not examined.
            if (payloads.get(0) instanceof Bundle) {
                diffUtil(session, payloads, viewHolder);
            } else {
                // Each string key triggers its own update: KEY_SEND_STATUS, KEY_DRAFT and KEY_MSG
                // all redraw the message content, and any key not listed is skipped.
                for (Object payload : payloads) {
                    if (payload.equals(KEY_SEND_STATUS)) {
                        updateMsgContent(viewHolder, session);
                    } else if (payload.equals(KEY_COUNT)) {
                        updateCountOrWeak(viewHolder, session);
                    } else if (payload.equals(KEY_NOTIFY)) {
                        //更新群消息提醒标示
                        updateGroupNotify(viewHolder, session);
                    } else if (payload.equals(KEY_NAME)) {
                        //更新姓名
                        viewHolder.setAvatarAndName(session);
                    } else if (payload.equals(KEY_DRAFT)) {
                        //草稿
                        updateMsgContent(viewHolder, session);
                    } else if (payload.equals(KEY_MSG)) {
                        //msg
                        updateMsgContent(viewHolder, session);
                    }
                }
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ChatViewHolder) {
            ChatViewHolder viewHolder = (ChatViewHolder) holder;
            // Clears the avatar image request when the row is recycled, so a reused holder doesn't
            // carry on the previous session's avatar load.
            ImageLoader.glideClear(holder.itemView.getContext(), viewHolder.mIvAvatar);
        }
    }

    private void updateMsgContent(ChatViewHolder holder, Session session) {
        // For example, a count of 150 is shown as "99", while 42 stays "42".
        String count = session.count <= MAX_REMIND_COUNT ? String.valueOf(session.count) : String.valueOf(MAX_REMIND_COUNT);
        holder.setMsgContent(session, mCurUser, count);
    }

    private void updateCountOrWeak(ChatViewHolder holder, Session session) {
        // Sessions of type 2 show the weak marker whenever ispush is false. Others show it when
        // silent, or when there is no unread count but weakNum is positive: count 0 with weakNum 3
        // gives true, and count 2 with weakNum 3 gives false unless the session is silent.
        boolean showWeak = (session.type == 2) ? !session.ispush : session.isSilent() || (session.count == 0 && session.weakNum > 0);
        String count = session.count <= MAX_REMIND_COUNT ? String.valueOf(session.count) : String.valueOf(MAX_REMIND_COUNT);
        holder.setCountOrWeak(session, showWeak, count);
    }

    private void updateGroupNotify(ChatViewHolder holder, Session session) {
        holder.setNotifyViewVisible(session.isShowSilentIcon());
    }

    /**
     * Only the Bundle's keys are read, never its values; each update pulls fresh fields from the
     * Session at this position. Keys without a case here, such as KEY_CREATE_TIME, KEY_DRAFT and
     * KEY_AT_LIST from SessionDiffUtil, fall through to a full bind. A Bundle with several keys
     * runs several updates, and that can include more than one full bind.
     */
    private void diffUtil(Session session, List<Object> payloads, ChatViewHolder holder) {
        Bundle bundle = (Bundle) payloads.get(0);
        Set<String> keySet = bundle.keySet();
        for (String key : keySet) {
            switch (key) {
                case KEY_AVATAR:
                case KEY_NAME:
                    // Avatar and name share one setter, so a change to either one redraws both.
                    holder.setAvatarAndName(session);
                    break;
                case KEY_MSG:
                    updateMsgContent(holder, session);
                    break;
                case KEY_COUNT:
                // Both count and weakNum feed the showWeak decision, so a change to either
                // recomputes the badge.
                case KEY_WEAK_NUM:
                    updateCountOrWeak(holder, session);
                    break;
                case KEY_NOTIFY:
                    updateGroupNotify(holder, session);
                    //群消息提醒标示
                    break;
                default:
                    holder.bind(session, mCurUser);
                    break;
            }
        }
    }

}
