/*
 * Turns an H5 work-report link into a WorkReportUrlParseResult. The path is split into lowercase
 * segments, the first known keyword segment is found, and the ids that follow it are read at fixed
 * offsets, with mAction naming the kind of link. The keyword checks run in a fixed order, so a
 * path holding several keywords is read by the first branch that matches. Button and chart ids
 * come from query parameters instead of the path. Missing segments leave those fields untouched,
 * and a literal "undefined" in four of the fields is blanked before returning.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.net.Uri;
import android.text.TextUtils;

import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;

import java.util.ArrayList;
import java.util.List;

/*
 *   添加数据
 *   addRecord/appId/sheetId/viewId  (btnId 在参数中)
 *
 *   查看工作表
 *   recordList/appId/groupId/sheetId/viewId
 *   customPage/appId/groupId/sheetId/viewId
 *
 *   修改数据
 *   record/appId/sheetId/viewId/rowId
 *
 *   分享
 *   worksheetshare/sheetId
 *   public/record/sheetId
 *
 *   worksheet(代表图表的视图)
 *   worksheet/sheetId/.../viewId  (chartId 在参数中)
 */
public class MDWorkReportH5UrlParseUtils {
    private static MDWorkReportH5UrlParseUtils mInstance;

    /**
     * Lazily creates the single shared instance, taking the class lock only while it is still
     * null.
     */
    public static MDWorkReportH5UrlParseUtils getInstance() {
        if (mInstance == null) {
            synchronized (MDWorkReportH5UrlParseUtils.class) {
                if (mInstance == null) {
                    mInstance = new MDWorkReportH5UrlParseUtils();
                }
            }
        }
        return mInstance;
    }

    public WorkReportUrlParseResult parseWorkFlowUrl(String url) {

        WorkReportUrlParseResult result = new WorkReportUrlParseResult();
        Uri uri = Uri.parse(url);

        List<String> pathSegments = uri.getPathSegments();
        // Ids read from the path come from this lowercased copy, so every returned path id is
        // lowercase, whatever case the link used.
        List<String> lowerCaseStr = new ArrayList<>();
        if (null != pathSegments) {

            for (String str : pathSegments) {
                lowerCaseStr.add(str.toLowerCase());
            }

            // Keywords are compared as whole segments, so "recordlist" and "record" or
            // "worksheetshare" and "worksheet" never match each other's branch; the order matters
            // only when one path holds several keywords.
            if (lowerCaseStr.contains("addRecord".toLowerCase())) {
                int addIndex = lowerCaseStr.indexOf("addRecord".toLowerCase());
                result.mAction = "add_record";
                // Reads stop at the first missing offset; for addRecord/app1 with no sheet
                // segment, mAppId becomes "app1", mWorkSheetId stays untouched, and btnId is never
                // read.
                try {
                    result.mAppId = lowerCaseStr.get(addIndex + 1);
                    result.mWorkSheetId = lowerCaseStr.get(addIndex + 2);
                    if (lowerCaseStr.size() > addIndex + 3) {
                        result.mViewId = lowerCaseStr.get(addIndex + 3);
                    }
                    // btnId is read from the query string of the original Uri, so unlike the path
                    // ids it keeps its case.
                    result.mBtnId = uri.getQueryParameter("btnId");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (lowerCaseStr.contains("recordList".toLowerCase())) {
                int pageViewIndex = lowerCaseStr.indexOf("recordList".toLowerCase());
                result.mAction = "work_sheet";
                try {
                    result.mAppId = lowerCaseStr.get(pageViewIndex + 1);
                    result.mGroupId = lowerCaseStr.get(pageViewIndex + 2);
                    result.mWorkSheetId = lowerCaseStr.get(pageViewIndex + 3);
                    if (lowerCaseStr.size() > pageViewIndex + 4) {
                        result.mViewId = lowerCaseStr.get(pageViewIndex + 4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (lowerCaseStr.contains("customPage".toLowerCase())) {
                int customPageIndex = lowerCaseStr.indexOf("customPage".toLowerCase());
                result.mAction = "work_sheet";
                try {
                    result.mAppId = lowerCaseStr.get(customPageIndex + 1);
                    result.mGroupId = lowerCaseStr.get(customPageIndex + 2);
                    result.mWorkSheetId = lowerCaseStr.get(customPageIndex + 3);
                    if (lowerCaseStr.size() > customPageIndex + 4) {
                        result.mViewId = lowerCaseStr.get(customPageIndex + 4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (lowerCaseStr.contains("record".toLowerCase()) && !lowerCaseStr.contains("public".toLowerCase())) {
                int recordIndex = lowerCaseStr.indexOf("record".toLowerCase());
                result.mAction = "work_sheet_row";
                // Each field has its own try, so a short path still keeps the ids that were
                // present before the gap.
                try {
                    result.mAppId = lowerCaseStr.get(recordIndex + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    result.mWorkSheetId = lowerCaseStr.get(recordIndex + 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (lowerCaseStr.size() > recordIndex + 3) {
                        result.mViewId = lowerCaseStr.get(recordIndex + 3);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (lowerCaseStr.size() > recordIndex + 4) {
                        result.mRowId = lowerCaseStr.get(recordIndex + 4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A three-id path is taken to end in the row id: record/a1/s1/r1 gives mViewId
                // "r1" and, with no fifth segment, mRowId "r1" as well.
                if (TextUtils.isEmpty(result.mRowId)) {
                    result.mRowId = result.mViewId;
                }

            } else if (lowerCaseStr.contains("worksheetshare".toLowerCase())) {
                int shareIndex = lowerCaseStr.indexOf("worksheetshare".toLowerCase());
                result.mAction = "work_sheet_share";
                // Like the other branches, a URL that ends at "worksheetshare" leaves
                // mWorkSheetId unset.
                try {
                    result.mWorkSheetId = lowerCaseStr.get(shareIndex + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (lowerCaseStr.contains("public".toLowerCase()) && lowerCaseStr.contains("record".toLowerCase()) && lowerCaseStr.indexOf("public".toLowerCase()) + 1 == lowerCaseStr.indexOf("record".toLowerCase())) {
                int shareIndex = lowerCaseStr.indexOf("record".toLowerCase());
                result.mAction = "work_sheet_share";
                try {
                    result.mWorkSheetId = lowerCaseStr.get(shareIndex + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (lowerCaseStr.contains("worksheet".toLowerCase())) {
                result.mAction = "worksheet_chart";
                int worksheetIndex = lowerCaseStr.indexOf("worksheet".toLowerCase());
                try {
                    result.mWorkSheetId = lowerCaseStr.get(worksheetIndex + 1);

                    if (lowerCaseStr.size() > worksheetIndex + 3){
                        result.mViewId = lowerCaseStr.get(worksheetIndex + 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    result.chartId = uri.getQueryParameter("chartId");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Only view, app, sheet and button ids are normalised; mGroupId and mRowId can still come
        // back as "undefined".
        if (!TextUtils.isEmpty(result.mViewId) && "undefined".equals(result.mViewId)) {
            result.mViewId = "";
        }

        if (!TextUtils.isEmpty(result.mAppId) && "undefined".equals(result.mAppId)) {
            result.mAppId = "";
        }

        if (!TextUtils.isEmpty(result.mWorkSheetId) && "undefined".equals(result.mWorkSheetId)) {
            result.mWorkSheetId = "";
        }

        if (!TextUtils.isEmpty(result.mBtnId) && "undefined".equals(result.mBtnId)) {
            result.mBtnId = "";
        }

        return result;
    }
}
