/*
 * A RecyclerView row that invites the user to write a new post: it shows an avatar and sends taps
 * either to opening PostActivity or to the adapter's listener. The constructor inflates
 * item_add_post, binds the view fields and subscribes two click streams. bind only loads the
 * avatar image. setOnPostActionListener may be called at any time, because the photo click reads
 * the field only when it fires.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class AddPostViewHolder extends RecyclerView.ViewHolder
{
    RoundedImageView mRivAvatar;
    TextView mTvAddNewPostTips;
    ImageView mIvAddPhotoPost;
    private Context mContext;
    private PostAdapter.OnPostActionListener mOnPostActionListener;

    public AddPostViewHolder(ViewGroup parent)
    {
        super(LayoutInflater.from(parent.getContext())
               .inflate(R.layout.item_add_post, parent, false));
        mContext = parent.getContext();
        // Binding must come before the subscriptions below, because mIvAddPhotoPost is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                // A tap anywhere on the row starts PostActivity through Bundler with the arguments
                // 1, null and null, using the parent's context captured at construction.
                Bundler.newSendPostActivity(1, null,
                       null, PostActivity.class)
                        .start(mContext);
            }
        });
        RxViewUtil.clicks(mIvAddPhotoPost).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                // The listener is read at click time, so photo clicks before
                // setOnPostActionListener are ignored.
                if(mOnPostActionListener != null)
                {
                    mOnPostActionListener.onAddPhotoClick();
                }
            }
        });
    }

    public void bind(String url)
    {
        ImageLoader.displayAvatar(mContext, url, mRivAvatar);
    }

    public void setOnPostActionListener(PostAdapter.OnPostActionListener onPostActionListener)
    {
        mOnPostActionListener = onPostActionListener;
    }
}
