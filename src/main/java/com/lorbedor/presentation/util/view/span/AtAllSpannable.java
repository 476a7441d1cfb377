/*
 * Builds the editable text for an all-members mention. newInstance maps a Type code to a display
 * label and a marker string. The private constructor wraps the label as "@label " and attaches an
 * AtAllColorSpan, so later code can read the marker back from the text. Codes outside 1 to 6 yield
 * null, so callers must check the result.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.Spannable;
import android.text.SpannableString;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AtAllSpannable extends SpannableString {

    /**
     * These are plain int codes; with SOURCE retention the annotation is dropped at compile time
     * and only marks which values newInstance accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int AT_ALL_POST_MEMBERS = 1;
        int AT_ALL_TASK_MEMBERS = 2;
        int AT_ALL_PROJECT_MEMBERS = 3;
        int AT_ALL_SCHEDULE_MEMBERS = 4;
        int AT_ALL_WORK_SHEET_MEMBERS = 5;
        int AT_ALL_WORK_SHEET_ROW_MEMBERS = 6;
    }

    private static final String AT_ALL_POST_MEMBERS_TEXT = "动态参与者";
    /**
     * Post mentions use their own marker; every other type below shares one marker string and
     * differs only in its label.
     */
    private static final String AT_ALL_POST_MEMBERS_CLPHER_TEXT = "user:isCommentAtAll";

    private static final String AT_ALL_TASK_MEMBERS_TEXT = "任务全体成员";
    private static final String AT_ALL_TASK_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_PROJECT_MEMBERS_TEXT = "项目全体成员";
    private static final String AT_ALL_PROJECT_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_SCHEDULE_MEMBERS_TEXT = "日程参与者";
    private static final String AT_ALL_SCHEDULE_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_WORKSHEET_MEMBERS_TEXT = "工作表全体成员";
    private static final String AT_ALL_WORKSHEET_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_WORKSHEET_ROW_MEMBERS_TEXT = "记录全体成员";
    private static final String AT_ALL_WORKSHEET_ROW_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private AtAllSpannable(String cipherText, String text) {
        super("@" + text + " ");
        // The span ends at length() - 1 so the trailing space stays outside it; for a 6-character
        // label the text is 8 characters and the span covers [0, 7).
        setSpan(new AtAllColorSpan(cipherText, text), 0, length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static AtAllSpannable newInstance(@Type int type) {
        switch (type) {
            case Type.AT_ALL_POST_MEMBERS:
                return new AtAllSpannable(AT_ALL_POST_MEMBERS_CLPHER_TEXT, AT_ALL_POST_MEMBERS_TEXT);
            case Type.AT_ALL_TASK_MEMBERS:
                return new AtAllSpannable(AT_ALL_TASK_MEMBERS_CLPHER_TEXT, AT_ALL_TASK_MEMBERS_TEXT);
            case Type.AT_ALL_PROJECT_MEMBERS:
                return new AtAllSpannable(AT_ALL_PROJECT_MEMBERS_CLPHER_TEXT, AT_ALL_PROJECT_MEMBERS_TEXT);
            case Type.AT_ALL_SCHEDULE_MEMBERS:
                return new AtAllSpannable(AT_ALL_SCHEDULE_MEMBERS_CLPHER_TEXT, AT_ALL_SCHEDULE_MEMBERS_TEXT);
            case Type.AT_ALL_WORK_SHEET_MEMBERS:
                return new AtAllSpannable(AT_ALL_WORKSHEET_MEMBERS_CLPHER_TEXT, AT_ALL_WORKSHEET_MEMBERS_TEXT);
            case Type.AT_ALL_WORK_SHEET_ROW_MEMBERS:
                return new AtAllSpannable(AT_ALL_WORKSHEET_ROW_MEMBERS_CLPHER_TEXT, AT_ALL_WORKSHEET_ROW_MEMBERS_TEXT);
            default:
                return null;
        }
    }
}
