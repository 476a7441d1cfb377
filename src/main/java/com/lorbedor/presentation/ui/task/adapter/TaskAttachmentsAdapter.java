/*
 * Keeps a task's attachment list but displays at most four entries, binding each with its position
 * and a value derived from the full list size. getUploadImages filters the whole list, hidden
 * entries included, down to the entries flagged as pictures or whose original file name FileUtil
 * reports as a video. setData replaces the list and redraws, while getData and the public field
 * expose the same live list.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.viewholder.TaskAttachmentViewHolder;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 任务的附件列表（只显示4个）
 */
public class TaskAttachmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<AttachmentUploadInfo> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskAttachmentViewHolder(parent, mOnRecyclerItemClickListener);
    }

    public AttachmentUploadInfo getItem(int position) {
        return mDataList.get(position);
    }

    public void setData(ArrayList<AttachmentUploadInfo> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    public List<AttachmentUploadInfo> getUploadImages() {
        // Each entry is kept when either its picture flag is set or FileUtil.isVideo returns true
        // for its original file name.
        return RxUtil.filter(mDataList, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                return attachmentUploadInfo.isPic || FileUtil.isVideo(attachmentUploadInfo.originalFileName);
            }
        });
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskAttachmentViewHolder viewHolder = (TaskAttachmentViewHolder) holder;
        // The last argument is the full list size minus three, not the visible count. For example,
        // 7 attachments pass 4, while 3 or fewer pass zero or a negative number.
        viewHolder.bind(mDataList.get(position), position, mDataList.size() - 3);
    }

    @Override
    public int getItemCount() {
        // Sizes 0 to 4 show every entry, and any larger list is cut to its first four. For
        // example, 9 attachments show rows 0 to 3.
        return mDataList.size() < 5 ? mDataList.size() : 4;
    }

    public ArrayList<AttachmentUploadInfo> getData() {
        return mDataList;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
