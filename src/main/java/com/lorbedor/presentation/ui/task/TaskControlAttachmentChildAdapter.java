/*
 * Feeds one control's attachments into a RecyclerView. Each attachment is classified as an image,
 * a video or a file from its file name, and a holder class is then chosen from that kind together
 * with the table-view, from-task, show-type and from-details settings. Because getItemViewType
 * returns the position itself, onCreateViewHolder has to turn that position back into a kind
 * through getViewtypeByPos. Binding sets card margins by position and wires a click that either
 * hands the tap to the parent's UpLoadEditAction or opens a preview directly through PreviewUtil.
 * Values set through setControl, setIsFromDetails and setMaxShowLength take effect at the next
 * notifyDataSetChanged, such as the one setUploadInfos sends.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentFileThumbViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentFileViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentImageBigViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentImageListViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentImageThumbDetailsViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentImageThumbViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentImageViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskControlAttachmentChildAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * These are the attachment kinds returned by getViewtypeByPos, not RecyclerView view types,
     * which in this adapter are positions.
     */
    public static final int TYPE_FILE = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;

    /**
     * When true, the first and last cards get a 16dp outer margin instead of 0.
     */
    private boolean mShowTopBottomPadding;

    private LayoutInflater mLayoutInflater;

    /**
     * Positions index into this list, and clicks pass this same list on so a preview can page
     * through every attachment.
     */
    List<AttachmentUploadInfo> mUploadInfos;

    private Context mContext;

    /**
     * Set only by the four-argument setUploadInfos. When true it takes precedence over every other
     * holder choice and lifts the item cap.
     */
    private boolean mIsTableView;

    private String mTaskId;
    private String mTaskName;
    private int mTypeFrom;
    private WorksheetTemplateControl mControl;
    /**
     * Outside table view, this selects the plain image and file holders and lifts the item cap.
     */
    private boolean mIsFromTask;

    public void setTaskName(String taskName) {
        mTaskName = taskName;
        notifyDataSetChanged();
    }

    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    /**
     * When null, clicks open previews directly through PreviewUtil instead of calling back to the
     * parent.
     */
    private TaskControlAdapter.UpLoadEditAction mUploadAction;
    /**
     * Sent back in every UpLoadEditAction call so the parent knows which of its rows this list
     * belongs to.
     */
    private int mParentPosition;

    /**
     * Delegates the shared fields to the five-argument constructor, then adds the callback, the
     * parent position and task mode.
     */
    public TaskControlAttachmentChildAdapter(List<AttachmentUploadInfo> uploadInfos, Context context, String taskId, int typeFrom, TaskControlAdapter.UpLoadEditAction uploadAction, int parentPosition, boolean showTopBottomPadding, boolean isFromTask) {
        this(uploadInfos, context, showTopBottomPadding, taskId, typeFrom);
        mParentPosition = parentPosition;
        mUploadAction = uploadAction;
        mIsFromTask = isFromTask;
    }

    public TaskControlAttachmentChildAdapter(List<AttachmentUploadInfo> uploadInfos,
                                             Context context, boolean showTopBottomPadding, String taskId, int typeFrom) {
        mUploadInfos = uploadInfos;
        mContext = context;
        mShowTopBottomPadding = showTopBottomPadding;
        mLayoutInflater = LayoutInflater.from(context);
        mTaskId = taskId;
        mTypeFrom = typeFrom;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no control set, the show type stays "1", which falls through to the thumbnail
        // holders below.
        String type = "1";
        if (mControl != null) {
            type = mControl.getAttachmentShowType();
        }
        // The view type equals the position, so resolve the attachment kind from it
        viewType = getViewtypeByPos(viewType);
        // Precedence is table view first, then task mode, then the control's show type.
        if (mIsTableView) {
            if (viewType == TYPE_FILE) {
                return new TaskControlAttachmentFileViewHolder(mLayoutInflater, parent);
            } else {
                // Images and videos share one holder, and the flag marks videos.
                return new TaskControlAttachmentImageViewHolder(mLayoutInflater, parent, viewType == TYPE_VIDEO);
            }
        } else if (mIsFromTask) {
            if (viewType == TYPE_IMAGE) {
                return new TaskControlAttachmentImageViewHolder(mLayoutInflater, parent, false);
            } else if (viewType == TYPE_VIDEO) {
                return new TaskControlAttachmentImageViewHolder(mLayoutInflater, parent, true);
            }
            // Anything that is neither an image nor a video is shown as a file card.
            return new TaskControlAttachmentFileViewHolder(mLayoutInflater, parent);
        } else {
            // Show types "2" and "3" share the list layout and "4" uses the large layout. Any
            // other value, including the default "1", uses thumbnails.
            switch (type) {
                case "2":
                case "3":
                    return new TaskControlAttachmentImageListViewHolder(mLayoutInflater, parent, viewType);
                case "4":
                    return new TaskControlAttachmentImageBigViewHolder(mLayoutInflater, parent, viewType);
                default:
                    if (viewType == TYPE_FILE) {
                        return new TaskControlAttachmentFileThumbViewHolder(mLayoutInflater, parent);
                    } else if (!mIsFromDetails) {
                        // Outside details, images and videos use the plain thumbnail holder; in
                        // details they use the detail variant.
                        return new TaskControlAttachmentImageThumbViewHolder(mLayoutInflater, parent, viewType);
                    } else {
                        return new TaskControlAttachmentImageThumbDetailsViewHolder(mLayoutInflater, parent, viewType);
                    }

            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Marking the holder non-recyclable keeps RecyclerView from putting it back into the pool
        // for reuse at another position.
        holder.setIsRecyclable(false);

        // The position indexes the full list. getItemCount may cap how many positions get bound,
        // but it never offsets them.
        final AttachmentUploadInfo uploadInfo = mUploadInfos.get(position);

        if (holder instanceof TaskControlAttachmentFileViewHolder) {
            // File and plain image cards use left/right spacing, while the list and large layouts
            // use top/bottom spacing.
            setCardLeftRightMarginParams(holder);
            ((TaskControlAttachmentFileViewHolder) holder).bind(uploadInfo, mIsTableView);
            RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // This uses the same routing as the file branch of initImageClickListener.
                    if (mUploadAction != null) {
                        mUploadAction.filePreviewClick(mParentPosition, position, uploadInfo, mUploadInfos);
                    } else {
                        // The worksheet and row ids come only from the four-argument
                        // setUploadInfos and are null until it is called.
                        PreviewUtil.previewRowFile(mContext, RnModelUtil.uploadInfo2File(uploadInfo), mWorkSheetId, mRowId);
                    }
                }
            });
        }  else if (holder instanceof TaskControlAttachmentImageViewHolder) {
            setCardLeftRightMarginParams(holder);
            ((TaskControlAttachmentImageViewHolder) holder).bind(uploadInfo, getViewtypeByPos(position) == TYPE_IMAGE, mIsTableView);
            // The same click routing is used for the plain image and video holder.
            initImageClickListener(holder, position, uploadInfo);

        } else if (holder instanceof TaskControlAttachmentImageThumbViewHolder) {
            ((TaskControlAttachmentImageThumbViewHolder) holder).bind(uploadInfo, getViewtypeByPos(position) == TYPE_IMAGE, mIsTableView, mControl);
            initImageClickListener(holder, position, uploadInfo);

        } else if (holder instanceof TaskControlAttachmentImageListViewHolder) {
            setCardTopBottomMarginParams(holder);
            ((TaskControlAttachmentImageListViewHolder) holder).bind(uploadInfo, getViewtypeByPos(position) == TYPE_IMAGE, mIsTableView);
            initImageClickListener(holder, position, uploadInfo);

        } else if (holder instanceof TaskControlAttachmentImageBigViewHolder) {
            setCardTopBottomMarginParams(holder);
            ((TaskControlAttachmentImageBigViewHolder) holder).bind(uploadInfo, getViewtypeByPos(position) == TYPE_IMAGE, mIsTableView);
            initImageClickListener(holder, position, uploadInfo);

        } else if (holder instanceof TaskControlAttachmentFileThumbViewHolder) {
            ((TaskControlAttachmentFileThumbViewHolder) holder).bind(uploadInfo);
            // File thumbnails also go through initImageClickListener, whose handler checks the
            // kind again and sends files to the file preview.
            initImageClickListener(holder, position, uploadInfo);

        } else if (holder instanceof TaskControlAttachmentImageThumbDetailsViewHolder) {
            ((TaskControlAttachmentImageThumbDetailsViewHolder) holder).bind(uploadInfo, getViewtypeByPos(position) == TYPE_IMAGE, mIsTableView, mControl);
            initImageClickListener(holder, position, uploadInfo);
        }
    }

    /**
     * Spaces cards by adapter position. The first card gets 16dp on the left (0 without padding)
     * and 4dp on the right, the last card mirrors that, and middle cards get 4dp on each side, so
     * neighbouring cards sit 8dp apart. A single card counts as the first, so its right margin is
     * 4dp.
     */
    private void setCardLeftRightMarginParams(RecyclerView.ViewHolder holder) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (holder.getAdapterPosition() == 0) {
            layoutParams.leftMargin = DisplayUtil.dp2Px(mContext, mShowTopBottomPadding ? 16 : 0);
            layoutParams.rightMargin = DisplayUtil.dp2Px(mContext, 4);
        } else if (holder.getAdapterPosition() == mUploadInfos.size() - 1) {
            layoutParams.leftMargin = DisplayUtil.dp2Px(mContext, 4);
            layoutParams.rightMargin = DisplayUtil.dp2Px(mContext, mShowTopBottomPadding ? 16 : 0);
        } else {
            layoutParams.leftMargin = DisplayUtil.dp2Px(mContext, 4);
            layoutParams.rightMargin = DisplayUtil.dp2Px(mContext, 4);
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Uses the same scheme as setCardLeftRightMarginParams, applied to top and bottom for the list
     * and large layouts. Example: with padding on and three cards, the middle card gets 4dp above
     * and below, and the last card gets 4dp above and 16dp below.
     */
    private void setCardTopBottomMarginParams(RecyclerView.ViewHolder holder) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (holder.getAdapterPosition() == 0) {
            layoutParams.topMargin = DisplayUtil.dp2Px(mContext, mShowTopBottomPadding ? 16 : 0);
            layoutParams.bottomMargin = DisplayUtil.dp2Px(mContext, 4);
        } else if (holder.getAdapterPosition() == mUploadInfos.size() - 1) {
            layoutParams.topMargin = DisplayUtil.dp2Px(mContext, 4);
            layoutParams.bottomMargin = DisplayUtil.dp2Px(mContext, mShowTopBottomPadding ? 16 : 0);

        } else {
            layoutParams.topMargin = DisplayUtil.dp2Px(mContext, 4);
            layoutParams.bottomMargin = DisplayUtil.dp2Px(mContext, 4);
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * The kind is worked out at click time from the position, so one listener serves both file
     * thumbnails and images. Image clicks pass the whole list so the preview can start at this
     * item and page through the rest.
     */
    private void initImageClickListener(final RecyclerView.ViewHolder holder, final int position, final AttachmentUploadInfo uploadInfo) {
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (getViewtypeByPos(position) == TYPE_FILE) {
                    if (mUploadAction != null) {
                        mUploadAction.filePreviewClick(mParentPosition, position, uploadInfo, mUploadInfos);
                    } else {
                        PreviewUtil.previewRowFile(mContext, RnModelUtil.uploadInfo2File(uploadInfo), mWorkSheetId, mRowId);
                    }
                } else {
                    if (mUploadAction != null) {
                        // The callback path passes the adapter position as the start index.
                        mUploadAction.imagePreviewClick(mParentPosition, mUploadInfos, position, mTaskId, mTaskName, mTypeFrom);
                    } else {
                        // The direct path finds its start index with indexOf, which returns the
                        // first element equal to uploadInfo.
                        PreviewUtil.previewNormalExtendsidImages(mContext, mUploadInfos, mUploadInfos.indexOf(uploadInfo), mTypeFrom, mTaskId, mTaskName, null, mWorkSheetId, mRowId);
                    }
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, matching getItemViewType.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. That is why onCreateViewHolder
        // receives a position and converts it.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        int size = mUploadInfos != null ? mUploadInfos.size() : 0;
        // A mMaxLength of -1 disables the cap, and table view and task mode always show every
        // item. Example: a cap of 3 with 5 attachments shows 3, or 5 once the control reports
        // itself expanded. The field starts at 0, so until setMaxShowLength is called this branch
        // yields 0.
        if (mMaxLength != -1 && !mIsTableView && !mIsFromTask) {
            if (mControl != null && mControl.isAttachmentExpand()) {
                return size;
            }
            return Math.min(mMaxLength, size);
        }
        return size;
    }

    /**
     * Classifies an attachment and, as a side effect, completes a name that has no dot by
     * appending its ext. For example, "report" with ext "pdf" becomes "report.pdf", and later
     * calls see the dot and leave it alone. A picture name or the isPic flag wins over video, and
     * everything else counts as a file.
     */
    public int getViewtypeByPos(int pos) {
        AttachmentUploadInfo attach = mUploadInfos.get(pos);

        if (!TextUtils.isEmpty(attach.originalFileName) && !attach.originalFileName.contains(".")) {
            attach.originalFileName = attach.originalFileName + "." + attach.ext;
        }

        if (FileUtil.isPicture(attach.originalFileName) || attach.isPic) {
            return TaskControlAttachmentChildAdapter.TYPE_IMAGE;
        } else if (FileUtil.isVideo(attach.originalFileName)) {
            return TaskControlAttachmentChildAdapter.TYPE_VIDEO;
        } else {
            return TaskControlAttachmentChildAdapter.TYPE_FILE;
        }
    }

    /**
     * Replaces only the list. Table-view mode and the ids from any earlier four-argument call stay
     * as they were.
     */
    public void setUploadInfos(ArrayList<AttachmentUploadInfo> uploadInfos) {
        mUploadInfos = uploadInfos;
        notifyDataSetChanged();
    }

    /**
     * This is the only place that sets table view and the worksheet and row ids used by direct
     * previews.
     */
    public void setUploadInfos(ArrayList<AttachmentUploadInfo> uploadInfos, boolean isTableView, String worksheetId, String rowId) {
        mUploadInfos = uploadInfos;
        mIsTableView = isTableView;
        mWorkSheetId = worksheetId;
        mRowId = rowId;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof TaskControlAttachmentImageViewHolder) {
            // Releases Glide's hold on the image view, but only for the plain image holder.
            ImageLoader.glideClear(holder.itemView.getContext(), ((TaskControlAttachmentImageViewHolder) holder).mImage);
        }
    }

    public void setControl(WorksheetTemplateControl control) {
        // No notify is sent here. The control affects holder choice, thumbnail binding and the
        // item cap from the next refresh on.
        mControl = control;
    }

    private boolean mIsFromDetails;

    public void setIsFromDetails(boolean isFromDetails) {
        // Read only when a thumbnail holder is created, so it affects holders made after the next
        // refresh.
        this.mIsFromDetails = isFromDetails;
    }

    /**
     * -1 means no cap; see getItemCount.
     */
    private int mMaxLength;
    private String mWorkSheetId;
    private String mRowId;

    public void setMaxShowLength(int length) {
        mMaxLength = length;
    }

    public void setParentPosition(int position) {
        // Used by clicks bound from now on and by any click handler already attached.
        mParentPosition = position;
    }
}
