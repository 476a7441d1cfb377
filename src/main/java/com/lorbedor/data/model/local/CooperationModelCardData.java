/*
 * Holds the state of one card: which of the four DataType kinds it shows, whether it is hidden or
 * shown, its CardLoadingStatus, unread and top-post counts, and a list of items of type E.
 * getDefaultSort joins the four type codes into one order string, and getCardNameId maps the
 * card's type code to its title string resource.
 */
package com.lorbedor.data.model.local;

import com.lorbedor.data.R;
import com.lorbedor.data.model.net.passport.UnReadCount;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class CooperationModelCardData<E> {
    @DataType
    public int mDataType;
    public boolean isHide;
    /**
     * Starts true; among the constructors, the (int, boolean) one is the one that can set it
     * otherwise.
     */
    public boolean mCardShow = true;
    public UnReadCount mUnReadCount;
    public int mTopPostCount;
    @CardLoadingStatus
    public int mStatus;
    public ArrayList<E> mDataList = new ArrayList<>();

    public CooperationModelCardData(int dataType) {
        mDataType = dataType;
    }

    public CooperationModelCardData(int dataType, boolean cardShow) {
        mDataType = dataType;
        mCardShow = cardShow;
    }

    /**
     * When another constructor is used, mStatus keeps the int default 0, which is Loading.
     */
    public CooperationModelCardData(int dataType, @CardLoadingStatus int status) {
        mDataType = dataType;
        mStatus = status;
    }

    public static String getDefaultSort() {
        // With Schedule=1 through Knowledge=4 this returns "1,2,3,4".
        return DataType.Schedule + "," + DataType.Task + "," + DataType.Post + "," + DataType.Knowledge;
    }

    public int getCardNameId() {
        switch (mDataType) {
            case DataType.Schedule:
                return R.string.schedule;
            case DataType.Task:
                return R.string.my_task;
            case DataType.Post:
                return R.string.newest_post;
            case DataType.Knowledge:
                return R.string.file_opened_recently;
            // An unknown type code gets the same title as Schedule.
            default:
                return R.string.schedule;
        }
    }

    /**
     * SOURCE retention means the annotation is used only for source-level checks; the constants
     * are plain ints at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CardLoadingStatus {
        int Loading = 0;
        int Finish = 1;
        int Error = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {
        int Schedule = 1;
        int Task = 2;
        int Post = 3;
        int Knowledge = 4;
    }
}
