/*
 * Shows PostUploadPicInfo items as thumbnails with upload progress, a delete button and, for
 * videos, a duration label, followed by one add tile. getItemViewType marks every position past
 * the end of the list as the add tile, so the tile is always last, and getItemCount adds it only
 * when the list is not empty. Each holder receives the listener when created. Picture holders
 * report taps and deletes with their layout position, and the add tile reports a plain add click.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import java.util.List;

import rx.functions.Action1;

public class SendPostPictureAdapter extends RecyclerView.Adapter {
    private List<PostUploadPicInfo> mUploadPicInfoList;
    private LayoutInflater mInflater;
    private OnPictureItemClickListener mPictureItemClickListener;
    private Context mContext;

    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM_TYPE_PIC = 0;
    private static final int ITEM_TYPE_ADD = 1;

    public interface OnPictureItemClickListener {
        void onPictureItemClick(int position, PostUploadPicInfo picInfo);
        void onDelClick(int position);
        void onAddPictureClick();
    }

    public SendPostPictureAdapter(Context context, List<PostUploadPicInfo> uploadPicInfoList) {
        mContext = context;
        mUploadPicInfoList = uploadPicInfoList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Any viewType other than ITEM_TYPE_ADD builds a picture holder; in both branches the
        // listener is copied in here, so it must be set before the first layout.
        if (viewType != ITEM_TYPE_ADD) {
            viewHolder = new PictureViewHolder(mInflater.inflate(R.layout.item_send_picture, parent, false));
            ((PictureViewHolder) viewHolder).setItemClickListener(mPictureItemClickListener);
        } else {
            viewHolder = new AddPictureViewHolder(mInflater.inflate(R.layout.item_add_picture, parent, false));
            ((AddPictureViewHolder) viewHolder).setItemClickListener(mPictureItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add tile has nothing to bind because its click is wired once in its constructor.
        if (getItemViewType(position) != ITEM_TYPE_ADD) {
            PictureViewHolder viewHolder = null;
            // A holder of the wrong type at a picture position is left unbound instead of causing
            // a ClassCastException.
            if (holder instanceof PictureViewHolder) {
                viewHolder = (PictureViewHolder) holder;
            } else {
                return;
            }
            viewHolder.bind(mUploadPicInfoList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 items, positions 0 to 2 are pictures and position 3, being at least
        // size 3, is the add tile.
        if (position >= mUploadPicInfoList.size()) {
            return ITEM_TYPE_ADD;
        }
        return ITEM_TYPE_PIC;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so the add tile is not shown either; 3 items give 4 rows.
        return mUploadPicInfoList.size() > 0 ? mUploadPicInfoList.size() + 1 : 0;
    }

    public void setPictureItemClickListener(OnPictureItemClickListener listener) {
        mPictureItemClickListener = listener;
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        SquareProgressBar mSpbPic;
        ImageView mIvDel;
        DrawableBoundsTextView mTvDureation;
        TextView mTvUploadingText;
        private OnPictureItemClickListener mItemClickListener;

        public PictureViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);

            // Bar width and progress display do not depend on the item, so they are set once per
            // holder rather than on every bind.
            mSpbPic.setWidth(2);
            mSpbPic.showProgress(true);
        }

        public void setItemClickListener(OnPictureItemClickListener listener) {
            this.mItemClickListener = listener;
        }

        void bind(PostUploadPicInfo picInfo) {
            RxViewUtil.clicks(mSpbPic).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemClickListener != null)
                        mItemClickListener.onPictureItemClick(getLayoutPosition(), picInfo);
                }
            });

            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemClickListener != null)
                        mItemClickListener.onDelClick(getLayoutPosition());
                }
            });
            // Status 1 shows a full bar and hides the text; any other status draws percent times
            // 100 on the bar, so 0.5 gives 50, and shows that value formatted by
            // WorkSheetReportUtils with arguments 2 and false, followed by %.
            if (picInfo.status == 1) {
                mSpbPic.setProgress(100);
                mTvUploadingText.setVisibility(View.GONE);
            } else {
                mSpbPic.setProgress(picInfo.percent * 100);
                mTvUploadingText.setText(WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(picInfo.percent * 100), 2, false) + "%");
                mTvUploadingText.setVisibility(View.VISIBLE);
            }

            // Local videos use videoThumb when it is non-empty and fall back to filePath, while
            // knowledge videos always use videoThumb; local files flagged isOriginFile load
            // without cache, and every other image loads filePath through Glide.
            if (!picInfo.isKnowledge()) {
                //本地图片
                if (picInfo.isVideo) {
                    //视频用本地缩略图
                    ImageLoader.displayImageWithGlide(mContext, TextUtils.isEmpty(picInfo.videoThumb) ? picInfo.filePath : picInfo.videoThumb, mSpbPic.getImageView());
                } else if (picInfo.isOriginFile) {
                    //原图加载不缓存
                    ImageLoader.displayImageWithoutCache(mContext, picInfo.filePath, mSpbPic.getImageView());
                } else {
                    ImageLoader.displayImageWithGlide(mContext, picInfo.filePath, mSpbPic.getImageView());
                }
            } else {
                //知识中心文件
                if (picInfo.isVideo) {
                    //视频用云端缩略图
                    ImageLoader.displayImageWithGlide(mContext, picInfo.videoThumb, mSpbPic.getImageView());
                } else {
                    //普通图片用原图
                    ImageLoader.displayImageWithGlide(mContext, picInfo.filePath, mSpbPic.getImageView());
                }
            }

            // The duration label is hidden for non-videos so a recycled row does not keep a
            // previous video's time.
            if (picInfo.isVideo) {
                mTvDureation.setVisibility(View.VISIBLE);
                mTvDureation.setText(DateUtil.durationToTime(picInfo.mDuration));
            } else {
                mTvDureation.setVisibility(View.GONE);
            }
        }
    }

    public static class AddPictureViewHolder extends RecyclerView.ViewHolder {
        private OnPictureItemClickListener mItemClickListener;

        public AddPictureViewHolder(View itemView) {
            super(itemView);
            // Subscribed once in the constructor, so a tap reads mItemClickListener at tap time
            // and reaches whatever setItemClickListener stored last.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onAddPictureClick();
                    }
                }
            });
        }

        public void setItemClickListener(OnPictureItemClickListener listener) {
            this.mItemClickListener = listener;
        }
    }

}
