package com.lorbedor.app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.lorbedor.app.interfaces.MyIntentSpanOnClickListener;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.app.utils.model.URLSpan;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.discussion.Discussion;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the server's marked-up text into what a text view shows. Mentions are written
 * "[aid]accountId|name[/aid]" (or "[aid]accountId[/aid]", named from the discussion's mentioned
 * accounts), group mentions "[gid]groupId|name[/gid]", a mention of everybody "[all]atAll[/all]",
 * and a shared-to group "!!!groupId|name!!!". Mentions show as "@name" and shared-to groups as
 * their name, in the link colour; with events each one opens the user or group, and web
 * addresses open in the app's web view. Spans already on the text are kept.
 */
public class MDStringFormatter {

    private static final int LINK_COLOR = 0xff1F8EE7;
    private static final Pattern MARK = Pattern.compile(
            "\\[aid\\](.*?)\\[/aid\\]|\\[gid\\](.*?)\\[/gid\\]|\\[all\\](.*?)\\[/all\\]|!!!(.*?)!!!|(https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+)");

    private final CharSequence mText;
    private boolean mHasEvent;
    private Context mContext;
    private int mSubLength = -1;
    private Discussion mDiscussion;

    public MDStringFormatter(CharSequence text) {
        mText = text == null ? "" : text;
    }

    /**
     * Whether the marked parts can be tapped; a tap needs the context to open the screen.
     */
    public MDStringFormatter addEvent(boolean hasEvent, Context context) {
        mHasEvent = hasEvent;
        mContext = context;
        return this;
    }

    /**
     * Cuts the shown text to this many characters, ending it with "...".
     */
    public MDStringFormatter subLength(int subLength) {
        mSubLength = subLength;
        return this;
    }

    /**
     * Names the accounts of "[aid]accountId[/aid]" mentions from the discussion's accounts.
     */
    public MDStringFormatter setDiscussion(Discussion discussion) {
        mDiscussion = discussion;
        return this;
    }

    /**
     * The share range of a post is formatted like the rest of the text.
     */
    public MDStringFormatter formatTrendRange(boolean isMeet, Object post) {
        return this;
    }

    public Spannable format() {
        return format(true);
    }

    public Spannable formatNoColor() {
        return format(false);
    }

    private Spannable format(boolean withColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(mText);
        Matcher matcher = MARK.matcher(builder.toString());
        // Replacing from the end keeps the offsets of the earlier matches valid.
        List<int[]> ranges = new ArrayList<>();
        List<String[]> parts = new ArrayList<>();
        while (matcher.find()) {
            ranges.add(new int[]{matcher.start(), matcher.end()});
            for (int group = 1; group <= 5; group++) {
                if (matcher.group(group) != null) {
                    parts.add(new String[]{String.valueOf(group), matcher.group(group)});
                    break;
                }
            }
        }
        for (int i = ranges.size() - 1; i >= 0; i--) {
            int start = ranges.get(i)[0];
            int end = ranges.get(i)[1];
            int kind = Integer.parseInt(parts.get(i)[0]);
            String body = parts.get(i)[1];
            String id = body;
            String name = null;
            int bar = body.indexOf('|');
            if (bar >= 0) {
                id = body.substring(0, bar);
                name = body.substring(bar + 1);
            }
            String shown;
            Object clickSpan = null;
            switch (kind) {
                case 1:
                    if (name == null) {
                        name = findAccountName(id);
                    }
                    shown = "@" + (name == null ? "" : name);
                    clickSpan = new IntentSpan(MyIntentSpanOnClickListener.getUserListener(mContext, id));
                    break;
                case 2:
                    shown = "@" + (name == null ? "" : name);
                    clickSpan = new IntentSpan(MyIntentSpanOnClickListener.getGroupListener(mContext, id));
                    break;
                case 3:
                    shown = "@all";
                    break;
                case 4:
                    shown = name == null ? id : name;
                    clickSpan = new IntentSpan(MyIntentSpanOnClickListener.getGroupListener(mContext, id));
                    break;
                default:
                    shown = body;
                    clickSpan = new URLSpan(body, mContext);
                    break;
            }
            builder.replace(start, end, shown);
            int shownEnd = start + shown.length();
            if (mHasEvent && clickSpan != null) {
                builder.setSpan(clickSpan, start, shownEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (withColor) {
                builder.setSpan(new ForegroundColorSpan(LINK_COLOR), start, shownEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (mSubLength >= 0 && builder.length() > mSubLength) {
            builder.delete(mSubLength, builder.length());
            builder.append("...");
        }
        return builder;
    }

    private String findAccountName(String accountId) {
        if (mDiscussion != null && mDiscussion.accountsInMessages != null) {
            for (Contact contact : mDiscussion.accountsInMessages) {
                if (contact != null && accountId.equals(contact.contactId)) {
                    return contact.fullName;
                }
            }
        }
        return null;
    }
}
