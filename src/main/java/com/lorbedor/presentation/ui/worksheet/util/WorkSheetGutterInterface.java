/*
 * Lets script in a WebView open a worksheet record natively. The page calls openSheetRow with a
 * JSON string. Gson turns it into a row descriptor, whose ids fill a Bundler launch that is
 * started from the stored Context. Any exception while parsing or launching is caught and printed,
 * so a malformed payload leaves the page as it was.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.worksheet.WorkSheetGunterOpenRow;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

public class WorkSheetGutterInterface {

    /**
     * Needed at launch time as the Context that start() receives.
     */
    Context mContext;

    /** Instantiate the interface and set the context */
    public WorkSheetGutterInterface(Context context) {
        mContext = context;
    }

    /**
     * Without this annotation, WebView does not expose the method to JavaScript on Android 4.2 and
     * later.
     */
    @JavascriptInterface
    public void openSheetRow(String json) {
        L.d("");

        Gson gson = new Gson();

        try {
            WorkSheetGunterOpenRow openRow = gson.fromJson(json, WorkSheetGunterOpenRow.class);

            Bundler
                    .workSheetRecordDetailFragmentActivity(openRow.worksheetId, 1, 2)
                    .mRowId(openRow.rowId)
                    .mSourceId(openRow.worksheetId)
                    .isFromHistoryList(true)
                    .mClass(WorkSheetRecordHistoryListActivity.class)
                    .mAppId(openRow.appId)
                    .mWorkSheetView(openRow != null && !TextUtils.isEmpty(openRow.viewId) ? new WorkSheetView(openRow.viewId) : null)
                    .start(mContext);
        } catch (Exception e) {
            // Failures are swallowed after logging, so the script gets no signal that navigation
            // failed.
            e.printStackTrace();
        }
    }
}
