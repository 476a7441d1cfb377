/*
 * Binds task inbox rows into the shared message card. The constructor captures the content view's
 * original colors and wires reply and image taps to an optional ActionListener. bind then picks a
 * layout from inboxType. Types 4 and 14 show a fixed task header and the formatted msg with the
 * event text from getEventInfo recolored. Types 11, 12, 15 and 16 show the creator's post with its
 * files, images and source line through setFiles and setPics. Deleted tasks take a separate branch
 * before inboxType is looked at.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageTaskViewHolder extends MessageBaseViewHolder<MessageTask> {

    /**
     * Callbacks for reply, image and file taps; positions come from getLayoutPosition at tap time,
     * and onFileClick gets the tapped attachment itself.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onReplyClick(int position);

        void onImageClick(int index, ArrayList<? extends IPreviewModel> urls, int position);

        void onFileClick(MessageAttachment file);
    }

    private final ActionListener mActionListener;
    /**
     * Holds the content TextView's colors as inflated, before any bind has touched them, so the
     * non-deleted branch can restore them exactly, including any state-dependent colors.
     */
    private final ColorStateList mDefaultContentColors;

    public MessageTaskViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
        this.mActionListener = actionListener;
        this.mDefaultContentColors = mTvContent.getTextColors();

        // Subscribed once per holder; with a null listener taps are ignored.
        RxViewUtil.clicks(mIvComment).subscribe(aVoid -> {
            if (mActionListener != null)
                mActionListener.onReplyClick(getLayoutPosition());
        });

        // Forwards the grid's tapped index and model list together with the holder's current
        // position.
        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int index, ArrayList<IPreviewModel> models) {
                if (mActionListener != null)
                    mActionListener.onImageClick(index, models, getLayoutPosition());
            }
        });
    }

    @Override
    public void bind(MessageTask data) {
        super.bind(data);
        // A deleted task hides all attachment areas and shows a grey notice. The non-deleted
        // branch restores the original text color, so a recycled holder does not keep the grey.
        if (data.is_delete) {
            mNglImages.setVisibility(View.GONE);
            mLlOtherContainer.setVisibility(View.GONE);
            mLlBottomContainer.setVisibility(View.GONE);
            mTvTitle.setText(data.create_user.fullName);
            displayAvatar(data.create_user.avatar);
            mTvContent.setTextColor(Color.parseColor("#9e9e9e"));
            mTvContent.setText(mContext.getString(R.string.discussion_is_delete));
        } else {
            mTvContent.setTextColor(mDefaultContentColors);
            switch (data.inboxType) {
                // 任务
                case 4:
                case 14:
                    mNglImages.setVisibility(View.GONE);
                    mLlOtherContainer.setVisibility(View.GONE);
                    mLlBottomContainer.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.task_message);
                    displayAvatar(R.drawable.ic_message_task);
                    // Formatted first so the highlight offset is found in the text actually shown
                    // rather than in the raw msg.
                    Spannable s = new MDStringFormatter(data.msg).addEvent(true, mContext).format();
                    // 高亮事件内容
                    String[] contents = data.getEventInfo();
                    // Only an event info of exactly two parts with a non-empty second part is
                    // used; the first place that second part appears in s is recolored, and any
                    // other shape leaves s uncolored.
                    if (contents.length == 2 && !TextUtils.isEmpty(contents[1])) {
                        int index = s.toString().indexOf(contents[1]);
                        if (index != -1) {
                            s.setSpan(new ForegroundColorSpan(0xFF1F8EE7),
                                    index, index + contents[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    mTvContent.setText(s);
                    break;
                case 11:
                case 12:
                    // The bottom bar is made visible here because both the task-header branch and
                    // the deleted branch hide it.
                    mLlBottomContainer.setVisibility(View.VISIBLE);
                    mTvTitle.setText(data.create_user.fullName);
                    displayAvatar(data.create_user.avatar);
                    mTvContent.setText(new MDStringFormatter(data.msg).addEvent(true, mContext).format());
                    setFiles(data.getFiles());
                    setPics(data.getPics());
                    mTvOrigin.setVisibility(View.VISIBLE);
                    // The source line is filled from united_name through the post_source_format
                    // resource.
                    mTvOrigin.setText(ResUtil.getStringRes(R.string.post_source_format, data.united_name));
                    break;
                // Same binding as types 11 and 12.
                case 15:
                case 16:
                    mLlBottomContainer.setVisibility(View.VISIBLE);
                    mTvTitle.setText(data.create_user.fullName);
                    displayAvatar(data.create_user.avatar);
                    mTvContent.setText(new MDStringFormatter(data.msg).addEvent(true, mContext).format());
                    setFiles(data.getFiles());
                    setPics(data.getPics());
                    mTvOrigin.setVisibility(View.VISIBLE);
                    mTvOrigin.setText(ResUtil.getStringRes(R.string.post_source_format, data.united_name));
                    break;
            }
        }
    }

    /**
     * Shows one row per attachment in mLlOtherContainer, or hides the container when the list is
     * null or empty.
     */
    private void setFiles(List<MessageAttachment> files) {
        if (files != null && files.size() > 0) {
            mLlOtherContainer.setVisibility(View.VISIBLE);
            // Clears rows from an earlier bind so a recycled holder does not append new files
            // after old ones.
            mLlOtherContainer.removeAllViews();
            for (int k = 0; k < files.size(); k++) {
                // Final locals let each row's listener capture its own attachment, so tapping a
                // row reports that row's file.
                final MessageAttachment attachment = files.get(k);
                final String filePath = attachment.original_file_name;
                // Inflated without attaching so LayoutParams come from the container; the row is
                // added explicitly after its views are filled.
                View fileItem = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContainer, false);
                fileItem.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
                TextView tvDocName = fileItem.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = fileItem.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(filePath);
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(filePath));
                fileItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null) {
                            mActionListener.onFileClick(attachment);
                        }
                    }
                });
                mLlOtherContainer.addView(fileItem);
            }
        } else mLlOtherContainer.setVisibility(View.GONE);
    }

    private void setPics(List<MessageAttachment> files) {
        // A null or empty list hides the grid; otherwise the whole list goes to setImagesData.
        if (files != null && files.size() > 0) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(files);
        } else mNglImages.setVisibility(View.GONE);
    }
}
