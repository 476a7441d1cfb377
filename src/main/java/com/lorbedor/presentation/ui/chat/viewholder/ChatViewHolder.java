package com.lorbedor.presentation.ui.chat.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DateUtil;

import java.util.Date;

/**
 * One row of the chat list: avatar, name, time, the last message (or the draft), the unread
 * count or the muted dot, and the muted icon.
 */
public class ChatViewHolder extends RecyclerView.ViewHolder {

    public ImageView mIvAvatar;
    TextView mTvName;
    TextView mTvTime;
    TextView mTvMessage;
    TextView mTvUnreadCount;
    View mViewWeak;
    ImageView mIvNotPush;

    public ChatViewHolder(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_chat_list, parent, false));
        mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        mTvMessage = (TextView) itemView.findViewById(R.id.tv_message);
        mTvUnreadCount = (TextView) itemView.findViewById(R.id.tv_unread_count);
        mViewWeak = itemView.findViewById(R.id.view_weak);
        mIvNotPush = (ImageView) itemView.findViewById(R.id.iv_not_push);
    }

    public void bind(Session session, CurUser curUser) {
        setAvatarAndName(session);
        String count = session.count <= 99 ? String.valueOf(session.count) : String.valueOf(99);
        setMsgContent(session, curUser, count);
        boolean showWeak = (session.type == 2) ? !session.ispush : session.isSilent() || (session.count == 0 && session.weakNum > 0);
        setCountOrWeak(session, showWeak, count);
        setNotifyViewVisible(session.isShowSilentIcon());
    }

    public void setAvatarAndName(Session session) {
        mTvName.setText(session.getName(itemView.getContext()));
        ImageLoader.displayCircleImage(itemView.getContext(), session.avatar, mIvAvatar);
    }

    public void setMsgContent(Session session, CurUser curUser, String count) {
        if (!TextUtils.isEmpty(session.draft)) {
            mTvMessage.setText(itemView.getContext().getString(R.string.chat_draft_prefix, session.draft));
        } else if (session.msg != null && session.msg.msg != null) {
            String content = session.msg.msg.con == null ? "" : session.msg.msg.con;
            if (session.type == 2 && session.msg.from != null && curUser != null
                    && !TextUtils.equals(session.msg.from.id, curUser.contactId) && !TextUtils.isEmpty(session.msg.from.name)) {
                content = session.msg.from.name + ": " + content;
            }
            mTvMessage.setText(content);
        } else {
            mTvMessage.setText("");
        }
        String time = session.msg != null && !TextUtils.isEmpty(session.msg.time) ? session.msg.time : session.createTime;
        if (TextUtils.isEmpty(time)) {
            mTvTime.setText("");
        } else {
            Date date = DateUtil.getDateFromAPI(time, "yyyy-MM-dd HH:mm");
            mTvTime.setText(date == null ? "" : DateUtil.getFormattedDateStr(itemView.getContext(), date));
        }
    }

    public void setCountOrWeak(Session session, boolean showWeak, String count) {
        if (session.count > 0 && !showWeak) {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            mTvUnreadCount.setText(count);
            mViewWeak.setVisibility(View.GONE);
        } else {
            mTvUnreadCount.setVisibility(View.GONE);
            mViewWeak.setVisibility(showWeak && (session.count > 0 || session.weakNum > 0) ? View.VISIBLE : View.GONE);
        }
    }

    public void setNotifyViewVisible(boolean visible) {
        mIvNotPush.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
