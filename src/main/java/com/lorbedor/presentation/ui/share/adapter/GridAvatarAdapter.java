/*
 * Shows one rounded avatar image per session in a RecyclerView. The adapter reads the session list
 * it was given. Each view holder inflates item_grid_avatar and binds its image view with
 * ButterKnife, and on bind hands the session's avatar string to ImageLoader.
 */
package com.lorbedor.presentation.ui.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class GridAvatarAdapter extends RecyclerView.Adapter<GridAvatarAdapter.GridAvatarViewHolder> {

    /**
     * The list passed to the constructor is stored as given; getItemCount and onBindViewHolder
     * both read it directly.
     */
    List<Session> mSessionList;

    public GridAvatarAdapter(List<Session> sessionList) {
        mSessionList = sessionList;
    }

    @Override
    public GridAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridAvatarViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(GridAvatarViewHolder holder, int position) {
        // The position indexes straight into the list, so it must stay below the size reported by
        // getItemCount.
        holder.bind(mSessionList.get(position).avatar);
    }

    @Override
    public int getItemCount() {
        return mSessionList.size();
    }

    public static class GridAvatarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv_avatar)
        RoundedImageView mRivAvatar;

        private Context mContext;

        public GridAvatarViewHolder(ViewGroup parent) {
            // Inflating with attachToRoot false leaves attaching the row to the RecyclerView
            // itself, while still using the parent's layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_avatar, parent, false));
            // Binding must run before bind, which reads mRivAvatar; without it the image view
            // field stays null.
            ButterKnife.bind(this, itemView);
            // The row view's context is kept so that later binds can pass it to ImageLoader.
            mContext = itemView.getContext();
        }

        public void bind(String avatar) {
            ImageLoader.displayAvatar(mContext, avatar, mRivAvatar);
        }
    }
}
