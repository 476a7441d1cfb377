/*
 * Feeds a RecyclerView list of upload attachments, optionally headed by an add cell. The flags
 * mIsTaskUpload, mCanEdit and isDeleteMode decide together whether that cell exists: only when the
 * first two are true and delete mode is off, and then getItemCount, getItemViewType and
 * onBindViewHolder all shift by one so list index equals position minus one. Each attachment row
 * picks an image, video or file look from its AttachmentUploadInfo, an overlay and tap behavior
 * from its status, and reports taps, deletes and retries to the OnUploadAction set by the host.
 * The action has to be set before rows are created, and setUploadInfos, setDeleteMode or
 * setIndexData change what is shown.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.SquareLayout;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class AttachmentUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder maps 1 to AddViewHolder and
     * 2 to AttachmentViewHolder.
     */
    private static final int TYPE_ADD_WAY = 1;
    private static final int TYPE_ITEM = 2;
    private OnUploadAction mAction;
    /**
     * Holds the caller's list itself, not a copy: setIndexData edits it in place and
     * getUploadInfos hands the same object back.
     */
    private List<AttachmentUploadInfo> mUploadInfos;
    /**
     * When true the add cell is dropped and every row shows its selection marker.
     */
    private boolean isDeleteMode;
    private final boolean mCanEdit;
    private final boolean mIsTaskUpload;


    public AttachmentUploadAdapter(boolean canEdit, boolean isTaskUpload) {
        this.mCanEdit = canEdit;
        this.mIsTaskUpload = isTaskUpload;
    }

    /**
     * notifyDataSetChanged is needed because toggling delete mode changes the item count and the
     * type of position 0, not just row contents.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public void setUploadInfos(List<AttachmentUploadInfo> uploadInfos) {
        this.mUploadInfos = uploadInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD_WAY) {
            // The add holder captures mAction now, so an action set later through
            // setOnUploadAction never reaches an add cell that already exists.
            return new AddViewHolder(parent, mAction);
        } else if (viewType == TYPE_ITEM) {
            return new AttachmentViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AttachmentViewHolder) {
            if (mIsTaskUpload) {
                if (mCanEdit) {
                    // Worked example with three infos: outside delete mode position 0 is the add
                    // cell, so positions 1, 2 and 3 read indexes 0, 1 and 2; in delete mode
                    // positions 0 to 2 read indexes 0 to 2 directly.
                    if (isDeleteMode) {
                        ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
                    } else {
                        ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position - 1), isDeleteMode, mAction);
                    }
                } else {
                    ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
                }
            } else {
                ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mIsTaskUpload) {
            if (mCanEdit) {
                if (isDeleteMode) {
                    return CollectionUtil.getSize(mUploadInfos);
                } else {
                    // The extra row is the add cell at position 0, so four infos give five rows.
                    return CollectionUtil.getSize(mUploadInfos) + 1;
                }
            } else {
                // 任务上传件不能编辑
                return CollectionUtil.getSize(mUploadInfos);
            }
        } else {
            return CollectionUtil.getSize(mUploadInfos);
        }
    }

    /**
     * Keeps only infos whose isPic flag is set; the preview callback passes this list along with
     * the tapped item.
     */
    public List<AttachmentUploadInfo> getUploadImages() {
        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo info) {
                return info.isPic;
            }
        });
    }

    /**
     * indexUpdated is an index into the info list, not an adapter position, so with the add cell
     * shown adapter position p corresponds to index p - 1. No notify call is made here, so the row
     * keeps its old look until it is next bound.
     */
    public void setIndexData(int indexUpdated, AttachmentUploadInfo attachmentUploadInfo) {
        mUploadInfos.remove(indexUpdated);
        mUploadInfos.add(indexUpdated, attachmentUploadInfo);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the add cell only in editable task upload mode outside delete mode; every
        // other case is an attachment row.
        if (mIsTaskUpload && mCanEdit) {
            if (isDeleteMode) {
                return TYPE_ITEM;
            } else {
                if (position == 0) {
                    return TYPE_ADD_WAY;
                }
            }
        }
        return TYPE_ITEM;
    }

    public List<AttachmentUploadInfo> getUploadInfos() {
        return mUploadInfos;
    }

    /**
     * Host callbacks: showWayDialog from the add cell, onPreview from an uploaded row, onReUpload
     * from a failed row, onDelete from a row's delete icon.
     */
    public interface OnUploadAction {
        void showWayDialog();

        void onPreview(int position, AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> o);

        void onDelete(AttachmentUploadInfo info);

        void onReUpload(AttachmentUploadInfo info);
    }

    public void setOnUploadAction(OnUploadAction action) {
        mAction = action;
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        SquareLayout mRoot;

        public AddViewHolder(ViewGroup parent, final OnUploadAction action) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic_file, parent, false));
            ButterKnife.bind(this, itemView);

            RxViewUtil.clicks(itemView)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // action is the value passed at construction; a null action makes taps
                            // do nothing.
                            if (action != null)
                                action.showWayDialog();
                        }
                    });
        }
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_video_duration)
        DrawableBoundsTextView mTvVideoDuration;
        @BindView(R.id.tv_file_name)
        TextView mTvFileName;
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.ll_file_container)
        LinearLayout mLlFileContainer;
        @BindView(R.id.iv_reupload)
        ImageView mIvReupload;
        @BindView(R.id.tv_uploading_text)
        TextView mTvUploadingText;
        @BindView(R.id.ll_uploading_container)
        LinearLayout mLlUploadingContainer;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.rb_selected)
        ImageView mRbSelected;
        @BindView(R.id.rl_select_container)
        RelativeLayout mRlSelectContainer;

        public AttachmentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_new_attachment_upload, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each branch below sets the visibility of the image, duration label and file box, and
         * each status case sets the overlay and delete icon, because holders are recycled and must
         * not keep the look of the info they last showed.
         */
        public void bind(final AttachmentUploadInfo info, boolean isDeleteMode, final OnUploadAction action) {
            if (info.isPic) {
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                mTvVideoDuration.setVisibility(View.GONE);
                // Source choice for pictures: a non-empty preview_url always wins; otherwise
                // thumbnailFullPath, then originalFileFullPath, then server joined with key. For
                // example an info with only server and key set loads server + key.
                if (TextUtils.isEmpty(info.thumbnailFullPath)) {
                    if (TextUtils.isEmpty(info.originalFileFullPath)) {
                        ImageLoader.displayThumbnail(mIvImage.getContext(), !TextUtils.isEmpty(info.preview_url) ? info.preview_url : info.server + info.key, mIvImage);
                    } else {
                        ImageLoader.displayThumbnail(mIvImage.getContext(), !TextUtils.isEmpty(info.preview_url) ? info.preview_url : info.originalFileFullPath, mIvImage);
                    }
                } else {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), !TextUtils.isEmpty(info.preview_url) ? info.preview_url : info.thumbnailFullPath, mIvImage);
                }
            } else if (FileUtil.isVideo(info.getOriginUrl()) || FileUtil.isVideo(info.filePath)) {
                mIvImage.setVisibility(View.VISIBLE);
                ImageLoader.displayImageWithGlide(mIvImage.getContext(), info.thumbnailPath, mIvImage);
                mTvVideoDuration.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                // duration above 1000 is taken as milliseconds, otherwise as seconds and scaled:
                // 45 becomes 45000, while 90000 stays 90000, before DateUtil formats it.
                mTvVideoDuration.setText(DateUtil.durationToTime((int) (info.duration > 1000 ? info.duration : info.duration * 1000)));
            } else {
                mIvImage.setVisibility(View.GONE);
                mTvVideoDuration.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                // Plain files hide mIvImage, so any image load still aimed at it is cancelled to
                // keep a recycled row from showing a stale picture.
                ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));
                mImage.setImageResource(FileUtil.getFileTypeImgRes(info.originalFileName));
                mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f8));
            }

            // Stays null for statuses without a tap action, which leaves taps on the row inert.
            Action1<Void> onClick = null;
            switch (info.status) {
                case 1:
                    // uploaded: clicking opens the preview
                    mLlUploadingContainer.setVisibility(View.GONE);
                    mIvDel.setVisibility(View.GONE);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // getLayoutPosition counts the add cell when it is shown, so it is one
                            // above the info's list index in that mode; the cast needs
                            // getUploadImages to return an ArrayList.
                            action.onPreview(getLayoutPosition(), info, (ArrayList<AttachmentUploadInfo>) getUploadImages());
                        }
                    };
                    break;
                case 0:
                case 2:
                    // Statuses 0 and 2 show the percentage with the delete icon but set no tap
                    // action.
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // failed: clicking retries the upload
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvDel.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.VISIBLE);
                    mTvUploadingText.setText(R.string.file_reupload);
                    mTvUploadingText.setTextSize(14);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            action.onReUpload(info);
                        }
                    };
                    break;
                // Any other status shows progress text like 0 and 2 but hides the delete icon.
                default:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(View.GONE);
                    break;
            }
            // A final copy is needed because onClick is reassigned in the switch and the anonymous
            // listener can only capture an effectively final local.
            final Action1<Void> onClick2 = onClick;
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null && onClick2 != null) {
                        onClick2.call(aVoid);
                    }
                }
            });

            // The selection overlay shows only in delete mode, and its icon follows
            // info.isSelected as of this bind.
            mRlSelectContainer.setVisibility(isDeleteMode ? View.VISIBLE : View.GONE);
            mRbSelected.setImageResource(info.isSelected ? R.drawable.ic_worksheet_attachment_selected : R.drawable.ic_worksheet_attachment_unselected);

            // The delete icon reports this bind's info, not a position, so the host identifies the
            // item by the object itself.
            RxViewUtil.clicks(mIvDel)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (action != null) {
                                action.onDelete(info);
                            }
                        }
                    });
        }
    }
}
