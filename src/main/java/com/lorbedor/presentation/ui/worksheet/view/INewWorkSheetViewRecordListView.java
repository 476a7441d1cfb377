/*
 * View contract for a worksheet view's record list. Some methods push loaded data into the view:
 * rows and counts, template, permissions, buttons, relevance data and settings. Others pull state
 * the view holds, such as filters, sort, the current quick-filter item, template, permissions and
 * the touch listener. Filter and sort are both set and read through it, so the view keeps that
 * state for its caller. A group of success callbacks reports the outcome of row operations.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;

import java.util.ArrayList;
import java.util.List;

public interface INewWorkSheetViewRecordListView extends IBaseView {
    void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCountArrayList);

    void setWorksheetInfo(WorkSheetDetail worksheetInfo);

    /**
     * One page of rows arrives with the overall total. The three booleans are independent, so the
     * caller decides appending, the load-more footer and first-page handling separately.
     */
    void loadData(List<WorksheetRecordListEntity> rows, int totalCount, boolean isAppend, boolean isShowLoadMore, boolean isFirstPage);

    /**
     * Returns a boxed Boolean, which may be null. Unboxing it into a boolean would then throw a
     * NullPointerException.
     */
    Boolean isAsnc();

    String getUrlParams();

    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData data);

    void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> rows, WorkSheetRecordHistoryEntity entity);

    void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> rows, WorkSheetRecordHistoryEntity entity);

    void removeRow(int rowPosition, WorksheetRecordListEntity row);

    void setTemplate(WorksheetTemplateEntity templateEntity);

    void loadNoScheduledCount(int count);

    /**
     * Paired with getCurrentFastTypeItem, so the caller can store a quick-filter item in the view
     * and read it back later.
     */
    void setCurrentFastTypeItem(WorkSheetFilterItem workSheetFilterItem);

    WorkSheetFilterItem getCurrentFastTypeItem();

    void resetFilterAndRefresh();

    boolean isMy();

    boolean isUnread();

    boolean isDefaultFilter();

    boolean isNewDefaultFilter();

    /**
     * Carries the whole filter state in one call: the my and unread flags, the filter list,
     * whether it came from the quick icon, and the quick-filter control ids joined into one
     * string.
     */
    void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filters, boolean fromFastIcon, String quickFilterControlIds);

    ArrayList<WorkSheetFilterItem> getFilterItems();

    String getFilterId();

    void refreshData();

    boolean isDefaultSort();

    void resetSort();

    /**
     * Sort state is set as one triple and read back piecewise through isDefaultSort and
     * getSortControlId.
     */
    void confirmSort(boolean isDefaultSort, String controlId, boolean isDesc);

    String getSortControlId();

    void refreshAdapter();

    void intoErrorActivity(int errorType, String errorMsg);

    void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> rows, int totalCount);

    void clearRemarkString();

    boolean isViewError();

    /**
     * Success is a boxed Boolean here, so implementations must handle null.
     */
    void startProcessResult(Boolean success, WorkSheetRowBtn btn);

    void viewPhoto();

    void showLoadMoreError(boolean isShowError);

    ArrayList<WorkSheetControlPermission> getWorkSheetPermissions();

    /**
     * Both updateRow and removeRow take the position and the row entity, so the two must refer to
     * the same item.
     */
    void updateRow(int rowPosition, WorksheetRecordListEntity row);

    void reCreateRowTrue(RowDetailData rowDetailData);

    void deleteRowsSuccess();

    WorkSheetDetail getWorkSheetDetailInfo();

    boolean isMenuShowing();

    View getActivityRootView();

    /**
     * The return type is nested in NewWorkSheetViewTabActivity, which ties every implementation to
     * that activity class.
     */
    NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener();

    void renderRowBtns(ArrayList<WorkSheetRowBtn> mShareShowRowButtonItems, View v, WorksheetRecordListEntity item);

    WorksheetTemplateEntity getTemplateEntity();

    void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> sheetControlPermissionGetReturn);

    void setMoreItemVisible(int position, boolean visibility);

    void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> mShareWorkSheetViewButtonItems);

    void renderAppSetting(AppSetting appSetting);

    void updateCheckBoxSuccess(boolean checked, ArrayList<WorksheetTemplateControl> controls);

    void clearReportId();

    /**
     * The four relevance render methods share types but not order: renderRelevanceRowAndEdit takes
     * rowData before btn, while the others take btn before rowData. The types differ, so the
     * compiler catches swapped arguments.
     */
    void renderRelevanceRow(RowDetailData rowDetail,
                            WorksheetTemplateControl control,
                            WorkSheetRowBtn btn,
                            WorkSheetRelevanceRowData rowData);

    void renderRelevanceRowAndEdit(RowDetailData rowDetail,
                                   WorksheetTemplateControl control,
                                   WorkSheetRelevanceRowData rowData,
                                   WorkSheetRowBtn btn);

    void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetail,
                                                WorksheetTemplateControl control,
                                                WorkSheetRowBtn btn,
                                                WorkSheetRelevanceRowData rowData);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail worksheetDetail,
                                        WorksheetTemplateControl control,
                                        WorkSheetRowBtn btn,
                                        boolean isEdit,
                                        RowDetailData rowDetail);

    void updateEntityName(String entityName);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> rows, int totalCount);

    void updateCurrentRelRowSuccess();

    void updateRelRelRowSuccess();

    /**
     * The total arrives as ready-formatted text rather than a number.
     */
    void refreshTotalCount(String totalCountString);

    void makeFullIconMarginBottom();
}
