/*
 * Builds styled Spannable text for posts, share scopes and replies by assembling plain strings and
 * passing them to MDStringFormatter. Chained calls give the formatter its length limit,
 * click-event flag, context or discussion, and format() returns the result. Post text gets a
 * share-scope prefix from addShareRange. Reply text gets a coloured, clickable span over the
 * replied-to name before formatting. The class keeps no state beyond the TAG constant, so each
 * call is independent.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.MyIntentSpanOnClickListener;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.app.views.CenteredImageSpan;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostShareProject;
import com.lorbedor.presentation.ui.post.PostDetailActivity;

@SuppressWarnings({"ResultOfMethodCallIgnored"})
public class SpannableUtil {
    public static final String TAG = "SpannableUtil";

    // When post.isReplyByMe is false and isMeet is false, the content gets the scope prefix and
    // its first character is drawn as an icon; otherwise only the content is formatted, with
    // events on in every case.
    public static Spannable getPostText(Post post, Context context, int drawableSize, boolean isMeet) {
        Spannable spannable;
        if (!post.isReplyByMe) {
            String shareRange = "";
            if (!isMeet) {
                shareRange = addShareRange(post);
            }
            spannable = new MDStringFormatter(shareRange + post.content)
                    .addEvent(true, context)
                    .format();
            if (!isMeet) {
                // A Drawable's bounds start empty, so setBounds gives the icon its size; the span
                // over 0..1 lands on the space that addShareRange always writes first, so no scope
                // letter is hidden.
                Drawable shareDra = ResUtil.getDrawableRes(R.drawable.ic_post_triangle);
                shareDra.setBounds(0, 0, drawableSize, drawableSize);
                spannable.setSpan(new CenteredImageSpan(shareDra), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            spannable = new MDStringFormatter(post.content)
                    .addEvent(true, context)
                    .format();
        }
        return spannable;
    }

    // Inside PostDetailActivity the original post is formatted in full with addEvent(true);
    // elsewhere it is cut with subLength(100) and uses addEvent(false).
    public static Spannable getOriPostText(Post post, Context context) {
        String content = addShareRange(post) + post.content;
        if (context instanceof PostDetailActivity) {
            return new MDStringFormatter(content).addEvent(true, context).format();
        } else {
            return new MDStringFormatter(content).subLength(100).addEvent(false, context).format();
        }
    }

    // Writes a space, then the fixed 我自己 only when there are no projects and no groups, else each
    // companyName with the -所有同事 suffix and each group as !!!groupId|groupName!!!, comma
    // separated, then a colon and newline. Example: one project A and no groups gives "
    // A-所有同事:\n".
    private static String addShareRange(Post post) {
        StringBuilder shareRange = new StringBuilder();
        shareRange.append(" ");

        if (post.postShareProject == null || post.postShareProject.size() == 0) {
            if (post.postShareGroup == null || post.postShareGroup.size() == 0) {
                shareRange.append("我自己");
            }
        }
        if (post.postShareProject != null) {
            for (int i = 0; i < post.postShareProject.size(); i++) {
                PostShareProject postShareProject = post.postShareProject.get(i);
                shareRange.append(postShareProject.companyName);
                shareRange.append("-所有同事,");
            }
        }
        if (post.postShareGroup != null) {
            for (int i = 0; i < post.postShareGroup.size(); i++) {
                shareRange.append("!!!").append(post.postShareGroup.get(i).groupId).append("|").append(post.postShareGroup.get(i).groupName).append("!!!,");
            }
        }
        // 去掉最后一个逗号
        if (shareRange.length() > 0 && shareRange.charAt(shareRange.length() - 1) == ',') {
            shareRange.delete(shareRange.length() - 1, shareRange.length());
        }

        // Callers append post.content directly after this colon and newline.
        shareRange.append(":\n");

        return shareRange.toString();
    }

    // Same text as addShareRange without the trailing colon and newline, so the two must change
    // together.
    public static String getShareRange(Post post) {
        StringBuilder shareRange = new StringBuilder();
        shareRange.append(" ");

        if (post.postShareProject == null || post.postShareProject.size() == 0) {
            if (post.postShareGroup == null || post.postShareGroup.size() == 0) {
                shareRange.append("我自己");
            }
        }
        if (post.postShareProject != null) {
            for (int i = 0; i < post.postShareProject.size(); i++) {
                PostShareProject postShareProject = post.postShareProject.get(i);
                shareRange.append(postShareProject.companyName);
                shareRange.append("-所有同事,");
            }
        }
        if (post.postShareGroup != null) {
            for (int i = 0; i < post.postShareGroup.size(); i++) {
                shareRange.append("!!!").append(post.postShareGroup.get(i).groupId).append("|").append(post.postShareGroup.get(i).groupName).append("!!!,");
            }
        }
        // 去掉最后一个逗号
        if (shareRange.length() > 0 && shareRange.charAt(shareRange.length() - 1) == ',') {
            shareRange.delete(shareRange.length() - 1, shareRange.length());
        }
        return shareRange.toString();
    }

    // With a named contact the text becomes the reply string, fullName, a colon, then value, and
    // the name length tells getSpannableReplyText where the name ends; otherwise the length is 0
    // and no span is added. contactId becomes "-1" only when the contact is null.
    public static Spannable getTrendsReplyText(CharSequence value, Contact replyContact,
                                               Context c) {
        StringBuilder replyTextBuild = new StringBuilder();
        int replyToNameLength = 0;
        if (replyContact == null || TextUtils.isEmpty(replyContact.fullName)) {
            //直接回复
        } else {
            //回复某某某
            replyTextBuild.append(ResUtil.getStringRes(R.string.reply));
            replyTextBuild.append(replyContact.fullName).append(":");
            replyToNameLength = replyContact.fullName.length();
        }
        replyTextBuild.append(value);
        return getSpannableReplyText(replyTextBuild.toString(), c,
                replyContact != null ? replyContact.contactId : "-1", replyToNameLength);
    }

    public static Spannable getTrendsReplyTextNoEvent(CharSequence value, Contact nameContact,
                                                      Context c) {
        StringBuilder replyTextBuild = new StringBuilder();
        int replyToNameLength = 0;
        if (nameContact == null || TextUtils.isEmpty(nameContact.fullName)) {
            //直接回复
        } else {
            //回复某某某
            replyTextBuild.append(ResUtil.getStringRes(R.string.reply));
            replyTextBuild.append(nameContact.fullName).append(":");
            replyToNameLength = nameContact.fullName.length();
        }
        replyTextBuild.append(value);
        return getSpannableReplyTextNoEvent(replyTextBuild.toString(), c,
                nameContact != null ? nameContact.contactId : "-1", replyToNameLength);
    }

    // replyLength is measured before the content is appended, so the 0xff333333 colour covers only
    // the reply string, the space and the author part; newlines in the content become spaces.
    public static Spannable getPostReplyToContent(Post post) {
        StringBuilder replyTextBuild = new StringBuilder();
        replyTextBuild.append(ResUtil.getStringRes(R.string.reply)).append(" ");
        if (post.user != null) {
            replyTextBuild.append(post.user.fullName).append(post.isComment ? " 的评论：" : " 的动态：");
        }
        int replyLength = replyTextBuild.toString().length();
        replyTextBuild.append(post.content.replaceAll("\n", " "));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(replyTextBuild.toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xff333333), 0, replyLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new MDStringFormatter(spannableStringBuilder).format();
    }

    // Expects value to start with the reply string resource followed directly by the name, as
    // getTrendsReplyText builds it. Example: a 2-character reply string and the name Ann give
    // spans over 2..5, leaving the colon at index 5 plain.
    public static Spannable getSpannableReplyText(CharSequence value,
                                                  Context c,
                                                  String contactId,
                                                  int replyToNameLength) {
        Spannable spannable = new SpannableString(value);
        if (replyToNameLength != 0) {
            int replyLength = ResUtil.getStringRes(R.string.reply).length();
            // The click span and the blue colour share one range, so the tappable area matches the
            // highlighted name.
            spannable.setSpan(new IntentSpan(MyIntentSpanOnClickListener.getUserListener(c, contactId)), replyLength,
                    replyLength + replyToNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(0xff1F8EE7), replyLength,
                    replyLength + replyToNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return new MDStringFormatter(spannable)
                .addEvent(true, c)
                .format();
    }

    // Same spans as getSpannableReplyText but formatted with addEvent(false, c); range changes
    // belong in both.
    public static Spannable getSpannableReplyTextNoEvent(CharSequence value,
                                                         Context c,
                                                         String contactId,
                                                         int replyToNameLength) {
        Spannable spannable = new SpannableString(value);
        if (replyToNameLength != 0) {
            int replyLength = ResUtil.getStringRes(R.string.reply).length();
            spannable.setSpan(new IntentSpan(MyIntentSpanOnClickListener.getUserListener(c, contactId)), replyLength,
                    replyLength + replyToNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(0xff1F8EE7), replyLength,
                    replyLength + replyToNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return new MDStringFormatter(spannable)
                .addEvent(false, c)
                .format();
    }

    public static Spannable getSpannable(CharSequence text, Context context, int subLength) {
        return new MDStringFormatter(text)
                .subLength(subLength)
                .addEvent(true, context)
                .formatTrendRange(false, null)
                .format();
    }

    // Events are off and the context is null, so callers need no Context.
    public static Spannable getSpannableWithoutEvent(CharSequence text, int subLength) {
        return new MDStringFormatter(text)
                .addEvent(false, null)
                .subLength(subLength)
                .format();
    }

    public static Spannable getSpannableWithoutEvent(CharSequence text) {
        return new MDStringFormatter(text)
                .addEvent(false, null)
                .format();
    }

    // Wraps the message in a StringBuilder for the formatter; the overload below also passes a
    // Discussion via setDiscussion.
    public static Spannable convertStrToSpannable(String message, Context context) {
        StringBuilder discussContent = new StringBuilder(message);
        return new MDStringFormatter(discussContent)
                .addEvent(true, context)
                .format();
    }

    public static Spannable convertStrToSpannable(String message, Context context, Discussion discussion) {
        StringBuilder discussContent = new StringBuilder(message);
        return new MDStringFormatter(discussContent)
                .setDiscussion(discussion)
                .addEvent(true, context)
                .format();
    }
}
