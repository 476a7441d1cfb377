/*
 * Describes one card on the cooperation screen: its background color, image and title resource
 * ids, its Type, and the text shown when it has nothing new. Cards come from the forXxx factories,
 * or from getCardByType, which maps a Type constant to its factory. Callers then fill mDescription
 * and mNew, and reset them with showDefaultDescription or clearDescription. Both reset methods
 * also set mNew back to false.
 */
package com.lorbedor.presentation.ui.cooperation.model;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Card {

    /**
     * Source-retention annotation holding plain int constants, so the type fields below are
     * ordinary ints and the compiler does not restrict which values reach them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int KC = 0;
        int SCHEDULE = 1;
        int WORK_SHEET = 2;
        int TASK = 3;
        int POST = 4;
    }

    /**
     * Lists the types from POST (4) down to KC (0), which is the reverse of their numeric values.
     */
    public static final Integer[] DEFAULT_ORDER = {Type.POST, Type.TASK, Type.WORK_SHEET, Type.SCHEDULE, Type.KC};

    public boolean mNew;
    public String mDescription;
    public String mSubDescription;
    public int mBgColor;
    public int mImage;
    public int mTitle;
    /**
     * A string resource id, or 0 when the card has no empty-state text. The KC and work sheet
     * factories pass 0.
     */
    public int mEmptyDescription;
    public int mType;
    public int mOrder;

    public Card(int bgColor, int image, int title, int type, int emptyDescription) {
        mBgColor = bgColor;
        mImage = image;
        mTitle = title;
        mType = type;
        mEmptyDescription = emptyDescription;
        // The order starts equal to the type number, so KC starts at 0 and POST at 4.
        mOrder = type;
    }

    public static Card forKC() {
        return new Card(
                R.color.cooperation_kc,
                R.drawable.cooperation_card_knowledge,
                R.string.knowledge, Type.KC, 0);
    }

    public static Card forTask() {
        return new Card(R.color.cooperation_task,
                R.drawable.cooperation_card_task,
                R.string.task, Type.TASK, R.string.no_new_comments);
    }

    public static Card forPost() {
        return new Card(R.color.cooperation_post,
                R.drawable.cooperation_card_post,
                R.string.trend, Type.POST, R.string.no_new_post);
    }

    public static Card forSchedule() {
        return new Card(R.color.cooperation_schedule,
                R.drawable.cooperation_card_calendar,
                R.string.schedule, Type.SCHEDULE, R.string.today_no_schedule);
    }

    public static Card forWorkSheet() {
        return new Card(R.color.cooperation_work_sheet,
                R.drawable.cooperation_card_worksheet,
                R.string.work_sheet, Type.WORK_SHEET, 0);
    }

    public static Card getCardByType(int type) {
        switch (type) {
            case Type.POST:
                return forPost();
            case Type.TASK:
                return forTask();
            case Type.WORK_SHEET:
                return forWorkSheet();
            case Type.SCHEDULE:
                return forSchedule();
            case Type.KC:
                return forKC();
            default:
                // Any value other than the five Type constants returns null, so callers must check
                // for null before using the card.
                return null;
        }
    }

    public void showDefaultDescription() {
        // For example, a task card resolves R.string.no_new_comments, while a KC card, with a
        // value of 0, gets an empty string instead of a resource lookup.
        if (mEmptyDescription > 0) {
            mDescription = ResUtil.getStringRes(mEmptyDescription);
        } else {
            mDescription = "";
        }

        mNew = false;
    }

    public void clearDescription() {
        mDescription = "";
        mNew = false;
    }
}
