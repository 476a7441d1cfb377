/*
 * Displays one post found by global search: author avatar, author name, formatted creation time
 * and message text. The constructor inflates the post layout, binds the views and reports a click
 * anywhere on the row to the listener with the holder's current position. The two shorter bind
 * overloads pass divider true and forward to the three-argument bind, which fills the views.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import rx.functions.Action1;

public class SearchPostViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public SearchPostViewHolder(ViewGroup viewGroup, ActionListener actionListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_post, viewGroup, false));
        mContext = viewGroup.getContext();
        ButterKnife.bind(this, itemView);
        // Held in a final local so the anonymous click action can capture it; with a null
        // listener, clicks do nothing.
        final ActionListener finalActionListener = actionListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (finalActionListener != null) {
                    finalActionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity) {
        bind(postsEntity, true, null);
    }

    public void bind(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity, String key) {
        bind(postsEntity, true, key);
    }

    public void bind(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity, boolean divider, String key) {
        // A null post returns before any view is touched.
        if (postsEntity == null)
            return;
        // postsEntity.account must be non-null here; its avatar is loaded into the rounded image
        // view.
        ImageLoader.displayAvatar(mContext, postsEntity.account.avatar, mIvAvatar);
        mTvName.setText(postsEntity.account.fullName);
        // createTime is parsed with the pattern yyyy-MM-dd HH:mm, and DateUtil then renders that
        // date as display text for this context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(postsEntity.createTime, "yyyy-MM-dd HH:mm")));
        mTvContent.setText(postsEntity.postMessage);
    }
}
