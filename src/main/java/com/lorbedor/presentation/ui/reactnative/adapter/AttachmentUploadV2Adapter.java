/*
 * Shows a list of attachment uploads in a RecyclerView. Each row shows a picture, a video
 * thumbnail or a file-type icon, together with the name and size and either the created time or a
 * reload prompt. An overlay reflects upload progress or failure. The caller supplies the list, an
 * OnUploadAction callback and an ItemTouchHelper. Row clicks go to the callback as preview or
 * re-upload requests, and long presses start drag sorting. The callback and helper are read when a
 * holder is created or bound, so they must be set before rows are bound.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.SquareLayout;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class AttachmentUploadV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType returns TYPE_ITEM for every position, and
     * onCreateViewHolder returns null for any code other than these two.
     */
    private static final int TYPE_ADD_WAY = 1;
    private static final int TYPE_ITEM = 2;
    private final boolean mCanEdit;
    private final boolean mIsTaskUpload;

    private List<AttachmentUploadInfo> mUploadInfos;
    private OnUploadAction mAction;
    /**
     * Passed to each bind as showDelete. It swaps the time text for a checkbox and turns off
     * long-press dragging. Failed rows read it again when tapped.
     */
    private boolean isDeleteMode;
    /**
     * Assigned by each AttachmentViewV2Holder constructor from its parent. It stays null until the
     * first row holder exists and is used for dp conversion and date formatting.
     */
    private Context mContext;
    private ItemTouchHelper mItemSortHelper;

    /**
     * Every row reads the flag during bind, so all rows are rebound.
     */
    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public void setUploadInfos(List<AttachmentUploadInfo> uploadInfos) {
        // Stores the caller's list itself. Later changes made through setIndexData or
        // getUploadInfos act on that same list.
        this.mUploadInfos = uploadInfos;
        notifyDataSetChanged();
    }

    public AttachmentUploadV2Adapter(boolean canEdit, boolean isTaskUpload) {
        this.mCanEdit = canEdit;
        mIsTaskUpload = isTaskUpload;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD_WAY) {
            // The add tile captures mAction now, so a callback set after this holder is created
            // never reaches it.
            return new AddViewHolder(parent, mAction);
        } else if (viewType == TYPE_ITEM) {
            return new AttachmentViewV2Holder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only attachment rows are rebound. Both branches bind the entry at the same position.
        if (holder instanceof AttachmentViewV2Holder) {
            if (!mIsTaskUpload) {
                ((AttachmentViewV2Holder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction, mItemSortHelper);
            } else {
                ((AttachmentViewV2Holder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction, mItemSortHelper);
            }
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (!mIsTaskUpload) {
            // The count equals the list size, so each adapter position is a direct index into
            // mUploadInfos.
            size = CollectionUtil.getSize(mUploadInfos);
        } else {
            size = CollectionUtil.getSize(mUploadInfos);
        }
        return size;
    }

    /**
     * Returns the entries whose isPic is true. Row clicks send this list to onPreview.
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
     * Replaces the entry in place, keeping the size. For example, with five entries and index 2,
     * the old third entry is removed and the new one is inserted at 2. An index outside the list
     * makes remove throw. No notify is issued, so the caller must refresh the row.
     */
    public void setIndexData(int index, AttachmentUploadInfo uploadInfo) {
        mUploadInfos.remove(index);
        mUploadInfos.add(index, uploadInfo);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public List<AttachmentUploadInfo> getUploadInfos() {
        return mUploadInfos;
    }

    public void setOnUploadAction(OnUploadAction action) {
        mAction = action;
    }

    public void setTouchHelper(ItemTouchHelper itemTouchHelper) {
        mItemSortHelper = itemTouchHelper;
    }

    /**
     * Callbacks fired by the rows. showWayDialog comes from a tap on the add tile. onPreview comes
     * from a tap on a finished row, or on a failed row in delete mode. onReUpload comes from a tap
     * on a failed row outside delete mode.
     */
    public interface OnUploadAction {
        void showWayDialog();
        void onPreview(int position, AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> images);
        void onDelete(AttachmentUploadInfo uploadInfo);
        void onReUpload(AttachmentUploadInfo uploadInfo);

    }

    public class AddViewHolder extends RecyclerView.ViewHolder {

        SquareLayout mRoot;

        public AddViewHolder(ViewGroup parent, OnUploadAction action) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_pic_file, parent, false));
            ButterKnife.bind(this, itemView);
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null) {
                        action.showWayDialog();
                    }
                }
            });
        }
    }

    public class AttachmentViewV2Holder extends RecyclerView.ViewHolder {

        ImageView mIvImage;
        Space mSpaceTop;
        ImageView mIvReupload;
        TextView mTvUploadingText;
        LinearLayout mLlUploadingContainer;
        CardView mCard;
        TextView mTvName;
        TextView mTvTime;
        ImageView mIvSelected;
        TextView mTvSize;

        public AttachmentViewV2Holder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_attachment_upload_v2, parent, false));
            // Writes the outer adapter's shared mContext, which bind later uses through the status
            // and time branches.
            mContext = parent.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bind(final AttachmentUploadInfo info,
                         final boolean showDelete,
                         final OnUploadAction action,
                         final ItemTouchHelper itemSortHelper) {
            // Picture source order is preview_url, then thumbnailFullPath, then
            // originalFileFullPath, then server plus key. For example, with no preview_url, no
            // thumbnail and originalFileFullPath "/a.jpg", "/a.jpg" is loaded.
            if (info.isPic) {
                mIvImage.setScaleType(ImageView.ScaleType.CENTER);
                if (TextUtils.isEmpty(info.thumbnailFullPath)) {
                    if (TextUtils.isEmpty(info.originalFileFullPath)) {
                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mIvImage.getContext(), !TextUtils.isEmpty(info.preview_url)?info.preview_url:info.server + info.key, mIvImage);
                    } else {
                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mIvImage.getContext(), !TextUtils.isEmpty(info.preview_url)?info.preview_url:info.originalFileFullPath, mIvImage);
                    }
                } else {
                    ImageLoader.displayImageWithGlideNoPlaceholderAndError(mIvImage.getContext(), !TextUtils.isEmpty(info.preview_url)?info.preview_url:info.thumbnailFullPath, mIvImage);
                }
            } else {

                // A file counts as video if either its origin URL or its local path is one. Its
                // thumbnailPath is shown. Any other file gets an icon chosen from its name, fitted
                // with FIT_CENTER.
                if (FileUtil.isVideo(info.getOriginUrl()) || FileUtil.isVideo(info.filePath)) {
                    mIvImage.setScaleType(ImageView.ScaleType.CENTER);
                    ImageLoader.displayImageWithGlideNoPlaceholderAndError(mIvImage.getContext(), info.thumbnailPath, mIvImage);
                } else {
                    mIvImage.setImageResource(FileUtil.getFileTypeImgRes(info.originalFileName));
                    mIvImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
            mTvName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));

            // Stays null for uploading states, so taps on those rows do nothing.
            Action1<Void> onClick = null;
            // Status 1 hides the overlay and makes a tap open the preview. Status 3 shows the
            // re-upload icon and prompt. Statuses 0, 2 and any other value show the percent text
            // at 22sp.
            switch (info.status) {
                case 0:
                case 2:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    break;
                case 1:
                    mLlUploadingContainer.setVisibility(View.GONE);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            action.onPreview(getLayoutPosition(), info, (ArrayList<AttachmentUploadInfo>) getUploadImages());
                        }
                    };
                    break;
                case 3:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.VISIBLE);
                    // Sizes the re-upload icon to 16 dp square, converted with the display density
                    // of the stored context.
                    mIvReupload.getLayoutParams().width = DisplayUtil.dp2Px(mContext, 16);
                    mIvReupload.getLayoutParams().height = DisplayUtil.dp2Px(mContext, 16);
                    mTvUploadingText.setText(R.string.file_reupload);
                    mTvUploadingText.setTextSize(14);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // This reads the adapter's current isDeleteMode at tap time, not the
                            // showDelete value captured at bind, so a mode change without
                            // rebinding still takes effect.
                            if (isDeleteMode) {
                                action.onPreview(getLayoutPosition(), info, (ArrayList<AttachmentUploadInfo>) getUploadImages());
                            } else {
                                action.onReUpload(info);
                            }
                        }
                    };
                    break;
                default:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    break;
            }
            final Action1<Void> finalOnClick = onClick;

            // A tap runs the status-specific handler only when both a callback and a handler
            // exist.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null && finalOnClick != null) {
                        finalOnClick.call(aVoid);
                    }
                }
            });
            RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Dragging starts only outside delete mode and only when a touch helper was
                    // supplied.
                    if (!showDelete && itemSortHelper != null) {
                        itemSortHelper.startDrag(AttachmentViewV2Holder.this);
                    }
                }
            });

            // In delete mode the checkbox takes the place of the time text. The checked icon
            // follows info.isSelected.
            mIvSelected.setVisibility(showDelete ? View.VISIBLE : View.GONE);
            mTvTime.setVisibility(showDelete? View.GONE : View.VISIBLE);
            mIvSelected.setImageResource(info.isSelected ? R.drawable.ic_flow_user_checked : R.drawable.ic_flow_user_unchecked);

            // Hide the size when the name wraps onto more than one line
            mTvName.post(new Runnable() {
                @Override
                public void run() {
                    // getLineCount reflects the wrapped text only after layout, which is why this
                    // check runs in a posted Runnable rather than inline.
                    int lineCount = mTvName.getLineCount();
                    mTvSize.setVisibility(lineCount > 1 ? View.GONE : View.VISIBLE);
                }
            });
            mTvSize.setText(FileUtil.getFormatSize(info.size));
            String timeStr;
            // Failed uploads show the reload text in blue where the time would be. Other rows
            // parse createTime with the pattern "yyyy-MM-dd HH:mm:ss" and show it formatted, or an
            // empty string when createTime is empty.
            if (info.status == 3) {
                timeStr = ResUtil.getStringRes(R.string.reload);
                mTvTime.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mTvTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_9e));
                timeStr = TextUtils.isEmpty(info.createTime) ? "" : DateUtil.getFormattedDateStr(
                        mContext, DateUtil.getDateFromAPI(info.createTime, "yyyy-MM-dd HH:mm:ss")
                );
            }
            mTvTime.setText(timeStr);
        }
    }
}
