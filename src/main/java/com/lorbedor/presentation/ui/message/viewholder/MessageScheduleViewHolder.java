/*
 * Binds schedule-related inbox rows into the shared message card layout inherited from
 * MessageBaseViewHolder. The constructor wires the reply icon and the image grid to an optional
 * ActionListener once per holder. bind can run many times on a recycled holder, and each time it
 * sets visibilities and text according to inboxType. For inboxType 26 to 28 it shows the creator's
 * post with attachments through setFiles and setPics. For 3 it shows a fixed schedule header and
 * the message with one phrase recolored.
 */
package com.lorbedor.presentation.ui.message.viewholder;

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
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageScheduleViewHolder extends MessageBaseViewHolder<MessageSchedule> {

    /**
     * Callbacks for reply, image and file taps. Positions are read with getLayoutPosition at tap
     * time, so they follow the holder as it is rebound; onFileClick receives the tapped attachment
     * itself.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onReplyClick(int position);

        void onImageClick(int index, ArrayList<? extends IPreviewModel> urls, int position);

        void onFileClick(MessageAttachment file);
    }

    private final ActionListener mActionListener;

    /**
     * Phrase looked for in the raw msg of inboxType 3; every occurrence is replaced with the
     * click_look_confirm string before formatting.
     */
    private final static String HIGHLIGHT_KEY_WORDS = "请点击这里前往查看/确认";

    public MessageScheduleViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
        this.mActionListener = actionListener;

        // Subscribed once for the holder's lifetime; the null check lets the holder be built
        // without a listener, in which case taps do nothing.
        RxViewUtil.clicks(mIvComment).subscribe(aVoid -> {
            if (mActionListener != null)
                mActionListener.onReplyClick(getLayoutPosition());
        });

        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int index, ArrayList<IPreviewModel> models) {
                if (mActionListener != null)
                    mActionListener.onImageClick(index, models, getLayoutPosition());
            }
        });
    }

    @Override
    public void bind(MessageSchedule data) {
        super.bind(data);
        // Deleted rows hide the image grid, file list and bottom bar and show only the creator
        // with a fixed notice in a fixed color.
        if (data.isDelete) {
            mNglImages.setVisibility(View.GONE);
            mLlOtherContainer.setVisibility(View.GONE);
            mLlBottomContainer.setVisibility(View.GONE);
            mTvTitle.setText(data.create_user.fullName);
            displayAvatar(data.create_user.avatar);
            mTvContent.setTextColor(Color.parseColor("#9e9e9e"));
            mTvContent.setText(mContext.getString(R.string.discussion_is_delete));
        } else {
            // Restores the main text color, since a holder last bound to a deleted row would
            // otherwise keep the deleted-row color.
            mTvContent.setTextColor(ResUtil.getColorRes(R.color.text_main));

            switch (data.inboxType) {
                case 26:
                case 27:
                case 28:
                    mLlBottomContainer.setVisibility(View.VISIBLE);
                    mTvTitle.setText(data.create_user.fullName);
                    displayAvatar(data.create_user.avatar);
                    mTvContent.setText(new MDStringFormatter(data.msg).addEvent(true, mContext).format());
                    // setFiles and setPics each show or hide their own container, so an empty
                    // attachment list also clears what an earlier row left behind.
                    setFiles(data.getFiles());
                    setPics(data.getPics());
                    mTvOrigin.setVisibility(View.VISIBLE);
                    mTvOrigin.setText(ResUtil.getStringRes(R.string.post_source_format, data.unitedName));
                    break;
                // 日程
                case 3:
                    mNglImages.setVisibility(View.GONE);
                    mLlOtherContainer.setVisibility(View.GONE);
                    mLlBottomContainer.setVisibility(View.GONE);
                    displayAvatar(R.drawable.ic_message_schedule);
                    mTvTitle.setText(R.string.schedule_message);
                    // An empty msg clears mTvContent, so a recycled holder does not keep
                    // showing the previous row's text.
                    if (!TextUtils.isEmpty(data.msg)) {
                        String stringRes = ResUtil.getStringRes(R.string.click_look_confirm);
                        // Both the replacement and the later search use the same resource string,
                        // so the highlight lands on the inserted text; only its first occurrence
                        // is colored even when msg held the phrase several times.
                        String content = data.msg.replace(HIGHLIGHT_KEY_WORDS, ResUtil.getStringRes(R.string.click_look_confirm));
                        Spannable s = new MDStringFormatter(content).addEvent(true, mContext).format();
                        // Searched in the formatted Spannable rather than in content, so the
                        // offsets match the text actually set on mTvContent even if formatting
                        // changed its length.
                        int index = s.toString().indexOf(stringRes);
                        if (index != -1) {
                            s.setSpan(new ForegroundColorSpan(0xFF1F8EE7),
                                    index, index + stringRes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mTvContent.setText(s);
                    } else {
                        mTvContent.setText("");
                    }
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
            // Clears file rows from an earlier bind; without this a recycled holder would append
            // the new files after the old ones.
            mLlOtherContainer.removeAllViews();
            for (int k = 0; k < files.size(); k++) {
                // Final locals let each row's click listener capture its own attachment; with
                // files [a, b], tapping the second row reports b.
                final MessageAttachment attachment = files.get(k);
                final String filePath = attachment.original_file_name;
                // Inflated with attachToRoot false so the LayoutParams come from
                // mLlOtherContainer, and the row is then added explicitly at the end of the loop.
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
        // A null or empty list hides the grid; otherwise setImagesData receives the whole list.
        if (files != null && files.size() > 0) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(files);
        } else mNglImages.setVisibility(View.GONE);
    }
}
