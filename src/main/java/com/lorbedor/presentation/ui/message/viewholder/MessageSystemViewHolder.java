/*
 * Binds system notices into the shared message card, setting the system avatar and title on each
 * bind. A message containing a fixed host marker is treated as HTML: its first href value becomes
 * the target of a tappable span over a fixed phrase, which opens it in the in-app web view
 * activity. Every other message is formatted with MDStringFormatter, and the event text from
 * getEventInfo is recolored.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.message.MessageSystem;

import in.workarounds.bundler.Bundler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageSystemViewHolder extends MessageBaseViewHolder<MessageSystem> {

    public MessageSystemViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
    }

    @Override
    public void bind(MessageSystem data) {
        super.bind(data);
        displayAvatar(R.drawable.ic_message_system);
        mTvTitle.setText(R.string.system_message);
        if (data.message.contains("office.example")) {
            // The non-greedy group stops at the first closing quote, so only the first href's
            // value is taken; with no match nothing is appended to url.
            Pattern pt = Pattern.compile("href=\"(.*?)\"");
            Matcher m = pt.matcher(data.message);
            final StringBuilder url = new StringBuilder();
            if (m.find()) {
                url.append(m.group(1));
            }
            // Html.fromHtml drops the tags, so the index found next is an offset in the plain text
            // that is displayed.
            SpannableString spanna = new SpannableString(Html.fromHtml(data.message).toString());
            int index = spanna.toString().indexOf("点击查看");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundler.webViewActivity(url.toString(), getClass(), null).start(mContext);
                }
            };
            if (index != -1) {
                // The span length 4 equals the length of the searched literal; the click span and
                // the color span cover the same range.
                spanna.setSpan(clickableSpan, index, index + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanna.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), index, index + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvContent.setText(spanna);
        } else {
            Spannable spannable = new MDStringFormatter(data.message).addEvent(true, mContext).format();
            // 高亮事件内容
            String[] contents = data.getEventInfo();
            // Highlights only when getEventInfo yields exactly two parts with a non-empty second
            // one, and then only its first occurrence in the formatted text.
            if (contents.length == 2 && !TextUtils.isEmpty(contents[1])) {
                int index = spannable.toString().indexOf(contents[1]);
                if (index != -1) {
                    spannable.setSpan(new ForegroundColorSpan(0xFF1F8EE7),
                            index, index + contents[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTvContent.setText(spannable);
        }
    }
}
