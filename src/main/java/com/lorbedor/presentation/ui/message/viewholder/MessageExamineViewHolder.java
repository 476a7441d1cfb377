/*
 * Binds approval, attendance and HR style messages. The avatar icon and title are chosen by
 * inboxType group. The message is formatted with MDStringFormatter, and the first occurrence of a
 * fixed phrase is colored.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.message.MessageExamine;

public class MessageExamineViewHolder extends MessageBaseViewHolder<MessageExamine> {
    /**
     * Phrase searched for in the formatted text. Its length sets the end of the colored span.
     */
    private static final String HIGHLIGHT_KEY_WORDS = "查看详情";

    public MessageExamineViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
    }

    @Override
    public void bind(MessageExamine messageExamine) {
        super.bind(messageExamine);
        // Types 18–20, 22–24 and 32 each map to an icon and title. Any other value leaves avatar
        // and title as they were before this bind.
        switch (messageExamine.inboxType){
            case 18:
            case 19:
            case 20:
                displayAvatar(R.drawable.ic_message_examine_message);
                mTvTitle.setText(R.string.approval_message);
                break;

            case 22:
            case 23:
            case 24:
                displayAvatar(R.drawable.ic_message_checking_in_message);
                mTvTitle.setText(R.string.attendance_message);
                break;

            case 32:
                displayAvatar(R.drawable.ic_message_hr);
                mTvTitle.setText(R.string.hr_message);
                break;
        }

        Spannable spannable = new MDStringFormatter(messageExamine.message).addEvent(true, mContext).format();
        // 文字高亮处理
        int highlightIndex = spannable.toString().indexOf(HIGHLIGHT_KEY_WORDS);
        // indexOf gives -1 when the phrase is absent, so no span is set. Only the first occurrence
        // is colored, over exactly the phrase's length.
        if (highlightIndex != -1) {
            spannable.setSpan(new ForegroundColorSpan(0xFF1F8EE7), highlightIndex, highlightIndex+HIGHLIGHT_KEY_WORDS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvContent.setText(spannable);
    }
}
