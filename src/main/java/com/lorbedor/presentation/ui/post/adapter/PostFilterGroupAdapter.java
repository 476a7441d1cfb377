/*
 * Lists selectable post groups for filtering. Each row shows an avatar (for type 0 only), a name,
 * and a tick when the group is selected. A tap passes the row's PostGroupVM to the listener. The
 * holder's views are filled through ButterKnife by the ViewBinder for PostGroupViewHolder.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class PostFilterGroupAdapter extends RecyclerView.Adapter<PostFilterGroupAdapter.PostGroupViewHolder> {

    private Context mContext;
    private List<PostGroupVM> mPostGroupVMs;
    private LayoutInflater mInflater;
    private OnFilterGroupItemClickListener mFilterGroupItemClickListener;

    public PostFilterGroupAdapter(Context context, List<PostGroupVM> postGroupVMs) {
        mContext = context;
        // Held by reference and must not be null, because getItemCount calls size on it.
        mPostGroupVMs = postGroupVMs;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PostGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostGroupViewHolder holder = new PostGroupViewHolder(mInflater.inflate(R.layout.item_post_filter_group, parent, false));
        // The listener is passed only at creation, so set it before the list lays out.
        holder.setFilterGroupItemClickListener(mFilterGroupItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(PostGroupViewHolder holder, int position) {
        holder.bind(mPostGroupVMs.get(position));
    }

    @Override
    public int getItemCount() {
        return mPostGroupVMs.size();
    }

    public void setFilterGroupItemClickListener(OnFilterGroupItemClickListener listener) {
        mFilterGroupItemClickListener = listener;
    }

    public static class PostGroupViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvSelectTick;
        RoundedImageView mRivGroupAvatar;
        TextView mTvName;
        private Context mContext;
        private OnFilterGroupItemClickListener mFilterGroupItemClickListener;

        public PostGroupViewHolder(View view) {
            super(view);
            // Fills mIvSelectTick, mRivGroupAvatar and mTvName from the item view by id.
            ButterKnife.bind(this, view);
            mContext = view.getContext();
        }


        public void bind(PostGroupVM postGroupVM) {
            // A click subscription is made on each bind and captures the group being bound. The
            // listener null check runs at click time.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mFilterGroupItemClickListener != null) {
                        mFilterGroupItemClickListener.onFilterGroupClick(postGroupVM);
                    }
                }
            });
            // Non-zero types hide the avatar with INVISIBLE, which keeps its space so names line
            // up with those in type 0 rows.
            if (postGroupVM.getType() != 0) {
                mRivGroupAvatar.setVisibility(View.INVISIBLE);
            } else {
                mRivGroupAvatar.setVisibility(View.VISIBLE);
                ImageLoader.displayAvatar(itemView.getContext(), postGroupVM.getAvatar(), mRivGroupAvatar);
            }
            // Type 1 shows the localized "all" string instead of the group name, and types 0, 2
            // and 3 show the name. Any other type leaves whatever text the view held before.
            switch (postGroupVM.getType()) {
                case 0:
                    mTvName.setText(postGroupVM.getName());
                    break;
                case 1:
                    mTvName.setText(mContext.getString(R.string.all));
                    break;
                case 2:
                case 3:
                    mTvName.setText(postGroupVM.getName());
                    break;
            }

            // A selected row gets the blue name colour and a visible tick. An unselected row gets
            // dark text, and GONE takes the tick out of the layout.
            if (postGroupVM.isSelected()) {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mIvSelectTick.setVisibility(View.VISIBLE);
            } else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                mIvSelectTick.setVisibility(View.GONE);
            }
        }

        public void setFilterGroupItemClickListener(OnFilterGroupItemClickListener listener) {
            mFilterGroupItemClickListener = listener;
        }
    }

    /**
     * Receives the PostGroupVM of the tapped row.
     */
    public interface OnFilterGroupItemClickListener {
        void onFilterGroupClick(PostGroupVM postGroupVM);
    }


}
