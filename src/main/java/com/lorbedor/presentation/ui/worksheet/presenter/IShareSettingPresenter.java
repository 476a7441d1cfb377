/*
 * Declares a presenter contract for sharing worksheets or rows, with an int ShareType constant set
 * for the share channel. A share url can be set, read back or fetched by type, company, post and
 * target. Range edits take an open flag and a password or work id. Only the no-argument
 * getShareUrl returns a value.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import androidx.annotation.IntDef;

import com.lorbedor.presentation.ui.base.IPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IShareSettingPresenter extends IPresenter {
    /**
     * The nine constants run 0 through 8 with no gaps. SOURCE retention keeps the annotation out
     * of the compiled class, so it only guides build-time checks.
     */
    @IntDef({ShareType.MESSAGE, ShareType.TASK, ShareType.POST, ShareType.WX, ShareType.WX_CIRCLE, ShareType.QQ, ShareType.COPY_LINK, ShareType.MORE, ShareType.VIEW_QR_CODE})
    @Retention(RetentionPolicy.SOURCE)
    @interface ShareType {
        int MESSAGE = 0;
        int TASK = 1;
        int POST = 2;
        int WX = 3;
        int WX_CIRCLE = 4;
        int QQ = 5;
        int COPY_LINK = 6;
        int MORE = 7;
        int VIEW_QR_CODE = 8;
    }

    void setWorksheetName(String taskName, String taskIds);

    void setWorksheetRowName(String fileName, String taskName, String taskId);

    /**
     * Overloads getShareUrl with a String shareType. The no-argument form below returns the url
     * String instead.
     */
    void getShareUrl(String shareType, String companyId, String postId, String targetId);

    void editShareRange(String url, boolean isOpenShare, String password);

    /**
     * Takes a work id instead of a password, unlike editShareRange.
     */
    void editWorksheetRowShareRange(String url, String workId, boolean isOpenShare);

    void setShareUrl(String shareUrl);

    String getShareUrl();

    void share(int shareType, boolean isRefreshQRCode);

    /**
     * Adds isOpenProgram to the two-argument share above.
     */
    void share(int shareType, boolean isRefreshQRCode, boolean isOpenProgram);

    /**
     * Takes nine parameters, ending with an int targetType.
     */
    void shareWorkSheetViewWxProgram(int shareType, boolean isRefreshQRCode, String appId, String worksheetId,
                                     String viewId, String rowId,
                                     String name, String avatar, int targetType);

    void setShareRowImageUrl(String imageThumbnail);
}
