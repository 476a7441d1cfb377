/*
 * Maps a message card type string to Android resource ids for a title string, an icon drawable and
 * a background. The three lookups share the keys task, calendar, vote and post, and only the icon
 * and background lookups know worksheetrow. The title and icon lookups return 0 where no resource
 * applies.
 */
package com.lorbedor.app.biz;

import android.text.TextUtils;

import com.lorbedor.R;

/**
 * 消息业务类
 */
public class MessageBiz {

    /**
     * A null, empty or unknown type gives 0, which is not a usable resource id, so callers must
     * check for 0 before resolving the string; worksheetrow falls to 0 here.
     */
    public static int getCardTypeStringRes(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        switch (type) {
            case "task":
                return R.string.task;
            case "calendar":
                return R.string.schedule;
            case "vote":
                return R.string.vote;
            case "post":
                return R.string.trend;
            default:
                return 0;
        }
    }

    public static int getCardIconRes(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        switch (type) {
            case "task":
                return R.drawable.ic_message_card_task;
            case "calendar":
                return R.drawable.ic_message_card_calendar;
            case "vote":
                return R.drawable.ic_message_card_poll;
            case "post":
                return R.drawable.ic_message_card_post;
            case "worksheetrow":
                return R.drawable.ic_share_line;
            default:
                return 0;
        }
    }

    /**
     * Unlike the other two lookups it never returns 0: empty and unknown types fall back to the
     * blue_lorbedor color, so the result is a color id for those and a drawable id for the known
     * types.
     */
    public static int getCardBgRes(String type){
        if(TextUtils.isEmpty(type)){
            return R.color.blue_lorbedor;
        }
        switch (type){
            case "task":
                return R.drawable.cooperation_card_task;
            case "calendar":
                return R.drawable.cooperation_card_calendar;
            case "vote":
                return R.drawable.cooperation_card_vote;
            case "post":
                return R.drawable.cooperation_card_post;
            case "worksheetrow":
                return R.drawable.cooperation_card_worksheet;
            default:
                return R.color.blue_lorbedor;
        }
    }
}
