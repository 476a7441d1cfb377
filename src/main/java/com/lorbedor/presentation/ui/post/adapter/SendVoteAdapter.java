/*
 * Shows an editable list of vote options in a RecyclerView, one row per PostVote.Option in the
 * list given to the constructor. The adapter keeps a reference to that list rather than a copy.
 * Typing in a row's title writes the text straight back into that row's Option. Taps on the
 * picture and delete icons are passed, by layout position, to the OnVoteOptionClickListener. Each
 * holder receives that listener only when it is created.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class SendVoteAdapter extends RecyclerView.Adapter<SendVoteAdapter.VoteOptionViewHolder> {

    private Context mContext;
    private List<PostVote.Option> mOptionList;
    private LayoutInflater mInflater;
    private OnVoteOptionClickListener mVoteOptionClickListener;

    public SendVoteAdapter(Context context, List<PostVote.Option> optionList) {
        mContext = context;
        mOptionList = optionList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public VoteOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_send_vote_option, parent, false);
        VoteOptionViewHolder holder = new VoteOptionViewHolder(view);
        holder.setOptionClickListener(mVoteOptionClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(VoteOptionViewHolder holder, int position) {
        holder.bind(mOptionList.get(position));
    }

    @Override
    public int getItemCount() {
        // The size is read from the caller's list each time, so the caller's additions and
        // removals show after the usual notify calls.
        return mOptionList.size();
    }

    public void setVoteOptionClickListener(OnVoteOptionClickListener voteOptionClickListener) {
        mVoteOptionClickListener = voteOptionClickListener;
    }

    public static class VoteOptionViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvOptionImg;

        EditText mEtOptionTitle;

        ImageView mIvDel;

        private OnVoteOptionClickListener mOptionClickListener;

        private Context mContext;

        public VoteOptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();

            // These subscriptions are made once per holder, not on each bind. They read
            // getLayoutPosition at click time, so they report the holder's current row after it is
            // reused.
            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOptionClickListener != null) {
                        mOptionClickListener.onOptionDelClick(getLayoutPosition());
                    }
                }
            });

            RxViewUtil.clicks(mIvOptionImg).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOptionClickListener != null) {
                        mOptionClickListener.onOptionPicClick(getLayoutPosition());
                    }
                }
            });
        }

        public void bind(final PostVote.Option option) {
            // The first two rows never show the delete icon, so options can't be deleted below two
            // through this row. Example: with three options only position 2 is deletable.
            if (getLayoutPosition() == 0 || getLayoutPosition() == 1) {
                mIvDel.setVisibility(View.INVISIBLE);
            } else {
                mIvDel.setVisibility(View.VISIBLE);
            }
            // A null or empty thumbnailPic shows the camera placeholder. Otherwise the path is
            // loaded as a local file at 256 by 256.
            if (TextUtils.isEmpty(option.thumbnailPic)) {
                mIvOptionImg.setImageResource(R.drawable.ic_camera);
            } else {
                ImageLoader.displayImage(mContext, "file://" + option.thumbnailPic, mIvOptionImg, 256, 256);
            }

            // The watcher from this holder's previous bind is removed first. Otherwise setText
            // below would fire it and write this option's name into the previous Option, and
            // watchers would pile up on the field.
            if (mEtOptionTitle.getTag() instanceof TextWatcher) {
                TextWatcher textWatcher = (TextWatcher) mEtOptionTitle.getTag();
                mEtOptionTitle.removeTextChangedListener(textWatcher);
            }
            mEtOptionTitle.setText(option.optionName);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is written into the Option captured by this bind, so the edited
                    // name lives on the model and survives scrolling and rebinding.
                    option.optionName = s.toString();
                }
            };
            mEtOptionTitle.addTextChangedListener(textWatcher);
            // The watcher is kept in the view's tag so the next bind can find and remove it.
            mEtOptionTitle.setTag(textWatcher);
        }

        public void setOptionClickListener(OnVoteOptionClickListener optionClickListener) {
            mOptionClickListener = optionClickListener;
        }
    }

    /**
     * The positions passed are layout positions taken at click time; RecyclerView returns
     * NO_POSITION (-1) for a row that is being removed.
     */
    public interface OnVoteOptionClickListener {
        void onOptionPicClick(int position);

        void onOptionDelClick(int position);
    }


    public interface OnOptionTextChangedListener {
        void onOptionTextChanged(int position, String content);
    }
}
