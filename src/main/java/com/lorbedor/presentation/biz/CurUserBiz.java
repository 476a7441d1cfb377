/*
 * Maps a gender code to a string resource: 1 and 2 have their own labels, and any other value
 * falls back to not_filled.
 */
package com.lorbedor.presentation.biz;

import com.lorbedor.R;

public class CurUserBiz {

    public static int getGenderStringRes(int gender) {
        switch (gender) {
            case 1:
                return R.string.man;
            case 2:
                return R.string.woman;
            default:
                return R.string.not_filled;
        }
    }
}
