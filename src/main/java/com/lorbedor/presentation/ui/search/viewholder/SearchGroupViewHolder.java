/*
 * A row for a group search result. The constructor inflates item_search_group, keeps the parent's
 * context for image loading, binds the views, and forwards clicks as layout positions. The three
 * bind overloads all end in the three-argument form, which loads the group avatar and sets the
 * group and company names.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SearchGroupViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvAvatar;
    TextView mTvName;
    TextView mTvCompany;
    private final Context mContext;

    public SearchGroupViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_group, parent, false));
        mContext = parent.getContext();

        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Passes asHint as true and no keyword.
     */
    public void bind(GlobalSearch.GroupsWrapperEntity.GroupsEntity group) {
        bind(group, true, null);
    }

    public void bind(GlobalSearch.GroupsWrapperEntity.GroupsEntity group, String keyword) {
        bind(group, true, keyword);
    }

    /**
     * A null group returns before touching any view, so a recycled row keeps what it showed for
     * its previous item.
     */
    public void bind(GlobalSearch.GroupsWrapperEntity.GroupsEntity group, boolean asHint, String keyword) {
        if (group == null) {
            return;
        }
        // Uses the context captured in the constructor, not itemView's, to load the avatar into
        // the rounded image view.
        ImageLoader.displayAvatar(mContext, group.avatar, mIvAvatar);
        mTvName.setText(group.groupName);
        mTvCompany.setText(group.companyName);
    }
}
