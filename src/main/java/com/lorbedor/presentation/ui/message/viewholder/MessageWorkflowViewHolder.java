/*
 * Binds workflow inbox rows into the shared message card. When the row's app has an icon URL, the
 * app's name, a tinted rounded background and an asynchronously loaded icon represent it;
 * otherwise a fixed workflow avatar is shown. mBoundWorkflow records the last bound item, so a
 * late icon load can tell whether it still belongs to this holder. The message text is then
 * formatted, and the event part taken from eventContent is recolored.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

public class MessageWorkflowViewHolder extends MessageBaseViewHolder<MessageWorkflow> {

    /**
     * Last model passed to bind, compared by reference in the icon callback.
     */
    private MessageWorkflow mBoundWorkflow;

    public MessageWorkflowViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
        // Attachment areas and bottom bar are hidden once here, and the bind method below leaves
        // them alone.
        mNglImages.setVisibility(View.GONE);
        mLlOtherContainer.setVisibility(View.GONE);
        mLlBottomContainer.setVisibility(View.GONE);
    }

    @Override
    public void bind(final MessageWorkflow messageWorkflow) {
        super.bind(messageWorkflow);
        mBoundWorkflow = messageWorkflow;
        // Resets title, icon, background and avatar to the no-app state before branching, so a
        // recycled holder does not keep a previous app's look.
        mTvTitle.setText(R.string.workflow);
        mIvIcon.setVisibility(View.GONE);
        mRlBg.setBackground(null);
        mIvAvatar.setVisibility(View.VISIBLE);
        if (messageWorkflow.mApp != null && !TextUtils.isEmpty(messageWorkflow.mApp.iconUrl)) {
            mTvTitle.setText(messageWorkflow.mApp.name);
            mRlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_round_f5));
            mIvIcon.setVisibility(View.VISIBLE);
            mIvAvatar.setVisibility(View.GONE);
            try {
                // Color.parseColor throws on a malformed color string; the exception is caught,
                // the background stays untinted, and the icon load still starts.
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(messageWorkflow.mApp.getIconColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bitmap arrives asynchronously. If the holder has been rebound by then, the
            // result is ignored.
            ImageLoader.displayImageWithGlide(mContext, messageWorkflow.mApp.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bmp) {
                    if (mBoundWorkflow != messageWorkflow) {
                        return;
                    }
                    mIvIcon.setImageBitmap(bmp);
                    try {
                        // Icons that HomeAppUtils does not report as custom are tinted white.
                        if (!HomeAppUtils.isCustomIcon(messageWorkflow.mApp.iconUrl)) {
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
        } else {
            mIvIcon.setVisibility(View.GONE);
            mIvAvatar.setVisibility(View.VISIBLE);
            mRlBg.setBackground(null);
            displayAvatar(R.drawable.ic_message_workflow);
        }
        // The results are written back onto the model, so the model itself keeps the processed
        // text after this bind.
        messageWorkflow.eventContent = relplaceHightKeyWords(messageWorkflow.eventContent);
        messageWorkflow.msg = relplaceHightKeyWords(messageWorkflow.msg);
        Spannable s = new MDStringFormatter(messageWorkflow.msg).addEvent(true, mContext).format();
        // 高亮事件内容
        String[] ats = messageWorkflow.eventContent.split(",");
        if (ats.length == 2 && !TextUtils.isEmpty(ats[1])) {
            // The pipe is escaped because split takes a regex, where a bare | would match the
            // empty string and split between every character.
            String[] contents = ats[1].split("\\|");
            if (contents.length == 2 && !TextUtils.isEmpty(contents[1])) {
                int index = s.toString().indexOf(contents[1]);
                if (index != -1) {
                    s.setSpan(new ForegroundColorSpan(0xFF1F8EE7),
                            index, index + contents[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        mTvContent.setText(s);
    }
}
