/*
 * Binds one worksheet-related message to a reusable list row. The constructor does two things
 * once: it fixes which picture, file, origin and bottom areas a view type shows, and it wires the
 * reply and image clicks. bind() then fills the row for each message, choosing a layout by
 * eventType 18 or 19 and otherwise by inboxType. Types 37–39 and 41–43 show the creator, text,
 * pictures, files and a source line through setCommon(); the other types show an app icon and
 * title through setCommonWorkSheetIcon() and highlight names in the formatted message. Clicks
 * reach ActionListener with the row's position, and mBoundWorksheet lets late icon loads for an
 * earlier message be dropped.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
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
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.span.ClickSpan;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MessageWorksheetViewHolder extends MessageBaseViewHolder<MessageWorksheet> {

    /**
     * Receives every click this row produces; it may be null, so each callback checks it before
     * calling.
     */
    private final ActionListener mActionListener;
    /**
     * The content text colors as inflated, kept so a row that showed a grey deleted notice gets
     * its normal color back when rebound to a live message.
     */
    private final ColorStateList mDefaultContentColors;
    /**
     * The message most recently passed to bind(), compared by reference in the icon-load callback.
     */
    private MessageWorksheet mBoundWorksheet;

    /**
     * type selects the fixed visibility set below: 1, 2, 4 or any other value.
     */
    public MessageWorksheetViewHolder(ViewGroup parent, ActionListener actionListener, int type) {
        super(parent, actionListener);
        mActionListener = actionListener;
        mDefaultContentColors = mTvContent.getTextColors();
        // Subscribed once here rather than in bind(), since the holder is reused; the position is
        // read when the click happens, so it follows the row if it has moved since binding.
        RxViewUtil.clicks(mIvComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mActionListener != null) {
                            mActionListener.onReplyClick(getLayoutPosition());
                        }
                    }
                });
        // The grid hands back the tapped index and its list, and the row's current layout position
        // is added for the listener.
        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int index, ArrayList<IPreviewModel> list) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(index, list, getLayoutPosition());
                }
            }
        });
        // The visibility layout is fixed per view type at construction. bind() then shows or
        // hides the picture and file areas through setPics()/setFiles() for each message.
        switch (type) {
            case 1:
                mNglImages.setVisibility(View.GONE);
                mLlOtherContainer.setVisibility(View.GONE);
                mTvOrigin.setVisibility(View.VISIBLE);
                mLlBottomContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                mNglImages.setVisibility(View.VISIBLE);
                mLlOtherContainer.setVisibility(View.VISIBLE);
                mTvOrigin.setVisibility(View.VISIBLE);
                mLlBottomContainer.setVisibility(View.VISIBLE);
                break;
            // Hides the same areas as the default branch and leaves mTvOrigin as inflated.
            case 4:
                mNglImages.setVisibility(View.GONE);
                mLlOtherContainer.setVisibility(View.GONE);
                mLlBottomContainer.setVisibility(View.GONE);
                break;
            default:
                mNglImages.setVisibility(View.GONE);
                mLlOtherContainer.setVisibility(View.GONE);
                mLlBottomContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void bind(MessageWorksheet messageWorksheet) {
        // Resets the icon, background and avatar to the plain state first, because a reused row
        // may still show the app icon that setCommonWorkSheetIcon() set for an earlier message.
        super.bind(messageWorksheet);
        mBoundWorksheet = messageWorksheet;
        mIvIcon.setVisibility(View.GONE);
        mRlBg.setBackground(null);
        mIvAvatar.setVisibility(View.VISIBLE);

        // For a deleted item the creator's name and avatar are shown with a grey notice instead of
        // the message. Like setCommon(), this path checks create_user for null first.
        if (messageWorksheet.is_delete) {
            if (messageWorksheet.create_user != null) {
                mTvTitle.setText(messageWorksheet.create_user.fullName);
                displayAvatar(messageWorksheet.create_user.avatar);
            }
            // Overrides the text color with grey; the else branch restores mDefaultContentColors
            // so the tint does not carry over.
            mTvContent.setTextColor(Color.parseColor("#9e9e9e"));
            mTvContent.setText(mContext.getString(R.string.discussion_is_delete));
        } else {
            mTvContent.setTextColor(mDefaultContentColors);
            switch (messageWorksheet.eventType) {
                case 18:
                    // highlight the row name and make it open the worksheet
                    mTvTitle.setText(R.string.apk);
                    setCommonWorkSheetIcon(messageWorksheet);
                    Spannable spannable = new MDStringFormatter(messageWorksheet.msg).addEvent(true, mContext).format();
                    String [] dataInfo = messageWorksheet.getEventInfo();
                    // Index 1 is read only when getEventInfo() returned at least two parts, and it
                    // is trimmed so surrounding spaces do not stop indexOf from finding it.
                    String rowName = dataInfo.length > 1 ? dataInfo[1] : null;
                    if(!TextUtils.isEmpty(rowName)){
                        rowName = rowName.trim();
                    }
                    // Highlighting needs exactly two parts; with three or more, the row name is
                    // left plain.
                    if(dataInfo.length == 2 && !TextUtils.isEmpty(rowName)){
                        // Only the first occurrence of the name in the formatted text is marked.
                        int start = spannable.toString().indexOf(rowName);
                        if(start != -1){
                            spannable.setSpan(new ForegroundColorSpan(0xff1f8ee7), start, start + rowName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The click area is one character wider on each side where possible.
                            // For "Open Row1 now" with "Row1" at 5, the color spans 5–9 and the
                            // click spans 4–10; a name at 0 starts the click at 0, and a name
                            // ending the text gets no extra character.
                            spannable.setSpan(new ClickSpan(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(mActionListener != null){
                                        mActionListener.worksheetClick(getLayoutPosition());
                                    }
                                }
                            }), start > 0 ? start - 1 : start, start + rowName.length() + (start + rowName.length() < spannable.length() ? 1 : 0)
                                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    mTvContent.setText(spannable);
                    break;
                case 19:
                    // first name opens the row, second name is highlighted
                    mTvTitle.setText(R.string.apk);
                    setCommonWorkSheetIcon(messageWorksheet);
                    spannable = new MDStringFormatter(messageWorksheet.msg).addEvent(true, mContext).format();
                    // The bar is escaped because split takes a regular expression; for example
                    // "x|a,b" gives ["x","a,b"].
                    dataInfo = messageWorksheet.eventContent.split("\\|");
                    if(dataInfo.length == 2 && !TextUtils.isEmpty(dataInfo[1])){
                        String rowNameInfo = dataInfo[1];
                        // From "a,b" the first name "a" opens the row through worksheetClickInRow
                        // and the second name "b" is colored; fewer than two names leaves the text
                        // plain.
                        String[] rowNameArr = rowNameInfo.split(",");
                        if(rowNameArr.length >= 2){
                            if(!TextUtils.isEmpty(rowNameArr[0])){
                                int start2 = spannable.toString().indexOf(rowNameArr[0]);
                                if(start2 != -1){
                                    spannable.setSpan(new ClickSpan(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if(mActionListener != null){
                                                mActionListener.worksheetClickInRow(getLayoutPosition());
                                            }
                                        }
                                    }), start2 > 0 ? start2 - 1 : start2, start2 + rowNameArr[0].length() + ((start2 + rowNameArr[0].length() < spannable.length()) ? 1 : 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }

                            if(!TextUtils.isEmpty(rowNameArr[1])){
                                int start = spannable.toString().indexOf(rowNameArr[1]);
                                if(start != -1){
                                    spannable.setSpan(new ForegroundColorSpan(0xff1f8ee7), start, start + rowNameArr[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                    // Content is set whether or not the "|" split produced exactly two parts.
                    mTvContent.setText(spannable);
                    break;
                default:
                    switch (messageWorksheet.inboxType) {
                        case 37:
                        case 38:
                        case 39:
                            setCommon(messageWorksheet);
                            // Source line reads as the worksheet label followed by united_name.
                            mTvOrigin.setText(mContext.getString(R.string.post_source_format, mContext.getString(R.string.work_sheet) + " " + messageWorksheet.united_name));
                            break;
                        case 40:
                            mTvTitle.setText(R.string.apk);
                            setCommonWorkSheetIcon(messageWorksheet);
                            spannable = new MDStringFormatter(messageWorksheet.msg).addEvent(true, mContext).format();
                            // Index 1 of the "|" split is read only when eventContent is non-null
                            // and contains a "|"; otherwise nothing is highlighted. The name list
                            // after "|" must be
                            // comma-separated, for example "x|a,b" gives ["a","b"], of which only
                            // the second is highlighted.
                            dataInfo = messageWorksheet.eventContent == null ? new String[0] : messageWorksheet.eventContent.split("\\|");
                            // Reuses dataInfo for the comma-split names after the bar, or an empty
                            // array when there is no bar.
                            dataInfo = dataInfo.length > 1 ? dataInfo[1].split(",") : new String[0];
                            if(dataInfo.length == 2 && !TextUtils.isEmpty(dataInfo[1])){
                                int start = spannable.toString().indexOf(dataInfo[1]);
                                if(start != -1){
                                    spannable.setSpan(new ForegroundColorSpan(0xff1f8ee7), start, start + dataInfo[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            mTvContent.setText(spannable);
                            break;
                        case 41:
                        case 42:
                        case 43:
                            setCommon(messageWorksheet);
                            // Unlike 37–39, the source line is united_name followed by ext, with
                            // no worksheet label.
                            mTvOrigin.setText(mContext.getString(R.string.post_source_format, messageWorksheet.united_name + " " + messageWorksheet.ext));
                            break;
                        default:
                            mTvTitle.setText(R.string.apk);
                            setCommonWorkSheetIcon(messageWorksheet);
                            spannable = new MDStringFormatter(messageWorksheet.msg).addEvent(true, mContext).format();
                            // Here getEventInfo() itself must give exactly two parts, and its
                            // second part is colored without trimming and without any click
                            // action.
                            dataInfo = messageWorksheet.getEventInfo();
                            if(dataInfo.length == 2 && !TextUtils.isEmpty(dataInfo[1])){
                                int start = spannable.toString().indexOf(dataInfo[1]);
                                if(start != -1){
                                    spannable.setSpan(new ForegroundColorSpan(0xff1f8ee7), start, start + dataInfo[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            mTvContent.setText(spannable);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Shows either the app's tinted icon tile or, when the message, its app or the icon URL is
     * missing, the apk drawable in the avatar slot. The title set by the caller is kept on that
     * fallback path.
     */
    private void setCommonWorkSheetIcon(final MessageWorksheet messageWorksheet) {
        if(messageWorksheet == null || messageWorksheet.mApp == null
                || TextUtils.isEmpty(messageWorksheet.mApp.iconUrl)){
            mIvIcon.setVisibility(View.GONE);
            mRlBg.setBackground(null);
            displayAvatar(R.drawable.ic_message_apk);
            return;
        }
        mTvTitle.setText(messageWorksheet.mApp.name);
        mIvIcon.setVisibility(View.VISIBLE);
        // The round background is tinted with the app's icon color; a color string that
        // Color.parseColor rejects is caught, leaving the shape's own color.
        mRlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_round_f5));
        mIvAvatar.setVisibility(View.GONE);
        try {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(messageWorksheet.mApp.getIconColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The image arrives asynchronously, possibly after this row has been rebound to another
        // message.
        ImageLoader.displayImageWithGlide(mContext, messageWorksheet.mApp.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A holder rebound to another message before the bitmap arrived ignores it.
                if (mBoundWorksheet != messageWorksheet) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);
                try {
                    // Icons that are not custom are recolored to white so they show on the tinted
                    // tile; custom icons keep their own colors.
                    if(!HomeAppUtils.isCustomIcon(messageWorksheet.mApp.iconUrl)){
                        ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed() {
                
            }
        });
    }


    /**
     * Used by inboxTypes 37–39 and 41–43. When create_user is null, the title and avatar are left
     * as bind() found them.
     */
    private void setCommon(MessageWorksheet messageWorksheet) {
        if (messageWorksheet.create_user != null) {
            mTvTitle.setText(messageWorksheet.create_user.fullName);
            displayAvatar(messageWorksheet.create_user.avatar);
        }
        // An empty msg clears the previous content text of this recycled view.
        if (!TextUtils.isEmpty(messageWorksheet.msg)) {
            MDStringFormatter stringFormatter = new MDStringFormatter(messageWorksheet.msg);
            Spannable spannable = stringFormatter.addEvent(true, mContext).format();
            mTvContent.setText(spannable);
        } else {
            mTvContent.setText("");
        }

        // Pictures and files are set on every call, so a reused row hides areas the new message
        // has nothing for.
        setPics(messageWorksheet.getPics());
        setFiles(messageWorksheet.getFiles());
    }

    /**
     * Builds one document row per attachment, labeled with its original file name and an icon
     * chosen from that name; tapping a row passes that attachment to onFileClick.
     */
    private void setFiles(List<MessageAttachment> attachmentModels) {
        if (attachmentModels != null && attachmentModels.size() > 0) {
            mLlOtherContainer.setVisibility(View.VISIBLE);
            // Clears rows from an earlier binding so a reused row does not pile up attachments.
            mLlOtherContainer.removeAllViews();
            for (int i = 0; i < attachmentModels.size(); i++) {
                final MessageAttachment entity = attachmentModels.get(i);
                String name = entity.original_file_name;
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContainer, false);
                view.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
                TextView docName = (TextView) view.findViewById(R.id.tv_doc_name);
                ImageView docIcon = (ImageView) view.findViewById(R.id.iv_doc_icon);
                docName.setText(name);
                docIcon.setImageResource(FileUtil.getFileTypeImgRes(name));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mActionListener != null) {
                            mActionListener.onFileClick(entity);
                        }
                    }
                });
                mLlOtherContainer.addView(view);
            }
        } else {
            mLlOtherContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list hides the nine-grid; otherwise the grid takes the whole list.
     */
    private void setPics(List<MessageAttachment> pics) {
        if (pics != null && pics.size() > 0) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(pics);
        } else {
            mNglImages.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the reply, image, file and worksheet-name callbacks to the base listener; position
     * arguments are layout positions taken at click time.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onReplyClick(int position);

        void onImageClick(int index, ArrayList<? extends IPreviewModel> previewModels, int position);

        void onFileClick(MessageAttachment entity);

        void worksheetClick(int position);

        void worksheetClickInRow(int position);
    }
}
