/*
 * RecyclerView adapter for attachment upload entries that shows each entry as an image or video
 * tile or as a file row. getViewtypeByPos decides the kind for a position, and both
 * getItemViewType and onBindViewHolder call it, so holder creation and binding agree. The addData
 * methods return the position of the first new entry, which a caller can later pass to updateItem.
 * The close-click listener is handed to each holder when the holder is created.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.OpinionAnxxFileViewHolder;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.OpinionAnxxImageViewHolder;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Package: com.lorbedor.presentation.ui.workflow.adapter
 */
public class OpinionAnxxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled only by copying from callers' lists, so the adapter owns this list and it is never
     * null.
     */
    private List<AttachmentUploadInfo> mUpLoadInfos = new ArrayList<>();

    private OnCloseClickListener mListener;

    /**
     * These are the values getItemViewType returns. Images and videos share one holder class, and
     * a file gets its own.
     */
    public static final int TYPE_FILE = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;

    public void setData(List<AttachmentUploadInfo> upLoadInfos) {
        mUpLoadInfos.clear();
        mUpLoadInfos.addAll(upLoadInfos);
        notifyDataSetChanged();
    }

    public int addData(List<AttachmentUploadInfo> upLoadInfos) {
        int startPosition = mUpLoadInfos.size();
        mUpLoadInfos.addAll(upLoadInfos);
        notifyItemRangeInserted(startPosition, upLoadInfos.size());
        // Returns the index of the first added entry: with 4 entries, adding 2 returns 4, and the
        // new entries sit at 4 and 5.
        return startPosition;
    }

    public int addData(AttachmentUploadInfo upLoadInfo) {
        int startPosition = mUpLoadInfos.size();
        mUpLoadInfos.add(upLoadInfo);
        notifyItemInserted(startPosition);
        return startPosition;
    }

    /**
     * position must lie in 0 to size minus 1, or List.set throws IndexOutOfBoundsException. Only
     * that one row is redrawn.
     */
    public void updateItem(AttachmentUploadInfo upLoadInfo, int position) {
        mUpLoadInfos.set(position, upLoadInfo);
        notifyItemChanged(position);
    }

    public void removeItem(AttachmentUploadInfo upLoadInfo, int position) {
        // Removes the first entry equal to upLoadInfo and then redraws every row, because the
        // positions after it shift down.
        mUpLoadInfos.remove(upLoadInfo);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Videos also get the image holder. The image and video cases are told apart only by the
        // boolean passed in onBindViewHolder.
        if (viewType == TYPE_IMAGE || viewType == TYPE_VIDEO) {
            return new OpinionAnxxImageViewHolder(parent, mListener);
        }
        return new OpinionAnxxFileViewHolder(parent,mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The boolean is true only for TYPE_IMAGE, so a video bound to the image holder receives
        // false.
        if (holder instanceof OpinionAnxxImageViewHolder) {
            ((OpinionAnxxImageViewHolder) holder).bind(mUpLoadInfos.get(position), getViewtypeByPos(position) == TYPE_IMAGE);
        } else if (holder instanceof OpinionAnxxFileViewHolder) {
            ((OpinionAnxxFileViewHolder) holder).bind(mUpLoadInfos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The null check never triggers, because the field is always set at declaration.
        return mUpLoadInfos == null ? 0 : mUpLoadInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewtypeByPos(position);
    }

    /**
     * A path is built only when originalFileName is non-empty; ext is appended unless the name
     * already ends with it. For example, "report" or "report.v2" with ext "pdf" gives "report.pdf"
     * or "report.v2.pdf", and "report.pdf" stays as it is.
     */
    public int getViewtypeByPos(int position) {
        AttachmentUploadInfo upLoadInfo = mUpLoadInfos.get(position);
        int type;
        // Stays empty when there is no original name, so only the isPic flag can then make the
        // entry an image.
        String filePath = "";
        if (!TextUtils.isEmpty(upLoadInfo.originalFileName)) {
            filePath = upLoadInfo.originalFileName;
            if (!upLoadInfo.originalFileName.endsWith("." + upLoadInfo.ext)) {
                filePath = upLoadInfo.originalFileName + "." + upLoadInfo.ext;
            }
        }

        // The picture check runs first, so an entry with isPic true is shown as an image whatever
        // its name says. Only names that are not pictures are tested as videos, and anything else
        // falls back to a file row.
        if (FileUtil.isPicture(filePath) || upLoadInfo.isPic) {
            type = TYPE_IMAGE;
        } else if (FileUtil.isVideo(filePath)) {
            type = TYPE_VIDEO;
        } else {
            type = TYPE_FILE;
        }
        return type;
    }


    /**
     * Holders keep the listener they were given at creation, so set this before the list is first
     * laid out.
     */
    public void setOnCloseClickListenr(OnCloseClickListener listener) {
        mListener = listener;
    }

    public interface OnCloseClickListener {
        void onCloseClickListener(AttachmentUploadInfo entity, int position);
    }
}
