/*
 * Turns a list of chat messages into RecyclerView rows, choosing a row type from who sent each
 * message, its message type, its card kind, whether it quotes another message and whether it
 * starts the unread divider. getViewType picks the type, createHolder builds a layered view
 * through getItemView and wraps it in the matching holder, and bindView runs onBindBaseItem, then
 * the left or right side binder, then one content binder. Partial updates arrive as payload keys
 * that redraw only the picture progress or the highlight background. The data list lives in the
 * base adapter, and mSession, mCurUser and mHasMoreData decide avatars and an extra group-create
 * row.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorbedor.R;
import com.lorbedor.app.biz.MessageBiz;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.viewholders.ChatBaseViewHolder;
import com.lorbedor.app.viewholders.ChatLeftCardViewHolder;
import com.lorbedor.app.viewholders.ChatLeftFileViewHolder;
import com.lorbedor.app.viewholders.ChatLeftLocationViewHolder;
import com.lorbedor.app.viewholders.ChatLeftMsgViewHolder;
import com.lorbedor.app.viewholders.ChatLeftPicViewHolder;
import com.lorbedor.app.viewholders.ChatLeftVideoVideHolder;
import com.lorbedor.app.viewholders.ChatLeftViewHolder;
import com.lorbedor.app.viewholders.ChatLeftVoiceViewHolder;
import com.lorbedor.app.viewholders.ChatRightCardViewHolder;
import com.lorbedor.app.viewholders.ChatRightFileViewHolder;
import com.lorbedor.app.viewholders.ChatRightLocationViewHolder;
import com.lorbedor.app.viewholders.ChatRightMsgViewHolder;
import com.lorbedor.app.viewholders.ChatRightPicViewHolder;
import com.lorbedor.app.viewholders.ChatRightVideoVideHolder;
import com.lorbedor.app.viewholders.ChatRightViewHolder;
import com.lorbedor.app.viewholders.ChatRightVoiceViewHolder;
import com.lorbedor.app.viewholders.ChatSystemViewHolder;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgLocation;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreFootViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.chat.viewholder.ChatGroupCreateViewHolder;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Row ids, footer handling and the data list come from BaseLoadMoreRecyclerViewAdapter; this class
 * supplies getCount, getViewType, createHolder and bindView for it, plus helpers that read message
 * times and gather pictures for a viewer.
 */
public class ChatActivityAdapter extends BaseLoadMoreRecyclerViewAdapter<SessionMsgEntity, RecyclerView.ViewHolder> {

    /**
     * Holds the voice icon background of whichever voice row was bound most recently; each voice
     * bind overwrites it, so it does not track one row.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Fills the body of card rows in onBindChatItemCard, after the card height, type label and
     * icons have been set.
     */
    private final ICardLoader mCardLoader;
    /**
     * Pixel size of the square box used for emotion pictures, and the width threshold above which
     * a remotely loaded emotion widens its box.
     */
    private final int mChatBearImageWidth;
    /**
     * Notified from onBindBaseItem whenever a row whose message has showUnReadDivider set is
     * bound, so it can fire again each time that row is rebound.
     */
    private OnUnReadDividerVisibleListener mOnUnReadDividerVisibleListener;
    /**
     * Notified after each of the three addData overloads has inserted items.
     */
    private OnDataAddedListener mOnDataAddedListener;
    /**
     * Pixel size of the square box for ordinary pictures, also passed as the decode size for
     * emotion images.
     */
    private final int mChatImageWidth;

    /**
     * Accessors the picture binder and the progress payload need: the bubble container, the image
     * view and the percent overlay with its text.
     */
    public interface IChatPic {

        /**
         * Returns the bubble container whose background the emotion path clears with
         * setBackgroundResource(0).
         */
        RelativeLayout getgetRlContainer();

        /**
         * Restores the bubble background for ordinary pictures, undoing the clearing done for
         * emotions when a holder is reused.
         */
        void setRlBackground();

        ImageView getShapedDraweeView();

        FrameLayout getProgressLayout();

        TextView getProgressTextView();

    }

    /**
     * Callback from onBindBaseItem, which the screen can use to learn that the first unread
     * message has been laid out.
     */
    public interface OnUnReadDividerVisibleListener {

        void onUnReadDividerVisible();
    }

    /**
     * Accessors for video rows; onBindChatItemVideo resizes getRlContainer to the video's aspect
     * ratio and loads the thumbnail into getShapedDraweeView.
     */
    public interface IChatVideo {

        ImageView getShapedDraweeView();

        TextView getTvDuration();

        RelativeLayout getRlContainer();
    }

    /**
     * Accessors for location rows; onViewRecycled clears the map image loaded into getIvMap.
     */
    public interface ICharLocation {

        ImageView getIvMap();

        TextView getTvTvAddress();

        TextView getTvTitle();
    }

    /**
     * Card holders are handed whole to mCardLoader.displayCard, which can reach the title, time,
     * user, content and vote views through these accessors.
     */
    public interface IChatCard {

        /**
         * Position of the holder, available to the card loader through the interface.
         */
        int viewHolderPosition();

        TextView getTvTitle();

        TextView getTvTime1();

        TextView getTvTime2();

        TextView getTvUser();

        TextView getTvContent();

        ImageView getIvType();

        LinearLayout getLlVote();

        List<DrawableBoundsTextView> getDbtvVotes();

        DrawableBoundsTextView getDbtvType();

        RelativeLayout getRlCardContainer();

        /**
         * Flag image for cards, read by the card loader rather than by this adapter.
         */
        ImageView getIvAttachmentFlag();
    }

    /**
     * Accessors for file rows, which show file messages and card messages whose md is not a known
     * card kind.
     */
    public interface IChatFile {

        LimitedRelativeLayout getRlMessage();

        TextView getTvTitle();

        ImageView getIvIcon();

        TextView getTvType();

    }

    /**
     * Accessors for voice rows; getIvVoiceIcon must carry an AnimationDrawable background because
     * onBindChatItemVoice casts it.
     */
    public interface IChatVoice {

        TextView getTvVoiceLength();

        ImageView getIvVoiceIcon();

        View getVVoiceLength();

        /**
         * May return null, and onBindChatItemVoice checks for that before showing the unread dot.
         */
        View getVVoiceUnRead();
    }

    /**
     * Accessors for text rows; getTvRefer is written only when the row type is one of the three
     * quote types.
     */
    public interface IChatMsg {

        MyTextViewEx getTvMsg();

        MyTextViewEx getTvRefer();
    }

    /**
     * Given to each holder's constructor in createHolder, and called directly by the adapter for
     * avatar, send-error and fault-reload clicks.
     */
    public interface ActionListener {
        void onMsgCardLongClick(View anchor, int position, boolean left);

        void onMsgLocationClick(int position);

        void onMsgLocationLongClick(View anchor, int position, boolean left);

        void onMsgVideoClick(int position);

        void onMsgVideoLongClick(View anchor, int position, boolean left);

        void onMsgCardClick(int position);

        void onMsgFileLongClick(View anchor, int position, boolean left);

        void onMsgFileClick(int position);

        void onGroupCreateCardClick();

        void onReferMsgClick(int position);

        void onMsgTextClick(int position);

        void onMsgTextLongClick(View anchor, int position, boolean left);

        void onItemClick(int position);

        void onMsgPicLongClick(View anchor, int position, boolean left);

        void onMsgPicClick(int position, View itemView);

        void onMsgVoiceLongClick(View anchor, int position, boolean left);

        void onMsgVoiceClick(int position);

        void onMsgAvatarClick(int position);

        void onMsgAvatarLongClick(int position);

        void onMsgErrorClick(int position);

        /**
         * Called with the row position, that row's message id and the id of the row one index
         * earlier, or an empty string at index 0.
         */
        void loadFaultMessage(int position, String loadMessageID, String lastReadedID);
    }

    /**
     * View type keys for createHolder; left types come in pairs where the _UNREAD variant uses the
     * container that carries the unread divider, while right types have no unread variant.
     */
    private static final int TYPE_SYSTEM = 0;
    private static final int TYPE_LEFT_MSG = 1;
    private static final int TYPE_LEFT_MSG_UNREAD = 2;
    private static final int TYPE_LEFT_MSG_REFER_UNREAD = 3;
    private static final int TYPE_LEFT_MSG_REFER = 4;
    private static final int TYPE_LEFT_PIC = 5;
    private static final int TYPE_LEFT_PIC_UNREAD = 6;
    private static final int TYPE_LEFT_VOICE = 7;
    private static final int TYPE_LEFT_VOICE_UNREAD = 10;
    private static final int TYPE_LEFT_FILE = 11;
    private static final int TYPE_LEFT_FILE_UNREAD = 12;
    private static final int TYPE_LEFT_CARD = 13;
    private static final int TYPE_LEFT_CARD_UNREAD = 14;
    private static final int TYPE_LEFT_VIDEO = 15;
    private static final int TYPE_LEFT_VIDEO_UNREAD = 16;
    private static final int TYPE_LEFT_LOCATION = 17;
    private static final int TYPE_LEFT_LOCATION_UNREAD = 18;
    private static final int TYPE_RIGHT_MSG = 19;
    private static final int TYPE_RIGHT_MSG_REFER = 20;
    private static final int TYPE_RIGHT_PIC = 21;
    private static final int TYPE_RIGHT_VOICE = 22;
    private static final int TYPE_RIGHT_FILE = 23;
    private static final int TYPE_RIGHT_CARD = 24;
    private static final int TYPE_RIGHT_VIDEO = 25;
    private static final int TYPE_RIGHT_LOCATION = 26;
    /**
     * Type of the extra trailing row that has no message behind it; getCount adds a slot for it
     * and bindView skips it.
     */
    private static final int TYPE_GROUP_CREATE = 27;
    /**
     * Payload sent with a position to redraw only the upload percent of a picture row.
     */
    public static final String KEY_UPDATE_IMAGE_PROGRESS = "update_image_progress";
    /**
     * Payload sent with a position to reapply only the row highlight from the message's
     * highlightBg flag.
     */
    public static final String KEY_REFRESH_BG = "refresh_bg";

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Session type 1 draws every left avatar from the session, type 2 draws per sender and enables
     * the group-create row; replaced by setSession.
     */
    private Session mSession;
    private final CurUser mCurUser;
    /**
     * Card container height for md "vote", in pixels, taller than the default so the vote options
     * fit.
     */
    private final int mCardHeightVote;
    private final int mCardHeightDefault;
    private ActionListener mActionListener;
    private final boolean mIsChatInterface;//是否是聊天界面
    /**
     * Starts true, so the group-create row stays hidden until setHasMoreData(false) is called.
     */
    private boolean mHasMoreData = true;

    /**
     * Reads the dimension resources and converts the 176 dp and 192 dp card heights to pixels
     * once, so binders reuse fixed pixel values.
     */
    public ChatActivityAdapter(Context context, Session session, CurUser curUser, ICardLoader cardLoader, boolean isChatInterface) {
        super(context);
        this.mContext = context;
        this.mSession = session;
        this.mInflater = LayoutInflater.from(context);
        this.mCurUser = curUser;
        mCardLoader = cardLoader;
        mChatImageWidth = context.getResources().getDimensionPixelSize(R.dimen.chat_image_width);
        this.mChatBearImageWidth = context.getResources().getDimensionPixelSize(R.dimen.chat_bear_image_width);
        mIsChatInterface = isChatInterface;
        mCardHeightDefault = DisplayUtil.dp2Px(context, 176);
        mCardHeightVote = DisplayUtil.dp2Px(context, 192);
    }

    /**
     * The id is the hash of the position's decimal string, so an id belongs to a position rather
     * than to a message and moves when rows are inserted before it.
     */
    @Override
    public long getItemId(int position) {
        String uniqueID = String.valueOf(position);
        return uniqueID.hashCode();
    }

    /**
     * Insertion and its notification are left to the base class; only the data-added callback is
     * added here.
     */
    public void addData(List<SessionMsgEntity> carrels) {
        super.addData(carrels);
        if (mOnDataAddedListener != null) {
            mOnDataAddedListener.onDataAdded();
        }
    }

    /**
     * A pull inserts the batch at index 0 in its given order and reports the range from 0;
     * otherwise the batch is appended.
     */
    public void addData(List<SessionMsgEntity> carrels, boolean isPull) {
        if (isPull) {
            getDataList().addAll(0, carrels);
            notifyItemRangeInserted(0, carrels.size());
        } else {
            getDataList().addAll(carrels);
            // The start index is the size before addAll, where the new items begin. With 10 items
            // and 3 added, it reports 10.
            notifyItemRangeInserted(getDataList().size() - carrels.size(), carrels.size());
        }

        // Fires after the insert has been notified, so the listener sees the new items in the
        // list.
        if (mOnDataAddedListener != null) {
            mOnDataAddedListener.onDataAdded();
        }
    }

    /**
     * 有新数据添加进行回调
     */
    public interface OnDataAddedListener {
        void onDataAdded();
    }

    /**
     * Inserts one message at index 0, the same end a pull uses.
     */
    public void addData(SessionMsgEntity carrel) {
        getDataList().add(0, carrel);
        notifyItemInserted(0);
        if (mOnDataAddedListener != null) {
            mOnDataAddedListener.onDataAdded();
        }
    }


    /**
     * Plain bubble: not system, no unread divider, ordinary container, no card.
     */
    private View getItemView(ViewGroup parent, boolean byMe, int msgId) {
        return getItemView(parent, byMe, false, false, false, false, msgId);
    }

    /**
     * Card container, used for cards and also for video and location rows.
     */
    private View getCardItemView(ViewGroup parent, boolean byMe, int msgId) {
        return getItemView(parent, byMe, false, false, false, true, msgId);
    }

    /**
     * Unread-divider container; isCard switches the inner container to the card one.
     */
    private View getUnreadItemView(ViewGroup parent, boolean byMe, boolean isCard, int msgId) {
        return getItemView(parent, byMe, false, true, false, isCard, msgId);
    }

    /**
     * Voice container on the left; voiceUnread is passed as the unread flag, so it also switches
     * to the unread outer layout.
     */
    private View getVoiceItemView(ViewGroup parent, boolean byMe, boolean voiceUnread, int msgId) {
        return getItemView(parent, byMe, false, voiceUnread, true, false, msgId);
    }

    /**
     * Builds a row in three layers: an outer layout by side or unread state, an inner container
     * inserted at a fixed child index, and the message content inflated into rl_message.
     */
    private View getItemView(ViewGroup parent, boolean byMe, boolean systemMsg, boolean unread, boolean isVoice, boolean isCard, int msgId) {

        // 信息的总体布局, 分为两种
        int layoutId = byMe ? R.layout.item_chat_msg_container : R.layout.item_chat_msg_container_left;
        // 存在未读的布局
        if (unread)
            layoutId = R.layout.item_chat_msg_container_unread;

        // Inflated against parent so its own layout attributes are resolved, but not attached; the
        // RecyclerView attaches it.
        ViewGroup child0 = (ViewGroup) mInflater.inflate(layoutId, parent, false);
        // 系统消息
        if (systemMsg) {
            // Same index rule as the avatar container below: the unread layout has one more child
            // ahead of the insert point.
            int systemPosition = 1;
            if (unread) {
                systemPosition = 2;
            }
            View child1 = mInflater.inflate(R.layout.item_chat_system, null);
            child0.addView(child1, systemPosition);
        } else {
            // byMe is checked before isVoice, so a right voice row uses the ordinary right
            // container.
            int childLayoutId = byMe ? R.layout.item_chat_msg_right_container :
                    isVoice ? R.layout.item_chat_msg_left_container_voice : R.layout.item_chat_msg_left_container;
            // 头像类
            View child1 = mInflater.inflate(childLayoutId, null);
            // 卡片类型的消息
            if (isCard)
                childLayoutId = byMe ? R.layout.item_chat_msg_right_container_card : R.layout.item_chat_msg_left_container_card;
            // 因为不存在未读的话需要取值1, 存在未读消息则要偏移1位
            int addPosition = 1;
            if (unread) {
                addPosition = 2;
            }

            // When isCard is false child2 is a second copy of child1's layout and is not added.
            View child2 = mInflater.inflate(childLayoutId, null);
            child0.addView(isCard ? child2 : child1, addPosition);

            // rl_message must exist in the container just added; the message layout msgId is
            // inflated and attached inside it.
            LimitedRelativeLayout rlMessage = child0.findViewById(R.id.rl_message);
            mInflater.inflate(msgId, rlMessage, true);
        }

        return child0;
    }

    /**
     * The footer is a ChatFootViewHolder built from item_chat_footview.
     */
    @Override
    public BaseLoadMoreFootViewHolder getFootViewHolder(ViewGroup parent) {
        return new ChatFootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_footview, parent, false), mContext);
    }

    /**
     * Runs the shared bind first, then a side binder and a content binder chosen by view type; the
     * group-create row has no message and is left to its own holder.
     */
    @Override
    protected void bindView(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_GROUP_CREATE)
            return;

        SessionMsgEntity carrelTo = getItem(position);
        SessionMsgEntity carrelAt = null;
        // The message at the next index is the neighbour for the time header; at the last index it
        // stays null, so that row shows its time.
        if (position + 1 < getDataList().size()) {
            carrelAt = getItem(position + 1);
        }
        onBindBaseItem((ChatBaseViewHolder) viewHolder, carrelTo, carrelAt, position);
        switch (viewType) {
            case TYPE_SYSTEM:
                onBindSystemItem((ChatSystemViewHolder) viewHolder, carrelTo);
                break;
            case TYPE_LEFT_MSG_REFER:
            case TYPE_LEFT_MSG_REFER_UNREAD:
            case TYPE_LEFT_MSG:
            case TYPE_LEFT_MSG_UNREAD:
                onBindLeftItem((ChatLeftViewHolder) viewHolder, carrelTo); // 处理左右头像和姓名的显示
                onBindChatItemMsg((IChatMsg) viewHolder, carrelTo, position); // 处理具体的消息显示
                break;
            case TYPE_LEFT_PIC:
            case TYPE_LEFT_PIC_UNREAD:
                onBindLeftItem((ChatLeftViewHolder) viewHolder, carrelTo);
                onBindChatItemPic((IChatPic) viewHolder, carrelTo);
                break;
            case TYPE_LEFT_VOICE:
            case TYPE_LEFT_VOICE_UNREAD:
                onBindLeftItem((ChatLeftViewHolder) viewHolder, carrelTo);
                onBindChatItemVoice((IChatVoice) viewHolder, carrelTo, false);
                break;
            case TYPE_LEFT_FILE:
            case TYPE_LEFT_FILE_UNREAD:
                onBindLeftItem((ChatLeftViewHolder) viewHolder, carrelTo);
                onBindChatItemFile((IChatFile) viewHolder, carrelTo);
                break;
            case TYPE_LEFT_CARD:
            case TYPE_LEFT_CARD_UNREAD:
                onBindLeftItem((ChatLeftViewHolder) viewHolder, carrelTo);
                onBindChatItemCard((IChatCard) viewHolder, carrelTo);
                break;
            case TYPE_LEFT_VIDEO:
            case TYPE_LEFT_VIDEO_UNREAD:
                onBindLeftItem((ChatLeftViewHolder) viewHolder, carrelTo);
                onBindChatItemVideo((IChatVideo) viewHolder, carrelTo);
                break;
            case TYPE_LEFT_LOCATION:
            case TYPE_LEFT_LOCATION_UNREAD:
                onBindLeftItem((ChatLeftViewHolder) viewHolder, carrelTo);
                onBindChatItemLocation((ICharLocation) viewHolder, carrelTo);
                break;
            case TYPE_RIGHT_MSG:
            case TYPE_RIGHT_MSG_REFER:
                onBindRightItem((ChatRightViewHolder) viewHolder, carrelTo);
                onBindChatItemMsg((IChatMsg) viewHolder, carrelTo, position);
                break;
            case TYPE_RIGHT_PIC:
                // Sets the picture spinner first; for a sending picture onBindRightItem leaves
                // pbSending alone, so this choice stands.
                bindChatPicProgress((ChatRightViewHolder) viewHolder, carrelTo);
                onBindRightItem((ChatRightViewHolder) viewHolder, carrelTo);
                onBindChatItemPic((IChatPic) viewHolder, carrelTo);
                break;
            case TYPE_RIGHT_VOICE:
                onBindRightItem((ChatRightViewHolder) viewHolder, carrelTo);
                onBindChatItemVoice((IChatVoice) viewHolder, carrelTo, true);
                break;
            case TYPE_RIGHT_FILE:
                onBindRightItem((ChatRightViewHolder) viewHolder, carrelTo);
                onBindChatItemFile((IChatFile) viewHolder, carrelTo);
                break;
            case TYPE_RIGHT_CARD:
                onBindRightItem((ChatRightViewHolder) viewHolder, carrelTo);
                onBindChatItemCard((IChatCard) viewHolder, carrelTo);
                break;
            case TYPE_RIGHT_VIDEO:
                onBindRightItem((ChatRightViewHolder) viewHolder, carrelTo);
                onBindChatItemVideo((IChatVideo) viewHolder, carrelTo);
                break;
            case TYPE_RIGHT_LOCATION:
                onBindRightItem((ChatRightViewHolder) viewHolder, carrelTo);
                onBindChatItemLocation((ICharLocation) viewHolder, carrelTo);
                break;
            default:
                break;
        }
    }

    /**
     * Full binds go to the base adapter; with payloads only the named parts are redrawn and
     * unknown payloads are ignored.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload.equals(KEY_UPDATE_IMAGE_PROGRESS)) {
                    // Only TYPE_LEFT_PIC and TYPE_RIGHT_PIC rows take progress updates; other
                    // types skip this payload.
                    if (getItemViewType(position) != TYPE_LEFT_PIC && getItemViewType(position) != TYPE_RIGHT_PIC)
                        continue;
                    if (getItemViewType(position) == TYPE_RIGHT_PIC) {
                        bindChatPicProgress((ChatRightViewHolder) holder, getDataList().get(position));
                    }
                    IChatPic iChatPic = (IChatPic) holder;
                    // percent is a fraction; for 0.456 the text becomes (int) 45.6, that is "45%",
                    // since the cast truncates.
                    double percent = getDataList().get(position).msg.fileEntity.percent;
                    // A message not in the sending state (-1) or one at percent 1 hides the
                    // overlay and skips the text update.
                    if (getDataList().get(position).sendStatus != -1 || percent == 1) {
                        iChatPic.getProgressLayout().setVisibility(View.GONE);
                        continue;
                    }
                    // The overlay is made visible if needed, and the text is updated on every
                    // progress payload.
                    if (!iChatPic.getProgressLayout().isShown()) {
                        iChatPic.getProgressLayout().setVisibility(View.VISIBLE);
                    }
                    iChatPic.getProgressTextView().setText((int) (percent * 100) + "%");
                } else if (payload.equals(KEY_REFRESH_BG)) {
                    if (getItemViewType(position) == -100) continue;
                    setItemHighlightBG(((ChatBaseViewHolder) holder), getItem(position).highlightBg);
                }
            }
        }
    }

    /**
     * While sending, the spinner shows only once percent reaches 1, the point at which the picture
     * binders hide the percent overlay; in any other state it is hidden.
     */
    private void bindChatPicProgress(ChatRightViewHolder holder, SessionMsgEntity carrelTo) {
        if (carrelTo.sendStatus == -1) {
            if (carrelTo.msg.fileEntity.percent == 1) {
                holder.pbSending.setVisibility(View.VISIBLE);
            } else {
                holder.pbSending.setVisibility(View.GONE);
            }
        } else {
            holder.pbSending.setVisibility(View.GONE);
        }
    }

    /**
     * Each type picks a side, the unread or card container, and a content layout, then wraps the
     * view with the listener current at this moment; an unmatched type returns null.
     */
    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SYSTEM:
                // msgId 0 is never inflated, because the system branch of getItemView skips
                // content inflation.
                View systemView = getItemView(parent, false, true, false, false, false, 0);
                return new ChatSystemViewHolder(systemView, mActionListener);
            case TYPE_LEFT_MSG:
                View messageLiftView = getItemView(parent, false, R.layout.item_chat_msg_text);
                return new ChatLeftMsgViewHolder(messageLiftView, mActionListener);
            case TYPE_LEFT_MSG_UNREAD:
                View messageUnReadLiftView = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_text);
                return new ChatLeftMsgViewHolder(messageUnReadLiftView, mActionListener);
            case TYPE_LEFT_MSG_REFER_UNREAD:
                View morMessageReferUnReadView = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_refer);
                return new ChatLeftMsgViewHolder(morMessageReferUnReadView, mActionListener);
            case TYPE_LEFT_MSG_REFER:
                View msgReferView = getItemView(parent, false, R.layout.item_chat_msg_refer);
                return new ChatLeftMsgViewHolder(msgReferView, mActionListener);
            case TYPE_LEFT_PIC:
                View picView = getItemView(parent, false, R.layout.item_chat_msg_pic);
                return new ChatLeftPicViewHolder(picView, mActionListener);
            case TYPE_LEFT_PIC_UNREAD:
                View picUnReadView = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_pic);
                return new ChatLeftPicViewHolder(picUnReadView, mActionListener);
            case TYPE_LEFT_VOICE:
                // Left voice rows use the voice container; the unread variant passes true, which
                // also selects the unread outer layout.
                View voiceView = getVoiceItemView(parent, false, false, R.layout.item_chat_msg_left_voice);
                return new ChatLeftVoiceViewHolder(voiceView, mActionListener);
            case TYPE_LEFT_VOICE_UNREAD:
                View voiceUnReadView = getVoiceItemView(parent, false, true, R.layout.item_chat_msg_left_voice);
                return new ChatLeftVoiceViewHolder(voiceUnReadView, mActionListener);
            case TYPE_LEFT_FILE:
                View leftFileView = getItemView(parent, false, R.layout.item_chat_msg_file);
                return new ChatLeftFileViewHolder(leftFileView, mActionListener);
            case TYPE_LEFT_FILE_UNREAD:
                View leftFileUnReadView = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_file);
                return new ChatLeftFileViewHolder(leftFileUnReadView, mActionListener);
            case TYPE_LEFT_CARD:
                View leftCardView = getCardItemView(parent, false, R.layout.item_chat_msg_card);
                return new ChatLeftCardViewHolder(leftCardView, mActionListener);
            case TYPE_LEFT_CARD_UNREAD:
                View leftCardUnReadView = getUnreadItemView(parent, false, true, R.layout.item_chat_msg_card);
                return new ChatLeftCardViewHolder(leftCardUnReadView, mActionListener);
            case TYPE_LEFT_VIDEO:
                // Left video and location rows use the card container, as do their unread variants
                // below.
                View leftVideoView = getCardItemView(parent, false, R.layout.item_chat_msg_video_left);
                return new ChatLeftVideoVideHolder(leftVideoView, mActionListener);
            case TYPE_LEFT_VIDEO_UNREAD:
                View leftVideoUnReadView = getUnreadItemView(parent, false, true, R.layout.item_chat_msg_video_left);
                return new ChatLeftVideoVideHolder(leftVideoUnReadView, mActionListener);
            case TYPE_LEFT_LOCATION:
                View leftLocationView = getCardItemView(parent, false, R.layout.item_chat_msg_location);
                return new ChatLeftLocationViewHolder(leftLocationView, mActionListener);
            case TYPE_LEFT_LOCATION_UNREAD:
                View leftLocationUnReadView = getUnreadItemView(parent, false, true, R.layout.item_chat_msg_location);
                return new ChatLeftLocationViewHolder(leftLocationUnReadView, mActionListener);
            case TYPE_RIGHT_MSG:
                View messageRightView = getItemView(parent, true, R.layout.item_chat_msg_text);
                return new ChatRightMsgViewHolder(messageRightView, mActionListener);
            case TYPE_RIGHT_MSG_REFER:
                View messageReferRightView = getItemView(parent, true, R.layout.item_chat_msg_refer);
                return new ChatRightMsgViewHolder(messageReferRightView, mActionListener);
            case TYPE_RIGHT_PIC:
                View picRightView = getItemView(parent, true, R.layout.item_chat_msg_pic);
                return new ChatRightPicViewHolder(picRightView, mActionListener);
            case TYPE_RIGHT_VOICE:
                View voiceRightView = getItemView(parent, true, R.layout.item_chat_msg_right_voice);
                return new ChatRightVoiceViewHolder(voiceRightView, mActionListener);
            case TYPE_RIGHT_FILE:
                View rightFileView = getItemView(parent, true, R.layout.item_chat_msg_file);
                return new ChatRightFileViewHolder(rightFileView, mActionListener);
            case TYPE_RIGHT_CARD:
                View rightCardView = getCardItemView(parent, true, R.layout.item_chat_msg_card);
                return new ChatRightCardViewHolder(rightCardView, mActionListener);
            case TYPE_RIGHT_VIDEO:
                View rightVideoView = getCardItemView(parent, true, R.layout.item_chat_msg_video);
                return new ChatRightVideoVideHolder(rightVideoView, mActionListener);
            case TYPE_RIGHT_LOCATION:
                View rightLocationView = getCardItemView(parent, true, R.layout.item_chat_msg_location);
                return new ChatRightLocationViewHolder(rightLocationView, mActionListener);
            case TYPE_GROUP_CREATE:
                // The group-create holder builds its own view from parent and receives
                // mSession.ispost as it is when the holder is created.
                return new ChatGroupCreateViewHolder(parent, mActionListener, mSession.ispost);
        }

        return null;
    }

    /**
     * Cancels image loads into views of the recycled holder so a late result is not drawn into a
     * row showing another message; each instanceof check runs on its own, so a holder matching
     * several is cleared for each.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ChatLeftViewHolder)
            ImageLoader.glideClear(mContext, ((ChatLeftViewHolder) holder).ivAvatar);

        if (holder instanceof IChatPic)
            ImageLoader.glideClear(mContext, ((IChatPic) holder).getShapedDraweeView());

        if (holder instanceof IChatVideo)
            ImageLoader.glideClear(mContext, ((IChatVideo) holder).getShapedDraweeView());

        if (holder instanceof ICharLocation)
            ImageLoader.glideClear(mContext, ((ICharLocation) holder).getIvMap());

        // The card type image is reset to no resource rather than through the image loader.
        if (holder instanceof IChatCard)
            ((IChatCard) holder).getIvType().setImageResource(0);
    }

    /**
     * One slot is added for the group-create row only when there is no more history, this is the
     * chat screen and the session type is 2; for 30 messages it returns 31.
     */
    @Override
    public int getCount() {
        int itemCount = getDataList().size();
        if (mHasMoreData == false && mIsChatInterface && mSession.type == 2) {
            itemCount += 1;
        }
        return itemCount;
    }

    @Override
    public int getViewType(int position) {
        // The group-create row sits right after the last message: with n messages getCount is n+1,
        // and if getItemCount() adds the footer row when isShowLoadMore() is true, both branches
        // point at index n.
        if (mHasMoreData == false && mIsChatInterface && position == getItemCount() - (isShowLoadMore() ? 2 : 1) && mSession.type == 2) {
            return TYPE_GROUP_CREATE;
        }
        SessionMsgEntity carrelTo = getItem(position);
        // System messages are checked before the sender, so they use the system row whoever sent
        // them.
        if (carrelTo.isSysType()) return TYPE_SYSTEM;
        // A message is drawn on the right when its sender id equals the current user's contactId;
        // from must be set on every non-system message.
        if (mCurUser.contactId.equals(carrelTo.from.id)) { // 是否是本人的聊天消息
            // Message type 1 maps to text, 2 to picture, 3 to voice, 4 and 7 to file, 5 to card or
            // file by md, 6 to location.
            switch (carrelTo.type) {
                case 1:
                    // A quote row needs refer, refer.user and a non-empty refer.msg; if any is
                    // missing the message falls back to the plain text row.
                    if (carrelTo.refer != null && carrelTo.refer.user != null && !TextUtils.isEmpty(carrelTo.refer.msg)) {
                        return TYPE_RIGHT_MSG_REFER;
                    }
                    return TYPE_RIGHT_MSG;
                case 2:
                    return TYPE_RIGHT_PIC;
                case 3:
                    return TYPE_RIGHT_VOICE;
                case 4:
                    return TYPE_RIGHT_FILE;
                case 5: {
                    // A type 5 message must carry msgCard; an empty md falls back to the file row.
                    if (TextUtils.isEmpty(carrelTo.msgCard.md))
                        return TYPE_RIGHT_FILE;
                    // Five md values draw a card; any other md, such as a folder or link, is drawn
                    // by the file binder.
                    switch (carrelTo.msgCard.md) {
                        case "post":
                        case "task":
                        case "vote":
                        case "worksheetrow"://关联记录
                        case "calendar":// 日程
                            return TYPE_RIGHT_CARD;
                        default: // 其他情况则按文件进行处理
                            return TYPE_RIGHT_FILE;
                    }

                }
                case 6:
                    return TYPE_RIGHT_LOCATION;
                case 7:
                    return TYPE_RIGHT_FILE;
            }
        } else { // 别人发的消息
            // Same mapping for others' messages, with showUnReadDivider choosing the variant whose
            // container shows the unread divider.
            switch (carrelTo.type) {
                case 1:
                    if (carrelTo.refer != null && carrelTo.refer.user != null && !TextUtils.isEmpty(carrelTo.refer.msg)) {
                        return carrelTo.showUnReadDivider ? TYPE_LEFT_MSG_REFER_UNREAD : TYPE_LEFT_MSG_REFER;
                    }
                    return carrelTo.showUnReadDivider ? TYPE_LEFT_MSG_UNREAD : TYPE_LEFT_MSG;
                case 2:
                    return carrelTo.showUnReadDivider ? TYPE_LEFT_PIC_UNREAD : TYPE_LEFT_PIC;
                case 3:
                    return carrelTo.showUnReadDivider ? TYPE_LEFT_VOICE_UNREAD : TYPE_LEFT_VOICE;
                case 4:
                    return carrelTo.showUnReadDivider ? TYPE_LEFT_FILE_UNREAD : TYPE_LEFT_FILE;
                case 5: {
                    if (TextUtils.isEmpty(carrelTo.msgCard.md))
                        return carrelTo.showUnReadDivider ? TYPE_LEFT_FILE_UNREAD : TYPE_LEFT_FILE;
                    switch (carrelTo.msgCard.md) {
                        case "post":
                        case "task":
                        case "vote":
                        case "worksheetrow"://关联记录
                        case "calendar":// 日程
                            return carrelTo.showUnReadDivider ? TYPE_LEFT_CARD_UNREAD : TYPE_LEFT_CARD;
                        default: // 其他情况则按文件进行处理
                            return carrelTo.showUnReadDivider ? TYPE_LEFT_FILE_UNREAD : TYPE_LEFT_FILE;
                    }

                }
                // Location messages from others use the unread layout when they start the unread
                // divider.
                case 6: // 位置的暂时按卡片进行处理
                    return carrelTo.showUnReadDivider ? TYPE_LEFT_LOCATION_UNREAD : TYPE_LEFT_LOCATION;
                case 7:
                    return carrelTo.showUnReadDivider ? TYPE_LEFT_FILE_UNREAD : TYPE_LEFT_FILE;
            }
        }

        // A message type outside 1 to 7 falls through to the system row, which shows msg.con when
        // msg is present.
        return TYPE_SYSTEM;
    }

    /**
     * Titles and addresses are set to empty strings when missing so a reused row does not keep old
     * text; with no msgLocation the row is left as it was.
     */
    private void onBindChatItemLocation(final ICharLocation iCharLocation, final SessionMsgEntity carrelTo) {
        if (carrelTo.msgLocation != null) {
            MsgLocation msgLocation = carrelTo.msgLocation;
            if (!TextUtils.isEmpty(msgLocation.title))
                iCharLocation.getTvTitle().setText(msgLocation.title);
            else
                iCharLocation.getTvTitle().setText("");
            if (!TextUtils.isEmpty(msgLocation.address))
                iCharLocation.getTvTvAddress().setText(msgLocation.address);
            else
                iCharLocation.getTvTvAddress().setText("");
            // The map image is loaded from latitude, longitude and title into getIvMap.
            ImageLoader.displayChatMapView(mContext, msgLocation.lat, msgLocation.lng, msgLocation.title, iCharLocation.getIvMap());
        }
    }

    /**
     * Sizes the thumbnail box from the video's dimensions: square videos get 144 dp, otherwise the
     * longer side is 180 dp and the shorter is scaled by the ratio with a floor of 90 dp.
     */
    private void onBindChatItemVideo(final IChatVideo iChatVideo, final SessionMsgEntity carrelTo) {

        if (carrelTo.msg.fileEntity != null) {
            MsgFileEntity msgFileEntity = carrelTo.msg.fileEntity;
            int height = DisplayUtil.dp2Px(mContext, 144); // 正方形
            int maxMetric = DisplayUtil.dp2Px(mContext, 180); // 长方形较长边
            int minMetric = DisplayUtil.dp2Px(mContext, 90); // 短边
            ViewGroup.LayoutParams layoutParams = iChatVideo.getRlContainer().getLayoutParams();
            // Equal sides, including 0 by 0, take the square size.
            if (msgFileEntity.videoWidth == msgFileEntity.videoHeight) {
                layoutParams.width = height;
                layoutParams.height = height;
            } else if (msgFileEntity.videoWidth < msgFileEntity.videoHeight) {
                layoutParams.height = maxMetric;
                // Appending ".0" and parsing turns each int into a double, so the ratio is not
                // integer division; at density 2, a 720 by 1280 video gives 360 * 0.5625 = 202 px
                // wide.
                int scaleWidth = (int) (maxMetric * (Double.parseDouble(msgFileEntity.videoWidth + ".0") / Double.parseDouble(msgFileEntity.videoHeight + ".0"))); //取一次整
                // A very tall video, such as 300 by 900, gives 120 px at density 2, below the 180
                // px floor, so the width is clamped to 180 px; a width of 0 also ends here.
                if (scaleWidth < minMetric) {
                    scaleWidth = minMetric;
                    layoutParams.width = scaleWidth;
                } else {
                    layoutParams.width = scaleWidth;
                }
            } else {
                layoutParams.width = maxMetric;
                // Landscape mirror of the branch above: width fixed at the long side, height
                // scaled and clamped to the floor; a height of 0 gives the floor.
                int scaleHeight = (int) (maxMetric * (Double.parseDouble(msgFileEntity.videoHeight + ".0") / Double.parseDouble(msgFileEntity.videoWidth + ".0")));
                if (scaleHeight < minMetric) {
                    scaleHeight = minMetric;
                    layoutParams.height = scaleHeight;
                } else {
                    layoutParams.height = scaleHeight;
                }
            }
            iChatVideo.getRlContainer().setLayoutParams(layoutParams);

            // The thumbnail comes from video_pic, with ic_default as the placeholder.
            ImageLoader.displayImageWithGlide(mContext, carrelTo.msg.fileEntity.video_pic, R.drawable.ic_default, iChatVideo.getShapedDraweeView());

            if (!TextUtils.isEmpty(carrelTo.msg.fileEntity.videoDuration)) {
                // videoDuration holds seconds as text; "12.5" becomes 12500 ms before formatting,
                // and an empty value leaves the previous text in place.
                iChatVideo.getTvDuration().setText(DateUtil.durationToTime((int) (Double.parseDouble(carrelTo.msg.fileEntity.videoDuration) * 1000)));
            }
        }
    }

    /**
     * A missing msg clears the text; otherwise msg.con is formatted with click events, inserted
     * with inline GIF support, and given a link movement method so its spans take taps.
     */
    private void onBindChatItemMsg(final IChatMsg iChatMsg, final SessionMsgEntity msgFirst, final int position) {
        if (msgFirst.msg == null) {
            iChatMsg.getTvMsg().setText("");
            return;
        }
        Spannable spannable = new MDStringFormatter(msgFirst.msg.con.toString())
                .addEvent(true, mContext)
                .format();
        iChatMsg.getTvMsg().insertGif(spannable);
        iChatMsg.getTvMsg().setMovementMethod(LinkMovementClickMethod.getInstance());

        // A refer is present whenever the type is a refer type, because getViewType checks refer
        // and refer.user first. All three refer types are matched here.
        if (getViewType(position) == TYPE_LEFT_MSG_REFER
                || getViewType(position) == TYPE_LEFT_MSG_REFER_UNREAD
                || getViewType(position) == TYPE_RIGHT_MSG_REFER) {
            // A withdrawn quote shows a fixed string and does not read refer.user.
            if (msgFirst.refer.iswd) { //消息已撤回
                Spannable referSpannable = new MDStringFormatter(mContext.getResources().getString(R.string.refer_was_withdrawn)).format();
                // toString drops the formatter's spans, so the quote line gets plain text wrapped
                // in a new SpannableString.
                iChatMsg.getTvRefer().insertGif(new SpannableString(referSpannable.toString()));
            } else {
                Spannable referSpannable = new MDStringFormatter(msgFirst.refer.msg).format();
                // The template receives the quoted user's full name and the quoted text as plain
                // strings.
                iChatMsg.getTvRefer().insertGif(new SpannableString(mContext.getResources().getString(R.string.refer_message_template, msgFirst.refer.user.fullName, referSpannable.toString())));
            }
        }
    }

    /**
     * Emotions and ordinary pictures size and load differently; both then share the progress
     * overlay logic at the end, which emotions always hide.
     */
    private void onBindChatItemPic(final IChatPic iChatPic, final SessionMsgEntity carrelTo) {

        if (carrelTo.msg == null || carrelTo.msg.fileEntity == null) {
            return;
        }
        android.widget.RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iChatPic.getShapedDraweeView().getLayoutParams();
        if (carrelTo.msg.fileEntity.isEmotion) {
            // Emotions drop the bubble background; setRlBackground in the other branch puts it
            // back when the holder is reused.
            iChatPic.getgetRlContainer().setBackgroundResource(0);
            // The key is URL-decoded, then the part between its first "/" and last "." becomes a
            // drawable name with "/" replaced by "_": "a/b/c.png" gives "b_c".
            String key = URLDecoder.decode(carrelTo.msg.fileEntity.key);
            int beginIndex = key.indexOf("/");
            int endIndex = key.lastIndexOf(".");
            // A key without "/" or without a "." after it loads nothing and leaves the box size
            // unchanged.
            if (beginIndex >= 0 && endIndex > beginIndex) {
                String name = key.substring(beginIndex + 1, endIndex).replaceAll("/", "_");
                // getIdentifier returns 0 when no drawable has that name, so id > 0 means a
                // packaged image exists.
                int id = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
                layoutParams.width = mChatBearImageWidth;
                layoutParams.height = mChatBearImageWidth;
                iChatPic.getShapedDraweeView().setLayoutParams(layoutParams);
                if (id > 0) {
                    ImageLoader.displayImageCenterCrop(mContext, id, R.drawable.ic_default, mChatImageWidth, mChatImageWidth, iChatPic.getShapedDraweeView());
                } else if (key.contains("aru")) {
                    // The same layoutParams object is changed in the callback; it widens the box
                    // to the bitmap's width only when that is wider than mChatBearImageWidth, and
                    // the height stays at the bear width.
                    ImageLoader.displayImageCenterCrop(mContext, carrelTo.msg.fileEntity.url, R.drawable.ic_default, new SimpleTarget<BitmapDrawable>() {
                        @Override
                        public void onResourceReady(BitmapDrawable resource, Transition<? super BitmapDrawable> transition) {
                            if (resource.getBitmap().getWidth() > mChatBearImageWidth) {
                                layoutParams.width = resource.getBitmap().getWidth();
                                iChatPic.getShapedDraweeView().setLayoutParams(layoutParams);
                            }
                            iChatPic.getShapedDraweeView().setImageDrawable(resource);
                        }
                    });
                } else {
                    ImageLoader.displayImageCenterCrop(mContext, carrelTo.msg.fileEntity.url, R.drawable.ic_default, mChatImageWidth, mChatImageWidth, iChatPic.getShapedDraweeView());
                }
            }
        } else {
            String url = carrelTo.msg.fileEntity.url;
            // A picture with no url keeps its background and returns before the progress overlay
            // is touched.
            iChatPic.setRlBackground();
            if (TextUtils.isEmpty(url)) {
                return;
            } else {
                if (!url.startsWith("http")) {
                    url = "file://" + url;
                } else {
                    url = QiNiuUtil.getThumbUrl(url);
                }
                layoutParams.width = mChatImageWidth;
                layoutParams.height = mChatImageWidth;
                iChatPic.getShapedDraweeView().setLayoutParams(layoutParams);

                ImageLoader.displayImageCenterCrop(mContext, url, R.drawable.ic_default, mChatImageWidth, mChatImageWidth, iChatPic.getShapedDraweeView());
            }
        }

        // The overlay is hidden for emotions and for any message not in the sending state -1.
        if (carrelTo.msg.fileEntity.isEmotion || carrelTo.sendStatus != -1) {
            iChatPic.getProgressLayout().setVisibility(View.GONE);
        } else {//此时显示进度数字
            // While sending, the overlay shows until percent is 1; the text is written either way,
            // 0.3 giving "30%".
            if (carrelTo.msg.fileEntity.percent != 1) {
                if (!iChatPic.getProgressLayout().isShown()) {
                    iChatPic.getProgressLayout().setVisibility(View.VISIBLE);
                }
            } else {
                iChatPic.getProgressLayout().setVisibility(View.GONE);
            }
            iChatPic.getProgressTextView().setText((int) (carrelTo.msg.fileEntity.percent * 100) + "%");
        }
    }

    /**
     * Shows the voice length and a bar whose width grows 10 dp per second, starts or resets the
     * play animation, and toggles the unread dot.
     */
    private void onBindChatItemVoice(final IChatVoice iChatVoice, final SessionMsgEntity msgLastest, final boolean right) {
        if (msgLastest.msg == null || msgLastest.msg.fileEntity == null)
            return;
        int seconds = msgLastest.msg.fileEntity.len;
        // A length of 0 or less is shown as one second; 75 seconds is labelled "60''".
        if (seconds <= 0)
            seconds = 1;
        String secondsStr = seconds + "''";
        if (seconds > 60) {
            secondsStr = "60''";
        }
        iChatVoice.getTvVoiceLength().setText(secondsStr);

        int width = seconds;
        // The bar stops growing at 12 seconds: 8 seconds gives 80 dp and 45 seconds gives 120 dp.
        if (seconds > 12) {
            width = 12;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iChatVoice.getVVoiceLength().getLayoutParams();
        layoutParams.width = DisplayUtil.dp2Px(LorbedorApp.getContext(), width * 10);
        iChatVoice.getVVoiceLength().setLayoutParams(layoutParams);
        // Cast before the playStatus check; the background must be an AnimationDrawable.
        animationDrawable = (AnimationDrawable) iChatVoice.getIvVoiceIcon().getBackground();
        //控制播放效果
        if (msgLastest.playStatus == 0) {
            iChatVoice.getIvVoiceIcon().setBackgroundDrawable(null);
            iChatVoice.getIvVoiceIcon().setBackgroundResource(right ? R.drawable.animation_sound_right : R.drawable.animation_sound_left);
        } else {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }

        // The dot shows while the file entity is not marked read.
        if (iChatVoice.getVVoiceUnRead() != null) {
            iChatVoice.getVVoiceUnRead().setVisibility(msgLastest.msg.fileEntity.read ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Types 4 and 7 show the file name with an icon from its extension; type 5 labels the row by
     * md; other types leave the row unchanged.
     */
    private void onBindChatItemFile(final IChatFile iChatFile, final SessionMsgEntity msgLastest) {
        switch (msgLastest.type) {
            case 4:
            case 7:
                if (msgLastest.msg == null || msgLastest.msg.fileEntity == null)
                    return;
                iChatFile.getTvType().setText(R.string.file);
                iChatFile.getTvTitle().setText(msgLastest.msg.fileEntity.name);
                int imgRes = FileUtil.getFileTypeImgRes(msgLastest.msg.fileEntity.name);
                iChatFile.getIvIcon().setImageResource(imgRes);
                break;
            case 5:
                if (msgLastest.msgCard == null)
                    return;
                // default --> 链接;
                if (TextUtils.isEmpty(msgLastest.msgCard.md))
                    msgLastest.msgCard.md = "";
                switch (msgLastest.msgCard.md) {
                    case "kcfolder":
                        iChatFile.getTvType().setText(R.string.chat_kcfolder);
                        iChatFile.getIvIcon().setImageResource(R.drawable.ic_message_folder);
                        break;
                    case "kcfile":
                        iChatFile.getTvType().setText(R.string.chat_kcfile);
                        // kcfile picks its icon from the extension in the card title.
                        iChatFile.getIvIcon().setImageResource(FileUtil.getFileTypeImgRes(msgLastest.msgCard.title));
                        break;
                    case "worksheet":
                        iChatFile.getTvType().setText(R.string.from_worksheet);
                        iChatFile.getIvIcon().setImageResource(R.drawable.ic_worksheet);
                        break;
                    // Any other md, including the empty one, is shown as a link.
                    default:
                        iChatFile.getTvType().setText(R.string.link);
                        iChatFile.getIvIcon().setImageResource(R.drawable.ic_message_link);
                        break;
                }

                iChatFile.getTvTitle().setText(msgLastest.msgCard.title);
                break;
        }
    }

    /**
     * Sets the container height by card kind, then the type label, background and left icon from
     * MessageBiz, then lets the card loader fill the body.
     */
    private void onBindChatItemCard(IChatCard iChatCard, SessionMsgEntity msgLastest) {
        if (msgLastest.msgCard == null)
            return;
        ViewGroup.LayoutParams layoutParams = iChatCard.getRlCardContainer().getLayoutParams();
        if (TextUtils.equals(msgLastest.msgCard.md, "vote"))
            layoutParams.height = mCardHeightVote;
        else
            layoutParams.height = mCardHeightDefault;
        iChatCard.getRlCardContainer().setLayoutParams(layoutParams);
        int typeStringId = MessageBiz.getCardTypeStringRes(msgLastest.msgCard.md);
        // A resource id of 0 or less leaves the previous label text in place.
        if (typeStringId > 0)
            iChatCard.getDbtvType().setText(typeStringId);
        int typeIcon = MessageBiz.getCardBgRes(msgLastest.msgCard.md);
        iChatCard.getIvType().setImageResource(typeIcon);
        int typeDrawableLeftId = MessageBiz.getCardIconRes(msgLastest.msgCard.md);
        // The left icon is set only for a positive id; otherwise the compound drawable from an
        // earlier bind remains.
        if (typeDrawableLeftId > 0) {
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, typeDrawableLeftId);
            iChatCard.getDbtvType().setCompoundDrawables(drawableLeft, null, null, null);
        }
        mCardLoader.displayCard(iChatCard, msgLastest.msgCard, mContext);
    }

    /**
     * Withdrawn messages pick text by two tests, whether the message was the current user's and
     * who withdrew it, where an empty wdAdminid means the sender did; other system messages show
     * msg.con.
     */
    private void onBindSystemItem(final ChatSystemViewHolder systemViewHolder, final SessionMsgEntity carrelTo) {
        if (carrelTo.iswd) {
            // For the user's own message, no admin or the user acting as admin both give "you
            // withdrew"; another admin gives the admin text.
            if (TextUtils.equals(carrelTo.from.id, mCurUser.contactId)) {
                if (TextUtils.isEmpty(carrelTo.wdAdminid)) { // 自己撤回消息
                    systemViewHolder.chat_tv_xiaomi.setText(R.string.you_withdraw_a_message);
                } else {
                    if (TextUtils.equals(mCurUser.contactId, carrelTo.wdAdminid)) { // 撤回的管理员是自己
                        systemViewHolder.chat_tv_xiaomi.setText(R.string.you_withdraw_a_message);
                    } else { // 别人撤回本人消息
                        systemViewHolder.chat_tv_xiaomi.setText(R.string.admin_withdraw_your_message);
                    }
                }

            } else { // 不是自己的消息
                // For someone else's message: no admin gives the sender's name in quotes plus the
                // withdraw text, the user as admin names the member, another admin gives a generic
                // text.
                if (TextUtils.isEmpty(carrelTo.wdAdminid)) {
                    systemViewHolder.chat_tv_xiaomi.setText("\"" + carrelTo.from.name + "\"" + mContext.getResources().getString(R.string.withdraw_a_message));
                } else {
                    if (TextUtils.equals(mCurUser.contactId, carrelTo.wdAdminid)) {
                        systemViewHolder.chat_tv_xiaomi.setText(mContext.getString(R.string.you_withdraw_a_member_message, carrelTo.from.name));
                    } else {
                        systemViewHolder.chat_tv_xiaomi.setText(R.string.admin_withdraw_member_message);
                    }
                }
            }
        } else if (carrelTo.msg != null) {
            systemViewHolder.chat_tv_xiaomi.setText(carrelTo.msg.con);
        }
    }

    /**
     * Listeners are replaced on each bind and read the position when tapped, so they follow the
     * row after moves.
     */
    private void onBindLeftItem(final ChatLeftViewHolder holder, final SessionMsgEntity msgLastest) {
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null)
                    mActionListener.onMsgAvatarClick(holder.getAdapterPosition());
            }
        });
        holder.ivAvatar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onMsgAvatarLongClick(holder.getAdapterPosition());
                    // The long press is consumed only when a listener is set; otherwise false lets
                    // the view handle it.
                    return true;
                }
                return false;
            }
        });
        // Type 1 uses the session's avatar and hides names; type 2 shows each sender's logo and
        // name; other session types leave both untouched.
        switch (mSession.type) {
            case 1:
                ImageLoader.displayCircleImage(mContext, mSession.avatar, R.drawable.default_avatar, holder.ivAvatar);
                holder.tvName.setVisibility(View.GONE);
                break;
            case 2:
                ImageLoader.displayCircleImage(mContext, msgLastest.from.logo, R.drawable.default_avatar, holder.ivAvatar);
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(msgLastest.from.name);
                break;
        }

    }


    /**
     * Shows the error icon for send status -2 and the spinner for status -1, with picture spinners
     * left to bindChatPicProgress.
     */
    private void onBindRightItem(final ChatRightViewHolder holder, final SessionMsgEntity carrelTo) {
        if (carrelTo.sendStatus == -2) {
            // The error click listener is set only on failed rows and reads the position when
            // tapped.
            holder.ivError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null)
                        mActionListener.onMsgErrorClick(holder.getAdapterPosition());
                }
            });
            holder.ivError.setVisibility(View.VISIBLE);
        } else {
            holder.ivError.setVisibility(View.GONE);
        }
        if (carrelTo.sendStatus == -1) { // 这里控制Loading的显示

            // A sending file of type 4 shows the spinner at once; a sending picture is skipped
            // here.
            if (carrelTo.type == 4 || carrelTo.type == 2) { // 文件直接显示loading, 图片不显示
                if (carrelTo.type != 2) {
                    holder.pbSending.setVisibility(View.VISIBLE);
                }
            } else {
                // Other sending messages wait one second before the spinner shows, so if the
                // status changes within that second the row never flashes it.
                holder.pbSending.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The status is read from the entity when the delayed task runs, not when
                        // it was posted. Nothing is changed if the holder has been rebound to
                        // another message by then.
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION || pos >= getDataList().size() || getItem(pos) != carrelTo)
                            return;
                        if (carrelTo.sendStatus == -1) {
                            holder.pbSending.setVisibility(View.VISIBLE);
                        } else {
                            holder.pbSending.setVisibility(View.GONE);
                        }
                    }
                }, 1000);
            }
        } else {
            holder.pbSending.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the time header, reports the unread divider, shows the fault-reload state, the send
     * error row and the highlight, and wires the reload tap.
     */
    private void onBindBaseItem(final ChatBaseViewHolder holder, final SessionMsgEntity carrelTo, final SessionMsgEntity carrelAt, final int position) {
        if (carrelAt != null) {
            // Both times are parsed the same way; the row shows its time only when its minute
            // differs from that of the message at the next index.
            Date dateNext = DateUtil.getDateFromAPI(carrelTo.time);
            Date dateBefore = DateUtil.getDateFromAPI(carrelAt.time);
            // The whole minute is compared. Two messages in the same minute hide the time, and two
            // messages one second apart across a minute boundary both show it.
            if (dateNext.getTime() / 60000 == dateBefore.getTime() / 60000) {
                holder.mTvTime.setVisibility(View.GONE);
            } else {
                holder.mTvTime.setVisibility(View.VISIBLE);
                holder.mTvTime.setText(DateUtil.getFormattedDateStr(LorbedorApp.getContext(), DateUtil.getDateFromAPI(carrelTo.time)));
            }
        } else {
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mTvTime.setText(DateUtil.getFormattedDateStr(LorbedorApp.getContext(), DateUtil.getDateFromAPI(carrelTo.time)));
        }
        if (carrelTo.showUnReadDivider && mOnUnReadDividerVisibleListener != null) {
            mOnUnReadDividerVisibleListener.onUnReadDividerVisible();
        }

        // faultMessageStatus 2 shows the spinner, 1 shows the reload text, and any other value
        // hides both.
        if (carrelTo.faultMessageStatus == 2) { // 加载中
            holder.mTvFault.setVisibility(View.GONE);
            holder.mPbLoading.setVisibility(View.VISIBLE);
        } else if (carrelTo.faultMessageStatus == 1) { // 加载失败
            holder.mTvFault.setVisibility(View.VISIBLE);
            holder.mPbLoading.setVisibility(View.GONE);
        } else {
            holder.mTvFault.setVisibility(View.GONE);
            holder.mPbLoading.setVisibility(View.GONE);
        }

        // The error row is shown for a failed message with an error text and hidden otherwise;
        // only the own-message layout has it.
        if (carrelTo.sendStatus == -2 && !TextUtils.isEmpty(carrelTo.errorMsg)) {
            holder.mLlError.setVisibility(View.VISIBLE);
            holder.mTvError.setText(carrelTo.errorMsg);
        } else if (holder.mLlError != null) {
            holder.mLlError.setVisibility(View.GONE);
        }

        // Applied on full binds; the KEY_REFRESH_BG payload reapplies it alone.
        setItemHighlightBG(holder, carrelTo.highlightBg);

        // A new click subscription is added on every bind. The position and message it uses are
        // read from the holder when the click happens.
        RxViewUtil.clicks(holder.mTvFault).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                int pos = holder.getAdapterPosition();
                if (mActionListener != null && pos != RecyclerView.NO_POSITION) {
                    String lastReadedID = "";
                    // At index 0 there is no earlier row, so lastReadedID stays an empty string.
                    if (pos >= 1 && getDataList().get(pos - 1) != null) {
                        lastReadedID = getItem(pos - 1).id;
                    }
                    mActionListener.loadFaultMessage(pos, getItem(pos).id, lastReadedID);
                }
            }
        });
    }

    /**
     * True sets the fixed highlight color on the row root; false makes it transparent so a reused
     * row loses an old highlight.
     */
    private void setItemHighlightBG(ChatBaseViewHolder holder, boolean bgRefer) {
        if (bgRefer) {
            holder.mLlRoot.setBackgroundColor(Color.parseColor("#d7dee2"));
        } else {
            holder.mLlRoot.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Time of the message at the last index, or an empty string when the list is empty.
     */
    public String getLastSinceTime() {
        if (!getDataList().isEmpty()) {
            return getItem(getDataList().size() - 1).time;
        } else {
            return "";
        }
    }

    /**
     * Time of the message at index 0, or an empty string when the list is empty.
     */
    public String getFirstSinceTime() {
        if (!getDataList().isEmpty()) {
            return getItem(0).time;
        } else {
            return "";
        }
    }

    /**
     * Gathers non-emotion pictures with a url in list order, notes where carrel falls by equals,
     * reverses the list and mirrors that index; with 5 pictures and carrel at 1 it returns 3.
     */
    public Pair<List<MsgFileEntity>, Integer> getChatImagesAndIndex(SessionMsgEntity carrel) {
        List<MsgFileEntity> imageList = new ArrayList<>();
        int position = -1;
        for (int i = 0; i < this.getDataList().size(); i++) {
            SessionMsgEntity carrelItem = getItem(i);
            if ((carrelItem.type == 2) && (carrelItem.msg != null) && (carrelItem.msg.fileEntity != null) && !carrelItem.msg.fileEntity.isEmotion && !TextUtils.isEmpty(carrelItem.msg.fileEntity.url)) {
                imageList.add(carrelItem.msg.fileEntity);
                if (carrelItem.equals(carrel))
                    position = imageList.size() - 1;
            }
        }
        Collections.reverse(imageList);
        // If carrel is not found, position stays -1 and the index equals the list size: 5 for 5
        // pictures.
        return Pair.create(imageList, imageList.size() - position - 1);
    }

    /**
     * Same reversal and index mirroring as getChatImagesAndIndex, over types 2 and 7.
     */
    public Pair<List<MsgFileEntity>, Integer> getChatImagesAndVideosAndIndex(SessionMsgEntity carrel) {
        List<MsgFileEntity> imageList = new ArrayList<>();
        int position = constructImageAndVideoList(imageList, carrel);
        Collections.reverse(imageList);
        return Pair.create(imageList, imageList.size() - position - 1);
    }


    /**
     * 收集图片和视频, 返回 carrel 在列表中的位置, 不存在时为 -1
     */
    private int constructImageAndVideoList(List<MsgFileEntity> imageList, SessionMsgEntity carrel) {
        // Matches by equals and keeps the index of the last match in list order.
        int position = -1;
        for (int i = 0; i < this.getDataList().size(); i++) {
            SessionMsgEntity carrelItem = getItem(i);
            if ((carrelItem.type == 2 || carrelItem.type == 7) && (carrelItem.msg != null) && (carrelItem.msg.fileEntity != null) && !carrelItem.msg.fileEntity.isEmotion) {
                MsgFileEntity msgFileEntity = carrelItem.msg.fileEntity;
                // The file entity is changed in place so each returned entry carries its message's
                // send status.
                msgFileEntity.sendStatus = carrelItem.sendStatus;
                L.d("sendStatus: " + msgFileEntity.sendStatus);
                // Entries without a url are skipped after their status is copied, so they never
                // count toward the index.
                if (!TextUtils.isEmpty(msgFileEntity.url)) {
                    imageList.add(msgFileEntity);
                    if (carrelItem.equals(carrel))
                        position = imageList.size() - 1;
                }
            }
        }
        return position;
    }

    /**
     * No notification is sent here; the group-create row appears in getCount and getViewType only
     * once the caller refreshes the list.
     */
    public void setHasMoreData(boolean hasMoreData) {
        this.mHasMoreData = hasMoreData;
    }

    public void setOnDataAddedListener(OnDataAddedListener onDataAddedListener) {
        mOnDataAddedListener = onDataAddedListener;
    }

    public void setOnUnReadDividerVisibleListener(OnUnReadDividerVisibleListener listener) {
        mOnUnReadDividerVisibleListener = listener;
    }

    /**
     * A full refresh follows because session type and avatar affect every left row and the
     * group-create row.
     */
    public void setSession(Session session) {
        this.mSession = session;
        notifyDataSetChanged();
    }

    /**
     * Holders created before this call keep the listener they were given in createHolder.
     */
    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }
}
