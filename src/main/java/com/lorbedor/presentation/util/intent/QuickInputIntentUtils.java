/*
 * Sends a quick-input form field to the screen that matches its input type and formats what comes
 * back. intoActivityByType passes the originating class and field id on to each target, whether it
 * starts an activity or posts an event bus message. The remaining helpers join a location or
 * clipboard pieces into text, and offer a bottom sheet for overwriting or appending the current
 * content.
 */
package com.lorbedor.presentation.util.intent;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;

import androidx.annotation.IntDef;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 复制到跳转的Intent 控件的点击
 */

public class QuickInputIntentUtils {
    /**
     * Because of SOURCE retention, this IntDef only lets lint check that callers pass these
     * constants. The annotation leaves no runtime trace.
     */
    @IntDef({QuickInputIntentUtils.InputType.Location, InputType.QrCode, InputType.BarCode,InputType.MoreSelect, InputType.CopyBoard})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InputType {

        int Location = 1;
        int QrCode = 2;
        int BarCode = 3;
        int CopyBoard = 4;
        int MoreSelect = 5;//选择多个快捷输入框
    }

    //根据表格状态type进行表格控件的跳转
    public static void intoActivityByType(@InputType int inputType, Class from, String id, Context context) {
        // QrCode and BarCode open the same scanner with text input enabled. CopyBoard starts no
        // activity and instead posts an event carrying from and id. Any value that is not one of
        // these constants does nothing.
        if (inputType == InputType.Location) {
            Bundler.sendAddressActivity(null,3).mClass(from).mId(id).start(context);
        } else if (inputType == InputType.QrCode || inputType == InputType.BarCode) {
            Bundler.qRCodeScannerActivity().mIsInputText(true).mClass(from).mId(id).start(context);
        } else if (inputType == InputType.CopyBoard) {
            EventSelectClipBoardString eventSelectClipBoardString = new EventSelectClipBoardString(null, from, id);
            MDEventBus.getBus().post(eventSelectClipBoardString);
        } else if (inputType == InputType.MoreSelect) {
            Bundler.selectQuickInputStyleActivity(from, id).start(context);
        }
    }

    //对位置结果进行拼接
    public static String getStringByLocation(Location location) {
        // The title and position are joined by one space, and a null location gives "".
        if (location != null) {
            return location.getTitle() + " " + location.getPosition();
        }
        return "";
    }

    public static String getClipboardString(ArrayList<ClipBoardSplitString> clipBoardSplitStrings) {
        StringBuilder msg = new StringBuilder();
        // Each piece's mSplitString is appended in list order with no separator, and a null or
        // empty list gives "".
        if(clipBoardSplitStrings != null && clipBoardSplitStrings.size() > 0){
            for(ClipBoardSplitString clipBoardSplitString : clipBoardSplitStrings){
                msg.append(clipBoardSplitString.mSplitString);
            }
        }
        return msg.toString();
    }

    public interface OnOverOrStitchSelectCallBack {
        void onOverSelect();

        void onStitchSelect();
    }

    public static void showOverOrStitchDialog(Activity context, OnOverOrStitchSelectCallBack callBack) {
        // Each item uses its string resource id as its item id, and the switch matches on that id
        // to choose which callback to fire.
        BottomSheet sheet = new BottomSheet.Builder(context).sheet(R.string.over_current_content, R.string.over_current_content).sheet(R.string.stitch_current_content, R.string.stitch_current_content).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.string.over_current_content:
                        if (callBack != null) {
                            callBack.onOverSelect();
                        }
                        break;
                    case R.string.stitch_current_content:
                        if (callBack != null) {
                            callBack.onStitchSelect();
                        }
                        break;
                }
                return false;
            }
        }).build();
        // Touching outside the sheet does not cancel it.
        sheet.setCanceledOnTouchOutside(false);
        sheet.show();
    }
}
