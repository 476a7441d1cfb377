/*
 * Lists post tags in a RecyclerView, one row per PostTag in the given list, and reports taps to an
 * OnPostTagItemClickListener. onCreateViewHolder inflates a row and gives it the listener current
 * at that moment; onBindViewHolder passes the tag at the same position to the holder, which
 * formats its name and subscribes the click handler.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class PostTagAdapter extends RecyclerView.Adapter<PostTagAdapter.PostTagViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Held by reference, so changes to the caller's list show up in getItemCount; a null list
     * throws NullPointerException at the first size call.
     */
    private List<PostTag> mPostTagList;
    private OnPostTagItemClickListener mPostTagItemClickListener;

    public PostTagAdapter(Context context, List<PostTag> postTagList) {
        this.mContext = context;
        this.mPostTagList = postTagList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PostTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostTagViewHolder holder = new PostTagViewHolder(mInflater.inflate(R.layout.item_post_tag, parent, false));
        // The listener must be set before holders are created; holders made earlier keep the
        // listener they got.
        holder.setPostTagItemClickListener(mPostTagItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(PostTagViewHolder holder, int position) {
        holder.bind(mPostTagList.get(position));
    }

    @Override
    public int getItemCount() {
        return mPostTagList.size();
    }

    public void setPostTagItemClickListener(OnPostTagItemClickListener postTagItemClickListener) {
        this.mPostTagItemClickListener = postTagItemClickListener;
    }

    public static class PostTagViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTagName;

        private Context mContext;
        private OnPostTagItemClickListener mPostTagItemClickListener;

        public PostTagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        public void bind(final PostTag postTag) {
            // The tag name is inserted into the post_tag_format string resource rather than shown
            // as is.
            mTvTagName.setText(mContext.getString(R.string.post_tag_format, postTag.mName));
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void v) {
                    // getLayoutPosition is read when the click happens, so it gives the row's
                    // current place in the layout, not the one it had at bind time.
                    if (null != mPostTagItemClickListener)
                        mPostTagItemClickListener.onTagItemClick(getLayoutPosition(), postTag);
                }
            });
        }

        public void setPostTagItemClickListener(OnPostTagItemClickListener postTagItemClickListener) {
            this.mPostTagItemClickListener = postTagItemClickListener;
        }

    }

    public interface OnPostTagItemClickListener {
        void onTagItemClick(int position, PostTag postTag);
    }
}
