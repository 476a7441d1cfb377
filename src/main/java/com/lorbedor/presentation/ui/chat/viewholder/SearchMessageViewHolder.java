/*
 * Shows one chat message row in search results: sender name, round avatar, message text and a
 * formatted time. The constructor inflates the row layout, binds the views through ButterKnife and
 * sends root clicks to an optional listener as the row's position. The bind overloads all reach
 * the three-argument form, which refills the views from one search entity. Recycled rows reuse
 * these views, so bind resets what it can on each call.
 */
package com.lorbedor.presentation.ui.chat.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.NewBadgeView;
import com.dalteza.utils.DateUtil;

import java.util.Date;

public class SearchMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.mbtv_unread_count)
    NewBadgeView mMbtvUnreadCount;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_message)
    MyTextViewEx mTvMessage;

    @BindView(R.id.iv_not_push)
    ImageView mIvNotPush;

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Taken from the parent at construction and passed to the image loader for avatar loads.
     */
    private final Context mContext;

    public SearchMessageViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_chat, parent, false));
        mContext = parent.getContext();
        // Must run before the listener below, because mLlRoot is null until ButterKnife fills the
        // @BindView fields.
        ButterKnife.bind(this, itemView);
        mLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // The position is read when the click happens, not when the listener is set,
                    // so it stays right after items move. A null listener makes clicks do nothing.
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Delegates with isSearchResult true and a null keyword.
     */
    public void bind(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity entity){
        bind(entity, true, null);
    }

    public void bind(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity entity, String keyword){
        bind(entity, true, keyword);
    }

    public void bind(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity entity, boolean isSearchResult, String keyword){
        // Reset on every bind, since a recycled row may have shown this icon before.
        mIvNotPush.setVisibility(View.GONE);
        // With a null entity, only the hidden icon above changes, and the other views keep
        // whatever they showed last.
        if(entity != null) {
            if (entity.from!=null) {
                // An empty or null name is written as "" so a recycled row does not keep the
                // previous sender's name.
                if (!TextUtils.isEmpty(entity.from.name)){
                    mTvName.setText(entity.from.name);
                }else {
                    mTvName.setText("");
                }
                // The placeholder depends on the type: 1 uses ic_default and 2 uses the
                // group-loading drawable. Any other value leaves the avatar as it was.
                switch (entity.messageType){
                    case 1:
                        ImageLoader.displayCircleImage(mContext, entity.from.avatar, R.drawable.ic_default, mIvAvatar);
                        break;
                    case 2:
                        ImageLoader.displayCircleImage(mContext, entity.from.avatar, R.drawable.ic_discussion_group_loading, mIvAvatar);
                        break;
                }
            }

            // A row with no message text hides both the message and the time, so the time shows
            // only next to a message.
            if (!TextUtils.isEmpty(entity.message)){
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(entity.message);
                String content = !TextUtils.isEmpty(entity.time) ? entity.time : "";
                String contentDate = "";
                if (!TextUtils.isEmpty(content)) {
                    // The raw time is parsed with the pattern "yyyy-MM-dd HH:mm" and then turned
                    // into a display string for the current context.
                    Date date = DateUtil.getDateFromAPI(content, "yyyy-MM-dd HH:mm");
                    contentDate = DateUtil.getFormattedDateStr(itemView.getContext(), date);
                }
                // If parsing or formatting gives an empty or null string, the time view is still
                // shown, but with empty text.
                content = !TextUtils.isEmpty(contentDate) ? contentDate : "";
                mTvTime.setVisibility(View.VISIBLE);
                mTvTime.setText(content);
            }else {
                mTvMessage.setVisibility(View.GONE);
                mTvTime.setVisibility(View.GONE);
            }
        }
    }
}
