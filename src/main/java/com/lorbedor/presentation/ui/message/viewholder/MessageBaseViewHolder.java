/*
 * Abstract base for a row in the message list. It inflates item_message, binds its views and
 * routes clicks to an ActionListener. The row and the content text report clicks and long clicks,
 * the star reports its own clicks, and each passes the holder's layout position. bind fills the
 * shared parts: favorite state, formatted time and a cleared background. Subclasses call
 * super.bind first and then set title, avatar and content. relplaceHightKeyWords swaps fixed
 * phrases for their localized strings.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public abstract class MessageBaseViewHolder<T extends MessageBase> extends RecyclerView.ViewHolder {

    protected final Context mContext;
    public ImageView mIvAvatar;
    ImageView mIvStar;
    TextView mTvTitle;
    TextView mTvTime;
    MyTextViewEx mTvContent;
    NineGridLayout mNglImages;
    LinearLayout mLlOtherContainer;
    MyTextViewEx mTvOriginContent;
    LinearLayout mLlBottomContainer;
    TextView mTvOrigin;
    ImageView mIvComment;
    ImageView mIvIcon;
    RelativeLayout mRlBg;
    /**
     * Parallel to mHightLightWords: the entry at index i of one list pairs with index i of the
     * other. The constructor adds the four entries of each list in matching order.
     */
    private final ArrayList<String> mHightLightWords;
    private final ArrayList<String> mHightLightWordsLocale;

    public MessageBaseViewHolder(ViewGroup parent, final ActionListener actionListener){
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
        // Must run before any bound field is used, because mTvContent is touched on the next
        // lines.
        ButterKnife.bind(this, this.itemView);

        mContext = itemView.getContext();
        // Lets clickable spans in the formatted content respond to taps.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

        //消息里面的高亮文字
        mHightLightWords = new ArrayList<>();
        mHightLightWordsLocale = new ArrayList<>();
        mHightLightWords.add("请点击这里前往查看/确认");
        mHightLightWords.add("前往审批");
        mHightLightWords.add("立即审核");
        mHightLightWords.add("查看详情");

        mHightLightWordsLocale.add(ResUtil.getStringRes(R.string.click_look_confirm));
        mHightLightWordsLocale.add(ResUtil.getStringRes(R.string.message_go_approval));
        mHightLightWordsLocale.add(ResUtil.getStringRes(R.string.message_go_auditing));
        mHightLightWordsLocale.add(ResUtil.getStringRes(R.string.message_look_detail));

        // A null listener makes all of these handlers do nothing rather than fail.
        RxViewUtil.clicks(this.itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (actionListener != null) {
                            actionListener.onItemClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.longClicks(this.itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (actionListener != null) {
                            // Passes the content's current text, or an empty string when getText
                            // returns null.
                            actionListener.onItemLongClick(getLayoutPosition(), mTvContent.getText() != null ? mTvContent.getText().toString() : "");
                        }
                    }
                });

        // The content view repeats the row's click and long-click handling, so taps on the text
        // report the same way as taps on the row.
        RxViewUtil.clicks(this.mTvContent)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (actionListener != null) {
                            actionListener.onItemClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.longClicks(this.mTvContent)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (actionListener != null) {
                            actionListener.onItemLongClick(getLayoutPosition(), mTvContent.getText() != null ? mTvContent.getText().toString() : "");
                        }
                    }
                });

        RxViewUtil.clicks(this.mIvStar)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (actionListener != null) {
                            actionListener.onStarClick(getLayoutPosition());
                        }
                    }
                });
    }

    /**
     * createTime is parsed with the pattern yyyy-MM-dd HH:mm:ss before formatting. The background
     * is reset to null on every bind so a reused holder does not keep an earlier row's background.
     */
    public void bind(T t) {
        mIvStar.setSelected(t.isFavorite);
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(t.createTime, "yyyy-MM-dd HH:mm:ss")));
        mRlBg.setBackground(null);
    }

    /**
     * Unlike the String overload, this does not change the avatar's visibility.
     */
    public void displayAvatar(int res) {
        mIvAvatar.setImageResource(res);
    }

    public void displayAvatar(String avatar) {
        mIvAvatar.setVisibility(View.VISIBLE);
        // default_avatar is the placeholder shown for the circular image.
        ImageLoader.displayCircleImage(mContext, avatar, R.drawable.default_avatar, mIvAvatar);
    }

    /**
     * Each phrase is looked up by indexOf, and all its occurrences are replaced with the localized
     * string at the same index. For example, content containing the second phrase gets
     * message_go_approval in its place. Null or empty content is returned unchanged.
     */
    public String relplaceHightKeyWords(String content) {
        if (!TextUtils.isEmpty(content)) {
            for (String keyword : mHightLightWords) {
                int index = mHightLightWords.indexOf(keyword);
                content = content.replace(keyword, mHightLightWordsLocale.get(index));
            }
        }
        return content;
    }

    /**
     * Row callbacks. Positions come from getLayoutPosition at the moment of the click.
     */
    public interface ActionListener {
        void onItemClick(int position);
        void onItemLongClick(final int position, String content);
        void onStarClick(int position);
    }
}
